/*
 * Protocol buffer nano message pairing a Window2 sub-message at field 1 with a string label at
 * field 2. Parsing merges repeated meta records into one instance and lets the last label win.
 * Size and write leave out a null meta and an empty label.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Wrapper5 extends MessageNano {
    public Window2 meta;
    public String label;

    public Wrapper5() {
        clear();
    }

    public Wrapper5 clear() {
        meta = null;
        label = "";
        cachedSize = -1;
        return this;
    }

    public Wrapper5 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited and tag 18 is field 2 length-delimited; anything
            // else is skipped, and a false return from the skip ends parsing.
            if (number == 10) {
                if (meta == null) {
                    meta = new Window2();
                }
                input.readMessage(meta);
            } else if (number != 18) {
                if (!WireFormatNano.parseUnknownField(input, number)) {
                    return this;
                }
            } else {
                label = input.readString();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        // Calling equals on label means it must not be null; clear sets it to the empty string,
        // the default left off the wire.
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        super.writeTo(output);
    }
}
