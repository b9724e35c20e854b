/*
 * Holds the byte array of one packed message; both the constructor and setBytes turn a null array
 * into an empty one, so size and the getters never meet null.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

/** The bytes of one packed protocol message. */
public class ByteString {

    private byte[] bytes;

    public ByteString() {
        this(new byte[0]);
    }

    public ByteString(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public byte[] bytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public int size() {
        return bytes.length;
    }
}
