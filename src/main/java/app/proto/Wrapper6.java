/*
 * Holds an optional ResultHeader message as field 1 and an unsigned count as field 2, and converts
 * them to and from the protocol buffer wire format. A null payload is not written. When reading,
 * each field-1 record is read into the payload object already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Wrapper6 extends MessageNano {
    public ResultHeader payload;
    public int count;

    public Wrapper6() {
        reset();
    }

    public Wrapper6 reset() {
        // Null, not an empty message, marks the payload as absent; writeTo and
        // computeSerializedSize both test for null.
        payload = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        return size;
    }

    @Override
    public Wrapper6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing payload is reused, so if field 1 appears twice, the second
                    // record is read into the same object instead of a fresh one.
                    if (this.payload == null) {
                        this.payload = new ResultHeader();
                    }
                    input.readMessage(this.payload);
                    break;
                }
                case 16: {
                    int value = input.readUInt32();
                    this.count = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
