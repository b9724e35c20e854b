/*
 * Carries the room-entry answer as protobuf nano: a string and an optional KeyInfo3. writeTo and
 * computeSerializedSize skip an empty string and a null KeyInfo3. mergeFrom reads a UTF-8 string
 * for tag 10 and merges a KeyInfo3 for tag 18.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.KeyInfo3;

/**
 * The answer to UserEnterReq: the prefix of the best-guest icons and the room's key info.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 bestIconPrefix (string)
 *   2 activityKeyInfo (KeyInfo3)
 * Fields at their defaults are not written.
 */
public final class UserEnterResp extends MessageNano {
    private static volatile UserEnterResp[] _emptyArray;

    public static UserEnterResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new UserEnterResp[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Must not be null: writeTo and computeSerializedSize call equals on it, so a null value
     * throws NullPointerException; use the empty string for no prefix.
     */
    public String bestIconPrefix;
    public KeyInfo3 activityKeyInfo;

    public UserEnterResp() {
        clear();
    }

    public UserEnterResp clear() {
        bestIconPrefix = "";
        activityKeyInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!bestIconPrefix.equals("")) output.writeString(1, bestIconPrefix);
        if (activityKeyInfo != null) output.writeMessage(2, activityKeyInfo);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeStringSize counts UTF-8 bytes, not chars: a prefix of 3 ASCII chars costs 5 bytes
        // with its tag and length, while one 2-byte char costs 4.
        if (!bestIconPrefix.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, bestIconPrefix);
        if (activityKeyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, activityKeyInfo);
        return size;
    }

    @Override
    public UserEnterResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // readString replaces the whole prefix; strings do not merge the way the
                    // KeyInfo3 in field 2 does.
                    bestIconPrefix = input.readString();
                    break;
                }
                case 18: {
                    // clear() resets activityKeyInfo to null, so a cleared instance gets a fresh
                    // KeyInfo3 here; without clear(), the new bytes merge into the old one.
                    if (activityKeyInfo == null) activityKeyInfo = new KeyInfo3();
                    input.readMessage(activityKeyInfo);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
