/*
 * Holds session settings: two enum-coded fields, mode and level, three unsigned counts and a
 * repeated list of Segment messages, as fields 1 to 6. Unlike the other numeric fields, mode and
 * level default to 1, and size and output omit a field only when it equals its default. readFields
 * merges into the current state: scalars are overwritten, enum values outside 1 to 3 are ignored,
 * and incoming segments are appended to items.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SessionOptions extends MessageNano {

    public int mode;
    public int pageCount;
    public int level;
    public int offset;
    public int limit;
    public Segment[] items;

    public SessionOptions() {
        clear();
    }

    public SessionOptions clear() {
        // These defaults must match the values computeSerializedSize and writeTo skip; changing 1
        // here without changing those checks would drop or add fields on the wire.
        mode = 1;
        pageCount = 0;
        level = 1;
        offset = 0;
        limit = 0;
        items = Segment.emptyArray();
        cachedSize = -1;
        return this;
    }

    public SessionOptions readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                // Unknown enum values are ignored
                int value = input.readInt32();
                // Only 1, 2 and 3 are taken; a 0 or a 7 is discarded and mode keeps its prior
                // value, which after clear is 1.
                switch (value) {
                    case 1:
                    case 2:
                    case 3:
                        mode = value;
                        break;
                }
            } else if (tag == 16) {
                pageCount = input.readUInt32();
            } else if (tag == 24) {
                int value = input.readInt32();
                // Same rule as mode: values outside 1 to 3 leave level unchanged.
                switch (value) {
                    case 1:
                    case 2:
                    case 3:
                        level = value;
                        break;
                }
            } else if (tag == 32) {
                offset = input.readUInt32();
            } else if (tag == 40) {
                limit = input.readUInt32();
            } else if (tag == 50) {
                // Tag 50 is field 6, length-delimited; the count of consecutive tag 50 entries
                // sizes one reallocation, and the loop consumes the tag between elements while
                // leaving the tag after the last for the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                Segment[] next = items == null ? new Segment[0] : items;
                int offsetIndex = next.length;
                int newLength = offsetIndex + arrayLength;
                Segment[] expanded = new Segment[newLength];
                if (offsetIndex != 0) {
                    System.arraycopy(next, 0, expanded, 0, offsetIndex);
                }
                for (int i = offsetIndex; i < newLength - 1; i++) {
                    expanded[i] = new Segment();
                    input.readMessage(expanded[i]);
                    input.readTag();
                }
                expanded[newLength - 1] = new Segment();
                input.readMessage(expanded[newLength - 1]);
                items = expanded;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A mode of 1 is the default and takes no bytes; a mode of 2 costs one tag byte and one
        // value byte.
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        }
        if (pageCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, pageCount);
        }
        if (level != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, offset);
        }
        if (limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, limit);
        }
        // Null entries in items are skipped here and in writeTo alike, so the size matches what is
        // written.
        if (items != null && items.length > 0) {
            for (Segment item : items) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (mode != 1) {
            output.writeInt32(1, mode);
        }
        if (pageCount != 0) {
            output.writeUInt32(2, pageCount);
        }
        if (level != 1) {
            output.writeInt32(3, level);
        }
        if (offset != 0) {
            output.writeUInt32(4, offset);
        }
        if (limit != 0) {
            output.writeUInt32(5, limit);
        }
        if (items != null && items.length > 0) {
            for (Segment item : items) {
                if (item != null) {
                    output.writeMessage(6, item);
                }
            }
        }
        super.writeTo(output);
    }
}
