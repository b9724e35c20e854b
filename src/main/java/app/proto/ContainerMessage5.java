/*
 * Holds an optional Header, a repeated list of Entry messages and an unsigned 32-bit total, and
 * converts them to and from the protobuf wire format using the nano runtime. readFields reads the
 * input tag by tag and merges into the existing fields instead of resetting them, so a second
 * parse appends more entries and overwrites the total. writeTo and computeSerializedSize use the
 * same field order and the same skip rules, which keeps the computed size equal to the bytes
 * actually written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContainerMessage5 extends MessageNano {

    public Header header;
    public Entry[] items;
    public int total;

    public ContainerMessage5() {
        clear();
    }

    public ContainerMessage5 clear() {
        header = null;
        items = Entry.emptyArray();
        total = 0;
        // -1 tells the runtime the serialized size is unknown, so the next size query recomputes
        // it after the fields change.
        cachedSize = -1;
        return this;
    }

    public ContainerMessage5 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the end of the input or of the enclosing length limit, so parsing
                // stops there.
                case 0: return this;
                case 10:
                    // An existing header is reused, so a repeated field 1 merges into it instead
                    // of replacing it.
                    if (header == null) header = new Header();
                    input.readMessage(header);
                    break;
                case 18: {
                    // Counts how many consecutive field-2 records start here, so three
                    // back-to-back entries give 3 and the array grows once per run instead of once
                    // per entry.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length2 = items == null ? 0 : items.length;
                    int newLen = length2 + length;
                    Entry[] newArr = new Entry[newLen];
                    if (length2 != 0) System.arraycopy(items, 0, newArr, 0, length2);
                    // Every entry except the last is followed by its repeated tag, which readTag
                    // consumes; the tag after the last entry is left for the main loop to read.
                    for (int i = length2; i < newLen - 1; i++) {
                        newArr[i] = new Entry();
                        input.readMessage(newArr[i]);
                        input.readTag();
                    }
                    newArr[newLen - 1] = new Entry();
                    input.readMessage(newArr[newLen - 1]);
                    items = newArr;
                    break;
                }
                case 24:
                    total = input.readUInt32();
                    break;
                default:
                    // Skips fields this message does not know; a false result, as for an end-group
                    // tag, ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Entry element = items[i];
                if (element != null) output.writeMessage(2, element);
            }
        }
        // A zero total is left out, matching the default that clear() restores.
        if (total != 0) output.writeUInt32(3, total);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Entry element = items[i];
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        if (total != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        return size;
    }
}
