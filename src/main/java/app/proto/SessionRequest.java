/*
 * Represents a request with nested header, location and extras messages, several unsigned
 * counters, a mode limited to 0–4 and a repeated list of ids, and encodes or decodes it in
 * protobuf wire format. readFrom loops over tags and merges: scalars are overwritten, nested
 * messages are parsed into the existing instance or a new one, and ids are appended whether they
 * arrive one per tag or packed. computeSerializedSize and writeTo apply the same skip-if-default
 * checks in field-number order, so the computed size matches the bytes written.
 */
package app.proto;

public final class SessionRequest extends com.google.protobuf.nano.MessageNano {

    public Identity header;
    public int offset;
    public int limit;
    public Version location;
    public int mode;
    public int flags;
    public int[] ids;
    public int retries;
    public Batch9 extras;
    public int priority;

    public SessionRequest() {
        clear();
    }

    public SessionRequest clear() {
        // Nested messages are dropped to null rather than cleared in place, so other holders of
        // the old instances keep their contents.
        header = null;
        offset = 0;
        limit = 0;
        location = null;
        mode = 0;
        flags = 0;
        ids = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;

        retries = 0;
        extras = null;
        priority = 0;
        cachedSize = -1;
        return this;
    }

    public SessionRequest readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means end of input; unknown tags fall to the default branch and are
                // skipped.
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Reuses an existing header so a second field-1 occurrence merges into it
                    // instead of replacing it; location and extras follow the same rule.
                    if (header == null) {
                        header = new Identity();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    offset = input.readUInt32();
                    break;
                }
                case 24: {
                    limit = input.readUInt32();
                    break;
                }
                case 34: {
                    if (location == null) {
                        location = new Version();
                    }
                    input.readMessage(location);
                    break;
                }
                case 40: {
                    int value = input.readInt32();
                    // Values outside 0–4 are read and discarded, leaving mode at its previous
                    // value; e.g. a 7 on the wire is ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            mode = value;
                            break;
                        }
                    }
                    break;
                }
                case 48: {
                    flags = input.readUInt32();
                    break;
                }
                case 56: {
                    // Unpacked form (tag 56, one varint per tag): the run of adjacent field-7
                    // entries is counted, the array grown once, and existing ids kept in front.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                            input, 56);
                    int i = ids == null ? 0 : ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(ids, 0, newArray, 0, i);
                    }
                    // A tag is consumed after every element but the last, whose following tag the
                    // outer loop reads.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt32();
                    ids = newArray;
                    break;
                }
                case 58: {
                    // Packed form (tag 58): a length prefix followed by varints. The values are
                    // first read only to count them, then the position is rewound and they are
                    // read again into the grown array.
                    int length = input.readRawVarint32();
                    // This local holds the previous input limit returned by pushLimit and shadows
                    // the limit field, which this case leaves unchanged; popLimit below restores
                    // the outer limit so later fields can be read.
                    int limit = input.pushLimit(length);

                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);

                    int i = ids == null ? 0 : ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; ++i) {
                        newArray[i] = input.readUInt32();
                    }

                    ids = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 64: {
                    retries = input.readUInt32();
                    break;
                }
                case 74: {
                    if (extras == null) {
                        extras = new Batch9();
                    }
                    input.readMessage(extras);
                    break;
                }
                case 80: {
                    priority = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, header);
        }
        if (offset != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(2, offset);
        }
        if (limit != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(3, limit);
        }
        if (location != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(4, location);
        }
        // mode is encoded as int32; the values 1–4 accepted by readFrom take one varint byte plus
        // the tag.
        if (mode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, mode);
        }
        if (flags != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(6, flags);
        }
        if (ids != null && ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < ids.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32SizeNoTag(ids[i]);
            }
            size += dataSize;
            // ids are written unpacked, one one-byte tag per element; e.g. {1, 300} costs 1 + 2
            // varint bytes plus 2 tag bytes, 5 in all.
            size += 1 * ids.length;
        }
        if (retries != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(8, retries);
        }
        if (extras != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(9, extras);
        }
        if (priority != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(10, priority);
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
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (offset != 0) {
            output.writeUInt32(2, offset);
        }
        if (limit != 0) {
            output.writeUInt32(3, limit);
        }
        if (location != null) {
            output.writeMessage(4, location);
        }
        if (mode != 0) {
            output.writeInt32(5, mode);
        }
        if (flags != 0) {
            output.writeUInt32(6, flags);
        }
        // Each id gets its own field-7 tag, the form read back by the tag-56 branch.
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                output.writeUInt32(7, ids[i]);
            }
        }
        if (retries != 0) {
            output.writeUInt32(8, retries);
        }
        if (extras != null) {
            output.writeMessage(9, extras);
        }
        if (priority != 0) {
            output.writeUInt32(10, priority);
        }
        super.writeTo(output);
    }
}
