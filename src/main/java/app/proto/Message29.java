/*
 * Holds a nested budget message, a validated mode, four unsigned integers and two flags, and
 * converts them to and from the protobuf wire format. readFields dispatches on each tag and skips
 * unknown fields. computeSerializedSize and writeTo cover fields 1 to 8 in order under identical
 * conditions, omitting default values. A budget already present is merged into on read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message29 extends MessageNano {

    /**
     * Field 1; null means absent, and reading merges into an existing instance.
     */
    public Header3 budget;

    public int width;

    public int mode;

    public int depth;

    public int offset;

    public int padding;

    public boolean visible;

    public boolean locked;

    public Message29() {
        reset();
    }

    public Message29 reset() {
        this.budget = null;
        this.width = 0;
        this.mode = 0;
        this.depth = 0;
        this.offset = 0;
        this.padding = 0;
        this.visible = false;
        this.locked = false;
        this.cachedSize = -1;
        return this;
    }

    public Message29 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (budget == null) {
                        budget = new Header3();
                    }
                    input.readMessage(budget);
                    break;
                }
                case 16: {
                    // Unsigned 32-bit values are stored in a Java int, so values above
                    // Integer.MAX_VALUE appear negative here but round-trip unchanged through
                    // writeUInt32.
                    width = input.readUInt32();
                    break;
                }
                case 24: {
                    // Only 0 through 11 are accepted into mode. Other values, such as 12 or
                    // negative numbers, are discarded and mode keeps its previous value.
                    int value = input.readInt32();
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
                        case 9:
                        case 10:
                        case 11:
                            mode = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 32: {
                    depth = input.readUInt32();
                    break;
                }
                case 40: {
                    offset = input.readUInt32();
                    break;
                }
                case 48: {
                    padding = input.readUInt32();
                    break;
                }
                // Tags 56 and 64 are fields 7 and 8 with varint encoding, carrying booleans.
                case 56: {
                    visible = input.readBool();
                    break;
                }
                case 64: {
                    locked = input.readBool();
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

    @Override
    protected int computeSerializedSize() {
        // Each branch must match the one in writeTo. A field counted here but not written, or the
        // reverse, would make the length prefix in an enclosing message wrong.
        int size = super.computeSerializedSize();
        if (budget != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, budget);
        }
        if (width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, width);
        }
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        if (depth != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, depth);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, offset);
        }
        if (padding != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, padding);
        }
        // Only a true flag is counted; false is the default and is omitted.
        if (visible != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, visible);
        }
        if (locked != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, locked);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (budget != null) {
            output.writeMessage(1, budget);
        }
        if (width != 0) {
            output.writeUInt32(2, width);
        }
        if (mode != 0) {
            output.writeInt32(3, mode);
        }
        if (depth != 0) {
            output.writeUInt32(4, depth);
        }
        if (offset != 0) {
            output.writeUInt32(5, offset);
        }
        if (padding != 0) {
            output.writeUInt32(6, padding);
        }
        if (visible != false) {
            output.writeBool(7, visible);
        }
        if (locked != false) {
            output.writeBool(8, locked);
        }
        // The base class contribution goes after the declared fields, in the same position it has
        // in the size computation.
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
