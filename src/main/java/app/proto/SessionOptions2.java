/*
 * SessionOptions2 is a protobuf-nano message with a nested Dimensions, two unsigned 64-bit
 * numbers, two enum-valued ints and two strings. Unlike the other fields, mode and level default
 * to 1, and every path builds on that: reset sets 1, parsing keeps only 1 to 4, and writing skips
 * a value of 1. computeSerializedSize and writeTo must list the same fields under the same
 * conditions.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionOptions2 extends MessageNano {

    /** Dimensions target = 1 */
    public Dimensions target;

    /** uint64 timeout = 2 */
    public long timeout;

    /** Mode mode = 3 */
    public int mode;

    /** Level level = 4 */
    public int level;

    /** uint64 size = 5 */
    public long size;

    /** string label = 6 */
    public String label;

    /** string note = 7 */
    public String note;

    public SessionOptions2() {
        reset();
    }

    public SessionOptions2 reset() {
        target = null;
        timeout = 0L;
        // Because mode and level start at 1, a message that never carries fields 3 or 4 reads back
        // with both at 1, not 0.
        mode = 1;
        level = 1;
        size = 0L;
        label = "";
        note = "";
        cachedSize = -1;
        return this;
    }

    public SessionOptions2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    if (target == null) {
                        target = new Dimensions();
                    }
                    input.readMessage(target);
                    break;
                case 16:
                    // The uint64 is held in a signed long, so wire values above Long.MAX_VALUE
                    // read back negative; the same holds for size.
                    timeout = input.readUInt64();
                    break;
                case 24:
                    {
                        // Field 3 (tag 24): a value outside 1 to 4, such as 0 or 7, is consumed
                        // and ignored, so mode keeps what it held, which is 1 after reset.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                break;
                        }
                        break;
                    }
                case 32:
                    {
                        // Field 4 (tag 32) follows the same rule for level.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                level = value;
                                break;
                        }
                        break;
                    }
                case 40:
                    size = input.readUInt64();
                    break;
                case 50:
                    label = input.readString();
                    break;
                case 58:
                    note = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // The local size shadows the size field, so the field is read as this.size below; dropping
        // the qualifier would test the running total instead.
        int size = super.computeSerializedSize();
        if (target != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, target);
        }
        if (timeout != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, timeout);
        }
        // A mode of 1 is not written, so an explicit 1 from a sender and an absent field 3 look
        // the same on the wire.
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        if (level != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, level);
        }
        if (this.size != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.size);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, label);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, note);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (target != null) {
            output.writeMessage(1, target);
        }
        if (timeout != 0L) {
            output.writeUInt64(2, timeout);
        }
        if (mode != 1) {
            output.writeInt32(3, mode);
        }
        if (level != 1) {
            output.writeInt32(4, level);
        }
        // Here no local variable named size exists, so size is the field itself.
        if (size != 0L) {
            output.writeUInt64(5, size);
        }
        if (!label.equals("")) {
            output.writeString(6, label);
        }
        if (!note.equals("")) {
            output.writeString(7, note);
        }
        super.writeTo(output);
    }
}
