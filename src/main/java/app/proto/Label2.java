/*
 * Key/value pair with a position, serialized with protobuf nano. The two strings are fields 1 and
 * 2 and the position is an unsigned varint in field 3; each is left out when empty or zero.
 * emptyArray hands out a single shared zero-length array that is built lazily under the library's
 * lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Label2 extends MessageNano {

    /**
     * volatile so that a thread seeing a non-null reference also sees the fully constructed array,
     * which the double-checked lock in emptyArray relies on.
     */
    private static volatile Label2[] emptyArrayCache;

    public String key;
    public String value;
    public int position;

    /**
     * The outer null check avoids taking the lock once the array exists. The inner check, made
     * under the lock, stops two racing threads from each creating an array. A zero-length array
     * has no elements to change, so every caller gets the same instance.
     */
    public static Label2[] emptyArray() {
        // Lazily initializes the empty array
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Label2[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Label2() {
        reset();
    }

    public Label2 reset() {
        key = "";
        value = "";
        position = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The strings are compared with "" by calling equals on them, so they must be non-null
        // here. reset sets them to "", and a caller that assigns null would cause a
        // NullPointerException.
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        if (position != 0) {
            output.writeUInt32(3, position);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        if (position != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, position);
        }
        return size;
    }

    @Override
    public Label2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited). readString reads the
                // length prefix and then that many UTF-8 bytes.
                case 10: {
                    key = input.readString();
                    break;
                }
                case 18: {
                    value = input.readString();
                    break;
                }
                case 24: {
                    position = input.readUInt32();
                    break;
                }
            }
        }
    }

}
