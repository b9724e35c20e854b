/*
 * Holds a key/value record with an offset, a source and a priority, and moves it to and from the
 * protobuf wire format. readFields stores each known tag and skips the rest, while
 * computeSerializedSize and writeTo emit only fields that differ from their defaults of empty text
 * or zero. offset and priority use zigzag encoding, so small negative numbers stay short.
 */
package app.proto;

public final class Entry6 extends com.google.protobuf.nano.MessageNano {

    private static volatile Entry6[] emptyArrayCache;

    /**
     * Response.clear takes its empty entries list from this one shared zero-length array.
     */
    public static Entry6[] emptyArray() {
        if (emptyArrayCache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (emptyArrayCache == null) { emptyArrayCache = new Entry6[0]; } } };
        return emptyArrayCache;
    }

    public String key;
    public String value;
    /**
     * Zigzag-encoded: -1 maps to 1 and 1 maps to 2, so each takes one byte instead of ten.
     */
    public long offset;
    public String source;
    public int priority;

    public Entry6() {
        clear();
    }

    /**
     * Strings reset to empty rather than null because the size and write code call equals on them.
     */
    public Entry6 clear() {
        key = "";
        value = "";
        offset = 0L;
        source = "";
        priority = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Fields are not reset before reading; a repeated tag overwrites, tag 0 ends the input, and
     * unknown tags are skipped until an end-group tag stops the loop.
     */
    public Entry6 readFields(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        while (true) {
            final int tag = _input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: key = _input.readString(); break;
                case 18: value = _input.readString(); break;
                // Tag 24 is field 3 as a varint, decoded with zigzag to match writeSInt64.
                case 24: offset = _input.readSInt64(); break;
                case 34: source = _input.readString(); break;
                case 40: priority = _input.readSInt32(); break;
                default: if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(_input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int $size = super.computeSerializedSize();
        // These conditions must match writeTo exactly, since this total becomes the length prefix
        // when the entry is nested in Response.
        if (!(key.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, key);
        if (!(value.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, value);
        if (!(offset == 0L)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeSInt64Size(3, offset);
        if (!(source.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, source);
        if (!(priority == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeSInt32Size(5, priority);
        return $size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        return readFields(_input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano _output) throws java.io.IOException {
        if (!(key.equals(""))) _output.writeString(1, key);
        if (!(value.equals(""))) _output.writeString(2, value);
        if (!(offset == 0L)) _output.writeSInt64(3, offset);
        if (!(source.equals(""))) _output.writeString(4, source);
        if (!(priority == 0)) _output.writeSInt32(5, priority);
        super.writeTo(_output);
    }

}
