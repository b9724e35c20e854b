/*
 * Holds a repeated list of ElementMessage entries as protobuf field 1. computeSerializedSize and
 * writeTo walk the array the same way, skipping null slots and emitting one length-delimited entry
 * per remaining item, so the computed size matches the output. readFields reads runs of field 1
 * entries and appends them to the current array, so merging into a populated list extends it
 * instead of replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList3 extends MessageNano {
    public ElementMessage[] items;

    public ItemList3() {
        reset();
    }

    public ItemList3 reset() {
        // Starts from a shared zero-length array rather than null, though the size and write paths
        // also accept null.
        items = ElementMessage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ElementMessage item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ElementMessage item = items[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    public ItemList3 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Counts the consecutive tag-10 entries beginning here, including the current one,
                // and rewinds, so the array is sized once for the whole run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int index = items == null ? 0 : items.length;
                ElementMessage[] newItems = new ElementMessage[index + length];
                if (index != 0) {
                    System.arraycopy(items, 0, newItems, 0, index);
                }
                // Stops one short of the end: each pass reads an entry and then the tag in front
                // of the next, while the final entry is read below without taking the tag that
                // follows. With an empty list and a single entry, the loop does not run and slot 0
                // is read directly.
                while (index < newItems.length - 1) {
                    newItems[index] = new ElementMessage();
                    input.readMessage(newItems[index]);
                    input.readTag();
                    index++;
                }
                newItems[index] = new ElementMessage();
                input.readMessage(newItems[index]);
                // The field is replaced only after the whole run is read, so an exception partway
                // leaves items as it was.
                items = newItems;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
