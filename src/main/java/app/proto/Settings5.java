/*
 * Carries twelve numeric settings, mostly unsigned 32-bit counters along with a signed offset, a
 * kind limited to 0–4, a repeated steps list and a signed 64-bit timestamp, and moves them to and
 * from protobuf wire format. readFrom merges input into the current state: scalars overwrite, and
 * steps append in either packed or one-per-tag form. computeSerializedSize and writeTo share the
 * same field order and skip-if-zero rules, so the precomputed size equals the bytes emitted.
 * clear() zeroes everything and marks the cached size stale.
 */
package app.proto;

public final class Settings5 extends com.google.protobuf.nano.MessageNano {

    /**
     * Unsigned on the wire but stored as a Java int: a wire value above 2147483647 reads back
     * negative, and writeUInt32 sends the same bit pattern back out.
     */
    public int minLevel;
    public int maxLevel;
    /**
     * Signed int32: a negative value is encoded as a ten-byte varint, so -1 costs 11 bytes with
     * its tag.
     */
    public int offsetX;
    public int kind;
    public int weight;
    public int depth;
    /**
     * clear() sets this to the shared empty array rather than null; each read replaces it with a
     * longer copy instead of growing it in place.
     */
    public int[] steps;
    public int batchSize;
    public int queueSize;
    public int window;
    public long timestamp;
    public int version;

    public Settings5() {
        clear();
    }

    public Settings5 clear() {
        minLevel = 0;
        maxLevel = 0;
        offsetX = 0;
        kind = 0;
        weight = 0;
        depth = 0;
        steps = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;

        batchSize = 0;
        queueSize = 0;
        window = 0;
        timestamp = 0L;
        version = 0;
        cachedSize = -1;
        return this;
    }

    public Settings5 readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Each case value is field number times 8 plus the wire type, e.g. 88 = 11 * 8 + 0 for
            // the timestamp varint and 58 = 7 * 8 + 2 for packed steps.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false return stops parsing and keeps what was
                    // read.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    minLevel = input.readUInt32();
                    break;
                }
                case 16: {
                    maxLevel = input.readUInt32();
                    break;
                }
                case 24: {
                    offsetX = input.readInt32();
                    break;
                }
                case 32: {
                    // Values outside 0–4 are consumed but not stored, so kind keeps its previous
                    // value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            kind = value;
                            break;
                        }
                    }
                    break;
                }
                case 40: {
                    weight = input.readUInt32();
                    break;
                }
                case 48: {
                    depth = input.readUInt32();
                    break;
                }
                case 56: {
                    // Unpacked steps: counts adjacent field-7 entries including this one; e.g.
                    // three existing steps plus two entries give a five-slot array with the old
                    // three copied first.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                            input, 56);
                    int i = steps == null ? 0 : steps.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(steps, 0, newArray, 0, i);
                    }
                    // A tag is read after every element but the last, leaving the next tag for the
                    // outer loop.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }

                    newArray[i] = input.readUInt32();
                    steps = newArray;
                    break;
                }
                case 58: {
                    // Packed steps: the length prefix bounds a block of varints, which are read
                    // once to count them, rewound, then read again into the array.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);

                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);

                    int i = steps == null ? 0 : steps.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(steps, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; ++i) {
                        newArray[i] = input.readUInt32();
                    }

                    steps = newArray;
                    // Restores the outer limit saved by pushLimit so the fields after this block
                    // remain readable.
                    input.popLimit(limit);
                    break;
                }
                case 64: {
                    batchSize = input.readUInt32();
                    break;
                }
                case 72: {
                    queueSize = input.readUInt32();
                    break;
                }
                case 80: {
                    window = input.readUInt32();
                    break;
                }
                case 88: {
                    timestamp = input.readInt64();
                    break;
                }
                case 96: {
                    version = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (minLevel != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(1, minLevel);
        }
        if (maxLevel != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(2, maxLevel);
        }
        // Zero is skipped, but any negative offset is written and takes the full ten-byte varint.
        if (offsetX != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, offsetX);
        }
        if (kind != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, kind);
        }
        if (weight != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(5, weight);
        }
        if (depth != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(6, depth);
        }
        if (steps != null && steps.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < steps.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32SizeNoTag(steps[i]);
            }
            size += dataSize;
            // Each step is written with its own one-byte tag; e.g. {5, 200} costs 1 + 2 varint
            // bytes plus 2 tag bytes, 5 in all.
            size += 1 * steps.length;
        }
        if (batchSize != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(8, batchSize);
        }
        if (queueSize != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(9, queueSize);
        }
        if (window != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(10, window);
        }
        // A negative timestamp is still written and sized as ten varint bytes plus the one-byte
        // tag.
        if (timestamp != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(11, timestamp);
        }
        if (version != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(12, version);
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
        if (minLevel != 0) {
            output.writeUInt32(1, minLevel);
        }
        if (maxLevel != 0) {
            output.writeUInt32(2, maxLevel);
        }
        if (offsetX != 0) {
            output.writeInt32(3, offsetX);
        }
        if (kind != 0) {
            output.writeInt32(4, kind);
        }
        if (weight != 0) {
            output.writeUInt32(5, weight);
        }
        if (depth != 0) {
            output.writeUInt32(6, depth);
        }
        // Steps are written unpacked, one field-7 tag per element, the form parsed by the tag-56
        // branch.
        if (steps != null && steps.length > 0) {
            for (int i = 0; i < steps.length; i++) {
                output.writeUInt32(7, steps[i]);
            }
        }
        if (batchSize != 0) {
            output.writeUInt32(8, batchSize);
        }
        if (queueSize != 0) {
            output.writeUInt32(9, queueSize);
        }
        if (window != 0) {
            output.writeUInt32(10, window);
        }
        if (timestamp != 0L) {
            output.writeInt64(11, timestamp);
        }
        if (version != 0) {
            output.writeUInt32(12, version);
        }
        // Base-class output is written after all known fields, matching the base size counted
        // first in computeSerializedSize.
        super.writeTo(output);
    }
}
