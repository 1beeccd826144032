/*
 * AES helpers using ECB mode without padding. The encrypt methods return the ciphertext as a hex
 * string, and the decrypt methods take raw bytes or a hex string. Because no padding is applied,
 * input length must be a multiple of 16 bytes, and zeroFill pads text with '0' characters to
 * multiples of 32 characters. Every failure is logged by handleException and becomes a null return
 * rather than an exception.
 */
package com.renvilio.digitalKey.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密
 */
public class AESUtils {

    private static final String DEFAULT_VALUE = "\0";
    private static final String TAG = "AESUtils";

    /**
     * 密钥长度必须为128、192或256位(16,24,32字节) 现在一般用128位的
     */
    public static final int SECRET_KEY_LENGTH = 16;

    private static final String KEY_ALGORITHM = "AES";
    /**
     * With NoPadding, doFinal fails for any input whose length is not a multiple of 16 bytes, and
     * decrypted output keeps whatever filler the plaintext carried.
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/NoPadding";

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    public static String encrypt(String content, byte[] secretKey) {
        String result = null;
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey));
            // The text is encoded as UTF-8, so the byte count, not the character count, must be a
            // multiple of 16.
            byte[] bytes = cipher.doFinal(content.getBytes(CHARSET_UTF8));
            result = cn.com.heaton.blelibrary.ble.utils.ByteUtils.bytes2HexStr(bytes);
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    public static String encrypt(byte[] value, byte[] secretKey) {
        String result = null;
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey));
            byte[] bytes = cipher.doFinal(value);
            result = cn.com.heaton.blelibrary.ble.utils.ByteUtils.bytes2HexStr(bytes);
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    public static byte[] decrypt(byte[] content, byte[] secretKey) {
        byte[] bytes = null;
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            bytes = cipher.doFinal(content);
        } catch (Exception e) {
            handleException(e);
        }
        return bytes;
    }

    public static String decrypt(String content, String secretKey) {
        try {
            byte[] bytes = cn.com.heaton.blelibrary.ble.utils.ByteUtils.hexStr2Bytes(content);
            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // A String key goes through the padding overload of getSecretKey, unlike the byte[]
            // key used by the other methods.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            bytes = cipher.doFinal(bytes);
            return new String(bytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    public static SecretKeySpec getSecretKey(byte[] secretKey) {
        return new SecretKeySpec(secretKey, KEY_ALGORITHM);
    }

    public static SecretKeySpec getSecretKey(String secretKey) {
        // A shorter key is padded with NUL characters up to 16, and a longer key is kept as it is.
        // Only 16, 24 or 32 UTF-8 bytes give a valid AES key.
        secretKey = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(secretKey.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    public static String zeroFill(String content) {
        if (TextUtils.isEmpty(content)) return null;
        int zeroSize = 32;
        int length = content.length();
        // Example: 40 characters give count 1, plus 1 for the remainder of 8. The result is a full
        // 32-character chunk and an 8-character chunk padded with 24 zeros, 64 characters in all.
        int modulo = length % zeroSize;
        int count = length / zeroSize;
        if (modulo != 0) count++;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int startIndex = i * zeroSize;
            if (i == count - 1) {
                if (modulo == 0) {
                    // A length that divides evenly leaves modulo at 0, so the last chunk is taken
                    // as a full block.
                    modulo = zeroSize;
                }
                sb.append(zeroFill(content.substring(startIndex, startIndex + modulo), zeroSize));
            } else {
                sb.append(zeroFill(content.substring(startIndex, startIndex + zeroSize), zeroSize));
            }
        }
        return sb.toString();
    }

    public static String zeroFill(String content, int length) {
        return toMakeKey(content, length, "0");
    }

    private static String toMakeKey(String key, int length, String append) {
        int strLen = key.length();
        if (strLen < length) {
            StringBuilder builder = new StringBuilder();
            builder.append(key);
            for (int i = 0; i < length - strLen; i++) {
                builder.append(append);
            }
            key = builder.toString();
        }
        return key;
    }

    public static byte[] base64Decode(String encryptedData) {
        return Base64.decode(encryptedData, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] keyByte) {
        return Base64.encodeToString(keyByte, Base64.NO_WRAP);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }
}
