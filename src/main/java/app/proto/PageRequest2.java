/*
 * PageRequest2 is a protobuf-nano message that nests an ErrorInfo under field 1 next to a title
 * string and an enabled flag. Fields at their defaults (null detail, empty title, false) are left
 * out by both computeSerializedSize and writeTo, which list them in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest2 extends MessageNano {

    /** ErrorInfo detail = 1 */
    public ErrorInfo detail;

    /** string title = 2 */
    public String title;

    /** bool enabled = 3 */
    public boolean enabled;

    public PageRequest2() {
        reset();
    }

    public PageRequest2 reset() {
        // detail resets to null rather than to an empty ErrorInfo, so the absence of field 1 stays
        // detectable.
        detail = null;
        title = "";
        enabled = false;
        cachedSize = -1;
        return this;
    }

    public PageRequest2 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    // The ErrorInfo is created only on first sight; a repeated field 1 is read
                    // into the same instance, merging its fields over the earlier ones.
                    if (detail == null) {
                        detail = new ErrorInfo();
                    }
                    input.readMessage(detail);
                    break;
                case 18:
                    title = input.readString();
                    break;
                case 24:
                    enabled = input.readBool();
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
        int size = super.computeSerializedSize();
        if (detail != null) {
            // computeMessageSize counts the nested message's own bytes plus its tag and length
            // prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (enabled != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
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
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (enabled != false) {
            output.writeBool(3, enabled);
        }
        super.writeTo(output);
    }
}
