/*
 * Holds an optional nested LabeledCount, an int kind and three 64-bit values, and reads and writes
 * them in protocol buffer wire format. parseFields fills the fields as their tags arrive.
 * computeSerializedSize and writeTo must test the same conditions so that the precomputed size
 * matches the bytes written. Zero values and a null nested message are left out, so they read back
 * as defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ContainerMessage2 extends MessageNano {
    /**
     * null means absent. Any non-null instance is written, even if all of its own fields hold
     * defaults.
     */
    public LabeledCount nested;
    public int kind;
    public long startTime;
    public long endTime;
    public long size;

    public ContainerMessage2() {
        this.clear();
    }

    public ContainerMessage2 clear() {
        this.nested = null;
        this.kind = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.size = 0L;
        this.cachedSize = -1;
        return this;
    }

    public ContainerMessage2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. An existing nested instance is reused, so a
                // second occurrence merges into the first instead of replacing it.
                case 10:
                    if (this.nested == null) {
                        this.nested = new LabeledCount();
                    }

                    input.readMessage(this.nested);
                    break;
                case 16:
                    this.kind = input.readInt32();
                    break;
                case 24:
                    this.startTime = input.readInt64();
                    break;
                case 32:
                    this.endTime = input.readInt64();
                    break;
                case 40:
                    this.size = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Example: with only kind = 3 set, the message takes one tag byte plus one varint byte, 2
     * bytes. A negative kind is sign-extended and takes 10 value bytes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.nested);
        }

        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }

        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTime);
        }

        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
        }

        if (this.size != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
        }

        return size;
    }

    /**
     * Nothing is cleared first, so fields absent from the input keep their current values.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nested != null) {
            output.writeMessage(1, this.nested);
        }

        if (this.kind != 0) {
            output.writeInt32(2, this.kind);
        }

        if (this.startTime != 0L) {
            output.writeInt64(3, this.startTime);
        }

        if (this.endTime != 0L) {
            output.writeInt64(4, this.endTime);
        }

        if (this.size != 0L) {
            output.writeInt64(5, this.size);
        }

        super.writeTo(output);
    }
}
