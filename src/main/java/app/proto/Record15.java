/*
 * Holds a nano protobuf message with an optional Header4 (field 1), an optional Config2 (field 2),
 * an int32 mode (field 3) and an optional GameTypeInfo point (field 4). readFields merges nested
 * messages into existing objects and checks mode against a fixed set of accepted values.
 * computeSerializedSize and writeTo walk the fields in number order and leave out nulls and a zero
 * mode. The constructor runs clear, which resets all four fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record15 extends MessageNano {
    public Header4 header;
    public Config2 config;
    public GameTypeInfo point;
    public int mode;

    public Record15() {
        clear();
    }

    public Record15 clear() {
        this.header = null;
        this.config = null;
        this.mode = 0;
        this.point = null;
        this.cachedSize = -1;
        return this;
    }

    public Record15 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 34 are fields 1, 2 and 4 as length-delimited data, and tag 24 is
                // field 3 as a varint. When a message field appears more than once, each
                // occurrence merges into the same object.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header4();
                    }
                    in.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.config == null) {
                        this.config = new Config2();
                    }
                    in.readMessage(this.config);
                } else if (tag == 24) {
                    // Only 0 to 8 and 10 to 24 are stored. Any other value, such as 9, 25 or a
                    // negative number, is read and dropped, so mode keeps its previous value,
                    // which is 0 after clear.
                    int value = in.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            this.mode = value;
                            break;
                    }
                } else if (tag == 34) {
                    if (this.point == null) {
                        this.point = new GameTypeInfo();
                    }
                    in.readMessage(this.point);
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
        if (this.config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.config);
        }
        // A mode of 0 is not written, so the reader falls back to the default of 0.
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
        }
        if (this.point != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.point);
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
        if (this.config != null) {
            output.writeMessage(2, this.config);
        }
        if (this.mode != 0) {
            output.writeInt32(3, this.mode);
        }
        if (this.point != null) {
            output.writeMessage(4, this.point);
        }
        super.writeTo(output);
    }
}
