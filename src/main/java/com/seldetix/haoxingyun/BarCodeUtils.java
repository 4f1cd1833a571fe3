/*
 * Turns text into black-and-white Android bitmaps with ZXing. createCode makes a QR code, and
 * CreateBarDCode makes a CODE_128 barcode by delegating to the general encodeAsBitmap. Each path
 * encodes to a BitMatrix, writes every set module as opaque black and every unset one as opaque
 * white into a row-major ARGB array, and loads that array into a new ARGB_8888 bitmap.
 * getBarCodeNoPaddingWidth picks a pixel width that is a whole multiple of the CODE_128 module
 * count.
 */
package com.seldetix.haoxingyun;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class BarCodeUtils {
    /**
     * Mutable hints shared by createCode and CreateBarDCode, so a change made here affects both.
     */
    public static final Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();

    static {
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符集
        // The error-correction level applies to QR output, and MARGIN sets the quiet zone given to
        // the writer.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 糾錯等級
        hints.put(EncodeHintType.MARGIN, 1);
    }

    /**
     * 生成二维码
     */
    public static Bitmap createCode(String code, int w, int h) throws WriterException {

        MultiFormatWriter writer = new MultiFormatWriter();
        //QR_CODE  为二维码  CODE_128 一维码
        BitMatrix bm = writer.encode(code, BarcodeFormat.QR_CODE, w, h, hints);

        // The buffer is sized from the requested w and h and indexed row-major as y * w + x.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {

                if (bm.get(x, y)) {
                    pixels[y * w + x] = 0xff000000;
                } else {
                    pixels[y * w + x] = 0xffffffff;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 生成一维码
     */
    public static Bitmap CreateBarDCode(String contents, int desiredWidth, int desiredHeight)
            throws WriterException {
        return encodeAsBitmap(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight,
                hints);

    }

    /**
     * 按指定格式生成条码位图
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth,
                                        int desiredHeight, Map<EncodeHintType, ?> hints) throws WriterException {

        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;
        com.google.zxing.Writer writer = new MultiFormatWriter();

        // The writer may return a matrix larger than requested, so the width and height below are
        // taken from the matrix itself.
        BitMatrix result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * @param minWidth               最小宽度
     * @param contents               条码内容
     * @param availablePixelsInWidth 拥有的像素宽度
     * @return 无留白的条码宽度
     */
    public static int getBarCodeNoPaddingWidth(int minWidth, String contents, int availablePixelsInWidth) {
        Code128Writer myWriter = new Code128Writer();
        // Number of modules in the unscaled CODE_128 pattern.
        int rawBarcodeMatrix = myWriter.encode(contents).length;

        // Example: 68 modules, minWidth 200 and 250 px available give a scale of 200/68 ≈ 2.94,
        // rounded up to 3, so 204 px. With only 200 px available the scale rounds down to 2,
        // giving 136 px. If minWidth is below the module count, the scale is 1.
        double calculatedSpace = Math.max(minWidth, rawBarcodeMatrix);
        calculatedSpace /= rawBarcodeMatrix;
        double widthForNoPadding = Math.ceil(calculatedSpace) * rawBarcodeMatrix;
        if (widthForNoPadding > availablePixelsInWidth) {
            widthForNoPadding = Math.floor(calculatedSpace) * rawBarcodeMatrix;
        }

        return (int) widthForNoPadding;
    }
}
