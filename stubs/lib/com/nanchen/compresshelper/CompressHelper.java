// Stand-in for CompressHelper (com.nanchen.compresshelper): scales an image to 720x960 at most and re-encodes it as JPEG 80 in the cache dir.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CompressHelper {
    private static final float MAX_WIDTH = 720, MAX_HEIGHT = 960;
    private final File dir;

    private CompressHelper(Context context) {
        dir = new File(context.getCacheDir(), "CompressHelper");
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /** Returns the compressed copy (same name, .jpg), or the file itself if it cannot be decoded or written. */
    public File compressToFile(File file) {
        String name = file.getName();
        File out = new File(dir, (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + ".jpg");
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(file, o);
            int w = o.outWidth, h = o.outHeight;
            float scale = Math.max(1f, Math.max(w / MAX_WIDTH, h / MAX_HEIGHT));
            o.inJustDecodeBounds = false;
            o.inSampleSize = Integer.highestOneBit((int) scale);
            Bitmap bitmap = decode(file, o);
            if (bitmap == null) return file;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w / scale)), Math.max(1, Math.round(h / scale)), true);
            dir.mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out;
        } catch (IOException e) {
            return file;
        }
    }

    // Streams are opened here rather than by BitmapFactory.decodeFile, whose close fails under Robolectric's native graphics.
    private static Bitmap decode(File file, BitmapFactory.Options o) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
