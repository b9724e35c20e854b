/*
 * Holds an optional nested header, a repeated list of Item2 messages and an unsigned total as
 * fields 1 to 3. Size and write walk these in the same order and skip a null header, null items
 * and a zero total alike. mergeFrom merges into an existing header, appends items and overwrites
 * the total.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Session extends MessageNano {
    public BaseResponse header = null;
    public Item2[] items = Item2.emptyArray();
    public int total = 0;

    public Session() { clear(); }

    public Session clear() {
        header = null;
        items = Item2.emptyArray();
        total = 0;
        // Setting -1 makes getSerializedSize recompute instead of returning a size from before the
        // clear.
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                final Item2 item = items[i];
                if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(2, item);
            }
        }
        if (total != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        return size;
    }

    @Override public Session mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            else if (tag == 10) {
                if (header == null) header = new BaseResponse();
                input.readMessage(header);
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited. Counting the run of consecutive entries
                // grows the array once; for example, with 2 items held and a run of 3, the new
                // array has 5 slots and reading starts at index 2.
                int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                Item2[] arr = new Item2[(items == null ? 0 : items.length) + arrayLen];
                if (items != null) System.arraycopy(items, 0, arr, 0, items.length);
                int idx = items == null ? 0 : items.length;
                for (int i = idx; i < arr.length - 1; i += 1) {
                    arr[i] = new Item2();
                    input.readMessage(arr[i]);
                    // Reads the tag of the next item in the run. The final item is read after the
                    // loop, so the outer loop sees the tag that ends the run.
                    input.readTag();
                }
                arr[arr.length - 1] = new Item2();
                input.readMessage(arr[arr.length - 1]);
                items = arr;
            } else if (tag == 24) {
                // Tag 24 is field 3 as a varint, and a later occurrence replaces an earlier one.
                total = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                final Item2 item = items[i];
                if (item != null) output.writeMessage(2, item);
            }
        }
        // A zero total is omitted, so a reader cannot tell zero from an absent field.
        if (total != 0) output.writeUInt32(3, total);
        super.writeTo(output);
    }
}
