/*
 * Encrypts text into an uppercase hex string and decrypts such a string back, using AES in ECB
 * mode with the key string's bytes as the key. Encryption pads the plaintext by hand to a multiple
 * of 16 bytes before the cipher adds its own padding. Decryption undoes both: first inside
 * doFinal, then by reading the last byte. Both methods print the exception and return null on any
 * cipher failure, such as a key whose byte length AES rejects.
 */
package cc.belrania.lhzj.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static String encryptString2String(String srcContent, String jiamiKey) {
        //使用添加方式 pkcs5padding
        byte[] contentByte = srcContent.getBytes();
        byte[] keyByte = jiamiKey.getBytes();
        // Worked numbers: a 20-byte text gets 16 - 4 = 12 bytes of value 12, and a 16-byte text
        // gets a full block of sixteen 16s, so at least one byte is always added.
        int paddingBytesNum = 16 - contentByte.length%16;
        for (int i = 0; i < paddingBytesNum; i++) {
            contentByte = ArrayUtils.concat(contentByte, new byte[]{(byte)paddingBytesNum});
        }
        try {
            SecretKeySpec key = new SecretKeySpec(keyByte, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);// 초기화
            byte[] result = cipher.doFinal(contentByte);
            return byte2hex(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String srcContent, String jiamiKey) {
        byte[] src = hex2byte(srcContent);
        try {
            SecretKeySpec key = new SecretKeySpec(jiamiKey.getBytes(), "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);// 초기화
            byte[] result = cipher.doFinal(src);
            // After doFinal strips the cipher padding, the last byte is the manual pad count; for
            // example, 32 bytes ending in 12 keep the first 20.
            int inputData = result.length - result[result.length - 1];
            return new String(ArrayUtils.noPadding(result, inputData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            int v = b[i] & 0xff;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero so each byte is exactly two characters; for
            // example, 0x0A becomes 0a before upper-casing.
            if (hv.length() == 1) {
                sb.append(0);
            }
            sb.append(hv);
        }
        //字母大写
        return sb.toString().toUpperCase();
    }

    private static byte[] hex2byte(String hexStr) {
        // Null input, or input shorter than two characters, gives an empty array; an odd length
        // drops the final character because only whole pairs are read.
        if (hexStr == null || hexStr.length() < 2) {
            return new byte[0];
        }
        hexStr = hexStr.toLowerCase();
        int result_len = hexStr.length() / 2;
        byte[] result = new byte[result_len];
        for (int i = 0; i < result_len; i++) {
            result[i] = (byte)(Integer.parseInt(hexStr.substring(2*i, 2*i+2), 16) & 0xff);
        }
        return result;
    }

    public static int  byteToInt(byte  b)  {
        return  b & 0xFF;
    }
}
