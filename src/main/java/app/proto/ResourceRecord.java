/*
 * ResourceRecord is a protobuf-nano message with two nested messages (an ErrorInfo and a
 * Dimensions), three strings and a signed 64-bit offset. parseFields maps each known wire tag to
 * one field and skips the rest. computeSerializedSize and writeTo walk the six fields in the same
 * order and both drop any field at its default, so the two must be edited together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ResourceRecord extends MessageNano {

    /** ErrorInfo detail = 1 */
    public ErrorInfo detail;

    /** Dimensions extra = 2 */
    public Dimensions extra;

    /** string key = 3 */
    public String key;

    /** string host = 4 */
    public String host;

    /** string path = 5 */
    public String path;

    /** int64 offset = 6 */
    public long offset;

    public ResourceRecord() {
        reset();
    }

    public ResourceRecord reset() {
        // Nested messages reset to null rather than to empty instances, so the absence of fields 1
        // and 2 is detectable.
        detail = null;
        extra = null;
        key = "";
        host = "";
        path = "";
        offset = 0L;
        cachedSize = -1;
        return this;
    }

    public ResourceRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    // Field 1 or 2 seen more than once is read into the same nested object, so
                    // later occurrences merge into earlier ones instead of replacing them.
                    if (detail == null) {
                        detail = new ErrorInfo();
                    }
                    input.readMessage(detail);
                    break;
                case 18:
                    if (extra == null) {
                        extra = new Dimensions();
                    }
                    input.readMessage(extra);
                    break;
                // Tags 26, 34 and 42 are fields 3, 4 and 5 as length-delimited strings (for
                // example 5 << 3 | 2 = 42).
                case 26:
                    key = input.readString();
                    break;
                case 34:
                    host = input.readString();
                    break;
                case 42:
                    path = input.readString();
                    break;
                // Tag 48 is field 6 as a varint (6 << 3 | 0); readInt64 keeps the full signed
                // range.
                case 48:
                    offset = input.readInt64();
                    break;
                default:
                    // Unrecognised tags are skipped; a false return ends parsing and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        }
        if (extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, extra);
        }
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, key);
        }
        if (!host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, host);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, path);
        }
        // A zero offset is omitted, so 0 and an absent field read back the same.
        if (offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, offset);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (detail != null) {
            output.writeMessage(1, detail);
        }
        if (extra != null) {
            output.writeMessage(2, extra);
        }
        if (!key.equals("")) {
            output.writeString(3, key);
        }
        if (!host.equals("")) {
            output.writeString(4, host);
        }
        if (!path.equals("")) {
            output.writeString(5, path);
        }
        if (offset != 0L) {
            output.writeInt64(6, offset);
        }
        super.writeTo(output);
    }
}
