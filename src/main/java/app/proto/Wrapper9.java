/*
 * Wraps one optional Payload as field 1: it sizes it, writes it and reads it back. readFields does
 * the parsing and mergeFrom only forwards to it, so both merge into the current state rather than
 * replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds one optional account submessage under field 1 (tag 10). Null means absent and adds nothing
 * to the size.
 */
public final class Wrapper9 extends MessageNano {
    public Payload account;

    public Wrapper9() {
        reset();
    }

    /**
     * Returns this, so reset().readFields(input) can be chained to replace the contents instead of
     * merging.
     */
    public Wrapper9 reset() {
        account = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (account != null) {
            // Counts the tag, the length prefix and the payload's own serialized bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, account);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (account != null) {
            output.writeMessage(1, account);
        }
        super.writeTo(output);
    }

    public Wrapper9 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero means the input has ended. Tag 10 below is field 1 with wire type 2
            // (length-delimited).
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Merges into any account already set. Call reset first if the input should
                // replace the whole message.
                if (account == null) {
                    account = new Payload();
                }
                input.readMessage(account);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Stops when the skipper reports a tag it cannot pass, such as an end-group tag.
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
