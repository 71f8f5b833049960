/*
 * Replacement for Walle (com.meituan.android.walle:library), which no registry here serves: reads
 * the channel data that Walle's packer stores in the APK Signing Block of the installed APK (the
 * ID-value pair 0x71777777, a JSON object whose "channel" key is the channel). An APK without the
 * block (or a missing file) has no channel data.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final int EOCD_SIZE = 22;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    /** The channel, or defaultChannel when the APK has none. */
    public static String getChannel(Context context, String defaultChannel) {
        ChannelInfo info = getChannelInfo(context);
        return info == null || info.getChannel() == null ? defaultChannel : info.getChannel();
    }

    /** The channel and its extra data, or null when the APK has none. */
    public static ChannelInfo getChannelInfo(Context context) {
        Map<String, String> map = getChannelInfoMap(context);
        if (map == null) {
            return null;
        }
        Map<String, String> extra = new HashMap<>(map);
        String channel = extra.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, extra);
    }

    /** All key/values of the channel data (the channel under "channel"), or null. */
    public static Map<String, String> getChannelInfoMap(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile file) throws IOException {
        long centralDirOffset = findCentralDirOffset(file);
        if (centralDirOffset < 32) {
            return null;
        }
        // The signing block ends with its size (8 bytes) and the 16-byte magic, right before the
        // central directory; it starts with the same size.
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI
                || blockSize < 24 || blockSize > centralDirOffset - 8) {
            return null;
        }
        long blockStart = centralDirOffset - blockSize - 8;
        ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            int valueLength = (int) (length - 4);
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    /** Offset of the ZIP central directory, from the end-of-central-directory record; -1 if none. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long size = file.length();
        if (size < EOCD_SIZE) {
            return -1;
        }
        int maxComment = (int) Math.min(0xffff, size - EOCD_SIZE);
        ByteBuffer tail = read(file, size - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = maxComment - comment;
            if (tail.getInt(pos) == 0x06054b50 && (tail.getShort(pos + 20) & 0xffff) == comment) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
