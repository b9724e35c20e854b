/*
 * Holds a repeated unsigned 32-bit list on field 1 plus two scalars, mode on field 2 and level on
 * field 3. Parsing appends to values and accepts both the one-tag-per-element and the packed
 * encodings of field 1, while later scalar tags overwrite earlier ones. writeTo always emits the
 * list unpacked, one tag per element, and computeSerializedSize counts exactly that layout, so the
 * two must change together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntSeries extends MessageNano {

    public int[] values;
    public int mode;
    public int level;

    public IntSeries() {
        clear();
    }

    public IntSeries clear() {
        values = WireFormatNano.EMPTY_INT_ARRAY;
        mode = 0;
        level = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public IntSeries parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // getRepeatedFieldArrayLength counts this tag plus identical tags directly
                    // after it, then rewinds, so length is at least 1. Example: with 2 values
                    // already held and 3 consecutive tags, newLen is 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] oldArr = values;
                    int oldLen = oldArr == null ? 0 : oldArr.length;
                    int newLen = length + oldLen;
                    int[] newArr = new int[newLen];
                    if (oldLen != 0) {
                        System.arraycopy(oldArr, 0, newArr, 0, oldLen);
                    }
                    int i = oldLen;
                    // Each element but the last also consumes the next tag, which the count showed
                    // is another 8. The last element is read outside the loop so the tag after it
                    // is left for the outer readTag. In the example, indices 2 and 3 consume a tag
                    // and index 4 does not.
                    while (i < newLen - 1) {
                        newArr[i] = input.readUInt32();
                        input.readTag();
                        i++;
                    }
                    newArr[i] = input.readUInt32();
                    values = newArr;
                    break;
                case 10:
                    // Tag 10 is field 1 in packed form: a byte length followed by back-to-back
                    // varints. The pushed limit stops reads at the end of the packet.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int countInPacket = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts varints so the array can be sized exactly. The
                    // position is then rewound for the second pass, which stores the values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        countInPacket++;
                    }
                    input.rewindToPosition(startPos);
                    int[] oldArr2 = values;
                    int oldLen2 = oldArr2 == null ? 0 : oldArr2.length;
                    int newLen2 = countInPacket + oldLen2;
                    int[] newArr2 = new int[newLen2];
                    if (oldLen2 != 0) {
                        System.arraycopy(oldArr2, 0, newArr2, 0, oldLen2);
                    }
                    while (oldLen2 < newLen2) {
                        newArr2[oldLen2] = input.readUInt32();
                        oldLen2++;
                    }
                    values = newArr2;
                    // Restores the outer limit; without this, the rest of the message would stay
                    // cut off at the end of the packet.
                    input.popLimit(limit);
                    break;
                case 16:
                    mode = input.readUInt32();
                    break;
                case 24:
                    level = input.readUInt32();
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
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (values != null && values.length > 0) {
            int i2 = 0;
            while (true) {
                int[] iArr = values;
                if (i2 >= iArr.length) {
                    break;
                }
                output.writeUInt32(1, iArr[i2]);
                i2++;
            }
        }
        int i3 = this.mode;
        if (i3 != 0) {
            output.writeUInt32(2, i3);
        }
        int i4 = this.level;
        if (i4 != 0) {
            output.writeUInt32(3, i4);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            int i = 0;
            int[] iArr;
            while (true) {
                iArr = values;
                if (i >= iArr.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(iArr[i]);
                i++;
            }
            // Each element carries its own tag, and the field 1 varint tag fits in one byte, so
            // each element adds one byte on top of its varint data.
            size = size + dataSize + (iArr.length * 1);
        }
        int i2 = this.mode;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, i2);
        }
        int i3 = this.level;
        if (i3 != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, i3);
        }
        return size;
    }
}
