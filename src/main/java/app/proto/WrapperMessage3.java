/*
 * Carries one optional nested ResultHeader as field 1 of a nano-protobuf message, where null means
 * the field is absent. Tag 10 (field 1, length-delimited) creates the nested message if needed and
 * merges into it. Size and write both skip a null payload, so their results agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WrapperMessage3 extends MessageNano {
    public ResultHeader payload;

    public WrapperMessage3() {
        clear();
    }

    public WrapperMessage3 clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public WrapperMessage3 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Keeping an existing payload means repeated tag-10 blocks merge field by
                    // field rather than replacing one another.
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    input.readMessage(payload);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int result = super.computeSerializedSize();
        // The nested message is written with a length prefix, which computeMessageSize counts
        // along with its tag.
        if (payload != null)
            result += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null)
            output.writeMessage(1, payload);
        super.writeTo(output);
    }
}
