/*
 * Records one request as seven protobuf fields: an int64 id (1), four strings (2-5) and two int64
 * values (6-7). readFields decodes tags into these fields. computeSerializedSize and writeTo both
 * omit zero numbers and empty strings, and must make the same choices so that the size cached by
 * MessageNano equals the bytes written. statusCode and latencyMs are stored as int64 with no range
 * check.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RequestRecord extends MessageNano {
    public long requestId;
    public String method;
    public String url;
    public String userAgent;
    public String referrer;
    public long statusCode;
    public long latencyMs;

    public RequestRecord() {
        reset();
    }

    public RequestRecord reset() {
        requestId = 0L;
        method = "";
        url = "";
        userAgent = "";
        referrer = "";
        statusCode = 0L;
        latencyMs = 0L;
        // Resetting cachedSize to -1 forces the next size query to recompute rather than return a
        // length based on the old field values.
        cachedSize = -1;
        return this;
    }

    public RequestRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Tags 18, 26, 34 and 42 are fields 2-5 with wire type 2 (length-delimited); 8, 48 and
            // 56 are fields 1, 6 and 7 as varints.
            switch (tag) {
                case 8:
                    requestId = input.readInt64();
                    break;
                case 18:
                    method = input.readString();
                    break;
                case 26:
                    url = input.readString();
                    break;
                case 34:
                    userAgent = input.readString();
                    break;
                case 42:
                    referrer = input.readString();
                    break;
                case 48:
                    statusCode = input.readInt64();
                    break;
                case 56:
                    latencyMs = input.readInt64();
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
        long l = requestId;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(1, l);
        // A string costs a tag byte, a varint length and its UTF-8 bytes; a method of "GET" adds
        // 5.
        if (!method.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(2, method);
        if (!url.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
        if (!userAgent.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, userAgent);
        if (!referrer.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(5, referrer);
        l = statusCode;
        // A statusCode of 200 adds 3 bytes: one tag byte and two varint bytes, since 200 exceeds
        // 127.
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(6, l);
        l = latencyMs;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(7, l);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in number order under the same conditions computeSerializedSize uses; any
        // mismatch would make the written length differ from the cached size.
        long v = requestId;
        if (v != 0)
            output.writeInt64(1, v);
        if (!method.equals(""))
            output.writeString(2, method);
        if (!url.equals(""))
            output.writeString(3, url);
        if (!userAgent.equals(""))
            output.writeString(4, userAgent);
        if (!referrer.equals(""))
            output.writeString(5, referrer);
        v = statusCode;
        if (v != 0)
            output.writeInt64(6, v);
        v = latencyMs;
        if (v != 0)
            output.writeInt64(7, v);
        super.writeTo(output);
    }
}
