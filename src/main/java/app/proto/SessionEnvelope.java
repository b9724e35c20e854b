/*
 * Carries an optional child message, a 64-bit sequence and a mode as fields 1 to 3. A field is
 * skipped on output while it holds its default: null, 0L or 0. computeSerializedSize applies the
 * same tests in the same order as writeTo, so a size computed for a parent's length prefix matches
 * the bytes written. Mode is only accepted from the wire as 0 or 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionEnvelope extends MessageNano {
    public ChildPayload nested;
    public long sequence;
    public int mode;

    public SessionEnvelope() { clear(); }

    public SessionEnvelope clear() {
        nested = null;
        sequence = 0L;
        mode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, sequence);
        }
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public SessionEnvelope mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // Merges into an existing child rather than replacing it, so two field-1
                    // records in one input combine.
                    if (nested == null) nested = new ChildPayload();
                    input.readMessage(nested);
                    continue info;
                }
                // Tag 16 is field 2 as a varint. readInt64 keeps all 64 bits, so a negative
                // sequence round-trips but costs ten bytes on the wire.
                case 16: {
                    sequence = input.readInt64();
                    continue info;
                }
                // Tag 24 is field 3 as a varint. A value other than 0 or 1 is read and dropped,
                // leaving mode as it was.
                case 24: {
                    int value = input.readInt32();
                    // Unknown enum values are ignored
                    switch (value) {
                        case 0:
                        case 1:
                            mode = value;
                            break;
                        default:
                            continue info;
                    }
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        if (sequence != 0L) {
            output.writeInt64(2, sequence);
        }
        if (mode != 0) {
            output.writeInt32(3, mode);
        }
        super.writeTo(output);
    }

}
