/*
 * AES-CBC encryption with PKCS5 padding and a fixed IV. encryptToString turns both text arguments
 * into UTF-8 bytes, passes them through encrypt to doCipher, and encodes the ciphertext with
 * BytesCodec. Because the IV never changes, the same content and secret always give the same
 * output.
 */
package com.zalderix.passport.encryption;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcCipher {

    public static String encryptToString(String content, String secret) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] encrypted = AesCbcCipher.encrypt(content.getBytes("UTF-8"), secret.getBytes("UTF-8"));
        return BytesCodec.getInstance().encodeToString(encrypted);
    }

    /**
     * @param secret 密钥
     * @param data   待加密数据
     */
    public static byte[] encrypt(byte[] data, byte[] secret) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return doCipher(data, secret, Cipher.ENCRYPT_MODE);
    }

    // 加密解密都可以用同一个方法
    private static byte[] doCipher(byte[] content, byte[] secret, int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The secret bytes are the raw AES key, and their length sets the key size. Lengths other
        // than 16, 24 or 32 bytes make cipher.init throw InvalidKeyException.
        SecretKeySpec skey = new SecretKeySpec(secret, "AES");
        String ivString = "A-16-Byte-String";
        byte[] iv = ivString.getBytes("UTF-8");
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, skey, ivspec);
        // PKCS5 padding always adds 1 to 16 bytes. A 20-byte input therefore gives 32 bytes of
        // ciphertext, and a 16-byte input also gives 32.
        return cipher.doFinal(content);
    }
}
