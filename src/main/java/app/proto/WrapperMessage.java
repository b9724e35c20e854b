/*
 * Wraps one nested Content message as protobuf field 1 (tag 10, length-delimited). parseFields
 * allocates info on first sight and reads the payload into it. computeSerializedSize and writeTo
 * include info only when it is non-null. clear drops the reference.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class WrapperMessage extends MessageNano {
    public Content info;

    public WrapperMessage() { clear(); }

    public WrapperMessage clear() {
        this.info = null;
        this.cachedSize = -1;
        return this;
    }

    public WrapperMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Created only when null, so several field-1 payloads merge into the same
                    // Content object.
                    if (info == null) info = new Content();
                    in.readMessage(info);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null but empty info still costs 2 bytes: one tag byte and a zero length byte.
        if (info != null) size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (info != null) out.writeMessage(1, info);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
