/*
 * Holds a pair of unsigned 32-bit bounds and reads and writes them in protobuf wire format,
 * leaving out either bound that is zero.
 */
package app.proto;

public final class Range6 extends com.google.protobuf.nano.MessageNano {

    /**
     * Kept as uint32 in a signed int, so bounds above 2147483647 show up negative.
     */
    public int start;
    public int end;

    public Range6() {
        clear();
    }

    public Range6 clear() {
        start = 0;
        end = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Tag 8 is field 1 and 16 is field 2, both varints; reading merges over current values and
     * stops at tag 0.
     */
    public Range6 readFields(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        while (true) {
            final int tag = _input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: start = _input.readUInt32(); break;
                case 16: end = _input.readUInt32(); break;
                default: if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(_input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int $size = super.computeSerializedSize();
        // A range from 0 to 5 writes only end: two bytes, one for tag 16 and one for the value.
        if (!(start == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, start);
        if (!(end == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, end);
        return $size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        return readFields(_input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano _output) throws java.io.IOException {
        if (!(start == 0)) _output.writeUInt32(1, start);
        if (!(end == 0)) _output.writeUInt32(2, end);
        super.writeTo(_output);
    }

}
