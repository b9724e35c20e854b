/*
 * Holds a protobuf message with an optional Header2 sub-message in field 1 and a repeated
 * LongFlagsRecord list in field 2, using the nano runtime. parseFields reads tags until the input
 * ends or an end-group tag appears. Along the way it merges the header and appends list entries.
 * computeSerializedSize and writeTo emit the same fields in field-number order, and they must
 * agree byte for byte, because a parent that nests this message writes a length prefix taken from
 * the computed size before calling writeTo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class HeaderAndItemList extends MessageNano {

    public Header2 header;

    public LongFlagsRecord[] items;

    public HeaderAndItemList() {
        clear();
    }

    public HeaderAndItemList clear() {
        header = null;
        // Uses one shared zero-length array instead of null, so readers can loop over items
        // without a null check. A cachedSize of -1 marks the size as needing recomputation.
        items = LongFlagsRecord.emptyArray();
        cachedSize = -1;
        return this;
    }

    public HeaderAndItemList parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 10: {
                    // A second field-1 occurrence merges into the existing header instead of
                    // replacing it, following protobuf merge rules.
                    if (header == null) {
                        header = new Header2();
                    }
                    in.readMessage(header);
                    break;
                }
                case 18: {
                    // Tag 18 is field 2 with the length-delimited wire type. The count covers this
                    // tag and each identical tag directly after it. For example, 2 existing items
                    // plus 3 consecutive tag-18 fields give a 5-slot array: slots 2 and 3 are read
                    // in the loop and slot 4 after it.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int i = items == null ? 0 : items.length;
                    LongFlagsRecord[] newItems = new LongFlagsRecord[i + tag];
                    if (i != 0) {
                        System.arraycopy(items, 0, newItems, 0, i);
                    }
                    while (i < newItems.length - 1) {
                        newItems[i] = new LongFlagsRecord();
                        in.readMessage(newItems[i]);
                        // Consumes the next identical tag. The last element is read outside the
                        // loop, so the tag after the run is left for the outer readTag.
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
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                LongFlagsRecord item = items[i];
                // Null slots are skipped here and in writeTo, so they vanish after a round trip.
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
        if (header != null) {
            out.writeMessage(1, header);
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
