/*
 * Holds a user id and two strings and converts them to and from protobuf nano wire bytes, omitting
 * a zero id and empty strings. The write and size methods share those checks, so the length a
 * parent message prefixes matches the bytes. mergeFrom overwrites each field from its tag until
 * the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user in a shine notice.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (int64)
 *   2 nick (string)
 *   3 avatarUrl (string)
 * Fields at their defaults are not written.
 */
public final class ShineUserInfo extends MessageNano {
    private static volatile ShineUserInfo[] _emptyArray;

    public static ShineUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ShineUserInfo[0];
            }
        }
        return _emptyArray;
    }

    public long uid;
    public String nick;
    public String avatarUrl;

    public ShineUserInfo() {
        clear();
    }

    /**
     * Strings reset to empty, not null, because writeTo and computeSerializedSize call equals on
     * them.
     */
    public ShineUserInfo clear() {
        uid = 0L;
        nick = "";
        avatarUrl = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0L) output.writeInt64(1, uid);
        if (!nick.equals("")) output.writeString(2, nick);
        if (!avatarUrl.equals("")) output.writeString(3, avatarUrl);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        // A string costs its tag byte, a varint length and its UTF-8 bytes, so a nick of "ab" adds
        // 1 + 1 + 2 = 4.
        if (!nick.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, nick);
        if (!avatarUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, avatarUrl);
        return size;
    }

    @Override
    public ShineUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3, length-delimited
                // (wire type 2).
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 18: {
                    nick = input.readString();
                    break;
                }
                case 26: {
                    avatarUrl = input.readString();
                    break;
                }
                default:
                    // Skips fields not listed here. A false return from parseUnknownField means an
                    // end-group tag, which closes this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
