/*
 * Holds one unsigned 32-bit size in field 1, omitted when zero. mergeFields keeps the last field-1
 * value and skips other tags until end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UInt32Size extends MessageNano {
    /**
     * Kept in a Java int. Sizes above 2147483647 show as negative but round-trip, as five varint
     * bytes.
     */
    public int size;

    public UInt32Size() { clear(); }

    public UInt32Size clear() {
        size = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Named computedSize because size is the field. A local called size would shadow it, and
        // the test below would check the local instead.
        int computedSize = super.computeSerializedSize();
        if (size != 0) {
            // A size of 10 adds one tag byte and one value byte, 2 in all.
            computedSize += CodedOutputByteBufferNano.computeUInt32Size(1, size);
        }
        return computedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public UInt32Size mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8, field 1 as a varint. Each occurrence overwrites the previous one.
                case 8: {
                    size = input.readUInt32();
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (size != 0) {
            output.writeUInt32(1, size);
        }
        super.writeTo(output);
    }

}
