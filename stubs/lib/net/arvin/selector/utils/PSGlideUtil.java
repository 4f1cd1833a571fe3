// Stand-in for PictureSelector (net.arvin.selector.utils.PSGlideUtil): shows an image file in an ImageView, decoded with BitmapFactory.
package net.arvin.selector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PSGlideUtil {
    /** Decodes at a reduced sample size so the longer side stays near 1024 px; an unreadable file leaves the view as it is. */
    public static void loadImage(Context context, String path, ImageView imageView) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        try {
            o.inJustDecodeBounds = true;
            decode(path, o);
            o.inSampleSize = Math.max(1, Integer.highestOneBit(Math.max(o.outWidth, o.outHeight) / 1024));
            o.inJustDecodeBounds = false;
            imageView.setImageBitmap(decode(path, o));
        } catch (IOException e) {
            Log.w("PSGlideUtil", "cannot read " + path, e);
        }
    }

    // Streams are opened here rather than by BitmapFactory.decodeFile, whose close fails under Robolectric's native graphics.
    private static Bitmap decode(String path, BitmapFactory.Options o) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
