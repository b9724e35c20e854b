/*
 * Wraps a Window2 message (field 1) with int64 offset and limit values (fields 2 and 3) and a
 * boolean ascending flag (field 4), and converts them to and from protobuf wire format. The nested
 * message is written only when non-null, and a later parse merges into it rather than replacing
 * it. Zeros and false are not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Session2 extends MessageNano {
    public Session2() {
        reset();
    }

    public Session2 reset() {
        // Dropping the nested message here means the next parse allocates a fresh Window2 instead
        // of merging into the old one.
        info = null;
        offset = 0L;
        limit = 0L;
        ascending = false;
        cachedSize = -1;
        return this;
    }

    public Session2 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The nested instance is created on the first field-1 record. readMessage
                    // reads its length prefix and parses within that bound.
                    if (info == null) {
                        info = new Window2();
                    }
                    input.readMessage(info);
                    break;
                case 16:
                    offset = input.readInt64();
                    break;
                case 24:
                    limit = input.readInt64();
                    break;
                case 32:
                    ascending = input.readBool();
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
        if (info != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        if (offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
        }
        if (limit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, limit);
        }
        if (ascending) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, ascending);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (info != null) {
            output.writeMessage(1, info);
        }
        if (offset != 0L) {
            output.writeInt64(2, offset);
        }
        if (limit != 0L) {
            output.writeInt64(3, limit);
        }
        // ascending is written only when true, and a false value reads back as the reset value.
        if (ascending) {
            output.writeBool(4, ascending);
        }
        super.writeTo(output);
    }

    public Window2 info;
    public long offset;
    public long limit;
    public boolean ascending;
}
