/*
 * getApkTailChannel takes the installed APK path, gets its ZIP comment through readComment, parses
 * that as JSON and returns its channel string. Every failure on the way (no file, no record, bad
 * JSON) ends as an empty string.
 */
package com.base.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that the packer appended to the installed APK's tail: the ZIP comment, a JSON
 * object like the one ChannelV2Manager.buildCommentJson builds, whose "channel" is the channel.
 */
public final class ApkCommentUtils {

    private ApkCommentUtils() {
    }

    /** The tail channel, or "" when the APK has no comment or no channel in it. */
    public static String getApkTailChannel(Context context) {
        String comment = readComment(context.getApplicationInfo().sourceDir);
        if (comment == null || comment.isEmpty()) {
            return "";
        }
        try {
            // optString returns an empty string when the key is missing.
            return new JSONObject(comment).optString("channel");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The ZIP comment of the file, from its end-of-central-directory record; null if none. */
    private static String readComment(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long size = file.length();
            // 22 bytes is the size of an end-of-central-directory record with an empty comment, so
            // a shorter file cannot hold one.
            if (size < 22) {
                return null;
            }
            // The comment length field is 16 bits, so the record starts at most 22 + 65535 bytes
            // before the end. For example, a 1000-byte file gives maxComment 978 and a tail that
            // is the whole file.
            int maxComment = (int) Math.min(0xffff, size - 22);
            byte[] tail = new byte[22 + maxComment];
            file.seek(size - tail.length);
            file.readFully(tail);
            // Tries comment lengths from 0 upward, which walks record positions from the end
            // backward. A hit needs the record signature at pos and a stored length, bytes 20 and
            // 21 little-endian, equal to the bytes left after the record. For a 10-byte comment,
            // pos is maxComment - 10 and the field must read 10.
            for (int comment = 0; comment <= maxComment; comment++) {
                int pos = maxComment - comment;
                if (tail[pos] == 0x50 && tail[pos + 1] == 0x4b && tail[pos + 2] == 0x05 && tail[pos + 3] == 0x06
                        && ((tail[pos + 20] & 0xff) | (tail[pos + 21] & 0xff) << 8) == comment) {
                    // The comment is the text right after the 22-byte record, decoded as UTF-8 and
                    // trimmed.
                    return new String(tail, pos + 22, comment, StandardCharsets.UTF_8).trim();
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
