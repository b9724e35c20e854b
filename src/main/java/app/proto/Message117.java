/*
 * Wraps a single optional EntryInfo as field 1, parsing, sizing and writing it with the protobuf
 * nano runtime; a null payload adds nothing to the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Message117 extends MessageNano {
    public EntryInfo payload;

    public Message117() {
        clear();
    }

    public Message117 clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    public Message117 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            // Tag 10 is field 1 with the length-delimited wire type; readTag gives 0 once input
            // runs out.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    // Keeping an existing payload means a second field-1 entry, or a mergeFrom on
                    // a filled instance, merges into it rather than replacing it.
                    if (payload == null) {
                        payload = new EntryInfo();
                    }
                    input.readMessage(payload);
                    break;
                default:
                    // Other fields are skipped; a false return, as at an end-group tag, ends the
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        super.writeTo(output);
    }
}
