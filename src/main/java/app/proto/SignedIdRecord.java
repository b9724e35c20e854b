/*
 * Holds an optional nested LabeledCount and a signed 64-bit delta as a protobuf nano message. The
 * delta uses zigzag sint64 encoding, so small negative values stay short on the wire.
 * computeSerializedSize, writeTo and mergeFrom must all agree on that encoding for field 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SignedIdRecord extends MessageNano {

    public LabeledCount detail = null;
    public long delta = 0L;

    public SignedIdRecord() { reset(); }

    public SignedIdRecord reset() {
        this.detail = null;
        this.delta = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            // This also sets detail's cached size, which writeMessage uses as the length prefix,
            // so the size pass must come before writeTo.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        if (this.delta != 0L) {
            // Zigzag maps -1 to 1, 1 to 2 and -2 to 3. A delta of -1 therefore costs 2 bytes here,
            // against 11 under plain int64.
            size += CodedOutputByteBufferNano.computeSInt64Size(2, this.delta);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        if (this.delta != 0L) {
            output.writeSInt64(2, this.delta);
        }
        super.writeTo(output);
    }

    @Override
    public SignedIdRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10:
                    if (this.detail == null) this.detail = new LabeledCount();
                    input.readMessage(this.detail);
                    break;
                // readSInt64 undoes the zigzag mapping. A sender that wrote field 2 as plain int64
                // would decode to a different value, for example 2 becomes 1.
                case 16:
                    this.delta = input.readSInt64();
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
