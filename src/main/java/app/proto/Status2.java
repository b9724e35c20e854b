/*
 * Carries an optional Interval2 under field 1 and an unsigned count under field 2. writeTo and
 * computeSerializedSize skip a null meta and a zero count in the same way. mergeFrom merges a
 * repeated meta into the existing object, while the last count read wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Status2 extends MessageNano {
    public Interval2 meta;
    public int count;

    public Status2() {
        clear();
    }

    public Status2 clear() {
        this.meta = null;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.meta != null) {
            output.writeMessage(1, this.meta);
        }
        if (this.count != 0) {
            // writeUInt32 stores count as a varint, so counts from 0 to 127 take one byte after
            // the tag.
            output.writeUInt32(2, this.count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }
        return size;
    }

    @Override
    public Status2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // End of input reads as tag 0 and returns the merged object.
                case 0: return this;
                case 10: {
                    if (this.meta == null) {
                        this.meta = new Interval2();
                    }
                    input.readMessage(this.meta);
                    break;
                }
                // Tag 16 is field 2 as a varint ((2 << 3) | 0).
                case 16: {
                    this.count = input.readUInt32();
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
    }
}
