/*
 * Serializes and parses the game center envelope as a protocol buffer on the nano runtime. writeTo
 * emits each field not at its default, in field-number order; computeSerializedSize adds up the
 * encoded lengths of those same fields; mergeFrom reads tags back into the fields until the input
 * ends. The two write-side methods must test identical conditions so that the size the runtime
 * caches matches the bytes written. The nested bodies are separate message objects, and nothing in
 * this class stops more than one of them from being set at the same time.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The game center's envelope: uri names which of the messages it carries; sid is the sub channel.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uri (int32)
 *   2 sid (int64)
 *   3 keyInfoReq (KeyInfoReq)
 *   4 keyInfoResp (GameCenterKeyInfoResp)
 *   5 keyInfoPush (GameCenterKeyInfoResp)
 *   6 playInfoReq (GetPlayInfoReq)
 *   7 playInfo (PlayInfo)
 *   8 setPlayInfoReq (SetPlayInfoReq)
 *   9 setPlayInfoResp (ErrorInfoResp)
 *   10 gameSettingsReq (GameSettingsReq)
 *   11 snapshotReq (SnapshotReq)
 *   12 upHostPacket (GameCenterHostResp)
 *   13 downHostPacket (GameCenterHostResp)
 *   14 type (int32)
 * Fields at their defaults are not written.
 */
public final class GameCenterMsg extends MessageNano {
    /**
     * Shared zero-length array, created on first use. It is volatile so that a thread seeing it
     * non-null also sees the finished array.
     */
    private static volatile GameCenterMsg[] _emptyArray;

