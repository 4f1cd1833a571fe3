/*
 * Fetches an image with one shared OkHttp client and shows it in an ImageView. The download and
 * the decoding run on OkHttp's callback thread, and only the finished bitmap is handed to the main
 * thread.
 */
package com.seldetix.haoxingyun.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image URL into an ImageView: downloaded and decoded off the main thread, set on it.
 */
public class ImageLoaderUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void displayImage(String url, ImageView target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ImageLoaderUtils", url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Whatever body arrives is decoded; a body that is not an image gives null, and
                // the view keeps its current picture.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                if (bitmap != null) {
                    // Views may be changed only on the main thread, hence the post through
                    // mainHandler.
                    mainHandler.post(() -> target.setImageBitmap(bitmap));
                }
            }
        });
    }
}
