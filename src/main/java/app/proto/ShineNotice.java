/*
 * Carries one gift notice and converts it to and from protobuf nano wire bytes. writeTo emits the
 * fields in field-number order, computeSerializedSize adds up the same fields under the same
 * default checks, and mergeFrom switches on each tag to fill the matching field. The three user
 * entries share the ShineUserInfo type and the gift uses ShinePropInfo, each serialized as a
 * length-delimited nested message. Strings default to empty and messages to null, which both write
 * paths treat as absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A shine (starlight camera) gift notice: who sent what to whom under which compere, queued and
 * shown in turn.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 seq (string)
 *   2 sendInfo (ShineUserInfo)
 *   3 recvInfo (ShineUserInfo)
 *   4 compereInfo (ShineUserInfo)
 *   5 props (ShinePropInfo)
 *   6 timestamp (int64)
 *   7 text (string)
 *   8 count (int64)
 *   9 combo (int64)
 *   10 giftType (int32)
 *   11 expireTime (int64)
 * Fields at their defaults are not written.
 */
public final class ShineNotice extends MessageNano {
    private static volatile ShineNotice[] _emptyArray;

    public static ShineNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ShineNotice[0];
            }
        }
        return _emptyArray;
    }

    public String seq;
    public ShineUserInfo sendInfo;
    public ShineUserInfo recvInfo;
    public ShineUserInfo compereInfo;
    public ShinePropInfo props;
    public long timestamp;
    public String text;
    public long count;
    public long combo;
    public int giftType;
    public long expireTime;

    public ShineNotice() {
        clear();
    }

    /**
     * Resets every field to the default that writeTo leaves out, so a cleared notice serializes to
     * zero bytes. Strings become empty rather than null because the write and size checks call
     * equals on them, and cachedSize -1 marks the stored size as not yet computed.
     */
    public ShineNotice clear() {
        seq = "";
        sendInfo = null;
        recvInfo = null;
        compereInfo = null;
        props = null;
        timestamp = 0L;
        text = "";
        count = 0L;
        combo = 0L;
        giftType = 0;
        expireTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!seq.equals("")) output.writeString(1, seq);
        if (sendInfo != null) output.writeMessage(2, sendInfo);
        if (recvInfo != null) output.writeMessage(3, recvInfo);
        if (compereInfo != null) output.writeMessage(4, compereInfo);
        if (props != null) output.writeMessage(5, props);
        // Int64 values go out as varints. A timestamp of 300 costs one tag byte (48) plus two
        // varint bytes, while any negative value takes ten varint bytes.
        if (timestamp != 0L) output.writeInt64(6, timestamp);
        if (!text.equals("")) output.writeString(7, text);
        if (count != 0L) output.writeInt64(8, count);
        if (combo != 0L) output.writeInt64(9, combo);
        // writeInt32 sign-extends a negative giftType, so it costs ten varint bytes like a
        // negative int64. A zero giftType is skipped.
        if (giftType != 0) output.writeInt32(10, giftType);
        if (expireTime != 0L) output.writeInt64(11, expireTime);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each line here must mirror the matching check in writeTo. If one path writes a field
        // that the other skips, the length prefix written for this notice inside a parent message
        // no longer matches its bytes.
        if (!seq.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, seq);
        if (sendInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, sendInfo);
        if (recvInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(3, recvInfo);
        if (compereInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(4, compereInfo);
        if (props != null) size += CodedOutputByteBufferNano.computeMessageSize(5, props);
        if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
        if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, text);
        if (count != 0L) size += CodedOutputByteBufferNano.computeInt64Size(8, count);
        if (combo != 0L) size += CodedOutputByteBufferNano.computeInt64Size(9, combo);
        if (giftType != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, giftType);
        if (expireTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(11, expireTime);
        return size;
    }

    @Override
    public ShineNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. So 10 is
                // field 1 with type 2 (length-delimited), and 48 is field 6 with type 0 (varint).
                case 10: {
                    seq = input.readString();
                    break;
                }
                case 18: {
                    // A nested message seen again merges into the existing instance, so fields
                    // missing from the later copy keep their earlier values. The scalars and
                    // strings below are simply overwritten.
                    if (sendInfo == null) sendInfo = new ShineUserInfo();
                    input.readMessage(sendInfo);
                    break;
                }
                case 26: {
                    if (recvInfo == null) recvInfo = new ShineUserInfo();
                    input.readMessage(recvInfo);
                    break;
                }
                case 34: {
                    if (compereInfo == null) compereInfo = new ShineUserInfo();
                    input.readMessage(compereInfo);
                    break;
                }
                case 42: {
                    if (props == null) props = new ShinePropInfo();
                    input.readMessage(props);
                    break;
                }
                case 48: {
                    timestamp = input.readInt64();
                    break;
                }
                case 58: {
                    text = input.readString();
                    break;
                }
                case 64: {
                    count = input.readInt64();
                    break;
                }
                case 72: {
                    combo = input.readInt64();
                    break;
                }
                case 80: {
                    giftType = input.readInt32();
                    break;
                }
                case 88: {
                    expireTime = input.readInt64();
                    break;
                }
                default:
                    // Fields this class does not know are skipped, so input carrying extra fields
                    // still parses. parseUnknownField returns false on an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
