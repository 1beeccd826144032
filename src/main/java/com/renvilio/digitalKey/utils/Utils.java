/*
 * Static helpers for hashing, the auth header, toasts, hiding the keyboard, vendor status-bar
 * tweaks via reflection, QR bitmaps and the lock's command frames. The frame helpers share one
 * layout: an A5 header, a length byte, the command, the payload and a big-endian CRC16. buildCR90
 * writes that layout and buildDW200 first encrypts the payload with LOCK_KEY. validCrc and
 * readData check and unpack replies using the same crc16.
 */
package com.renvilio.digitalKey.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renvilio.digitalKey.app.App;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utils {

    /**
     * md5 加密，返回32位小写十六进制
     */
    public static String md5(String string) {
        // commons-codec encodes the string as UTF-8 before hashing.
        return DigestUtils.md5Hex(string);
    }

    /**
     * 本地保存的密码：随机盐的 PBKDF2，返回 "盐:哈希"（十六进制）
     */
    public static String hashPassword(String password) {
        try {
            // A fresh 16-byte random salt means the same password gives a different result on
            // every call, so checking a password needs the salt split back off the front of the
            // stored string.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Hex.encodeHexString(salt) + ":" + Hex.encodeHexString(hash);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a rejected key spec becomes an unchecked exception, so
            // callers need no checked-exception handling.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 请求头，带上登录时保存的 token（保存的格式为 "token xxx"）
     */
    public static Map<String, String> getAuthHeader() {
        Map<String, String> header = new HashMap<>();
        // The token is sent exactly as stored, and with no saved token the value is an empty
        // string; a new map is built on each call, so callers may add entries to it.
        header.put("Authorization", SpUtils.getToken(App.getInstance()));
        return header;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Acts only when view is an EditText: the touch point is compared with the view's bounds
        // in window coordinates, and a touch anywhere outside them hides the keyboard.
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            if (event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * MIUI 状态栏字体图标设置为深色（MIUI 6 以上）
     */
    public static boolean miuiSetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                // The vendor class and field are looked up by reflection; where they don't exist
                // the lookup throws, and the method returns false without changing the window.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // 非 MIUI 系统
            }
        }
        return result;
    }

    /**
     * Flyme 状态栏字体图标设置为深色（Flyme 4 以上）
     */
    public static boolean flymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence the null receiver; the flags word is
                // read from this window's attributes, set with OR or cleared with AND-NOT, and
                // written back.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The change takes effect only once the edited attributes are handed back to the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 非 Flyme 系统
            }
        }
        return result;
    }

    /**
     * 生成二维码
     */
    public static Bitmap zxing(String content, int width, int height) {
        return QRCodeUtils.createQRCodeBitmap(content, width, height);
    }

    /**
     * 门锁密钥（AES-128），08 认证时用它加密门锁下发的随机数
     */
    private static final byte[] LOCK_KEY = cn.com.heaton.blelibrary.ble.utils.ByteUtils.hexStr2Bytes("3C8E51D207A96BF419C0752EB3489D61");

    /**
     * 组装门锁指令帧：A5 + 数据长度(1字节) + 指令 + 数据 + CRC16(高位在前)，返回十六进制字符串
     *
     * @param command    指令，两位十六进制，如 "07"
     * @param parameters 数据，十六进制字符串，可为 null
     */
    public static String buildCR90(String command, String parameters) {
        // A null parameters gives an empty payload; the payload must be at most 255 bytes, because
        // its length is stored in one byte.
        byte[] data = parameters == null ? new byte[0] : cn.com.heaton.blelibrary.ble.utils.ByteUtils.hexStr2Bytes(parameters);
        // Five fixed bytes surround the payload: command "07" with parameters "0102" gives the
        // 7-byte frame A5 02 07 01 02 followed by two CRC bytes.
        byte[] frame = new byte[data.length + 5];
        frame[0] = (byte) 0xA5;
        frame[1] = (byte) data.length;
        frame[2] = (byte) Integer.parseInt(command, 16);
        System.arraycopy(data, 0, frame, 3, data.length);
        // The CRC covers every byte before the last two, the header included.
        int crc = crc16(frame, frame.length - 2);
        // High byte first: a CRC of 0x1234 is stored as 12 and then 34.
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return cn.com.heaton.blelibrary.ble.utils.ByteUtils.bytes2HexStr(frame);
    }

    /**
     * 帧格式同 buildCR90，数据为 pwd（十六进制）经门锁密钥 AES 加密的结果；08 认证时 pwd 为门锁下发的随机数
     */
    public static String buildDW200(String command, String pwd) {
        // pwd is decoded from hex and encrypted with LOCK_KEY, and the hex text from
        // AESUtils.encrypt becomes the payload, so the frame's length byte holds the ciphertext
        // length, not pwd's.
        return buildCR90(command, AESUtils.encrypt(cn.com.heaton.blelibrary.ble.utils.ByteUtils.hexStr2Bytes(pwd), LOCK_KEY));
    }

    /**
     * 校验回复帧：最后两字节为前面所有字节的 CRC16
     */
    public static boolean validCrc(byte[] data) {
        // Fewer than three bytes cannot hold even one byte plus the CRC, so such input is rejected
        // before crc16 runs.
        if (data == null || data.length < 3) {
            return false;
        }
        int crc = crc16(data, data.length - 2);
        // Checks the same high-byte-first order that buildCR90 writes, comparing after truncating
        // the CRC to bytes.
        return data[data.length - 2] == (byte) (crc >> 8) && data[data.length - 1] == (byte) crc;
    }

    /**
     * 取回复帧的数据：A5 + 数据长度 + 指令 + 状态 + 数据 + CRC16
     */
    public static byte[] readData(byte[] data) {
        // The length byte is read unsigned, so FF means 255, not -1, and copying starts at index
        // 4, after header, length, command and status; A5 02 08 00 11 22 plus CRC yields {11, 22}.
        // No bounds or CRC check happens here, and an array shorter than 4 + length throws.
        byte[] value = new byte[data[1] & 0xFF];
        System.arraycopy(data, 4, value, 0, value.length);
        return value;
    }

    /**
     * CRC-16/CCITT-FALSE（多项式 0x1021，初值 0xFFFF），计算前 length 个字节
     */
    private static int crc16(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            // Each byte is folded into the high 8 bits and then shifted out most significant bit
            // first; masking to 16 bits after every shift keeps crc within 0..0xFFFF.
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1 ^ 0x1021) & 0xFFFF : crc << 1 & 0xFFFF;
            }
        }
        return crc;
    }
}
