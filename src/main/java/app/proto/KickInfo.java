/*
 * Holds a signed 64-bit timestamp and an unsigned attempt counter and reads or writes them in
 * protobuf wire format, omitting either field when it is zero. readFrom merges into the current
 * values, mergeFrom delegates to it, and clear() resets both fields and invalidates the cached
 * size.
 */
package app.proto;

public final class KickInfo extends com.google.protobuf.nano.MessageNano {

    public long timestamp;
    public int attempts;

    public KickInfo() {
        clear();
    }

    public KickInfo clear() {
        timestamp = 0L;
        attempts = 0;
        cachedSize = -1;
        return this;
    }

    public KickInfo readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input; tag 8 is field 1 and tag 16 is field 2, both
                // varints, and any other tag is skipped.
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    timestamp = input.readInt64();
                    break;
                }
                case 16: {
                    attempts = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative timestamp is still sent and costs a ten-byte varint plus its tag byte; the
        // conditions here must match writeTo exactly or the precomputed size will be wrong.
        if (timestamp != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(1, timestamp);
        }
        if (attempts != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(2, attempts);
        }
        return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (attempts != 0) {
            output.writeUInt32(2, attempts);
        }
        super.writeTo(output);
    }
}
