/*
 * Converts between bytes and text and encrypts or decrypts data in two ways. encryptMode and
 * decryptMode run the cipher named by Algorithm over raw key and data bytes, and they turn any
 * exception into a null result. encryptThreeDESECB turns UTF-8 text into single-line Base64 using
 * Triple DES in ECB mode with PKCS5 padding, and decryptThreeDESECB reverses that. Both fit the
 * key string to 24 characters in the same way, so a ciphertext decrypts only with a key that fits
 * to the same 24 characters. main runs this round trip through URL encoding.
 */
package com.briroria.crypto;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Algorithm is used only by encryptMode and decryptMode; the two ThreeDES-named methods always use
 * DESede.
 */
public class ThreeDES {
    // 算法名
    private static final String Algorithm = "Blowfish"; // 定义 加密算法,可用 DES,DESede,Blowfish
    /*
     * 编码转换return 返回字节码
     */
    public static byte[] Str2ByteArray(String argSrc) {
        // Splits on commas, trims each piece and keeps the low 8 bits of its int value, so "1,
        // 255,-1" gives {1, -1, -1}. An empty input or an empty piece such as "1,,2" makes
        // parseInt throw NumberFormatException.
        String[] parts = argSrc.split(",");
        byte[] by = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            by[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return by;
    }

    /* 把byte数组转成16进制数 */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" rather than
            // "ffffffff". With the zero pad below, {10, -1} ends as "0AFF".
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
            if (n < b.length - 1)
                hs = hs + "";
        }
        return hs.toUpperCase();
    }

    /*
     * 解密return 解密后的字节码
     */
    public static byte[] decryptMode(byte[] argkey, byte[] argbytes) {
        // Any exception, such as a key length the cipher rejects or bad padding in the data, is
        // printed and becomes a null return, so callers must check for null.
        try {
            // 生成密钥
            SecretKey deskey = new SecretKeySpec(argkey, Algorithm);
            // 实例化加密类
            Cipher c = Cipher.getInstance(Algorithm);
            // 初始化加密类
            c.init(Cipher.DECRYPT_MODE, deskey);
            return (c.doFinal(argbytes));
        } catch (java.security.NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (javax.crypto.NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    public static String decryptThreeDESECB(String src, String key) throws Exception {
        // Longer keys are cut to 24 characters and shorter ones get '0' characters appended: "abc"
        // gains 21 zeros from the format "%021d". DESedeKeySpec then reads the first 24 UTF-8
        // bytes, and these differ from the characters when the key has non-ASCII text.
        if (key.length() > 24) {
            key = key.substring(0, 24);
        } else if (key.length() < 24) {
            key = key + String.format("%0" + (24 - key.length()) + "d", 0);
        }
        // Expects the Base64 text that encryptThreeDESECB produces; malformed Base64 makes decode
        // throw IllegalArgumentException, which reaches the caller.
        byte[] dataSource = Base64.decode(src, Base64.DEFAULT);

        DESedeKeySpec desdeCipherKeySpec = new DESedeKeySpec(key.getBytes("UTF-8"));

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");

        SecretKey desCipherKey = secretKeyFactory.generateSecret(desdeCipherKeySpec);

        Cipher DESedeCipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

        DESedeCipher.init(Cipher.DECRYPT_MODE, desCipherKey);

        byte[] temp = DESedeCipher.doFinal(dataSource);

        return new String(temp);
    }

    /*
     * 加密return 加密后的字节码
     */
    public static byte[] encryptMode(byte[] argkey, byte[] argbytes) {
        try {
            // 生成密钥
            SecretKey deskey = new SecretKeySpec(argkey, Algorithm);
            // 实例化加密类
            Cipher c = Cipher.getInstance(Algorithm);
            // 初始化加密类
            c.init(Cipher.ENCRYPT_MODE, deskey);
            return c.doFinal(argbytes);
        } catch (java.security.NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (javax.crypto.NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    public static String encryptThreeDESECB(String src, String key) throws Exception {
        if (key.length() > 24) {
            key = key.substring(0, 24);
        } else if (key.length() < 24) {
            key = key + String.format("%0" + (24 - key.length()) + "d", 0);
        }
        DESedeKeySpec desdeCipherKeySpec = new DESedeKeySpec(key.getBytes("UTF-8"));

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");

        SecretKey desCipherKey = secretKeyFactory.generateSecret(desdeCipherKeySpec);

        Cipher DESedeCipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

        DESedeCipher.init(Cipher.ENCRYPT_MODE, desCipherKey);

        byte[] desString = DESedeCipher.doFinal(src.getBytes("UTF-8"));
        // Base64.DEFAULT can break long output into lines; removing \r and \n leaves one line,
        // which decode still accepts.
        return Base64.encodeToString(desString, Base64.DEFAULT).replaceAll("\\r", "").replaceAll("\\n", "");
    }

    public static void main(String[] args) throws Exception {
        long time = System.currentTimeMillis(); //当前时间 毫秒数
        String string = encryptThreeDESECB("", "To be or not to be,that's a question"); //加密
        System.out.println("args = [" + string + "]");
        // Base64 text can contain '+', '/' and '=', which URLEncoder escapes; URLDecoder.decode
        // restores the exact text before decrypting.
        string = URLEncoder.encode(string, "UTF-8");//使用URLEncoder.encode对特殊和不可见字符进行编码
        System.out.println("args = [" + string + "]");
        String str3 = decryptThreeDESECB(URLDecoder.decode(string, "UTF-8"), "To be or not to be,that's a question"); //解密

        System.out.println("args = [" + str3 + "]");
        System.out.println("" + (System.currentTimeMillis() - time));

    }

}
