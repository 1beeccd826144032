package cn.com.heaton.blelibrary.ble.utils;

/**
 * Stand-in for the ByteUtils of the Android-BLE library (cn.com.heaton.blelibrary), written
 * from the app's callers: bytes to and from hex text (two digits a byte, no separator).
 */
public class ByteUtils {

    /**
     * Upper-case hex, two digits a byte.
     */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Reads two hex digits (either case) a byte.
     */
    public static byte[] hexStr2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
