/*
 * Groups a header message, a footer message and a list of item messages into one protobuf message
 * as fields 1, 2 and 3, all length-delimited. Parsing merges into any sub-messages already present
 * and appends to the entries array. Calling mergeFrom twice on one instance therefore accumulates
 * entries rather than replacing them, and reset restores the empty state.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle4 extends MessageNano {
    public Bundle4() {
        reset();
    }

    public Bundle4 reset() {
        header = null;
        footer = null;
        entries = ItemMessage2.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    public Bundle4 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field-1 record merges into the existing header instead of
                    // replacing it.
                    if (header == null) {
                        header = new Header();
                    }
                    input.readMessage(header);
                    break;
                case 18:
                    if (footer == null) {
                        footer = new Triple2();
                    }
                    input.readMessage(footer);
                    break;
                case 26:
                    // Counts how many field-3 records follow back to back, including the current
                    // one, so the array grows once per run instead of once per element.
                    int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int offset = entries == null ? 0 : entries.length;
                    ItemMessage2[] newArray = new ItemMessage2[offset + arraySize];
                    if (offset != 0) {
                        System.arraycopy(entries, 0, newArray, 0, offset);
                    }
                    // Reads all but the last record of the run and consumes each following tag 26
                    // that the count already saw. The last record is read below without consuming
                    // a tag, because the outer loop reads the next one. Example: 2 existing
                    // entries and a run of 3 give a length-5 array, with indexes 2 and 3 filled
                    // here and index 4 after the loop.
                    for (; offset < newArray.length - 1; ++offset) {
                        newArray[offset] = new ItemMessage2();
                        input.readMessage(newArray[offset]);
                        input.readTag();
                    }
                    newArray[offset] = new ItemMessage2();
                    input.readMessage(newArray[offset]);
                    entries = newArray;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, footer);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage2 element = entries[i];
                // Null array slots are skipped here and in writeTo alike, so the computed size
                // matches the bytes written.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (footer != null) {
            output.writeMessage(2, footer);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage2 element = entries[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    public Header header;
    public ItemMessage2[] entries;
    public Triple2 footer;
}
