/*
 * Holds a gift receiver's uid and three strings and converts them to and from protobuf nano wire
 * bytes. clear sets the defaults. writeTo and computeSerializedSize both skip fields still at a
 * default, so the counted size matches the bytes written. mergeFrom reads tags until the input
 * ends, overwriting each field it finds and leaving the rest untouched.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A receiver of a gift.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 *   2 nick (string)
 *   3 targetName (string)
 *   4 expand (string)
 * Fields at their defaults are not written.
 */
public final class GuestInfo2 extends MessageNano {
    private static volatile GuestInfo2[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first call; the volatile field and the
     * re-check under the shared nano lock keep two threads from each building one.
     */
    public static GuestInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GuestInfo2[0];
            }
        }
        return _emptyArray;
    }

    public long uid;
    public String nick;
    public String targetName;
    public String expand;

    public GuestInfo2() {
        clear();
    }

    public GuestInfo2 clear() {
        uid = 0L;
        nick = "";
        targetName = "";
        expand = "";
        // -1 marks the size as not yet computed, so a later size query recomputes it instead of
        // reusing an old value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0L) output.writeInt64(1, uid);
        if (!nick.equals("")) output.writeString(2, nick);
        if (!targetName.equals("")) output.writeString(3, targetName);
        if (!expand.equals("")) output.writeString(4, expand);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here must mirror the one in writeTo, or the counted size and the written
        // bytes disagree.
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        if (!nick.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, nick);
        if (!targetName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, targetName);
        if (!expand.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, expand);
        return size;
    }

    @Override
    public GuestInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is field number times 8 plus wire type, so 8 is field 1 as a varint and
                // 18, 26 and 34 are fields 2 to 4 length-delimited, e.g. 2*8+2 = 18.
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 18: {
                    nick = input.readString();
                    break;
                }
                case 26: {
                    targetName = input.readString();
                    break;
                }
                case 34: {
                    expand = input.readString();
                    break;
                }
                default:
                    // Unknown fields are skipped; a false return, such as on an end-group tag,
                    // ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
