package com.garmebex.imsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    /**
     * Reads the stream to its end as UTF-8 and closes it; null if reading fails.
     */
    public static String convertStreamToString(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e(e, e.getMessage());
            closeQuietly(in);
            return null;
        }
    }

    /**
     * Writes the string as UTF-8 and closes the stream; false if that fails.
     */
    public static boolean writeToOutStream(String data, OutputStream out) {
        try {
            out.write(data.getBytes("UTF-8"));
            out.close();
            return true;
        } catch (IOException e) {
            LogUtils.e(e, e.getMessage());
            closeQuietly(out);
            return false;
        }
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
