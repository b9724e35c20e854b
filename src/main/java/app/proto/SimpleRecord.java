/*
 * Holds a message with a string field 1, an unsigned 32-bit field 2 and a signed 32-bit field 3,
 * using the nano runtime. Parsing overwrites each field on every occurrence and skips unknown
 * tags. Writing leaves out empty text and zero numbers, so defaults are not written as explicit
 * values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SimpleRecord extends MessageNano {

    public String text;

    public int count;

    public int code;

    public SimpleRecord() {
        clear();
    }

    public SimpleRecord clear() {
        // text starts as the empty string because the size and write paths call equals on it and
        // would throw on null.
        text = "";
        count = 0;
        code = 0;
        cachedSize = -1;
        return this;
    }

    public SimpleRecord parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 10: {
                    text = in.readString();
                    break;
                }
                case 16: {
                    // Tag 16: the varint is kept as raw 32 bits, so large unsigned values appear
                    // negative in Java.
                    count = in.readUInt32();
                    break;
                }
                case 24: {
                    // Tag 24: a negative code is sign-extended on the wire. For example, -1 takes
                    // 10 bytes while 1 takes one.
                    code = in.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, code);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (!text.equals("")) {
            out.writeString(1, text);
        }
        if (count != 0) {
            out.writeUInt32(2, count);
        }
        if (code != 0) {
            out.writeInt32(3, code);
        }
        super.writeTo(out);
    }
}
