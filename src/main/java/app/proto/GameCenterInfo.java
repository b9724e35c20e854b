/*
 * Holds the game center state read from and written to the wire: mergeFrom reads tags until the
 * input ends, filling the scalars and merging into the three nested messages, while writeTo and
 * computeSerializedSize write and count the same non-default fields in field order. clear resets
 * everything and is run by the constructor. The two compere seats share one type and differ only
 * by field number, 4 for left and 5 for right.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The game center's key info: the game type and the comperes on the left and right seats.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 gameType (int32)
 *   2 subType (int32)
 *   3 gameTypeInfo (GameTypeInfo)
 *   4 leftCompere (CompereInfo)
 *   5 rightCompere (CompereInfo)
 *   6 activityExpireTime (int64)
 * Fields at their defaults are not written.
 */
public final class GameCenterInfo extends MessageNano {
    private static volatile GameCenterInfo[] _emptyArray;

    /**
     * Created lazily and once: the volatile field and the second null check inside the lock keep
     * two threads that both pass the first check from making two arrays.
     */
    public static GameCenterInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GameCenterInfo[0];
            }
        }
        return _emptyArray;
    }

    public int gameType;
    public int subType;
    public GameTypeInfo gameTypeInfo;
    public CompereInfo leftCompere;
    public CompereInfo rightCompere;
    public long activityExpireTime;

    public GameCenterInfo() {
        clear();
    }

    public GameCenterInfo clear() {
        gameType = 0;
        subType = 0;
        gameTypeInfo = null;
        leftCompere = null;
        rightCompere = null;
        activityExpireTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // int32 fields keep their sign on the wire: a negative gameType such as -1 is
        // sign-extended to ten varint bytes, while 0 is not written at all and reads back as 0.
        if (gameType != 0) output.writeInt32(1, gameType);
        if (subType != 0) output.writeInt32(2, subType);
        if (gameTypeInfo != null) output.writeMessage(3, gameTypeInfo);
        if (leftCompere != null) output.writeMessage(4, leftCompere);
        if (rightCompere != null) output.writeMessage(5, rightCompere);
        if (activityExpireTime != 0L) output.writeInt64(6, activityExpireTime);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, gameType);
        if (subType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, subType);
        if (gameTypeInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(3, gameTypeInfo);
        if (leftCompere != null) size += CodedOutputByteBufferNano.computeMessageSize(4, leftCompere);
        if (rightCompere != null) size += CodedOutputByteBufferNano.computeMessageSize(5, rightCompere);
        if (activityExpireTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, activityExpireTime);
        return size;
    }

    @Override
    public GameCenterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 48 are the varints of fields 1, 2 and 6; 26, 34 and 42 are fields 3,
            // 4 and 5 as length-delimited messages, for example 42 = 5 << 3 | 2.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    gameType = input.readInt32();
                    break;
                }
                case 16: {
                    subType = input.readInt32();
                    break;
                }
                case 26: {
                    if (gameTypeInfo == null) gameTypeInfo = new GameTypeInfo();
                    input.readMessage(gameTypeInfo);
                    break;
                }
                case 34: {
                    // A left seat arriving twice merges into the same CompereInfo; swapping the
                    // tags 34 and 42 would swap the seats.
                    if (leftCompere == null) leftCompere = new CompereInfo();
                    input.readMessage(leftCompere);
                    break;
                }
                case 42: {
                    if (rightCompere == null) rightCompere = new CompereInfo();
                    input.readMessage(rightCompere);
                    break;
                }
                case 48: {
                    activityExpireTime = input.readInt64();
                    break;
                }
                default:
                    // Unknown fields are skipped and are lost when the message is written back.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
