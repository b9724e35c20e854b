/*
 * Encodes and decodes a message made of an optional meta block, a first item, a repeated list of
 * items, a last item and an unsigned count, via the protobuf nano runtime. readFrom, also reached
 * through mergeFrom, fills fields as tags arrive. computeSerializedSize and writeTo walk the same
 * fields in the same order with the same skip rules. Decoding does not reset the instance, so a
 * second read appends to items and merges into meta, first and last.
 */
package app.proto;

public final class Section41Message extends
        com.google.protobuf.nano.MessageNano {

    public Interval2 meta;
    public Detail5 first;
    public Detail5[] items;
    public Detail5 last;
    /**
     * Carried as an unsigned 32-bit value in a Java int, so wire values of 2^31 or more read back
     * negative.
     */
    public int total;

    public Section41Message() {
        clear();
    }

    public Section41Message clear() {
        meta = null;
        first = null;
        items = Detail5.emptyArray();
        last = null;
        total = 0;
        cachedSize = -1;
        return this;
    }

    public Section41Message readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                        input, tag)) {
                    return this;
                }
                break;
            }
            case 10: {
                if (meta == null) {
                    meta = new Interval2();
                }
                input.readMessage(meta);
                break;
            }
            case 18: {
                // When its tag repeats, first is merged field by field rather than replaced; last
                // behaves the same way.
                if (first == null) {
                    first = new Detail5();
                }
                input.readMessage(first);
                break;
            }
            case 26: {
                // Counts the run of consecutive tag-26 entries up front so items is reallocated
                // once, with existing entries kept at the front.
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                        .getRepeatedFieldArrayLength(input, 26);
                int i = items == null ? 0 : items.length;
                Detail5[] newArray = new Detail5[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(items, 0, newArray, 0, i);
                }
                // The loop consumes the tag between elements, and the final element's following
                // tag is left for the outer loop. Example: empty items and a run of 2 reads index
                // 0 in the loop and index 1 after it.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Detail5();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Detail5();
                input.readMessage(newArray[i]);
                items = newArray;
                break;
            }
            case 34: {
                if (last == null) {
                    last = new Detail5();
                }
                input.readMessage(last);
                break;
            }
            case 40: {
                // Tag 40 is field 5 as a varint.
                total = input.readUInt32();
                break;
            }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, meta);
        }
        if (first != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, first);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Detail5 element = items[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        if (last != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(4, last);
        }
        // Zero is the default and is omitted, so zero and absent decode the same.
        if (total != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt32Size(5, total);
        }
        return size;
    }

    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (first != null) {
            output.writeMessage(2, first);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Detail5 element = items[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (last != null) {
            output.writeMessage(4, last);
        }
        if (total != 0) {
            output.writeUInt32(5, total);
        }
        super.writeTo(output);
    }
}
