/*
 * Pairs an optional header (field 1) with a mode number (field 2) in the protobuf wire format. On
 * parse, only mode values 0 to 7 are stored, and other values are read and dropped. On write, a
 * null header and a zero mode are omitted, and the size computation mirrors that.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ModeSetting extends MessageNano {
    public ResultHeader header;
    public int mode;

    public ModeSetting() {
        reset();
    }

    public ModeSetting reset() {
        this.header = null;
        this.mode = 0;
        this.cachedSize = -1;
        return this;
    }

    public ModeSetting parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (this.header == null) {
                    this.header = new ResultHeader();
                }
                input.readMessage(this.header);
            } else if (tag == 16) {
                int value = input.readInt32();
                // A value outside 0 to 7 leaves mode unchanged. For example, reading 9 or -1 keeps
                // whatever mode held before, 0 after reset.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.mode = value;
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, resultHeader);
        }
        int i = this.mode;
        // A zero mode adds no bytes, matching writeTo.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, i) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            output.writeMessage(1, resultHeader);
        }
        int i = this.mode;
        if (i != 0) {
            // Written as int32. Stored values are 0 to 7 after a parse, so each takes one byte
            // after the tag.
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }
}
