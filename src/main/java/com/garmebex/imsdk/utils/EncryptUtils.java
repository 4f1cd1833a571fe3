/*
 * Hashes strings into fixed-length hex text.
 */
package com.garmebex.imsdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, usable as a DiskCache key.
     */
    public static String getMD5String(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than a sign-extended value. %02x pads 0x0a to "0a", giving 32 characters
                // for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
