/*
 * Message of two unsigned 32-bit varint fields, minValue as field 1 and maxValue as field 2, each
 * left off the wire when zero. The size and write paths skip the same zero values, so the computed
 * size matches what writeTo emits.
 */
package app.proto;

public final class Pair3 extends com.google.protobuf.nano.MessageNano {

    public int minValue;
    public int maxValue;

    public Pair3() {
        clear();
    }

    public Pair3 clear() {
        minValue = 0;
        maxValue = 0;
        cachedSize = -1;
        return this;
    }

    public Pair3 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Tag 8 is field 1 as a varint. The uint32 lands in a Java int, so a wire value of
                // 4294967295 reads back as -1. A later field 1 overwrites an earlier one.
                minValue = input.readUInt32();
            } else if (tag == 16) {
                maxValue = input.readUInt32();
            } else {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (minValue != 0) {
            // computeUInt32Size counts the tag byte plus the varint length: 1 + 1 for 100, and 1 +
            // 2 for 300.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, minValue);
        }
        if (maxValue != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, maxValue);
        }
        return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (minValue != 0) {
            output.writeUInt32(1, minValue);
        }
        if (maxValue != 0) {
            output.writeUInt32(2, maxValue);
        }
        super.writeTo(output);
    }
}
