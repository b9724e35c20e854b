/*
 * Pairs an optional IndexMessage2 (field 1) with a repeated list of Header7 messages (field 2) and
 * moves them to and from protobuf wire format with the nano runtime. writeTo and
 * computeSerializedSize skip a null info and null array slots in the same way, which keeps the
 * cached size in step with the bytes written. readFrom merges into an existing info and appends
 * each run of tag-18 records to the items already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemBundle4 extends MessageNano {
    public IndexMessage2 info;
    public Header7[] items;

    public ItemBundle4() { clear(); }

    public ItemBundle4 clear() {
        info = null;
        // Shared empty array, so items is non-null after clear.
        items = Header7.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (info != null) {
            out.writeMessage(1, info);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Header7 element = items[i];
                if (element != null) {
                    out.writeMessage(2, element);
                }
            }
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (info != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Header7 element = items[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public ItemBundle4 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // An existing info is reused, so a second field-1 record merges into it.
                    if (info == null) {
                        info = new IndexMessage2();
                    }
                    in.readMessage(info);
                    break;
                case 18: {
                    // Sizes the new array from the run of consecutive tag-18 records; e.g. 1 held
                    // item and a run of 2 give 3 slots.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int existing = items == null ? 0 : items.length;
                    Header7[] newItems = new Header7[existing + count];
                    if (existing != 0) {
                        System.arraycopy(items, 0, newItems, 0, existing);
                    }
                    for (int i = existing; i < newItems.length - 1; i++) {
                        newItems[i] = new Header7();
                        in.readMessage(newItems[i]);
                        // Consumes the tag of the next record in the run; the final record below
                        // skips this step, so the outer loop sees the tag that follows.
                        in.readTag();
                    }
                    newItems[newItems.length - 1] = new Header7();
                    in.readMessage(newItems[newItems.length - 1]);
                    items = newItems;
                    break;
                }
            }
        }
    }
}
