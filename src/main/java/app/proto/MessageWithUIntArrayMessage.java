/*
 * Pairs an optional nested ResultHeader at field 1 with a repeated unsigned 32-bit list at field 2
 * in protobuf nano wire format. Writing always emits the list unpacked, one tag per element.
 * Reading accepts both the unpacked form (tag 16) and the packed form (tag 18). Each read appends
 * to the current array rather than replacing it, so reset must run before decoding into an
 * instance that already holds values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// {1: ResultHeader payload, 2: repeated uint32 values}
public final class MessageWithUIntArrayMessage extends MessageNano {
    public ResultHeader payload;
    public int[] values;

    public MessageWithUIntArrayMessage() { reset(); }

    public MessageWithUIntArrayMessage reset() {
        this.payload = null;
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(values[i]);
            }
            // Each element carries its own one-byte tag, since field 2's varint tag 16 fits in one
            // byte. For values {1, 300} the data takes 1 + 2 bytes and the tags 2 more, 5 in all.
            size += dataSize + 1 * values.length;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                output.writeUInt32(2, values[i]);
            }
        }
        super.writeTo(output);
    }

    public MessageWithUIntArrayMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    // The first tag has already been consumed; this counts it plus any directly
                    // following tag-16 entries and rewinds, giving the number of values to read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] old = this.values;
                    int oldLength = old == null ? 0 : old.length;
                    int[] merged = new int[oldLength + arrayLength];
                    if (oldLength != 0) {
                        System.arraycopy(old, 0, merged, 0, oldLength);
                    }
                    int i = oldLength;
                    // Each value but the last is followed by another tag 16, which readTag
                    // consumes; the tag after the run stays for the outer loop. With 2 old values
                    // and a run of 3, slots 2 and 3 read a tag after them and slot 4 does not.
                    while (i < merged.length - 1) {
                        merged[i] = input.readUInt32();
                        input.readTag();
                        i++;
                    }
                    merged[i] = input.readUInt32();
                    this.values = merged;
                    break;
                }
                case 18: {
                    // packed
                    int limit = input.pushLimit(input.readRawVarint32());
                    int pos = input.getPosition();
                    int n = 0;
                    // Counts the varints by reading them up to the length limit, then rewinds to
                    // read them again into an array of exact size; payload bytes 01 AC 02 give n =
                    // 2.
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
