/*
 * Holds one message of twelve scalar, string and nested fields and moves it to and from the
 * protobuf wire format. readFields loops over tags, stores each field it recognises, drops enum
 * values outside fixed sets and skips unknown fields. computeSerializedSize and writeTo walk the
 * same fields in field-number order and leave out any field still at its default, so zero, empty
 * text and a null meta cost no bytes. clear sets those defaults, and the constructor runs it.
 */
package app.proto;

public final class Detail extends com.google.protobuf.nano.MessageNano {

    /**
     * A shared zero-length array, created on first use; volatile so that a thread seeing it
     * non-null also sees it fully built.
     */
    private static volatile Detail[] emptyArrayCache;

    public static Detail[] emptyArray() {
        // Double-checked locking: the unlocked test skips the lock once the array exists, and the
        // second test inside the lock stops two racing threads from each creating one.
        if (emptyArrayCache == null) { synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) { if (emptyArrayCache == null) { emptyArrayCache = new Detail[0]; } } };
        return emptyArrayCache;
    }

    /**
     * Parsing keeps only 0 and 100 through 107; a value assigned directly is still written out
     * whatever it is.
     */
    public int mode;
    public String title;
    public String label;
    public int count;
    public long timestamp;
    public int state;
    public ConfigModel meta;
    public int width;
    public int height;
    public int depth;
    public int kind;
    public String summary;

    public Detail() {
        clear();
    }

    /**
     * Strings reset to empty rather than null because computeSerializedSize and writeTo call
     * equals on them.
     */
    public Detail clear() {
        mode = 0;
        title = "";
        label = "";
        count = 0;
        timestamp = 0L;
        state = 0;
        meta = null;
        width = 0;
        height = 0;
        depth = 0;
        kind = 0;
        summary = "";
        // A value of -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    /**
     * Merges into the current object rather than resetting it: a field read again overwrites, and
     * meta merges into any existing instance. Each tag is the field number shifted left three bits
     * plus the wire type, so 18 is field 2 length-delimited and 8 is field 1 varint.
     */
    public Detail readFields(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        while (true) {
            final int tag = _input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0: return this;
                case 8: {
                    // Values outside the known enum range are ignored
                    final int fieldValue = _input.readInt32();
                    // A value such as 99 leaves mode at whatever it held before, not at 0.
                    switch (fieldValue) {
                        case 0: case 100: case 101: case 102: case 103: case 104: case 105: case 106: case 107:
                            mode = fieldValue;
                            break;
                    }
                    break;
                }
                case 18: title = _input.readString(); break;
                case 26: label = _input.readString(); break;
                case 32: count = _input.readUInt32(); break;
                case 40: timestamp = _input.readInt64(); break;
                case 48: {
                    final int fieldValue = _input.readInt32();
                    // Only 0 to 4 are kept for state; 5 leaves the previous value.
                    switch (fieldValue) {
                        case 0: case 1: case 2: case 3: case 4:
                            state = fieldValue;
                            break;
                    }
                    break;
                }
                // Reuses an existing meta, so repeated occurrences merge into one object instead
                // of replacing it.
                case 58: if (meta == null) meta = new ConfigModel(); _input.readMessage(meta); break;
                case 64: width = _input.readUInt32(); break;
                case 72: height = _input.readUInt32(); break;
                case 80: depth = _input.readUInt32(); break;
                case 88: {
                    final int fieldValue = _input.readInt32();
                    switch (fieldValue) {
                        // Only 0 to 8 are kept for kind.
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                            kind = fieldValue;
                            break;
                    }
                    break;
                }
                case 98: summary = _input.readString(); break;
                // Unknown fields are skipped; a false return means an end-group tag, which ends
                // this message.
                default: if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(_input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Must test the same conditions as writeTo, field for field, or the length prefix written
        // before this message when nested would not match its bytes.
        int $size = super.computeSerializedSize();
        // int32 sign-extends to 64 bits, so a negative mode would take ten bytes plus the tag.
        if (!(mode == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, mode);
        if (!(title.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, title);
        if (!(label.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, label);
        // count is kept as uint32 in a signed Java int, so values above 2147483647 appear negative
        // here but still encode in five bytes.
        if (!(count == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, count);
        if (!(timestamp == 0L)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, timestamp);
        if (!(state == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, state);
        if (meta != null) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, meta);
        if (!(width == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(8, width);
        if (!(height == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(9, height);
        if (!(depth == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(10, depth);
        if (!(kind == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, kind);
        if (!(summary.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, summary);
        return $size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        // Only delegates, so it shares the merge behaviour of readFields.
        return readFields(_input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano _output) throws java.io.IOException {
        // Fields go out in ascending field number, followed by whatever the base class writes.
        if (!(mode == 0)) _output.writeInt32(1, mode);
        if (!(title.equals(""))) _output.writeString(2, title);
        if (!(label.equals(""))) _output.writeString(3, label);
        if (!(count == 0)) _output.writeUInt32(4, count);
        if (!(timestamp == 0L)) _output.writeInt64(5, timestamp);
        if (!(state == 0)) _output.writeInt32(6, state);
        if (meta != null) _output.writeMessage(7, meta);
        if (!(width == 0)) _output.writeUInt32(8, width);
        if (!(height == 0)) _output.writeUInt32(9, height);
        if (!(depth == 0)) _output.writeUInt32(10, depth);
        if (!(kind == 0)) _output.writeInt32(11, kind);
        if (!(summary.equals(""))) _output.writeString(12, summary);
        super.writeTo(_output);
    }

}
