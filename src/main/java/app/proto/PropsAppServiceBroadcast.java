/*
 * Holds an svga url string, a position and a list of DynamicTextItem messages as protobuf fields
 * 1, 2 and 3. mergeFrom reads them by tag and appends items in batches. writeTo and
 * computeSerializedSize skip an empty url and a zero position and emit every item, so the two must
 * list the same fields under the same conditions.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import proto.DynamicTextItem;

/**
 * A gift's full-screen effect: the svga to play and where it is placed.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 svgaUrl (string)
 *   2 position (int32)
 *   3 items (repeated proto.DynamicTextItem: the svga's replaced images and texts)
 * Fields at their defaults are not written.
 */
public final class PropsAppServiceBroadcast extends MessageNano {
    private static volatile PropsAppServiceBroadcast[] _emptyArray;

    public static PropsAppServiceBroadcast[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PropsAppServiceBroadcast[0];
            }
        }
        return _emptyArray;
    }

    public String svgaUrl;
    public int position;
    public DynamicTextItem[] items;

    public PropsAppServiceBroadcast() {
        clear();
    }

    public PropsAppServiceBroadcast clear() {
        // The empty string and the shared empty array are the defaults, so a cleared message
        // writes no bytes and the writers meet no null field.
        svgaUrl = "";
        position = 0;
        items = DynamicTextItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!svgaUrl.equals("")) output.writeString(1, svgaUrl);
        if (position != 0) output.writeInt32(2, position);
        for (DynamicTextItem item : items) output.writeMessage(3, item);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!svgaUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, svgaUrl);
        if (position != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, position);
        for (DynamicTextItem item : items) size += CodedOutputByteBufferNano.computeMessageSize(3, item);
        return size;
    }

    @Override
    public PropsAppServiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    svgaUrl = input.readString();
                    break;
                }
                case 16: {
                    position = input.readInt32();
                    break;
                }
                case 26: {
                    // Counts how many field-3 records follow back to back, starting with the one
                    // whose tag was just read, then rewinds so the loop below can read them.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = items.length;
                    // New items go after any already held, so repeated merges accumulate; e.g.
                    // with 2 items held and 3 records in a row, the array grows to 5 and slots 2
                    // to 4 are filled.
                    DynamicTextItem[] grown = new DynamicTextItem[i + length];
                    System.arraycopy(items, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new DynamicTextItem();
                        input.readMessage(grown[i]);
                        // Consumes the tag of the next record in the run. After the last record no
                        // tag is read, because the outer loop's readTag reads whatever follows.
                        if (i < grown.length - 1) input.readTag();
                    }
                    items = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
