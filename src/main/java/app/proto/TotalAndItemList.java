/*
 * Holds a message with an int64 total in field 1 and a repeated LongFlagsRecord list in field 2,
 * in the nano runtime's style. parseFields overwrites total, appends each run of list entries to
 * the current array, and stops at the end of input or an end-group tag. mergeFrom simply delegates
 * to it, so parsing into a used instance adds to its list. computeSerializedSize and writeTo walk
 * the fields in the same order and with the same skips, which keeps a nesting parent's length
 * prefix correct.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TotalAndItemList extends MessageNano {

    public long total;

    public LongFlagsRecord[] items;

    public TotalAndItemList() {
        clear();
    }

    public TotalAndItemList clear() {
        total = 0L;
        // Starts from the shared empty array so loops over items need no null check.
        items = LongFlagsRecord.emptyArray();
        cachedSize = -1;
        return this;
    }

    public TotalAndItemList parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 8: {
                    total = in.readInt64();
                    break;
                }
                case 18: {
                    // Counts this tag-18 field plus the identical tags right after it. For
                    // example, 3 in a row on an empty list give a 3-slot array, with slots 0 and 1
                    // filled in the loop and slot 2 after it.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int i = items == null ? 0 : items.length;
                    LongFlagsRecord[] newItems = new LongFlagsRecord[i + tag];
                    if (i != 0) {
                        System.arraycopy(items, 0, newItems, 0, i);
                    }
                    while (i < newItems.length - 1) {
                        newItems[i] = new LongFlagsRecord();
                        in.readMessage(newItems[i]);
                        // Consumes the repeated tag that separates entries.
                        in.readTag();
                        i++;
                    }
                    newItems[i] = new LongFlagsRecord();
                    in.readMessage(newItems[i]);
                    items = newItems;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero total is omitted, so it parses back as 0 either way.
        if (total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, total);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                LongFlagsRecord item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (total != 0L) {
            out.writeInt64(1, total);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                LongFlagsRecord item = items[i];
                if (item != null) {
                    out.writeMessage(2, item);
                }
            }
        }
        super.writeTo(out);
    }
}
