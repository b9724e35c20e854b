/*
 * Holds a name, a list of 64-bit ids and a tag string in protobuf nano wire format. parseFields
 * accepts field 2 both unpacked (tag 16, one varint per entry) and packed (tag 18, a
 * length-prefixed run of varints), and appends to the existing ids either way. writeTo and
 * computeSerializedSize always emit the unpacked form, so packed input is re-encoded differently
 * from how it arrived.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TaggedRecord extends MessageNano {
    public String name;
    /**
     * Field 2. clear assigns the shared empty array, so it is non-null unless a caller stores
     * null.
     */
    public long[] ids;
    public String tag;

    public TaggedRecord() {
        clear();
    }

    public TaggedRecord clear() {
        this.name = "";
        this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
        this.tag = "";
        this.cachedSize = -1;
        return this;
    }

    public TaggedRecord parseFields(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    this.name = codedInputByteBufferNano.readString();
                } else if (readTag != 16) {
                    if (readTag == 18) {
                        // Packed encoding: count the values first, then read them into the grown array
                        int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        // pushLimit confines reads to the packed payload's byte length and returns
                        // the previous limit, which popLimit restores below. The position is saved
                        // so the payload can be read twice, once to count and once to store.
                        int position = codedInputByteBufferNano.getPosition();
                        int i = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt64();
                            i++;
                        }
                        // Example: a 3-byte payload holding 1, 2 and 3 gives i = 3. With 2 ids
                        // already present, the new array has 5 slots and the second pass fills
                        // indices 2 to 4.
                        codedInputByteBufferNano.rewindToPosition(position);
                        long[] jArr = this.ids;
                        int length = jArr == null ? 0 : jArr.length;
                        long[] jArr2 = new long[(i + length)];
                        if (length != 0) {
                            System.arraycopy(jArr, 0, jArr2, 0, length);
                        }
                        while (length < jArr2.length) {
                            jArr2[length] = codedInputByteBufferNano.readInt64();
                            length++;
                        }
                        this.ids = jArr2;
                        codedInputByteBufferNano.popLimit(pushLimit);
                    } else if (readTag != 26) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.tag = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Unpacked path, the same count-then-read scheme as ContainerMessage. It
                    // consumes the repeated tag 16 between values and leaves the tag that follows
                    // for the outer loop.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                    long[] jArr3 = this.ids;
                    int length2 = jArr3 == null ? 0 : jArr3.length;
                    long[] jArr4 = new long[(repeatedFieldArrayLength + length2)];
                    if (length2 != 0) {
                        System.arraycopy(jArr3, 0, jArr4, 0, length2);
                    }
                    while (length2 < jArr4.length - 1) {
                        jArr4[length2] = codedInputByteBufferNano.readInt64();
                        codedInputByteBufferNano.readTag();
                        length2++;
                    }
                    jArr4[length2] = codedInputByteBufferNano.readInt64();
                    this.ids = jArr4;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // name is counted unconditionally, matching writeTo.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        long[] jArr = this.ids;
        if (jArr != null && jArr.length > 0) {
            int i = 0;
            int i2 = 0;
            long[] jArr2;
            while (true) {
                jArr2 = this.ids;
                if (i >= jArr2.length) {
                    break;
                }
                i2 += CodedOutputByteBufferNano.computeInt64SizeNoTag(jArr2[i]);
                i++;
            }
            // Each id costs its varint size plus one tag byte, since tag 16 fits in a single byte.
            // Example: ids {1, 300} give 1 + 2 value bytes plus 2 tag bytes, 5 in total; a
            // negative id takes 10 value bytes.
            computeSerializedSize = computeSerializedSize + i2 + (jArr2.length * 1);
        }
        // tag is skipped when empty and must not be null, since equals is called on it.
        return !this.tag.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.tag) : computeSerializedSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        return parseFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        codedOutputByteBufferNano.writeString(1, this.name);
        long[] jArr = this.ids;
        if (jArr != null && jArr.length > 0) {
            int i = 0;
            while (true) {
                long[] jArr2 = this.ids;
                if (i >= jArr2.length) {
                    break;
                }
                // Ids go out with one tag per value, even if they were read packed.
                codedOutputByteBufferNano.writeInt64(2, jArr2[i]);
                i++;
            }
        }
        if (!this.tag.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.tag);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
