/*
 * Carries a key, a value and three int64 counters (fields 1-5) in protobuf wire form. Parsing,
 * sizing and writing each walk the fields in number order. Sizing and writing omit empty strings
 * and zero numbers by the same tests, which keeps the cached size equal to the written length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KeyValueRecord extends MessageNano {
    public String key;
    public String value;
    public long count;
    public long offset;
    public long limit;

    public KeyValueRecord() {
        reset();
    }

    public KeyValueRecord reset() {
        key = "";
        value = "";
        count = 0L;
        offset = 0L;
        limit = 0L;
        // Clearing the cached size is needed because every field above changed; a stale size would
        // not match the bytes writeTo produces.
        cachedSize = -1;
        return this;
    }

    public KeyValueRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; 24, 32 and 40 are
            // fields 3 to 5 as varints.
            switch (tag) {
                case 10:
                    key = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                case 24:
                    count = input.readInt64();
                    break;
                case 32:
                    offset = input.readInt64();
                    break;
                case 40:
                    limit = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        if (!value.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        long l = count;
        // Negative counts are encoded as 10-byte varints because int64 values are sign-extended; a
        // count of 300 takes 2 value bytes plus the tag byte.
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(3, l);
        l = offset;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(4, l);
        l = limit;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(5, l);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals(""))
            output.writeString(1, key);
        if (!value.equals(""))
            output.writeString(2, value);
        long v = count;
        if (v != 0)
            output.writeInt64(3, v);
        v = offset;
        if (v != 0)
            output.writeInt64(4, v);
        v = limit;
        if (v != 0)
            output.writeInt64(5, v);
        super.writeTo(output);
    }
}
