/*
 * Holds two validated enum-like values, an unsigned limit, a flag and a label, and converts them
 * to and from the protobuf wire format. readFields loops until a zero tag and skips unknown
 * fields. computeSerializedSize and writeTo emit field numbers 1, 2, 3, 5 and 6, skipping
 * defaults. Tag 32 (field 4) has no case and falls to the default branch, so it is skipped on
 * read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Options3 extends MessageNano {

    public int mode;

    public int level;

    public int limit;

    public boolean enabled;

    public String label;

    public Options3() {
        reset();
    }

    public Options3 reset() {
        this.mode = 0;
        this.level = 0;
        this.limit = 0;
        this.enabled = false;
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    public Options3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // A tag of 0 breaks the loop, and the method then returns this, just as the early
            // return for unknown fields does.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    // mode accepts 0 through 4. Any other value, for example 9, is ignored and the
                    // previous mode stays.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16: {
                    int value = input.readInt32();
                    // level has a narrower range, 0 through 3, checked separately from mode.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            level = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 24: {
                    limit = input.readUInt32();
                    break;
                }
                // 40 = 5<<3 | 0 is field 5 with varint encoding, which is why enabled is written
                // under field number 5.
                case 40: {
                    enabled = input.readBool();
                    break;
                }
                // 50 = 6<<3 | 2 is field 6, length-delimited, holding the label string.
                case 50: {
                    label = input.readString();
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
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
        }
        if (limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, limit);
        }
        if (enabled != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
        }
        // The default empty label is omitted; this condition must match the one in writeTo.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (mode != 0) {
            output.writeInt32(1, mode);
        }
        if (level != 0) {
            output.writeInt32(2, level);
        }
        // A limit of 0 is treated as unset and is not written.
        if (limit != 0) {
            output.writeUInt32(3, limit);
        }
        if (enabled != false) {
            output.writeBool(5, enabled);
        }
        if (!this.label.equals("")) {
            output.writeString(6, this.label);
        }
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
