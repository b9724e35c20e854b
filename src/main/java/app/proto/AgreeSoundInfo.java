/*
 * Holds one protobuf-nano message, a nested ResultInfo plus four ZigZag-encoded integers, and
 * converts it to and from wire bytes. mergeFields reads tags until the input ends, and writeTo
 * emits fields 1 to 5 in ascending order. computeSerializedSize must test the same conditions as
 * writeTo, so the length an enclosing message writes before it matches the bytes produced. A null
 * label or a zero number is not written at all, so it reads back as the default clear() sets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AgreeSoundInfo extends
        MessageNano {
    public ResultInfo label;
    public long count;
    public long size;
    public int kind;
    public long stamp;

    public AgreeSoundInfo() {
        clear();
    }

    public AgreeSoundInfo clear() {
        label = null;
        count = 0L;
        size = 0L;
        kind = 0;
        stamp = 0L;
        // A cachedSize of -1 marks the stored size stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    public AgreeSoundInfo mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 10 is field 1
            // length-delimited, 16 to 40 are fields 2 to 5 as varints, and 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Reusing an existing label makes a repeated field 1 merge into it instead of
                    // replacing it.
                    if (label == null) {
                        label = new ResultInfo();
                    }
                    input.readMessage(label);
                    break;
                }
                case 16: {
                    count = input.readSInt64();
                    break;
                }
                case 24: {
                    size = input.readSInt64();
                    break;
                }
                case 32: {
                    kind = input.readSInt32();
                    break;
                }
                case 40: {
                    stamp = input.readSInt64();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (label != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    label);
        }
        if (count != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(2, count);
        }
        // The local named size shadows the field, so the field must be read through this.
        if (this.size != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(3, this.size);
        }
        if (kind != 0) {
            size += CodedOutputByteBufferNano
                    .computeSInt32Size(4, kind);
        }
        if (stamp != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(5, stamp);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (label != null) {
            output.writeMessage(1, label);
        }
        if (count != 0L) {
            output.writeSInt64(2, count);
        }
        if (size != 0L) {
            output.writeSInt64(3, size);
        }
        if (kind != 0) {
            output.writeSInt32(4, kind);
        }
        if (stamp != 0L) {
            output.writeSInt64(5, stamp);
        }
        super.writeTo(output);
    }
}
