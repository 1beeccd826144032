/*
 * Hex conversion helpers that both route through V103QrCode.bytesToHexString and so share its
 * output format.
 */
package com.renvilio.digitalKey.utils;

import java.nio.charset.StandardCharsets;

/**
 * 字节与十六进制字符串转换
 */
public class ByteUtils {

    /**
     * bytes转16进制字符串（大写，每字节两位）
     */
    public static String bytesToHexString(byte[] bytes) {
        return V103QrCode.bytesToHexString(bytes);
    }

    /**
     * 字符串转16进制字符串（UTF-8 字节），如 "12" -> "3132"
     */
    public static String convertStringToHex(String str) {
        // A character outside ASCII encodes to several UTF-8 bytes, so it adds several digit
        // pairs.
        return bytesToHexString(str.getBytes(StandardCharsets.UTF_8));
    }
}
