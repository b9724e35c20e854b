/*
 * Holds one unsigned 64-bit varint at field 1 as a nano protobuf message. mergeFields reads it
 * from a stream, and computeSerializedSize and writeTo emit it only when it is non-zero, so a zero
 * value encodes to nothing and parses back to the default set by clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ElapsedTime extends MessageNano {
    public long value;

    public ElapsedTime() { clear(); }

    public ElapsedTime clear() {
        this.value = 0L;
        // Marks the cached serialized size as not yet computed, so the next size request
        // recomputes it from the reset fields.
        this.cachedSize = -1;
        return this;
    }

    public ElapsedTime mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 8 is field 1 with the varint wire type; if the field repeats, the last
                // occurrence wins.
                case 8: {
                    this.value = input.readUInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.value != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != 0L) {
            output.writeUInt64(1, this.value);
        }
        super.writeTo(output);
    }
}
