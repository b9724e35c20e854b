/*
 * Combines an optional nested meta message at field 1 with three 64-bit values (start, end and
 * limit) at fields 2 to 4, and moves them to and from the protobuf wire format. mergeFrom merges a
 * repeated meta into the existing object and lets later scalar occurrences overwrite earlier ones.
 * computeSerializedSize and writeTo use the same null and zero checks, so the size reported is
 * exactly what writeTo emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatsMessage extends MessageNano {
    public LabeledCount meta;
    public long start;
    public long end;
    public long limit;

    public StatsMessage() {
        clear();
    }

    public StatsMessage clear() {
        meta = null;
        start = 0L;
        end = 0L;
        limit = 0L;
        // Resetting the cached size marker stops the cleared state from being sized with a stale
        // value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public StatsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // An existing meta object is reused, so a second field-1 occurrence merges
                    // into it rather than replacing it.
                    if (meta == null) {
                        meta = new LabeledCount();
                    }
                    input.readMessage(meta);
                    break;
                // Tags 16, 24 and 32 are fields 2, 3 and 4 with the varint wire type.
                case 16:
                    start = input.readInt64();
                    break;
                case 24:
                    end = input.readInt64();
                    break;
                case 32:
                    limit = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped and not kept; only an end-group tag returns false
                    // and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        // A zero value cannot be told apart from unset and is omitted; a negative value costs ten
        // bytes as a varint.
        if (start != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, start);
        }
        if (end != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, end);
        }
        if (limit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, limit);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (start != 0L) {
            output.writeInt64(2, start);
        }
        if (end != 0L) {
            output.writeInt64(3, end);
        }
        if (limit != 0L) {
            output.writeInt64(4, limit);
        }
        // Base class output comes after the known fields.
        super.writeTo(output);
    }
}
