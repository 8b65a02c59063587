/*
 * Computes a digest of a file's bytes with a named MessageDigest algorithm and returns it as hex
 * via HexUtils; a read error or an unknown algorithm is logged and gives null.
 */
package com.hy.shucn;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digest of a file's content; null when the file can't be read.
 */
public final class FileDigest {
    private FileDigest() {
    }

    /**
     * algorithm is a MessageDigest name such as "SHA-256"; the file streams through in 8 KB
     * chunks.
     */
    public static String computeDigest(String path, String algorithm) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return HexUtils.toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger.log("FileDigest", "can not digest " + path + ": " + e);
            return null;
        }
    }
}
