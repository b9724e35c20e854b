/*
 * Holds an optional nested LabeledCount, two int64 values and a boolean as a protobuf nano
 * message. computeSerializedSize and writeTo must agree field for field. Both skip a null detail,
 * zero numbers and a false enabled, and they emit the rest in field order 1 to 4. mergeFrom maps
 * tags back to fields and creates the nested message the first time its tag appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FlaggedRecord extends MessageNano {

    public LabeledCount detail = null;
    public long sizeBytes = 0L;
    public long offset = 0L;
    public boolean enabled = false;

    public FlaggedRecord() { reset(); }

    public FlaggedRecord reset() {
        // Drops the reference instead of clearing the nested message, so a LabeledCount still held
        // by another caller is left unchanged.
        this.detail = null;
        this.sizeBytes = 0L;
        this.offset = 0L;
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            // computeMessageSize asks detail for its serialized size, which also stores detail's
            // cached size. writeMessage below writes that cached size as the length prefix, so the
            // size pass must run before writeTo, as MessageNano.toByteArray does.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        if (this.sizeBytes != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.sizeBytes);
        }
        if (this.offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
        }
        if (this.enabled) {
            // A true bool always costs two bytes: one tag byte and one varint byte.
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        if (this.sizeBytes != 0L) {
            output.writeInt64(2, this.sizeBytes);
        }
        if (this.offset != 0L) {
            output.writeInt64(3, this.offset);
        }
        if (this.enabled) {
            output.writeBool(4, this.enabled);
        }
        super.writeTo(output);
    }

    @Override
    public FlaggedRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (length-delimited). An existing detail is
                // kept and merged into, so two occurrences of field 1 combine instead of the
                // second replacing the first.
                case 10:
                    if (this.detail == null) this.detail = new LabeledCount();
                    input.readMessage(this.detail);
                    break;
                case 16:
                    this.sizeBytes = input.readInt64();
                    break;
                case 24:
                    this.offset = input.readInt64();
                    break;
                case 32:
                    // Tag 32 is field 4 as a varint. Any nonzero varint decodes as true.
                    this.enabled = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
