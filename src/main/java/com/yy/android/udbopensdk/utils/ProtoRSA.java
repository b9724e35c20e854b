package com.yy.android.udbopensdk.utils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/**
 * The client's RSA key pair for the key exchange: the public key goes to the server, which
 * answers with the RC4 session key encrypted under it.
 */
public class ProtoRSA {

    private static final int KEY_BITS = 1024;

    private final KeyPair keyPair;

    private ProtoRSA(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public static ProtoRSA generate() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_BITS);
        return new ProtoRSA(generator.generateKeyPair());
    }

    public boolean keyIsValid() {
        return keyPair != null && getPublicKey().getModulus().bitLength() == KEY_BITS;
    }

    public RSAPublicKey getPublicKey() {
        return (RSAPublicKey) keyPair.getPublic();
    }

    /** The decrypted data, or null when it is not encrypted under this key. */
    public byte[] decryptData(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
