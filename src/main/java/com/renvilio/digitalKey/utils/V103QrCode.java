/*
 * Builds a QR code string: create gathers the current time in seconds, a four-digit random suffix
 * and an RSA private key decoded from Constant.privateKey. createCodeString packs the fields as
 * tag-length-value bytes, encrypts them with that key in PKCS#1-sized blocks, wraps the result
 * with the institution code in a second layer of the same format, and Base64-encodes it behind a
 * protocol prefix. All byte packing goes through the hex helpers: two uppercase characters per
 * byte, and multi-byte numbers low byte first.
 */
package com.renvilio.digitalKey.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class V103QrCode {
    /**
     * Serves both KeyFactory and Cipher; as a bare Cipher transformation it selects the provider's
     * default mode and padding, which rsaSplitCodec's 11-byte allowance matches for PKCS#1 v1.5.
     */
    public static final String RSA_ALGORITHM = "RSA";   //签名算法
    public static  String create(String openId) {
        long timeMillis = System.currentTimeMillis();
        // Whole seconds since the epoch, later packed as four little-endian bytes.
        long createTime = timeMillis / 1000;
        RSAPrivateKey privateKey = null;
        try {
            privateKey = (RSAPrivateKey) getPrivateKey(Constant.privateKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
       // The suffix is 0..9998 padded to four digits, so 42 becomes "0042"; it is appended in
       // plain text after the Base64 part.
       return createCodeString("vguang", "103", openId, createTime, "3", "", String.format("%04d", new Random().nextInt(9999)), privateKey);
    }

    /**
     * Each field is a two-byte tag, a two-byte little-endian length and the value bytes, built as
     * hex and decoded at once; scenes "103" becomes 0300 0300 313033. Tags 03 to 07 carry scene,
     * person code, time (fixed length 4), expiry and extra data.
     */
    public static String createCodeString(String instCode, String scenes, String personCode, long createTime, String expireTime, String extraData, String randomNo, RSAPrivateKey rsaPrivateKey) {
        //拼接数据(元数据)
        byte[] sourceByte = hexStringToByte("0300" + getHexStringByNumber(scenes.length(), 2) + bytesToHexString(scenes.getBytes())
                + "0400" + getHexStringByNumber(personCode.length(), 2) + bytesToHexString(personCode.getBytes())
                + "05000400" + getHexStringByNumber(createTime, 4)
                + "0600" + getHexStringByNumber(expireTime.length(), 2) + bytesToHexString(expireTime.getBytes())
                + "0700" + getHexStringByNumber(extraData.length(), 2) + bytesToHexString(extraData.getBytes()));
        //数字签名
        byte[] encryptByte = privateEncrypt(sourceByte, rsaPrivateKey);
        // The encrypted block gets an outer layer in the same format: tag 01 holds the institution
        // code and tag 02 the ciphertext, whose length can exceed 255, so 256 bytes is written as
        // 0001.
        encryptByte = hexStringToByte("0100" + getHexStringByNumber(instCode.length(), 2) + bytesToHexString(instCode.getBytes()) +
                "0200" + getHexStringByNumber(encryptByte.length, 2) + bytesToHexString(encryptByte));
        //加上协议
        return "vg://v103" + Base64.encodeBase64String(encryptByte) + randomNo;
    }

    /**
     * Appends the non-null arrays after bytes, in argument order; null entries are skipped, but
     * bytes itself must not be null.
     */
    public static byte[] concatBytes(byte[] bytes, byte[]... arrays) {
        //目标长度
        int resLength = bytes.length;
        for (byte[] array : arrays) {
            if (null != array) {
                resLength += array.length;
            }
        }
        //目标数组
        byte[] resArr = Arrays.copyOf(bytes, resLength);
        int index = bytes.length;
        for (byte[] array : arrays) {
            if (null != array) {
                System.arraycopy(array, 0, resArr, index, array.length);
                index += array.length;
            }
        }
        return resArr;
    }

    private static byte charToByte(char c) {
        // Only uppercase hex digits map to 0..15 and any other character gives -1, so input must
        // be uppercase, as bytesToHexString produces.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * bytes转16进制字符串
     * @param bytes bytes
     * @return 16进制字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns negative bytes into 128..255 before formatting, and a
            // leading 0 pads single digits, so 10 becomes "0A".
            String hex = Integer.toHexString(b & 0xFF).toUpperCase();
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 16进制字符串转bytes
     * @param hexString 16进制字符串
     * @return bytes
     */
    public static  byte[] hexStringToByte(String hexString) {
        // Two characters per byte; an odd trailing character is ignored.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (charToByte(achar[pos]) << 4 | charToByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * 整数转16进制字符串(低字节在前)
     * @param in 整数
     * @param bytesCount 占多少字节
     * @return 16进制字符串
     */
    public static  String getHexStringByNumber(long in, int bytesCount) {
        StringBuilder builder = new StringBuilder(bytesCount * 2);
        for (int i = 0; i < bytesCount; i++) {
            // Byte i is isolated by masking and shifting right by 8 × i, so bytes come out low
            // first: 300 (0x012C) over two bytes gives "2C01".
            builder.append(String.format("%02X", ((0xFF << (8 * i)) & in) >> (8 * i)));
        }
        return builder.toString();
    }
    /**
     * 根据私钥内容获取私钥
     *
     * @param privateKey
     *            私钥的base64
     * @return 私钥
     * @throws Exception
     *             解析私钥时的异常
     */
    public static PrivateKey getPrivateKey(String privateKey) throws Exception {
       // Expects the Base64 text of a PKCS#8-encoded key; a malformed key reaches the caller as an
       // exception.
       byte[] encodedKey=Base64.decodeBase64(privateKey);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        PrivateKey rsaPrivateKey = keyFactory.generatePrivate(keySpec);
        return rsaPrivateKey;
    }
    /**
     * RSA分段加解密数据
     *
     * @param cipher
     *            Cipher
     * @param opmode
     *            加解密类型
     * @param datas
     *            待加解密的数据
     * @param keySize
     *            密钥大小
     * @return 加解密之后的数据
     */
    private static byte[] rsaSplitCodec(Cipher cipher, int opmode, byte[] datas, int keySize) {
        int maxBlock;
        // 最大块
        if (opmode == Cipher.DECRYPT_MODE) {
            // 此处使用与公钥生成时相同的密钥长度
            maxBlock = keySize / 8;
        } else {
            // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 1024-bit key encrypts at most
            // 117 bytes per block, while decryption blocks are the full 128.
            maxBlock = keySize / 8 - 11;
            // PKCS#1
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            // Each chunk is processed separately and the outputs are concatenated: 200 bytes under
            // a 1024-bit key split into 117 + 83 bytes of input and give 256 bytes of output.
            while (datas.length > offSet) {
                if (datas.length - offSet > maxBlock) {
                    // 最大块大小
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                // The offset is recomputed from the block count, which equals the previous offset
                // plus maxBlock.
                offSet = i * maxBlock;
            }
        } catch (Exception e) {
            throw new RuntimeException("加解密阀值为[" + maxBlock + "]的数据时发生异常", e);
        }
        byte[] resultDatas = out.toByteArray();
        IOUtils.closeQuietly(out);
        return resultDatas;
    }

    /**
     * 私钥加密
     *
     * @param srcData
     *            源数组
     * @param privateKey
     *            私钥
     * @return 加密后的数据
     */
    public static byte[] privateEncrypt(byte[] srcData, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);

            // The key size in bits is taken from the modulus, so block sizes follow whichever key
            // was loaded.
            return rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, srcData, privateKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + Arrays.toString(srcData) + "]时遇到异常", e);
        }
    }
    /**
     * Two bytes, low byte first: 0x1234 gives {0x34, 0x12}, and bits above 16 are dropped.
     */
    public static byte[] int2Hbytes2byte(int i) {
        byte[] targets = new byte[2];
        targets[0] = (byte) (i & 0xFF);
        targets[1] = (byte) (i >> 8 & 0xFF);
        return targets;
    }

}
