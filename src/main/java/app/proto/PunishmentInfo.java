/*
 * Holds one punishment option, a code, two texts and a duration, and maps it onto protobuf fields
 * with the nano runtime. writeTo and computeSerializedSize test the fields in the same order with
 * the same conditions, and mergeFrom reads tags until the input ends, with a later copy of a field
 * overwriting an earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One punishment the losing side may get.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 code (int32)
 *   2 title (string)
 *   3 content (string)
 *   4 duration (int32)
 * Fields at their defaults are not written.
 */
public final class PunishmentInfo extends MessageNano {
    private static volatile PunishmentInfo[] _emptyArray;

    /**
     * Returns one shared zero-length array, created once under the library's init lock.
     */
    public static PunishmentInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PunishmentInfo[0];
            }
        }
        return _emptyArray;
    }

    public int code;
    public String title;
    public String content;
    public int duration;

    public PunishmentInfo() {
        clear();
    }

    public PunishmentInfo clear() {
        code = 0;
        // title and content must stay non-null because writeTo and computeSerializedSize call
        // equals on them.
        title = "";
        content = "";
        duration = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) output.writeInt32(1, code);
        if (!title.equals("")) output.writeString(2, title);
        if (!content.equals("")) output.writeString(3, content);
        // A duration of -1 is still written, and as int32 it costs 1 tag byte plus 10 varint
        // bytes; 0 is left out and reads back as 0.
        if (duration != 0) output.writeInt32(4, duration);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, title);
        if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, content);
        if (duration != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, duration);
        return size;
    }

    @Override
    public PunishmentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as varint (1 times 8 plus 0); tags 18 and 26 add wire type 2
                // for strings, and 32 is field 4 as varint.
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 26: {
                    content = input.readString();
                    break;
                }
                case 32: {
                    duration = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
