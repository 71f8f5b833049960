/*
 * Both hashes feed bytes into a new MD5 digest and turn its 16-byte result into hex with toHex.
 * Each call gets its own digest, since a MessageDigest keeps state between updates.
 */
package app.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lowercase hex digits, of a string (file names and cache keys made from urls) or of a
 * file's content (checking a downloaded package).
 */
public final class FileMd5Utils {

    private FileMd5Utils() {
    }

    /** MD5 of the string's UTF-8 bytes. */
    public static String md5(String text) {
        // A null text throws NullPointerException.
        MessageDigest digest = newDigest();
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** MD5 of the file's content, or null when the file can't be read. */
    public static String getFileMd5(File file) {
        MessageDigest digest = newDigest();
        // try-with-resources closes the stream on every path, including the early null return.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end; only count bytes are fed, because the last read may fill
            // the buffer only partly.
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
        } catch (IOException e) {
            // Also covers a missing file, since FileNotFoundException is an IOException.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        // Two characters per byte: 16 bytes give 32.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first, masked so a negative byte 0xAB gives "a" then "b" with no sign
            // extension.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16));
            hex.append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
