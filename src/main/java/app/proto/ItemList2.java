/*
 * Holds a header and an array of ItemDetail messages, and reads and writes them in the protobuf
 * wire format via the nano runtime. parseFrom grows the array by each consecutive run of field-2
 * items, keeping earlier ones. computeSerializedSize and writeTo visit items in array order and
 * ignore null slots. clear puts back ItemDetail.emptyArray() instead of null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemList2 extends MessageNano {
    public CommonHeader header;
    public ItemDetail[] items;

    public ItemList2() {
        clear();
    }

    public ItemList2 clear() {
        header = null;
        items = ItemDetail.emptyArray();
        cachedSize = -1;
        return this;
    }

    public ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // This counts the consecutive tag-18 fields starting at the current one, then
                    // leaves the input positioned where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Items are added after the existing ones: with 1 item present and a run of 4
                    // on the wire, the new array has 5 slots and slots 1 to 4 are parsed.
                    int i = items == null ? 0 : items.length;
                    ItemDetail[] newArray = new ItemDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }

                    // readTag after each item but the last swallows the next item's tag 18. The
                    // last item leaves the next tag unread, so the outer loop handles it.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new ItemDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new ItemDetail();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }

        // A null slot contributes no bytes here, mirroring writeTo, which also skips it.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                ItemDetail item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }

        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                ItemDetail item = items[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        super.writeTo(output);
    }
}
