/*
 * Wraps a single unsigned 32-bit counter as field 1 and reads, sizes and writes it in the nano
 * wire format.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Counter7 extends MessageNano {
    public int value;

    public Counter7() {
        this.clear();
    }

    public Counter7 clear() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public Counter7 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    // readUInt32 fills a signed Java int, so counts above 2147483647 appear
                    // negative here, and writeUInt32 writes the same bits back.
                    this.value = input.readUInt32();
                    break;
                }
                default: {
                    // Unknown fields are skipped, and an end-group tag stops reading.
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        // A zero value is left off the wire entirely, so a decoded message without field 1 looks
        // the same as one with value 0.
        if (this.value != 0) {
            serializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.value);
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != 0) {
            output.writeUInt32(1, this.value);
        }
        super.writeTo(output);
    }
}
