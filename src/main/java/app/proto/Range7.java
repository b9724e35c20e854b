/*
 * Holds a nano protobuf message with an optional Header4 as field 1 and two int32 fields, start
 * and end, as fields 2 and 3. readFields merges a repeated header into the existing one and
 * overwrites the integers. Size computation and writing leave out a null header and any integer
 * equal to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Range7 extends MessageNano {
    public Header4 header;
    public int start;
    public int end;

    public Range7() {
        clear();
    }

    public Range7 clear() {
        this.header = null;
        this.start = 0;
        this.end = 0;
        this.cachedSize = -1;
        return this;
    }

    public Range7 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header4();
                    }
                    in.readMessage(this.header);
                } else if (tag == 16) {
                    // Read as a plain int32 varint. A negative start or end is sign-extended and
                    // takes 10 bytes on the wire, while a small positive value takes 1.
                    this.start = in.readInt32();
                } else if (tag == 24) {
                    this.end = in.readInt32();
                } else if (!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.start != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.start);
        }
        // Example: with no header, start 5 and end 0, the fields take 2 bytes, one for tag 16 and
        // one for the value, and end is left out.
        if (this.end != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.end);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.start != 0) {
            output.writeInt32(2, this.start);
        }
        if (this.end != 0) {
            output.writeInt32(3, this.end);
        }
        super.writeTo(output);
    }
}
