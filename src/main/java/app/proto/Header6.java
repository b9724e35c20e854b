/*
 * Header6 is a protobuf-nano message with two strings and an unsigned count, plus a shared
 * zero-length array for callers that need an empty Header6[]. Reading goes through parseFields,
 * and writing omits each field left at its default (empty string or 0). computeSerializedSize
 * mirrors writeTo field for field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Header6 extends MessageNano {

    /** Shared empty array, created lazily. */
    private static volatile Header6[] cachedEmpty;
    /**
     * Double-checked locking on the volatile field builds the empty array once; the second null
     * check inside the shared nano lock stops two threads from each creating one.
     */
    public static Header6[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new Header6[0];
                }
            }
        }
        return cachedEmpty;
    }

    /** string name = 1 */
    public String name;

    /** string value = 2 */
    public String value;

    /** uint32 count = 3 */
    public int count;

    public Header6() {
        reset();
    }

    public Header6 reset() {
        name = "";
        value = "";
        count = 0;
        cachedSize = -1;
        return this;
    }

    public Header6 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; 24 is field 3 as
                // a varint (3 << 3 | 0).
                case 10:
                    name = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                case 24:
                    // The uint32 is kept in a Java int, so wire values of 2^31 or more show up
                    // negative.
                    count = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        // A count of 0 is not written, so after a round trip it cannot be told apart from an
        // absent field.
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        if (count != 0) {
            output.writeUInt32(3, count);
        }
        super.writeTo(output);
    }
}
