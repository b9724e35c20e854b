/*
 * Wraps one optional nested Payload3 message as field 1. Parsing creates the nested message the
 * first time the field appears and merges into it on later occurrences. Writing and size counting
 * both skip a null detail, so a null detail produces an empty encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DetailHolder extends MessageNano {

    public Payload3 detail;

    public DetailHolder() {
        clear();
    }

    public DetailHolder clear() {
        detail = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public DetailHolder parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type, the form nested messages use.
            if (tag == 10) {
                // Reusing an existing detail means a second occurrence of field 1 merges into the
                // first rather than replacing it.
                if (this.detail == null) {
                    this.detail = new Payload3();
                }
                input.readMessage(this.detail);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Payload3 payload3 = this.detail;
        if (payload3 != null) {
            output.writeMessage(1, payload3);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Payload3 payload3 = this.detail;
        if (payload3 != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, payload3);
        }
        return size;
    }
}
