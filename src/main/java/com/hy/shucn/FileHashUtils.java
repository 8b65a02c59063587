/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and formatting the 16
 * result bytes as lower-case hex.
 */
package com.hy.shucn;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File digests.
 */
public final class FileHashUtils {

    private FileHashUtils() {
    }

    /** The file's MD5 as 32 lower-case hex digits, or "" when it can't be read (never null). */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte gives two zero-padded digits: 10 as "0a", and -1, masked to 255, as
                // "ff"; 16 bytes make 32 digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // An empty string instead of null lets callers such as FileUtils call equalsIgnoreCase
            // on the result directly.
            return "";
        }
    }
}
