package com.yy.android.udbopensdk.utils;

/**
 * RC4 stream cipher over the session key negotiated with the server: one stream for what is
 * sent and one for what is received, each keeping its state across calls.
 */
public class EncryptCipher {

    private final Rc4 out;
    private final Rc4 in;

    public EncryptCipher(byte[] key) {
        out = new Rc4(key);
        in = new Rc4(key);
    }

    /** Encrypts a copy of data. */
    public synchronized byte[] encrypt(byte[] data) {
        byte[] copy = data.clone();
        out.apply(copy, 0, copy.length);
        return copy;
    }

    /** Decrypts len bytes of data from offset, in place. */
    public synchronized void decrypt(byte[] data, int offset, int len) {
        in.apply(data, offset, len);
    }

    private static final class Rc4 {
        private final int[] s = new int[256];
        private int i;
        private int j;

        Rc4(byte[] key) {
            for (int k = 0; k < 256; k++) {
                s[k] = k;
            }
            for (int k = 0, m = 0; k < 256; k++) {
                m = (m + s[k] + (key[k % key.length] & 0xff)) & 0xff;
                int t = s[k];
                s[k] = s[m];
                s[m] = t;
            }
        }

        void apply(byte[] data, int offset, int len) {
            for (int k = offset; k < offset + len; k++) {
                i = (i + 1) & 0xff;
                j = (j + s[i]) & 0xff;
                int t = s[i];
                s[i] = s[j];
                s[j] = t;
                data[k] ^= (byte) s[(s[i] + s[j]) & 0xff];
            }
        }
    }
}
