/*
 * Holds one message record and converts it to and from the protobuf wire format. readFields
 * consumes tags until the input ends and fills nine single fields and four repeated message
 * arrays. computeSerializedSize and writeTo walk the fields in the same order (field numbers 1 to
 * 13) and skip any field at its default value. Nested messages and array elements are parsed into
 * the existing instances, and repeated fields append, so reset must run before an instance is
 * reused for unrelated input. mergeFrom is the library entry point and simply delegates to
 * readFields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Document2 extends MessageNano {

    public long timestamp;

    public String title;

    /**
     * Field 3; null means absent, and the first occurrence on the wire creates the instance.
     */
    public Section3 header;

    public Row body;

    public int priority;

    public Detail footer;

    public Cell meta;

    public boolean active;

    public String summary;

    /**
     * Field 10, one element per occurrence on the wire. reset sets this to an empty array rather
     * than null, and null elements are skipped when writing.
     */
    public Row[] items;

    public Cell[] entries;

    public Payload4[] blocks;

    public Tag[] tags;

    public Document2() {
        reset();
    }

    /**
     * Restores every field to its default and returns this for chaining. readFields never clears
     * anything, so parsing into a used instance without calling this first merges old and new
     * data.
     */
    public Document2 reset() {
        this.timestamp = 0L;
        this.title = "";
        this.header = null;
        this.body = null;
        this.priority = 0;
        this.footer = null;
        this.meta = null;
        this.active = false;
        this.summary = "";
        this.items = Row.emptyArray();
        this.entries = Cell.emptyArray();
        this.blocks = Payload4.emptyArray();
        this.tags = Tag.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // instead of using a stale value.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each tag is the field number shifted left three bits, OR'd with the wire type: for example
     * 26 = 3<<3 | 2 is field 3, length-delimited, and 40 = 5<<3 | 0 is field 5, varint. A tag of 0
     * means the input or the current nested limit is exhausted.
     */
    public Document2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    timestamp = input.readInt64();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 26: {
                    // An existing header is reused, so a second occurrence of field 3 merges into
                    // the first rather than replacing it.
                    if (header == null) {
                        header = new Section3();
                    }
                    input.readMessage(header);
                    break;
                }
                case 34: {
                    if (body == null) {
                        body = new Row();
                    }
                    input.readMessage(body);
                    break;
                }
                case 40: {
                    priority = input.readUInt32();
                    break;
                }
                case 50: {
                    if (footer == null) {
                        footer = new Detail();
                    }
                    input.readMessage(footer);
                    break;
                }
                case 58: {
                    if (meta == null) {
                        meta = new Cell();
                    }
                    input.readMessage(meta);
                    break;
                }
                case 64: {
                    active = input.readBool();
                    break;
                }
                case 74: {
                    summary = input.readString();
                    break;
                }
                case 82: {
                    // The library counts how many consecutive field-10 entries start here (at
                    // least 1) and then rewinds, so the array is grown once per run. Example: with
                    // 2 existing items and 3 consecutive entries, newArray has length 5, the loop
                    // fills indices 2 and 3, and the final statement fills index 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = items == null ? 0 : items.length;
                    Row[] newArray = new Row[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Row();
                        input.readMessage(newArray[i]);
                        // This consumes the next field-10 tag between elements. The last element
                        // is read outside the loop, so the tag that follows it is left for the
                        // outer switch.
                        input.readTag();
                    }
                    newArray[i] = new Row();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 90: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = entries == null ? 0 : entries.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    entries = newArray;
                    break;
                }
                case 98: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = blocks == null ? 0 : blocks.length;
                    Payload4[] newArray = new Payload4[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(blocks, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Payload4();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Payload4();
                    input.readMessage(newArray[i]);
                    blocks = newArray;
                    break;
                }
                case 106: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    int i = tags == null ? 0 : tags.length;
                    Tag[] newArray = new Tag[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Tag();
                    input.readMessage(newArray[i]);
                    tags = newArray;
                    break;
                }
                // Unrecognized fields are skipped. A false result from the library, as for an
                // end-group tag, stops parsing of this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // This must agree exactly with writeTo in its conditions and field numbers. Enclosing
        // messages use this size as the length prefix, so any mismatch corrupts the output.
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, header);
        }
        if (body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, body);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, priority);
        }
        if (footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, footer);
        }
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, meta);
        }
        if (active != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, active);
        }
        if (!this.summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.summary);
        }
        // Each non-null element adds its own tag, length prefix and body; null slots add nothing,
        // matching writeTo.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Row element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Cell element = this.entries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                }
            }
        }
        if (this.blocks != null && this.blocks.length > 0) {
            for (int i = 0; i < this.blocks.length; i++) {
                Payload4 element = this.blocks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                Tag element = this.tags[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(13, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (header != null) {
            output.writeMessage(3, header);
        }
        if (body != null) {
            output.writeMessage(4, body);
        }
        if (priority != 0) {
            output.writeUInt32(5, priority);
        }
        if (footer != null) {
            output.writeMessage(6, footer);
        }
        if (meta != null) {
            output.writeMessage(7, meta);
        }
        if (active != false) {
            output.writeBool(8, active);
        }
        if (!this.summary.equals("")) {
            output.writeString(9, this.summary);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Row element = this.items[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Cell element = this.entries[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        if (this.blocks != null && this.blocks.length > 0) {
            for (int i = 0; i < this.blocks.length; i++) {
                Payload4 element = this.blocks[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                Tag element = this.tags[i];
                if (element != null) {
                    output.writeMessage(13, element);
                }
            }
        }
        // The base class output comes after all declared fields.
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
