/*
 * Computes MD5 digests of UTF-8 text and writes them as lowercase hex.
 */
package com.norrinor.tenschoolunionapp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具
 */
public class SecurityUtil {

    /**
     * 字符串的MD5值，32位小写十六进制
     */
    public static String MD5encode(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is rethrown as unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 摘要的小写十六进制
     */
    public static String toHex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff stops a byte such as -1 from sign-extending, so it prints as "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
