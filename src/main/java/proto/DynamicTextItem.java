package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One dynamic item of a gift effect's svga: the svga key it replaces and its value, either an
 * image url (type 1) or a text (type 0) drawn in the colour tag at the given size.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 key (string)
 *   2 value (string)
 *   3 type (int64)
 *   4 tag (string)
 *   5 size (int32)
 * Fields at their defaults are not written.
 */
public final class DynamicTextItem extends MessageNano {
    private static volatile DynamicTextItem[] _emptyArray;

    public static DynamicTextItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new DynamicTextItem[0];
            }
        }
        return _emptyArray;
    }

    public String key;
    public String value;
    public long type;
    public String tag;
    public int size;

    public DynamicTextItem() {
        clear();
    }

    public DynamicTextItem clear() {
        key = "";
        value = "";
        type = 0L;
        tag = "";
        size = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) output.writeString(1, key);
        if (!value.equals("")) output.writeString(2, value);
        if (type != 0L) output.writeInt64(3, type);
        if (!tag.equals("")) output.writeString(4, tag);
        if (size != 0) output.writeInt32(5, size);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, key);
        if (!value.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, value);
        if (type != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, type);
        if (!tag.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, tag);
        if (this.size != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, this.size);
        return size;
    }

    @Override
    public DynamicTextItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    key = input.readString();
                    break;
                case 18:
                    value = input.readString();
                    break;
                case 24:
                    type = input.readInt64();
                    break;
                case 34:
                    this.tag = input.readString();
                    break;
                case 40:
                    size = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
