/*
 * Holds one seat's occupant (position, ids, amounts, strings and a nested camera message) and
 * converts it to and from protobuf bytes. parseFrom builds a new instance and fills it through
 * mergeFrom. writeTo and computeSerializedSize test the same defaults field by field, so the
 * runtime's cached size matches the output. Field 7 has no member, so a field 7 in the input is
 * skipped as unknown and never written back. emptyArray shares one lazily made zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A guest on a seat of the video dating room; field numbers 1 to 10 are those of
 * FtsVideoDating.VideoDatingGuestInfo, city, province and the camera info follow.
 */
public final class VideoDatingGuest extends MessageNano {
    /**
     * The volatile declaration lets a thread that checks it outside the lock in emptyArray see the
     * array stored under that lock.
     */
    private static volatile VideoDatingGuest[] _emptyArray;

    /**
     * Sent as uint32 but held in a Java int, so values above 2^31 - 1 read back negative.
     */
    public int position;
    public long uid;
    public String nick;
    public String avatar;
    public int sex;
    /**
     * uid, amount and topContributorUid are uint64 on the wire but held in signed longs, so values
     * of 2^63 and above look negative here, though the bytes round-trip unchanged.
     */
    public long amount;
    public int userTag;
    public long topContributorUid;
    public String topContributorAvatar;
    public String city;
    public String province;
    /**
     * Its type comes from the proto package, not app.proto; null means the message was absent.
     */
    public proto.CapInfoProto capInfo;

    public static VideoDatingGuest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoDatingGuest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoDatingGuest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoDatingGuest(), data);
    }

    public VideoDatingGuest() {
        clear();
    }

    public VideoDatingGuest clear() {
        position = 0;
        uid = 0L;
        nick = "";
        avatar = "";
        sex = 0;
        amount = 0L;
        userTag = 0;
        topContributorUid = 0L;
        topContributorAvatar = "";
        city = "";
        province = "";
        // capInfo resets to null rather than to a fresh message, so a guest parsed without field
        // 13 keeps it null.
        capInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (position != 0) {
            output.writeUInt32(1, position);
        }
        if (uid != 0) {
            output.writeUInt64(2, uid);
        }
        if (!nick.equals("")) {
            output.writeString(3, nick);
        }
        if (!avatar.equals("")) {
            output.writeString(4, avatar);
        }
        if (sex != 0) {
            output.writeInt32(5, sex);
        }
        if (amount != 0) {
            output.writeUInt64(6, amount);
        }
        // The jump from field 6 to field 8 matches mergeFrom, which has no case for tag 56.
        if (userTag != 0) {
            output.writeInt32(8, userTag);
        }
        if (topContributorUid != 0) {
            output.writeUInt64(9, topContributorUid);
        }
        if (!topContributorAvatar.equals("")) {
            output.writeString(10, topContributorAvatar);
        }
        if (!city.equals("")) {
            output.writeString(11, city);
        }
        if (!province.equals("")) {
            output.writeString(12, province);
        }
        if (capInfo != null) {
            output.writeMessage(13, capInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Example: position 2 and nick "Al" cost 1 tag byte plus 1 varint byte, then 1 tag byte, 1
        // length byte and 2 data bytes, 6 bytes in all.
        int size = super.computeSerializedSize();
        if (position != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, position);
        }
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
        }
        if (!nick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, nick);
        }
        if (!avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, avatar);
        }
        if (sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
        }
        if (amount != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, amount);
        }
        if (userTag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, userTag);
        }
        if (topContributorUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(9, topContributorUid);
        }
        if (!topContributorAvatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, topContributorAvatar);
        }
        if (!city.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, city);
        }
        if (!province.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, province);
        }
        if (capInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, capInfo);
        }
        return size;
    }

    @Override
    public VideoDatingGuest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type, with 0 for varints and 2 for strings and
                // messages: field 3 gives 26 and field 11 gives 90.
                case 8:
                    position = input.readUInt32();
                    break;
                case 16:
                    uid = input.readUInt64();
                    break;
                case 26:
                    nick = input.readString();
                    break;
                case 34:
                    avatar = input.readString();
                    break;
                case 40:
                    sex = input.readInt32();
                    break;
                case 48:
                    amount = input.readUInt64();
                    break;
                case 64:
                    userTag = input.readInt32();
                    break;
                case 72:
                    topContributorUid = input.readUInt64();
                    break;
                case 82:
                    topContributorAvatar = input.readString();
                    break;
                case 90:
                    city = input.readString();
                    break;
                case 98:
                    province = input.readString();
                    break;
                // Tag 106 is field 13, length-prefixed; an existing capInfo is reused, so repeated
                // field 13 entries merge into one message.
                case 106:
                    if (capInfo == null) {
                        capInfo = new proto.CapInfoProto();
                    }
                    input.readMessage(capInfo);
                    break;
                // Anything else, including tag 56 for field 7, is skipped by parseUnknownField; a
                // false return ends parsing early and keeps the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
