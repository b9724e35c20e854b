/*
 * Holds a nano-protobuf message with twelve fields and converts it to and from the wire format.
 * Two of the fields are repeated: one holds nested messages and one holds 64-bit integers. The
 * constructor runs clear, which resets every field to its default. mergeFrom reads tags until the
 * input ends, overwriting single fields and appending to the repeated ones. computeSerializedSize
 * and writeTo skip the same default values in the same field order, so the reported size matches
 * the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigMessage extends MessageNano {
    public int index;
    public String name;
    public int offset;
    /**
     * Repeated field 4. mergeFrom appends to it, and null elements are skipped when sizing and
     * writing.
     */
    public DeadSeatInfo entries[];
    /**
     * Repeated field 5. It is accepted on the wire both as one tag per value and as a packed
     * block, but writeTo writes it one tag per value.
     */
    public long timestamps[];
    /**
     * Field 6. mergeFrom keeps only 0 through 4, so any other number read leaves the previous
     * value.
     */
    public int mode;
    public int width;
    public int height;
    public int rowCount;
    public int columnCount;
    /**
     * Field 11, filtered to 0 through 4 the same way as mode.
     */
    public int kind;
    public long timeout;

    public ConfigMessage() {
        clear();
    }

    public ConfigMessage clear() {
        index = 0;
        name = "";
        offset = 0;
        entries = DeadSeatInfo.emptyArray();
        timestamps = WireFormatNano.EMPTY_LONG_ARRAY;
        mode = 0;
        width = 0;
        height = 0;
        rowCount = 0;
        columnCount = 0;
        kind = 0;
        timeout = 0L;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public ConfigMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type, e.g. 34 = 4 <<
        // 3 | 2 for length-delimited field 4. Tag 0 means the input has ended.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    index = input.readUInt32();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 24:
                    // offset uses ZigZag encoding, so small negative numbers stay short, e.g. -1
                    // becomes 1 and takes one byte.
                    offset = input.readSInt32();
                    break;
                case 34: {
                    // getRepeatedFieldArrayLength counts how many copies of tag 34 follow back to
                    // back, including the current one, and rewinds afterwards, so the array is
                    // grown only once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = entries == null ? 0 : entries.length;
                    DeadSeatInfo[] newArray = new DeadSeatInfo[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(entries, 0, newArray, 0, i);
                    // Every element except the last is followed by reading the next tag, which is
                    // one of the counted tag-34 copies. With 2 old entries and 3 new copies the
                    // array has 5 slots: indices 2 and 3 are read here, and index 4 is read below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new DeadSeatInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming a tag, so the outer loop reads
                    // the tag of whatever field comes next.
                    newArray[i] = new DeadSeatInfo();
                    input.readMessage(newArray[i]);
                    entries = newArray;
                    break;
                }
                case 40: {
                    // Uses the same scheme as tag 34, for unpacked int64 values of field 5. New
                    // values are appended after any already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                    int i = timestamps == null ? 0 : timestamps.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(timestamps, 0, newArray, 0, i);
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt64();
                    timestamps = newArray;
                    break;
                }
                // Tag 42 is field 5 in packed form: one length prefix, then the varints back to
                // back.
                case 42: {
                    // Limits the input to the packed block so reads stop at its end. The previous
                    // limit is returned here and restored by popLimit.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int positionAfterPackedLengthElement = input.getPosition();
                    // The first pass only counts the varints so the array can be sized exactly.
                    // The position is then rewound for the second pass, which stores them.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(positionAfterPackedLengthElement);
                    int i = timestamps == null ? 0 : timestamps.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(timestamps, 0, newArray, 0, i);
                    while (i < newArray.length) {
                        newArray[i] = input.readInt64();
                        i++;
                    }
                    timestamps = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 48: {
                    int value = input.readInt32();
                    // Numbers outside 0 to 4 fall through with no assignment, so mode keeps its
                    // earlier value rather than taking an out-of-range number.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                    }
                    break;
                }
                case 56:
                    width = input.readUInt32();
                    break;
                case 64:
                    height = input.readUInt32();
                    break;
                case 72:
                    rowCount = input.readUInt32();
                    break;
                case 80:
                    columnCount = input.readUInt32();
                    break;
                case 88: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            kind = value;
                            break;
                    }
                    break;
                }
                case 96:
                    timeout = input.readInt64();
                    break;
                // Unrecognised tags are skipped. parseUnknownField returns false on an end-group
                // tag, which ends this message.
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
        // Fields left at their defaults (0, an empty string, or an empty or null array) add
        // nothing to the size, matching writeTo.
        int result = super.computeSerializedSize();
        if (index != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(1, index);
        // The equals("") test needs name to be non-null. clear and readString both leave a
        // non-null string.
        if (!name.equals(""))
            result += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (offset != 0)
            result += CodedOutputByteBufferNano.computeSInt32Size(3, offset);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                DeadSeatInfo element = entries[i];
                if (element != null)
                    result += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        // Each value costs its varint length plus one tag byte, since tag 40 fits in one byte. For
        // example, {1, 300} gives 1 + 2 varint bytes plus 2 tag bytes, 5 in all, matching the
        // unpacked form writeTo uses.
        if (timestamps != null && timestamps.length > 0) {
            int size = 0;
            for (int i = 0; i < timestamps.length; i++)
                size += CodedOutputByteBufferNano.computeInt64SizeNoTag(timestamps[i]);
            result = result + size + timestamps.length * 1;
        }
        if (mode != 0)
            result += CodedOutputByteBufferNano.computeInt32Size(6, mode);
        if (width != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(7, width);
        if (height != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(8, height);
        if (rowCount != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(9, rowCount);
        if (columnCount != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(10, columnCount);
        if (kind != 0)
            result += CodedOutputByteBufferNano.computeInt32Size(11, kind);
        if (timeout != 0L)
            result += CodedOutputByteBufferNano.computeInt64Size(12, timeout);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (index != 0)
            output.writeUInt32(1, index);
        if (!name.equals(""))
            output.writeString(2, name);
        if (offset != 0)
            output.writeSInt32(3, offset);
        // Null elements are skipped here as in computeSerializedSize, so the written length agrees
        // with the computed one.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                DeadSeatInfo element = entries[i];
                if (element != null)
                    output.writeMessage(4, element);
            }
        }
        if (timestamps != null && timestamps.length > 0) {
            for (int i = 0; i < timestamps.length; i++)
                output.writeInt64(5, timestamps[i]);
        }
        if (mode != 0)
            output.writeInt32(6, mode);
        if (width != 0)
            output.writeUInt32(7, width);
        if (height != 0)
            output.writeUInt32(8, height);
        if (rowCount != 0)
            output.writeUInt32(9, rowCount);
        if (columnCount != 0)
            output.writeUInt32(10, columnCount);
        if (kind != 0)
            output.writeInt32(11, kind);
        if (timeout != 0L)
            output.writeInt64(12, timeout);
        // Whatever the base class writes comes after all known fields.
        super.writeTo(output);
    }
}
