/*
 * Encodes and decodes a count plus a repeated list of ItemMessage entries as a protobuf nano
 * message. readFrom appends each run of field-2 entries to the existing items array, so decoding
 * into a used object grows the list instead of replacing it. computeSerializedSize and writeTo
 * share matching guards that skip a zero count and any null entry.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Wraps an array of items and a count
public final class ItemListMessage extends MessageNano {
    /**
     * Read as uint32 into a signed int, so wire values above 2147483647 appear negative here.
     */
    public int count = 0;  // field 1
    public ItemMessage[] items = ItemMessage.emptyArray(); // field 2

    public ItemListMessage() { clear(); }

    public ItemListMessage clear() {
        count = 0;
        items = ItemMessage.emptyArray();
        super.cachedSize = -1;
        return this;
    }

    public ItemListMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 8: {
                    count = input.readUInt32();
                    break;
                }
                case 18: {
                    // Counts how many field-2 tags follow in a row, including the one just read,
                    // without consuming them. For example, 1 existing item and 3 consecutive
                    // entries give a 4-slot array. The loop fills slots 1 and 2, reading the next
                    // identical tag after each. Slot 3 is read after the loop, which leaves its
                    // trailing tag for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    ItemMessage[] newArray = new ItemMessage[(items == null ? 0 : items.length) + arrayLength];
                    int current = 0;
                    if (items != null) {
                        current = items.length;
                        System.arraycopy(items, 0, newArray, 0, current);
                    }
                    int i = current;
                    while (i < newArray.length - 1) {
                        newArray[i] = new ItemMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ItemMessage();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, count);
        // Null entries are skipped in both the size and the write, so they disappear on a round
        // trip rather than being encoded.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemMessage item = items[i];
                if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(2, item);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (count != 0) output.writeUInt32(1, count);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemMessage item = items[i];
                if (item != null) output.writeMessage(2, item);
            }
        }
        super.writeTo(output);
    }
}
