/*
 * Holds one repeated unsigned 32-bit list at field 1 in protobuf nano wire format. writeTo emits
 * each element with its own tag 8, while readFrom accepts that unpacked form and the packed form
 * under tag 10. Each occurrence, in either form, is appended to the existing array, so decoding
 * into a used instance without reset keeps the old values in front.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: repeated uint32 values}
public final class UIntArrayMessage extends MessageNano {
    public int[] values;

    public UIntArrayMessage() { reset(); }

    public UIntArrayMessage reset() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(values[i]);
            }
            // One tag byte per element, since field 1's varint tag 8 fits in one byte; three zeros
            // cost 3 data bytes plus 3 tag bytes, 6 in all.
            size += dataSize + 1 * values.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                output.writeUInt32(1, values[i]);
            }
        }
        super.writeTo(output);
    }

    public UIntArrayMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    // Counts the already-read tag plus any directly following tag-8 entries, then
                    // rewinds so the values can be read into an array of exact size.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] old = this.values;
                    int oldLength = old == null ? 0 : old.length;
                    int[] merged = new int[oldLength + arrayLength];
                    if (oldLength != 0) {
                        System.arraycopy(old, 0, merged, 0, oldLength);
                    }
                    int i = oldLength;
                    // Between values the next tag 8 is consumed here; the last value is read
                    // without it, so the tag after the run is left for the outer loop.
                    while (i < merged.length - 1) {
                        merged[i] = input.readUInt32();
                        input.readTag();
                        i++;
                    }
                    merged[i] = input.readUInt32();
                    this.values = merged;
                    break;
                }
                case 10: {
                    // packed
                    int limit = input.pushLimit(input.readRawVarint32());
                    int pos = input.getPosition();
                    int n = 0;
                    // The first pass only counts varints within the length limit; after the
                    // rewind, a second pass stores them. Payload bytes 01 AC 02 count as two
                    // values, 1 and 300.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        n += 1;
                    }
                    input.rewindToPosition(pos);
                    int[] old = this.values;
                    int oldLength = old == null ? 0 : old.length;
                    int[] merged = new int[oldLength + n];
                    if (oldLength != 0) {
                        System.arraycopy(old, 0, merged, 0, oldLength);
                    }
                    int i = oldLength;
                    while (i < merged.length) {
                        merged[i] = input.readUInt32();
                        i += 1;
                    }
                    this.values = merged;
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
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }
}
