/*
 * Encodes a nested IndexMessage2 (field 1) and a repeated enum list (field 2) in protobuf nano
 * form. writeTo emits each list element under its own tag 16, and computeSerializedSize counts the
 * same bytes. mergeFrom accepts the list unpacked (tag 16, one value per tag) or packed (tag 18,
 * one length-delimited block), keeps only the values 300 to 306, and appends them after whatever
 * values already holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ValueListMessage extends MessageNano {
    public IndexMessage2 detail;
    public int[] values;
    public ValueListMessage() {
        reset();
    }
    public ValueListMessage reset() {
        detail = null;
        // The default is an empty array, not null, so size and write see no elements; their null
        // checks cover a caller assigning null directly.
        values = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        }
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int element : values) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            size += dataSize;
            // Tag 16 fits in one varint byte, so each element costs one tag byte; values {300,
            // 301} take 2 data bytes each plus 2 tag bytes, 6 in total.
            size += 1 * values.length;
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (detail != null) {
            output.writeMessage(1, detail);
        }
        if (values != null && values.length > 0) {
            for (int element : values) {
                output.writeInt32(2, element);
            }
        }
        super.writeTo(output);
    }
    @Override
    public ValueListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    if (this.detail == null) {
                        this.detail = new IndexMessage2();
                    }
                    input.readMessage(this.detail);
                    break;
                case 16: {
                    // Unpacked repeated enum values; unknown values are skipped
                    int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] temp = new int[arrayLength1];
                    int count = 0;
                    for (int i = 0; i < arrayLength1; i++) {
                        // The outer loop already consumed the first element's tag, so only later
                        // elements read theirs here.
                        if (i != 0) {
                            input.readTag();
                        }
                        int value1 = input.readInt32();
                        // Values outside 300 to 306 are dropped, so count can end below
                        // arrayLength1; a run of 300, 999, 302 gives count 2.
                        switch (value1) {
                            case 300:
                            case 301:
                            case 302:
                            case 303:
                            case 304:
                            case 305:
                            case 306:
                                temp[count++] = value1;
                                break;
                            default:
                                break;
                        }
                    }
                    if (count != 0) {
                        int arrayLength2;
                        if (this.values == null) {
                            arrayLength2 = 0;
                        } else {
                            arrayLength2 = this.values.length;
                        }
                        // With nothing stored before and every value kept, temp is used as is;
                        // otherwise the old values are followed by the kept ones, so {300} plus
                        // {301, 302} becomes {300, 301, 302}.
                        if (arrayLength2 == 0 && count == arrayLength1) {
                            this.values = temp;
                            break;
                        } else {
                            int[] newArray = new int[arrayLength2 + count];
                            if (arrayLength2 != 0) {
                                System.arraycopy(this.values, 0, newArray, 0, arrayLength2);
                            }
                            System.arraycopy(temp, 0, newArray, arrayLength2, count);
                            this.values = newArray;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                case 18: {
                    // Packed repeated enum values: count the known ones, then rewind and copy them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // pushLimit confines reads to the block's declared length, and startPos lets a
                    // second pass reread the same bytes once the array size is known.
                    int startPos = input.getPosition();
                    int arrayLength1 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        int value1 = input.readInt32();
                        switch (value1) {
                            case 300:
                            case 301:
                            case 302:
                            case 303:
                            case 304:
                            case 305:
                            case 306:
                                arrayLength1++;
                                break;
                            default:
                                break;
                        }
                    }
                    // A block with no accepted values leaves values untouched but still pops the
                    // limit below.
                    if (arrayLength1 != 0) {
                        input.rewindToPosition(startPos);
                        int arrayLength2;
                        if (this.values == null) {
                            arrayLength2 = 0;
                        } else {
                            arrayLength2 = this.values.length;
                        }
                        int[] newArray = new int[arrayLength2 + arrayLength1];
                        if (arrayLength2 != 0) {
                            System.arraycopy(this.values, 0, newArray, 0, arrayLength2);
                        }
                        // The second pass appends only accepted values after the old ones: block
                        // {305, 7} with existing {300} gives arrayLength1 1 and values {300, 305}.
                        while (input.getBytesUntilLimit() > 0) {
                            int value1 = input.readInt32();
                            switch (value1) {
                                case 300:
                                case 301:
                                case 302:
                                case 303:
                                case 304:
                                case 305:
                                case 306:
                                    newArray[arrayLength2++] = value1;
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.values = newArray;
                    }
                    // Restoring the outer limit lets the loop keep reading fields after the block.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }
}
