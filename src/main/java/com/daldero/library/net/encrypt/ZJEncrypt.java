/*
 * Encodes text as Base64 of its UTF-8 bytes, decodes it back, and signs text with an MD5 hex
 * digest. The zuid pair reuses the general encode and decode unchanged.
 */
package com.daldero.library.net.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 接口报文编码：请求内容与 encryptData、zuid 文件内容为 UTF-8 文本的 Base64；签名为 MD5 十六进制。
 * 服务端按同样的方式解码与签名
 */
public class ZJEncrypt {

    public static String ZJ_encode(Object context, String plain) {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String ZJ_decode(Object context, String encoded) {
        // trim drops surrounding whitespace, such as a trailing newline, which the basic Base64
        // decoder would reject.
        return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }

    public static String ZJ_sign(Object context, String content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so a signature is always 32 lowercase hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    public static String ZJ_zuid_encode(Object context, String zuid) {
        return ZJ_encode(context, zuid);
    }

    public static String ZJ_zuid_decode(Object context, String encoded) {
        return ZJ_decode(context, encoded);
    }
}
