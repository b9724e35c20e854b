/*
 * Holds two optional nested messages, a header at field 1 and a body at field 2, and converts them
 * to and from the protobuf wire format. Parsing creates each nested object on first sight and
 * merges into it afterwards. Size computation and writing skip any field left null with identical
 * checks, so the predicted length matches the bytes emitted. clear() returns the object to that
 * empty state.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContainerMessage3 extends MessageNano {
    public LabeledCount header;
    public Record5 body;

    public ContainerMessage3() {
        clear();
    }

    public ContainerMessage3 clear() {
        header = null;
        body = null;
        // Marks the cached serialized size as not yet computed, so a later size query recomputes
        // it instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ContainerMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 once the input is exhausted, which ends this message.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with the length-delimited wire type; an existing header is
                // reused, so a repeated occurrence merges into it rather than replacing it.
                case 10:
                    if (header == null) {
                        header = new LabeledCount();
                    }
                    input.readMessage(header);
                    break;
                case 18:
                    if (body == null) {
                        body = new Record5();
                    }
                    input.readMessage(body);
                    break;
                default:
                    // Fields not listed here are skipped and dropped; a false result means an
                    // end-group tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, body);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (body != null) {
            output.writeMessage(2, body);
        }
        // Whatever the base class contributes is written after the known fields, in ascending
        // field order.
        super.writeTo(output);
    }
}
