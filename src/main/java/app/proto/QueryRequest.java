/*
 * Request message with repeated nested items, two 64-bit integers and two enumerated settings
 * whose default is 1 rather than 0. Parsing appends item records to the existing array and accepts
 * only known values for the enums. Size computation and writing each skip fields still at their
 * defaults. Both use the same per-field defaults, so the written length matches the computed one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class QueryRequest extends MessageNano {
    public Item4[] items;
    public long sequence;
    public int order;
    public int mode;
    public long offset;

    public QueryRequest() {
        clear();
    }

    public QueryRequest clear() {
        items = Item4.emptyArray();
        sequence = 0L;
        // Both enums default to 1, so 1 is the value omitted on the wire, and 0 is not among their
        // accepted values.
        order = 1;
        mode = 1;
        offset = 0L;
        cachedSize = -1;
        return this;
    }

    public QueryRequest mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the run of consecutive tag-10 records and rewinds, so one array
                    // holding the existing plus the new items is built; with 1 item kept and 2
                    // arriving, next is 3.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int current = items == null ? 0 : items.length;
                    int next = current + count;
                    Item4[] updated = new Item4[next];
                    if (current != 0) {
                        System.arraycopy(items, 0, updated, 0, current);
                    }
                    // Each record except the last is followed by readTag, which swallows the next
                    // tag 10; the last one leaves the following tag for the outer loop.
                    while (current < next - 1) {
                        updated[current] = new Item4();
                        input.readMessage(updated[current]);
                        input.readTag();
                        current++;
                    }
                    updated[current] = new Item4();
                    input.readMessage(updated[current]);
                    items = updated;
                    break;
                }
                case 16:
                    sequence = input.readInt64();
                    break;
                case 24: {
                    int value = input.readInt32();
                    // Values outside 1 to 4, including 0, are read and dropped, so order keeps its
                    // earlier value; mode below follows the same rule.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            order = value;
                            break;
                    }
                    break;
                }
                case 32: {
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                    }
                    break;
                }
                case 40:
                    offset = input.readInt64();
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
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item4 item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, sequence);
        }
        // Compared with 1, not 0, because 1 is the default set by clear, so an order of 1 costs no
        // bytes.
        if (order != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, order);
        }
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
        }
        // Under int64 encoding a negative value takes a ten-byte varint, so the size of offset and
        // sequence depends on their sign.
        if (offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, offset);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item4 item = items[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        if (sequence != 0L) {
            output.writeInt64(2, sequence);
        }
        if (order != 1) {
            output.writeInt32(3, order);
        }
        if (mode != 1) {
            output.writeInt32(4, mode);
        }
        if (offset != 0L) {
            output.writeInt64(5, offset);
        }
        super.writeTo(output);
    }
}
