/*
 * Holds one session as eight protobuf fields: an embedded LabeledCount message (1), an int64 id
 * (2), four strings (3-6) and two int64 times (7-8). readFields decodes tags into them.
 * computeSerializedSize and writeTo omit a null detail, zeros and empty strings by matching tests,
 * so the cached size equals the bytes written. detail is the only field that starts as null, and
 * it stays null unless it is set or read from input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionRecord2 extends MessageNano {
    public LabeledCount detail;
    public long sessionId;
    public String userId;
    public String deviceId;
    public String region;
    public String locale;
    public long startTime;
    public long endTime;

    public SessionRecord2() {
        reset();
    }

    public SessionRecord2 reset() {
        detail = null;
        sessionId = 0L;
        userId = "";
        deviceId = "";
        region = "";
        locale = "";
        startTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }

    public SessionRecord2 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            switch (tag) {
                // Tag 10 is field 1, length-delimited. An existing detail is reused, so a second
                // occurrence merges into it instead of replacing it.
                case 10:
                    if (detail == null)
                        detail = new LabeledCount();
                    // readMessage reads the length prefix and parses detail only within that many
                    // bytes, so its fields cannot consume the rest of this message.
                    input.readMessage(detail);
                    break;
                // The remaining tags are the field number times 8 plus the wire type: 16, 56 and
                // 64 are varint fields 2, 7 and 8, and 26 to 50 are string fields 3 to 6.
                case 16:
                    sessionId = input.readInt64();
                    break;
                case 26:
                    userId = input.readString();
                    break;
                case 34:
                    deviceId = input.readString();
                    break;
                case 42:
                    region = input.readString();
                    break;
                case 50:
                    locale = input.readString();
                    break;
                case 56:
                    startTime = input.readInt64();
                    break;
                case 64:
                    endTime = input.readInt64();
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
        if (detail != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        long l = sessionId;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(2, l);
        if (!userId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(3, userId);
        if (!deviceId.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
        if (!region.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(5, region);
        if (!locale.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(6, locale);
        l = startTime;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(7, l);
        l = endTime;
        if (l != 0)
            size += CodedOutputByteBufferNano.computeInt64Size(8, l);
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // detail is written first, as field 1 with a length prefix taken from its serialized size;
        // that size must agree with what computeSerializedSize counted.
        if (detail != null)
            output.writeMessage(1, detail);
        long v = sessionId;
        if (v != 0)
            output.writeInt64(2, v);
        if (!userId.equals(""))
            output.writeString(3, userId);
        if (!deviceId.equals(""))
            output.writeString(4, deviceId);
        if (!region.equals(""))
            output.writeString(5, region);
        if (!locale.equals(""))
            output.writeString(6, locale);
        v = startTime;
        if (v != 0)
            output.writeInt64(7, v);
        v = endTime;
        if (v != 0)
            output.writeInt64(8, v);
        super.writeTo(output);
    }
}
