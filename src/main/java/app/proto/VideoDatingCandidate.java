/*
 * Holds one queue entry of an id, two strings and two int32 values and converts it to and from
 * protobuf bytes. parseFrom runs mergeFrom on a new instance, and writeTo and
 * computeSerializedSize apply matching default tests. hasUid is filled only by parsing and is
 * never written. It records whether any parse since the last clear met field 1.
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
 * One candidate in the queue. hasUid tells whether field 1 arrived.
 */
public final class VideoDatingCandidate extends MessageNano {
    private static volatile VideoDatingCandidate[] _emptyArray;

    /**
     * Written and read as uint64 in a Java long, so ids of 2^63 and above appear negative here.
     */
    public long uid;
    public String nick;
    public String avatar;
    public int team;
    public int onlineType;
    /**
     * Not part of the wire format: neither writeTo nor computeSerializedSize looks at it.
     */
    public boolean hasUid;

    public static VideoDatingCandidate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoDatingCandidate[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoDatingCandidate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoDatingCandidate(), data);
    }

    public VideoDatingCandidate() {
        clear();
    }

    public VideoDatingCandidate clear() {
        uid = 0L;
        nick = "";
        avatar = "";
        team = 0;
        onlineType = 0;
        hasUid = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A uid of 0 is left out whatever hasUid says, so a parsed candidate with an explicit 0
        // uid writes back without field 1.
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        if (!nick.equals("")) {
            output.writeString(2, nick);
        }
        if (!avatar.equals("")) {
            output.writeString(3, avatar);
        }
        if (team != 0) {
            output.writeInt32(4, team);
        }
        if (onlineType != 0) {
            output.writeInt32(5, onlineType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        if (!nick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, nick);
        }
        if (!avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, avatar);
        }
        if (team != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, team);
        }
        if (onlineType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, onlineType);
        }
        return size;
    }

    @Override
    public VideoDatingCandidate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // hasUid turns true even when the value read is 0, which is what tells an arriving
                // zero apart from a missing field.
                case 8:
                    uid = input.readUInt64();
                    hasUid = true;
                    break;
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed UTF-8 string.
                case 18:
                    nick = input.readString();
                    break;
                case 26:
                    avatar = input.readString();
                    break;
                case 32:
                    team = input.readInt32();
                    break;
                case 40:
                    onlineType = input.readInt32();
                    break;
                // Unknown tags are skipped; a false result from parseUnknownField ends parsing and
                // returns the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
