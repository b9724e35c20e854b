/*
 * Holds a repeated list of Event3 sub-messages under field 1. readFields grows the items array
 * once per run of consecutive entries and appends to what is already there, so merging twice
 * concatenates the lists. writeTo emits one length-delimited record per non-null item, and
 * computeSerializedSize sums the same records.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventList extends MessageNano {
    public Event3[] items;

    public EventList() {
        clear();
    }

    public EventList clear() {
        items = Event3.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public EventList readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many tag-10 entries follow in a row, then rewinds, so the array
                    // is sized once per run; for example, 2 existing items plus a run of 3 gives a
                    // length of 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Event3[] next = new Event3[(items == null ? 0 : items.length) + length];
                    if (items != null) {
                        System.arraycopy(items, 0, next, 0, items.length);
                    }
                    int index = items == null ? 0 : items.length;
                    // Every element but the last is followed by a readTag that consumes the next
                    // identical tag; the last one leaves the following distinct tag for the outer
                    // loop to read.
                    while (index < next.length - 1) {
                        next[index] = new Event3();
                        input.readMessage(next[index]);
                        input.readTag();
                        index++;
                    }
                    next[index] = new Event3();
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
        if (items != null && items.length > 0) {
            for (Event3 item : items) {
                // Null slots are skipped here and in the size sum alike.
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (Event3 item : items) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        return size;
    }
}
