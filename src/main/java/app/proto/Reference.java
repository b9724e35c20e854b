/*
 * Holds a nano protobuf message with an optional Header4 as field 1 and an int32 count as field 2.
 * readFields merges into an existing header, and the last count read wins. Size computation and
 * writing leave out a null header and a count of 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Reference extends MessageNano {
    public Header4 header;
    public int count;

    public Reference() {
        clear();
    }

    public Reference clear() {
        this.header = null;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    public Reference readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header4();
                    }
                    in.readMessage(this.header);
                } else if (tag == 16) {
                    // Read as a plain int32 varint. A count of 300 takes two value bytes plus one
                    // tag byte, three in all.
                    this.count = in.readInt32();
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
        if (this.count != 0) {
            // With no header and a count of 0, the size is only what the base class reports, and
            // writeTo emits no field bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.count);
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
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        super.writeTo(output);
    }
}
