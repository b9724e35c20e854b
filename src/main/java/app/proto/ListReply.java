/*
 * Parses, serializes and sizes a protobuf nano message made of an optional ResultHeader on field 1
 * and a repeated list of RangeBounds2 messages on field 2. readFrom merges wire data into the
 * public fields, while writeTo and computeSerializedSize walk the same fields with the same null
 * checks, so the measured size agrees with the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListReply extends MessageNano {
    public ResultHeader header;
    /**
     * Starts as an empty array after clear; each later run of field-2 entries is appended after
     * the entries already present.
     */
    public RangeBounds2[] items;

    public ListReply() {
        clear();
    }

    public ListReply clear() {
        header = null;
        items = RangeBounds2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public ListReply readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field << 3 | 2); all
            // other tags are skipped.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Returns the length of the run of identical field-2 tags, counting the one
                    // already consumed; e.g. with 1 stored item and a run of 2, newItems has 3
                    // slots and slots 1 and 2 are filled.
                    int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentLength = items == null ? 0 : items.length;
                    RangeBounds2[] newItems = new RangeBounds2[currentLength + arraySize];
                    if (currentLength != 0) {
                        System.arraycopy(items, 0, newItems, 0, currentLength);
                    }
                    int i = currentLength;
                    while (i < newItems.length - 1) {
                        newItems[i] = new RangeBounds2();
                        input.readMessage(newItems[i]);
                        // Moves past the next field-2 tag inside the run; the final element is
                        // read after the loop without this, leaving the next tag for the outer
                        // loop.
                        input.readTag();
                        i++;
                    }
                    newItems[i] = new RangeBounds2();
                    input.readMessage(newItems[i]);
                    items = newItems;
                }
            } else {
                // The header is created only once, so a second field-1 occurrence merges into it.
                if (header == null) {
                    header = new ResultHeader();
                }
                input.readMessage(header);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                RangeBounds2 item = items[i];
                // Null entries are left out of the output, and computeSerializedSize leaves them
                // out too.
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
            for (int i = 0; i < items.length; i++) {
                RangeBounds2 item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }
}