    /**
     * Uses double-checked locking on the runtime's shared lazy-init lock. The unlocked test skips
     * the lock after the first call, and the test inside the lock stops two threads from each
     * creating an array.
     */
    public static GameCenterMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GameCenterMsg[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Written as int32 field 1 (tag 8) only when non-zero, so a uri of 0 looks the same on the
     * wire as an unset uri.
     */
    public int uri;
    /**
     * Written as int64 field 2 (tag 16), and only when non-zero.
     */
    public long sid;
    public KeyInfoReq keyInfoReq;
    public GameCenterKeyInfoResp keyInfoResp;
    public GameCenterKeyInfoResp keyInfoPush;
    public GetPlayInfoReq playInfoReq;
    public PlayInfo playInfo;
    public SetPlayInfoReq setPlayInfoReq;
    public ErrorInfoResp setPlayInfoResp;
    public GameSettingsReq gameSettingsReq;
    public SnapshotReq snapshotReq;
    public GameCenterHostResp upHostPacket;
    public GameCenterHostResp downHostPacket;
    /**
     * Field 14 (tag 112). The flag declared next travels as field 15 (tag 120).
     */
    public int type;
    /** Set to 1 on the play-type change the room's owner asks for. */
    public int flag;

    /**
     * Calls clear so that a new message starts at every default with its size marked as
     * uncomputed.
     */
    public GameCenterMsg() {
        clear();
    }

    /**
     * Nulls the nested bodies rather than clearing them, so body objects referenced elsewhere keep
     * their contents. A cachedSize of -1 forces the next size query to recompute. Returns this so
     * that calls can be chained.
     */
    public GameCenterMsg clear() {
        uri = 0;
        sid = 0L;
        keyInfoReq = null;
        keyInfoResp = null;
        keyInfoPush = null;
        playInfoReq = null;
        playInfo = null;
        setPlayInfoReq = null;
        setPlayInfoResp = null;
        gameSettingsReq = null;
        snapshotReq = null;
        upHostPacket = null;
        downHostPacket = null;
        type = 0;
        flag = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero and null are the defaults and are skipped. computeSerializedSize must apply the
        // same tests, or the length prefix an enclosing message writes will disagree with these
        // bytes.
        if (uri != 0) output.writeInt32(1, uri);
        if (sid != 0L) output.writeInt64(2, sid);
        // writeMessage writes the tag, then the nested message's cached length, then its bytes.
        // That length comes from the size pass the runtime runs before writing.
        if (keyInfoReq != null) output.writeMessage(3, keyInfoReq);
        if (keyInfoResp != null) output.writeMessage(4, keyInfoResp);
        if (keyInfoPush != null) output.writeMessage(5, keyInfoPush);
        if (playInfoReq != null) output.writeMessage(6, playInfoReq);
        if (playInfo != null) output.writeMessage(7, playInfo);
        if (setPlayInfoReq != null) output.writeMessage(8, setPlayInfoReq);
        if (setPlayInfoResp != null) output.writeMessage(9, setPlayInfoResp);
        if (gameSettingsReq != null) output.writeMessage(10, gameSettingsReq);
        if (snapshotReq != null) output.writeMessage(11, snapshotReq);
        if (upHostPacket != null) output.writeMessage(12, upHostPacket);
        if (downHostPacket != null) output.writeMessage(13, downHostPacket);
        if (type != 0) output.writeInt32(14, type);
        if (flag != 0) output.writeInt32(15, flag);
        // The MessageNano base method writes nothing, so this call adds no bytes.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The base returns 0, so the total is the sum of the lines below. Example: uri 5 and sid 1
        // give 2 + 2 = 4 bytes, one tag byte and one varint byte each.
        int size = super.computeSerializedSize();
        if (uri != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, uri);
        if (sid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
        if (keyInfoReq != null) size += CodedOutputByteBufferNano.computeMessageSize(3, keyInfoReq);
        if (keyInfoResp != null) size += CodedOutputByteBufferNano.computeMessageSize(4, keyInfoResp);
        if (keyInfoPush != null) size += CodedOutputByteBufferNano.computeMessageSize(5, keyInfoPush);
        if (playInfoReq != null) size += CodedOutputByteBufferNano.computeMessageSize(6, playInfoReq);
        if (playInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(7, playInfo);
        if (setPlayInfoReq != null) size += CodedOutputByteBufferNano.computeMessageSize(8, setPlayInfoReq);
        if (setPlayInfoResp != null) size += CodedOutputByteBufferNano.computeMessageSize(9, setPlayInfoResp);
        if (gameSettingsReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, gameSettingsReq);
        if (snapshotReq != null) size += CodedOutputByteBufferNano.computeMessageSize(11, snapshotReq);
        if (upHostPacket != null) size += CodedOutputByteBufferNano.computeMessageSize(12, upHostPacket);
        if (downHostPacket != null) size += CodedOutputByteBufferNano.computeMessageSize(13, downHostPacket);
        // A negative int32 is sign-extended to a 10-byte varint, so a type of -1 costs 11 bytes
        // including its tag.
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, type);
        if (flag != 0) size += CodedOutputByteBufferNano.computeInt32Size(15, flag);
        return size;
    }

    @Override
    public GameCenterMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads one tag at a time. Each tag is the field number shifted left 3 bits plus the wire
        // type; for example, 26 = 3<<3 | 2 is keyInfoReq as a length-delimited message.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input, or the current nested length limit, is exhausted,
                // which ends this message.
                case 0:
                    return this;
                case 8: {
                    // If a scalar field appears twice, the later value overwrites the earlier one,
                    // so the last value on the wire wins.
                    uri = input.readInt32();
                    break;
                }
                case 16: {
                    sid = input.readInt64();
                    break;
                }
                case 26: {
                    // Merges into an existing body instead of replacing it, so two occurrences of
                    // field 3 combine their contents. A new object is made only when none is set
                    // yet.
                    if (keyInfoReq == null) keyInfoReq = new KeyInfoReq();
                    input.readMessage(keyInfoReq);
                    break;
                }
                case 34: {
                    if (keyInfoResp == null) keyInfoResp = new GameCenterKeyInfoResp();
                    input.readMessage(keyInfoResp);
                    break;
                }
                case 42: {
                    if (keyInfoPush == null) keyInfoPush = new GameCenterKeyInfoResp();
                    input.readMessage(keyInfoPush);
                    break;
                }
                case 50: {
                    if (playInfoReq == null) playInfoReq = new GetPlayInfoReq();
                    input.readMessage(playInfoReq);
                    break;
                }
                case 58: {
                    if (playInfo == null) playInfo = new PlayInfo();
                    input.readMessage(playInfo);
                    break;
                }
                case 66: {
                    if (setPlayInfoReq == null) setPlayInfoReq = new SetPlayInfoReq();
                    input.readMessage(setPlayInfoReq);
                    break;
                }
                case 74: {
                    if (setPlayInfoResp == null) setPlayInfoResp = new ErrorInfoResp();
                    input.readMessage(setPlayInfoResp);
                    break;
                }
                case 82: {
                    if (gameSettingsReq == null) gameSettingsReq = new GameSettingsReq();
                    input.readMessage(gameSettingsReq);
                    break;
                }
                case 90: {
                    if (snapshotReq == null) snapshotReq = new SnapshotReq();
                    input.readMessage(snapshotReq);
                    break;
                }
                case 98: {
                    if (upHostPacket == null) upHostPacket = new GameCenterHostResp();
                    input.readMessage(upHostPacket);
                    break;
                }
                case 106: {
                    if (downHostPacket == null) downHostPacket = new GameCenterHostResp();
                    input.readMessage(downHostPacket);
                    break;
                }
                case 112: {
                    type = input.readInt32();
                    break;
                }
                // 120 = 15<<3 | 0, a varint at field 15.
                case 120: {
                    flag = input.readInt32();
                    break;
                }
                default:
                    // Unknown tags are skipped. parseUnknownField returns false only for an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new envelope. MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException on malformed or truncated input.
     */
    public static GameCenterMsg parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCenterMsg(), data);
    }
}
