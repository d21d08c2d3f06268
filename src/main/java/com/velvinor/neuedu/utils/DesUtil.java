/*
 * Encrypts strings with AES in CBC mode using the IV from AES_IV_CODE, zero-filling the plaintext
 * to a whole number of blocks because NoPadding adds none, and returns the ciphertext as unpadded
 * Base64 on one line. encryptCode uses AES_KEY_CODE; encryptCodeWithKey takes a caller key, which
 * createKey can produce as random alphanumerics.
 */
package com.velvinor.neuedu.utils;

import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
    private static final String CIPHER_ALGORITHM = "AES/CBC/NoPadding";
    public static final String AES_KEY_CODE = "YOUR_AES_KEY_16B";
    public static final String AES_IV_CODE = "IV20210607153300";

    public static String encryptCode(String seed){
        String code = "";
        try {
            byte[] raw = new SecretKeySpec(AES_KEY_CODE.getBytes("UTF-8"), "AES").getEncoded();
            SecretKeySpec skeySpe = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            int blocksize = cipher.getBlockSize();
            byte[] dataBytes = seed.getBytes("UTF-8");
            int plaintextLength = dataBytes.length;

            // NoPadding：明文长度补零到块大小的整数倍
            if (plaintextLength % blocksize != 0) {
                // E.g. a 20-byte seed with 16-byte blocks grows by 16 - 4 = 12 to 32 bytes; the
                // extra bytes stay zero from the new array.
                plaintextLength = plaintextLength + (blocksize - (plaintextLength % blocksize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(seed.getBytes("UTF-8"), 0, plaintext, 0, seed.getBytes("UTF-8").length);
            IvParameterSpec ivspec = new IvParameterSpec(AES_IV_CODE.getBytes("UTF-8"));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, skeySpe, ivspec);
            // Flag 1 is Base64.NO_PADDING, so no trailing '=' is added; the regex strips any CR or
            // LF.
            code = Base64.encodeToString(cipher.doFinal(plaintext), 1).replaceAll("\r|\n","");
        }
        catch(Exception e) {
            Log.e("exception",e.getMessage());
            e.printStackTrace();
            // Any failure, such as a key or IV of an unsupported length, yields an empty string
            // rather than an exception.
            return "";
        }
        return code;
    }

    public static String createKey(int keyLen) {

        String str = "";
        final String baseK = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        for (int i = 0; i < keyLen; i++) {

            // Each character is drawn uniformly from the 62-character alphabet; a keyLen of 0 or
            // less returns an empty string.
            int number = new SecureRandom().nextInt(baseK.length());


            str+=baseK.charAt(number);

        }

        return str;

    }


    public static String encryptCodeWithKey(String key, String seed){
        String code = "";
        try {
            // The key's UTF-8 byte length picks the AES size of 16, 24 or 32 bytes; a
            // createKey(16) result qualifies, while other lengths make init throw and the method
            // return an empty string.
            byte[] raw = new SecretKeySpec(key.getBytes("UTF-8"), "AES").getEncoded();
            SecretKeySpec skeySpe = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            int blocksize = cipher.getBlockSize();
            byte[] dataBytes = seed.getBytes("UTF-8");
            int plaintextLength = dataBytes.length;

            // NoPadding：明文长度补零到块大小的整数倍
            if (plaintextLength % blocksize != 0) {
                plaintextLength = plaintextLength + (blocksize - (plaintextLength % blocksize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(seed.getBytes("UTF-8"), 0, plaintext, 0, seed.getBytes("UTF-8").length);
            IvParameterSpec ivspec = new IvParameterSpec(AES_IV_CODE.getBytes("UTF-8"));
            cipher.init(1, skeySpe, ivspec);
            code = Base64.encodeToString(cipher.doFinal(plaintext), 1).replaceAll("\r|\n","");
        }
        catch(Exception e) {
            Log.e("exception",e.getMessage());
            e.printStackTrace();
            return "";
        }
        return code;
    }
}
