// Replacement for Walle (com.meituan.android.walle): reads the channel written into the APK Signing Block (id 0x71777777).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    /** The channel of the installed APK, or defaultChannel when none was written. */
    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String channel = readChannel(apk);
            return channel != null ? channel : defaultChannel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    private static String readChannel(RandomAccessFile apk) throws Exception {
        // End of central directory: the last record starting with 0x06054b50 (the comment is at most 64 KiB).
        long length = apk.length();
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer end = read(apk, length - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = end.getInt(eocd + 16) & 0xFFFFFFFFL;
        // The signing block ends right before the central directory: size (8 bytes) + "APK Sig Block 42".
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = footer.getLong(0);
        ByteBuffer pairs = read(apk, centralDir - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) pairLength - 4;
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                String channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel");
                return channel.isEmpty() ? null : channel;
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
