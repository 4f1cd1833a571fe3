/*
 * Shows a code string passed in the launching intent as text and, when it is an optionally signed
 * run of digits, also as a CODE_128 barcode in landscape. Drawing waits for a global layout
 * callback, because the image view's width and height are needed to size the bitmap.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetix.haoxingyun.BarCodeUtils;
import com.seldetix.haoxingyun.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.regex.Pattern;

public class BarCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_bar_code);

        TextView mTv = (TextView) findViewById(R.id.tv_fragment_refuel_barcode);
        ImageView mIv = (ImageView) findViewById(R.id.iv_fragment_refuel_barcode);

        String info = getIntent().getStringExtra("qrCode");
        mTv.setText(info);

        BarCodeActivity activity = this;
        //等图片加载完，开始获取宽高

        mIv.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {

                    // Runs after layout, when mIv has a real size; the listener stays registered,
                    // so it runs again after later layout passes and redraws at the current size.
                    try {
                        if (isInteger(info)) {
                            // A 15 dp inset per side; at density 3.0 this is (int)(45 + 0.5) = 45
                            // px, so a 1080 px wide view passes 990 px as the available width.
                            int px = dp2px(activity, 15);
                            // hints is a static map on BarCodeUtils, so the zero margin set here
                            // also applies to later encodings that use it.
                            BarCodeUtils.hints.put(EncodeHintType.MARGIN, 0);
                            int width = BarCodeUtils.getBarCodeNoPaddingWidth(mIv.getWidth() - px * 2, info, mIv.getWidth());
                            Bitmap bitmap = BarCodeUtils.encodeAsBitmap(info, BarcodeFormat.CODE_128, width, mIv.getHeight(), BarCodeUtils.hints);
                            mIv.setImageBitmap(bitmap);
                        }
                    } catch (WriterException e) {
                        // On an encoding failure the image keeps whatever it showed before and
                        // only the stack trace is printed.
                        e.printStackTrace();
                    }

                });

    }

    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 15 dp at density 2.75
        // gives 41.25 + 0.5, cast to 41.
        return (int) (dipValue * scale + 0.5f);
    }

    private boolean isInteger(String str) {
        // Accepts an optional leading + or - followed only by digits.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
