/*
 * Holds three unsigned 64-bit counters and a string label in protobuf nano format. readFields
 * fills the fields by tag and keeps the values of fields absent from the input.
 * computeSerializedSize and writeTo emit fields 1 to 4 in order, skipping zeros and the empty
 * label, and must stay in step so that length prefixes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EventRecord3 extends MessageNano {

    /**
     * Read with readUInt64, so values above Long.MAX_VALUE are stored here as negative longs,
     * which encode as ten-byte varints.
     */
    public long createdAt;
    public long updatedAt;
    public long revision;
    public String label;

    public EventRecord3() { clear(); }

    public EventRecord3 clear() {
        createdAt = 0L;
        updatedAt = 0L;
        revision = 0L;
        // label must stay non-null, because both size and write call equals on it.
        label = "";
        cachedSize = -1;
        return this;
    }

    public EventRecord3 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 8: {
                    createdAt = in.readUInt64();
                    break;
                }
                case 16: {
                    updatedAt = in.readUInt64();
                    break;
                }
                case 24: {
                    revision = in.readUInt64();
                    break;
                }
                // Tag 34 is field 4 with wire type 2, the length-delimited string.
                case 34: {
                    label = in.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (createdAt != 0L) {
            // The size is tag bytes plus varint bytes: createdAt 300 gives 1 + 2 = 3, since 300
            // needs two seven-bit groups.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, createdAt);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, updatedAt);
        }
        if (revision != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, revision);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (createdAt != 0L) {
            out.writeUInt64(1, createdAt);
        }
        if (updatedAt != 0L) {
            out.writeUInt64(2, updatedAt);
        }
        if (revision != 0L) {
            out.writeUInt64(3, revision);
        }
        if (!label.equals("")) {
            out.writeString(4, label);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
