/*
 * Holds one message of three fields, an unsigned count, a label string and a repeated list of tag
 * strings, and converts it to and from protobuf wire format through the nano runtime. readFrom,
 * also reached through mergeFrom, walks the input tag by tag and merges into the current values.
 * computeSerializedSize and writeTo skip fields at their defaults under the same checks, so the
 * size they report matches the bytes written.
 */
package app.proto;

public final class ItemInfo extends com.google.protobuf.nano.MessageNano {

    private static volatile ItemInfo[] _emptyArray;

    public static ItemInfo[] emptyArray() {

        // Double-checked lazy creation: the volatile read skips the lock once the shared
        // zero-length array exists, and the second check under the runtime's common lock stops two
        // threads from each creating one.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int count;
    public String label;
    public String[] tags;

    public ItemInfo() {
        clear();
    }

    public ItemInfo clear() {
        count = 0;
        label = "";
        tags = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;

        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // after a reset.
        cachedSize = -1;
        return this;
    }

    public ItemInfo readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 means the input is exhausted.
                    return this;
                default: {
                    // Unrecognised fields are skipped; a false return ends parsing with the fields
                    // read so far.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    count = input.readUInt32();
                    break;
                }
                case 18: {
                    label = input.readString();
                    break;
                }
                case 26: {
                    // Counts the field-3 entries that follow back to back, including this one.
                    // Existing tags are copied in front so repeated input appends rather than
                    // replaces; e.g. two existing tags plus three adjacent entries give a
                    // five-slot array.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                            input, 26);
                    int i = tags == null ? 0 : tags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by consuming its next tag; the tag
                    // after the last one is left for the outer loop to read.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }

                    newArray[i] = input.readString();
                    tags = newArray;
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(1, count);
        }
        // label must not be null: both this check and writeTo call equals on it, and clear() keeps
        // it as an empty string.
        if (!this.label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, label);
        }
        if (tags != null && tags.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                // Null elements are neither counted nor written, matching writeTo; e.g. {"ab",
                // null} adds 3 data bytes (a length byte plus two characters) and one tag byte, 4
                // in all.
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 3's tag fits in one byte, so each written element costs exactly one tag byte.
            size += 1 * dataCount;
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
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        if (!this.label.equals("")) {
            output.writeString(2, label);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }
}
