/*
 * Holds three millisecond counts, start, end and elapsed, and moves them to and from protobuf wire
 * format as int64 fields 1 to 3. Each is stored exactly as read and written only when non-zero;
 * nothing here derives elapsed from the other two.
 */
package app.proto;

public final class Timing2 extends com.google.protobuf.nano.MessageNano {

    public long startMillis;
    public long endMillis;
    public long elapsedMillis;

    public Timing2() {
        clear();
    }

    public Timing2 clear() {
        startMillis = 0L;
        endMillis = 0L;
        elapsedMillis = 0L;
        // A value of -1 marks the cached size stale, so it is recomputed after clear.
        cachedSize = -1;
        return this;
    }

    /**
     * Tags 8, 16 and 24 are fields 1 to 3 as varints; reading overwrites only the fields present
     * and stops at tag 0 or an end-group tag.
     */
    public Timing2 readFields(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        while (true) {
            final int tag = _input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: startMillis = _input.readInt64(); break;
                case 16: endMillis = _input.readInt64(); break;
                case 24: elapsedMillis = _input.readInt64(); break;
                default: if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(_input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int $size = super.computeSerializedSize();
        // int64 is not zigzag-encoded, so a negative value costs ten bytes, while values from 2^35
        // up to 2^42 take six.
        if (!(startMillis == 0L)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, startMillis);
        if (!(endMillis == 0L)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, endMillis);
        if (!(elapsedMillis == 0L)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, elapsedMillis);
        return $size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        return readFields(_input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano _output) throws java.io.IOException {
        // Write order and conditions mirror computeSerializedSize so the counted and written
        // lengths agree.
        if (!(startMillis == 0L)) _output.writeInt64(1, startMillis);
        if (!(endMillis == 0L)) _output.writeInt64(2, endMillis);
        if (!(elapsedMillis == 0L)) _output.writeInt64(3, elapsedMillis);
        super.writeTo(_output);
    }

}
