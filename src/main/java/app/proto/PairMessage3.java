/*
 * Holds an optional header at field 1 and an optional payload at field 2, reading and writing them
 * as length-delimited nested messages in the protobuf wire format. Either field may be null.
 * computeSerializedSize and writeTo skip null fields in the same way, so the size reported equals
 * the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PairMessage3 extends MessageNano {
    public LabeledCount header;
    public Content payload;

    public PairMessage3() {
        clear();
    }

    public PairMessage3 clear() {
        header = null;
        payload = null;
        this.cachedSize = -1;
        // Setting cachedSize to -1 makes the next size request recompute rather than reuse a
        // figure from before the clear.
        return this;
    }

    @Override
    public PairMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                // A zero tag marks the end of the input.
                return this;
            }
            switch (tag) {
                case 10:
                    if (header == null) {
                        header = new LabeledCount();
                    }
                    input.readMessage(header);
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited; reusing an existing payload makes a
                    // second occurrence merge into the first.
                    if (payload == null) {
                        payload = new Content();
                    }
                    input.readMessage(payload);
                    break;
                default:
                    // Fields not listed are skipped and discarded; only an end-group tag makes
                    // this return false and stop.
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
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (payload != null) {
            output.writeMessage(2, payload);
        }
        // Base class bytes are written last, after fields 1 and 2.
        super.writeTo(output);
    }
}
