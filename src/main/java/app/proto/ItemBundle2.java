/*
 * Protobuf nano message holding one optional nested header on field 1 and a repeated list of Item3
 * messages on field 2. mergeFields decodes wire tags into these fields, while
 * computeSerializedSize and writeTo walk the same fields in the same order with the same null
 * checks, so the size they compute matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemBundle2 extends MessageNano {

    public LabeledCount header;
    public Item3[] items;

    public ItemBundle2() { reset(); }

    public ItemBundle2 reset() {
        header = null;
        items = Item3.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item3 e = items[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(2, e);
            }
        }
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public ItemBundle2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type; a repeated occurrence merges
                // into the existing header instead of replacing it.
                case 10: {
                    if (header == null) header = new LabeledCount();
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // Counts how many consecutive tag-18 records follow without consuming them;
                    // existing items are kept and new ones appended, e.g. 2 held plus a run of 3
                    // gives an array of 5 with indices 2 to 4 filled here.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int start = items == null ? 0 : items.length;
                    Item3[] nv = new Item3[start + len];
                    if (start != 0) System.arraycopy(items, 0, nv, 0, start);
                    for (int i = start; i < nv.length - 1; i++) {
                        nv[i] = new Item3();
                        input.readMessage(nv[i]);
                        // Consumes the next tag, known to be 18, for all but the last element; the
                        // tag after the last is left for the outer loop.
                        input.readTag();
                    }
                    nv[nv.length - 1] = new Item3();
                    input.readMessage(nv[nv.length - 1]);
                    items = nv;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
        return this;
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item3 e = items[i];
                if (e != null) output.writeMessage(2, e);
            }
        }
        super.writeTo(output);
    }
}
