/*
 * Pairs an optional Header with a repeated list of Item messages under field numbers 1 and 2, and
 * reads and writes them in the nano protobuf wire format. Parsing merges into what is already
 * present: the header is reused and each run of items is appended to the items array. writeTo and
 * computeSerializedSize skip a null header and any null array slots in the same way, so the size
 * they report matches the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageList extends MessageNano {

    public Header header;
    public Item[] items;

    public MessageList() {
        clear();
    }

    public MessageList clear() {
        header = null;
        // Starts from Item's shared empty array instead of null, although the parse and write
        // paths also accept a null array.
        items = Item.emptyArray();
        cachedSize = -1;
        return this;
    }

    public MessageList readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of the input or of the current length limit.
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    if (header == null) header = new Header();
                    input.readMessage(header);
                    break;
                case 18: {
                    // Gets the number of consecutive field-2 records starting at the current tag,
                    // so one new array holds the old items plus the whole run, for example 2
                    // existing and 3 new give 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length2 = items == null ? 0 : items.length;
                    int newLen = length2 + length;
                    Item[] newArr = new Item[newLen];
                    if (length2 != 0) System.arraycopy(items, 0, newArr, 0, length2);
                    for (int i = length2; i < newLen - 1; i++) {
                        newArr[i] = new Item();
                        input.readMessage(newArr[i]);
                        // Consumes the repeated tag that comes before the next item in the run;
                        // the tag after the last item is left for the outer loop.
                        input.readTag();
                    }
                    newArr[newLen - 1] = new Item();
                    input.readMessage(newArr[newLen - 1]);
                    items = newArr;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result from the skip, as for an
                    // end-group tag, stops parsing.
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
                Item element = items[i];
                if (element != null) output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item element = items[i];
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }
}
