/*
 * Holds a repeated int32 enum field 1 whose accepted values are 0 through 7. readFields accepts
 * both the unpacked form, one tag-8 varint per value, and the packed form, a tag-10
 * length-delimited block of varints. In either form it drops values outside the range and appends
 * the rest to any modes already present. writeTo always emits the unpacked form, and
 * computeSerializedSize counts one tag byte plus the varint size per element to match.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModeList extends MessageNano {
    public int[] modes;

    public ModeList() {
        clear();
    }

    public ModeList clear() {
        modes = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public ModeList readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Sizes a scratch array for the whole run of consecutive tag-8 values; index
                    // counts only the accepted ones, so part of the scratch array may stay unused.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] values = new int[length];
                    int index = 0;
                    for (int i = 0; i < length; i++) {
                        if (i != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Each accepted value falls through into the empty default, and
                        // out-of-range values are read and discarded; for a run 3, 9, 5 the
                        // scratch array has length 3 but index ends at 2.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                values[index++] = value;
                            default:
                        }
                    }
                    if (index != 0) {
                        int offset = modes == null ? 0 : modes.length;
                        // When nothing was stored yet and every value was accepted, the scratch
                        // array is kept as is; otherwise only its first index entries are copied
                        // after the existing ones.
                        if (offset == 0 && index == values.length) {
                            modes = values;
                        } else {
                            int[] next = new int[offset + index];
                            if (offset != 0) {
                                System.arraycopy(modes, 0, next, 0, offset);
                            }
                            System.arraycopy(values, 0, next, offset, index);
                            modes = next;
                        }
                    }
                    break;
                }
                case 10: {
                    // The varint length bounds the packed block; pushLimit returns the previous
                    // limit, which popLimit restores once the block is consumed.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int start = input.getPosition();
                    int count = 0;
                    // The first pass only counts accepted values so the merged array can be sized
                    // exactly; rewindToPosition then returns to the start of the block for the
                    // second pass, which copies them.
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                count++;
                            default:
                        }
                    }
                    // If no value in the block is accepted, the rewind is skipped: the position
                    // already sits at the limit and modes stays unchanged.
                    if (count != 0) {
                        input.rewindToPosition(start);
                        int offset = modes == null ? 0 : modes.length;
                        int[] next = new int[count + offset];
                        if (offset != 0) {
                            System.arraycopy(modes, 0, next, 0, offset);
                        }
                        while (input.getBytesUntilLimit() > 0) {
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
                                    next[offset++] = value;
                                default:
                            }
                        }
                        modes = next;
                    }
                    input.popLimit(limit);
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (modes != null && modes.length > 0) {
            for (int i = 0; i < modes.length; i++) {
                output.writeInt32(1, modes[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (modes != null && modes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < modes.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(modes[i]);
            }
            // Tag 8 encodes in one byte, so each element adds one tag byte; for example, modes {1,
            // 7} cost 2 data bytes plus 2 tag bytes, 4 in all.
            size += dataSize + modes.length * 1;
        }
        return size;
    }
}
