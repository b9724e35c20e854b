/*
 * Holds three small integers as fields 1 to 3 and moves them to and from protocol buffer format.
 * mode and kind are limited to 0 through 4 on read, and limit is read as unsigned 32-bit. Zero
 * values are omitted on write, so a zero and an absent field read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ModeConfig extends MessageNano {
    public int mode;
    /**
     * Read with readUInt32 into a Java int, so an input above 2147483647 shows up as a negative
     * number.
     */
    public int limit;
    public int kind;

    public ModeConfig() {
        this.reset();
    }

    public ModeConfig reset() {
        this.mode = 0;
        this.limit = 0;
        this.kind = 0;
        this.cachedSize = -1;
        return this;
    }

    public ModeConfig readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            while (true) {
                int tag;
                int value;
                do {
                    // A repeated tag overwrites the value from an earlier one, so the last
                    // occurrence wins.
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // unknown enum values are ignored
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.mode = value;
                                default:
                            }
                            break;
                        case 16:
                            this.limit = input.readUInt32();
                            break;
                        case 24:
                            // Same range check as mode: an out-of-range value such as 9 is
                            // dropped, and kind keeps its previous value.
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.kind = value;
                                default:
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while (true);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base-class size and adds tag plus varint for each non-zero field,
        // mirroring the checks in writeTo.
        int size = super.computeSerializedSize();
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }

        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit);
        }

        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
        }

        return size;
    }

    /**
     * Delegates to readFields, so values present in the input overwrite and absent ones are kept.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Writes fields in number order, skipping zeros exactly as sizing does.
        if (this.mode != 0) {
            output.writeInt32(1, this.mode);
        }

        if (this.limit != 0) {
            output.writeUInt32(2, this.limit);
        }

        if (this.kind != 0) {
            output.writeInt32(3, this.kind);
        }

        super.writeTo(output);
    }
}
