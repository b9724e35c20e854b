/*
 * Represents a record of eleven scalar fields, seven int64 numbers and four strings, as protobuf
 * fields 1 to 11. The constructor calls clear; readFields, reached through mergeFrom too,
 * dispatches on each tag with a switch until the input ends, and scalar fields read twice keep the
 * last value. computeSerializedSize and writeTo go field by field in number order under identical
 * zero or empty checks, so the size the first reports equals the bytes the second writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Transaction extends MessageNano {
    public long createdAt;
    public String owner;
    public String source;
    public long priority;
    public String status;
    public String reason;
    public long retries;
    public long attempts;
    public long bytesIn;
    public long bytesOut;
    public long latencyMillis;

    public Transaction() {
        this.clear();
    }

    /**
     * Strings are set to empty, not null, because the size and write checks call equals on them.
     */
    public Transaction clear() {
        this.createdAt = 0L;
        this.owner = "";
        this.source = "";
        this.priority = 0L;
        this.status = "";
        this.reason = "";
        this.retries = 0L;
        this.attempts = 0L;
        this.bytesIn = 0L;
        this.bytesOut = 0L;
        this.latencyMillis = 0L;
        // Clearing cachedSize forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    public Transaction readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                // Case labels are the field number times 8 plus the wire type: field 11 as a
                // varint is 11*8+0 = 88, and field 2 as a string is 2*8+2 = 18.
                switch(tag) {
                    case 8:
                        this.createdAt = input.readInt64();
                        break;
                    case 18:
                        this.owner = input.readString();
                        break;
                    case 26:
                        this.source = input.readString();
                        break;
                    case 32:
                        this.priority = input.readInt64();
                        break;
                    case 42:
                        this.status = input.readString();
                        break;
                    case 50:
                        this.reason = input.readString();
                        break;
                    case 56:
                        this.retries = input.readInt64();
                        break;
                    case 64:
                        this.attempts = input.readInt64();
                        break;
                    case 72:
                        this.bytesIn = input.readInt64();
                        break;
                    case 80:
                        this.bytesOut = input.readInt64();
                        break;
                    case 88:
                        this.latencyMillis = input.readInt64();
                        break;
                    // Tags not listed are skipped without being stored. This includes a listed
                    // field number with a different wire type, such as 9 for field 1. A false
                    // return, as for an end-group tag, ends parsing early.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A createdAt of zero is omitted, so an absent field and an explicit zero look the same on
        // the wire.
        if (this.createdAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.createdAt);
        }

        if (!this.owner.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.owner);
        }

        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.source);
        }

        if (this.priority != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.priority);
        }

        if (!this.status.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.status);
        }

        if (!this.reason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.reason);
        }

        if (this.retries != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.retries);
        }

        if (this.attempts != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.attempts);
        }

        if (this.bytesIn != 0L) {
            // Fields 9 to 11 still fit a one-byte tag, since tags below 128 need one varint byte;
            // a field number of 16 or more would need two.
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.bytesIn);
        }

        if (this.bytesOut != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.bytesOut);
        }

        // A latencyMillis of 1000 costs 3 bytes: tag 88 in one byte and 1000 in a two-byte varint.
        if (this.latencyMillis != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.latencyMillis);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.createdAt != 0L) {
            output.writeInt64(1, this.createdAt);
        }

        if (!this.owner.equals("")) {
            output.writeString(2, this.owner);
        }

        if (!this.source.equals("")) {
            output.writeString(3, this.source);
        }

        if (this.priority != 0L) {
            output.writeInt64(4, this.priority);
        }

        if (!this.status.equals("")) {
            output.writeString(5, this.status);
        }

        if (!this.reason.equals("")) {
            // A non-empty reason costs one tag byte, a varint length and its UTF-8 bytes, so a
            // 5-character ASCII reason costs 7.
            output.writeString(6, this.reason);
        }

        if (this.retries != 0L) {
            output.writeInt64(7, this.retries);
        }

        if (this.attempts != 0L) {
            output.writeInt64(8, this.attempts);
        }

        if (this.bytesIn != 0L) {
            output.writeInt64(9, this.bytesIn);
        }

        if (this.bytesOut != 0L) {
            output.writeInt64(10, this.bytesOut);
        }

        if (this.latencyMillis != 0L) {
            output.writeInt64(11, this.latencyMillis);
        }

        super.writeTo(output);
    }
}
