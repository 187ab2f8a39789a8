/*
 * Hashes a string with SHA-1 and renders the digest as hex text.
 */
package com.pelretia.cbmall.utils;

import java.security.MessageDigest;

/**
 * 加密工具
 */
public final class EncryptUtil {

    private EncryptUtil() {
    }

    /**
     * UTF-8 字节的 SHA-1 摘要, 40 位小写十六进制
     */
    public static String SHA1(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] bytes = digest.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Shifting a negative byte extends its sign, so the mask keeps only the high nibble.
            // The byte 0xAB gives "a" then "b", and forDigit yields lowercase letters.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
