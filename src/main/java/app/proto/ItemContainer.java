/*
 * Pairs an optional Payload5 header (field 1) with a repeated list of ItemMessage entries (field
 * 2). readFields merges any header occurrences into one object and appends each run of item
 * entries to the existing array. writeTo and computeSerializedSize walk the same fields in the
 * same order and skip a null header and null items, so the computed size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemContainer extends MessageNano {
    public Payload5 header;
    public ItemMessage[] items;

    public ItemContainer() {
        clear();
    }

    public ItemContainer clear() {
        header = null;
        items = ItemMessage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public ItemContainer readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A second header record is merged into the existing object rather than
                    // replacing it, following protobuf merge rules for embedded messages.
                    if (header == null) {
                        header = new Payload5();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2). The run of consecutive
                    // tag-18 records is counted first, so with 1 existing item and 4 new ones the
                    // array becomes length 5 and indices 1 to 4 are filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    ItemMessage[] next = new ItemMessage[(items == null ? 0 : items.length) + length];
                    if (items != null) {
                        System.arraycopy(items, 0, next, 0, items.length);
                    }
                    int index = items == null ? 0 : items.length;
                    while (index < next.length - 1) {
                        next[index] = new ItemMessage();
                        input.readMessage(next[index]);
                        // Consumes the repeated tag between elements; it is skipped after the last
                        // element so that the outer loop reads the next, different tag.
                        input.readTag();
                        index++;
                    }
                    next[index] = new ItemMessage();
                    input.readMessage(next[index]);
                    items = next;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (items != null && items.length > 0) {
            for (ItemMessage item : items) {
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (items != null && items.length > 0) {
            for (ItemMessage item : items) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }
}
