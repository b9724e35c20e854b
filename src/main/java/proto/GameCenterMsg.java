/*
 * Wraps the game center's traffic in one nano protobuf envelope: four numeric header fields, a
 * platform part and six optional payload parts. Three payload types, KeyInfoRsp, PlayInfoResp and
 * SetPlayInfoReq, are nested inside. writeTo emits every non-null part in field order, and
 * computeSerializedSize counts the same parts. The code does not keep the parts exclusive, so
 * setting two parts sends both. mergeFrom creates a part the first time its tag appears and merges
 * later copies into it. parseFrom is the entry point for raw bytes.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The game center's envelope as the fight model sends it (FtsGameCenter.FtsGameCenterMsg's
 * numbering): version, uri, sub channel, context and platform, then one part per uri: the play
 * info broadcast (102) and key info answer (103), the play info request and answer (104, 105) and
 * the set play info request and answer (106, 107).
 */
public final class GameCenterMsg extends MessageNano {
    /**
     * Fields 1 to 4 travel as unsigned varints: the two ints as uint32 and the two longs as
     * uint64.
     */
    public int uint32Field0;
    public int uint32Field1;
    public long uint64Field2;
    public long uint64Field3;
    public app.proto.Event platformInfo;
    /**
     * This field and gameCenterKeyInfoRsp share the KeyInfoRsp type; only the field number, 12 or
     * 13, tells them apart on the wire.
     */
    public KeyInfoRsp gameCenterPlayInfoRsp;
    public KeyInfoRsp gameCenterKeyInfoRsp;
    public app.proto.GetPlayInfoReq getPlayInfoReq;
    public PlayInfoResp playInfoResp;
    public SetPlayInfoReq setPlayInfoReq;
    public app.proto.ErrorInfoResp setPlayInfoResp;

    public GameCenterMsg() {
        clear();
    }

    public static GameCenterMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Merges into a new instance, so no earlier state leaks in; throws
        // InvalidProtocolBufferNanoException on malformed or truncated bytes.
        return MessageNano.mergeFrom(new GameCenterMsg(), data);
    }

    public GameCenterMsg clear() {
        uint32Field0 = 0;
        uint32Field1 = 0;
        uint64Field2 = 0L;
        uint64Field3 = 0L;
        // Every part starts as null, meaning not present; writeTo skips null parts.
        platformInfo = null;
        gameCenterPlayInfoRsp = null;
        gameCenterKeyInfoRsp = null;
        getPlayInfoReq = null;
        playInfoResp = null;
        setPlayInfoReq = null;
        setPlayInfoResp = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uint32Field0 != 0) {
            // writeUInt32 treats the int as unsigned: -1 becomes the 5-byte varint of 4294967295,
            // and readUInt32 turns it back into -1.
            output.writeUInt32(1, uint32Field0);
        }
        if (uint32Field1 != 0) {
            output.writeUInt32(2, uint32Field1);
        }
        if (uint64Field2 != 0L) {
            output.writeUInt64(3, uint64Field2);
        }
        if (uint64Field3 != 0L) {
            output.writeUInt64(4, uint64Field3);
        }
        if (platformInfo != null) {
            // Parts go out in ascending field number, 5 and then 12 to 17; this class writes
            // nothing for fields 6 to 11.
            output.writeMessage(5, platformInfo);
        }
        if (gameCenterPlayInfoRsp != null) {
            // Tags for fields 12 to 15 fit in one byte, while fields 16 and 17 need two-byte tags,
            // which computeMessageSize counts.
            output.writeMessage(12, gameCenterPlayInfoRsp);
        }
        if (gameCenterKeyInfoRsp != null) {
            output.writeMessage(13, gameCenterKeyInfoRsp);
        }
        if (getPlayInfoReq != null) {
            output.writeMessage(14, getPlayInfoReq);
        }
        if (playInfoResp != null) {
            output.writeMessage(15, playInfoResp);
        }
        if (setPlayInfoReq != null) {
            output.writeMessage(16, setPlayInfoReq);
        }
        if (setPlayInfoResp != null) {
            output.writeMessage(17, setPlayInfoResp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each test must mirror the one in writeTo, or the buffer sized from this total will not
        // match the bytes written.
        int size = super.computeSerializedSize();
        if (uint32Field0 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32Field0);
        }
        if (uint32Field1 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uint32Field1);
        }
        if (uint64Field2 != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, uint64Field2);
        }
        if (uint64Field3 != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, uint64Field3);
        }
        if (platformInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, platformInfo);
        }
        if (gameCenterPlayInfoRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, gameCenterPlayInfoRsp);
        }
        if (gameCenterKeyInfoRsp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, gameCenterKeyInfoRsp);
        }
        if (getPlayInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, getPlayInfoReq);
        }
        if (playInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, playInfoResp);
        }
        if (setPlayInfoReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, setPlayInfoReq);
        }
        if (setPlayInfoResp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, setPlayInfoResp);
        }
        return size;
    }

    @Override
    public GameCenterMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 42 is field 5
                // length-delimited (5 × 8 + 2).
                case 8:
                    uint32Field0 = input.readUInt32();
                    break;
                case 16:
                    uint32Field1 = input.readUInt32();
                    break;
                case 24:
                    uint64Field2 = input.readUInt64();
                    break;
                case 32:
                    uint64Field3 = input.readUInt64();
                    break;
                case 42:
                    // A part is created only on its first tag; a repeated tag merges into the same
                    // object, so its fields accumulate.
                    if (platformInfo == null) {
                        platformInfo = new app.proto.Event();
                    }
                    input.readMessage(platformInfo);
                    break;
                // Tags 98 to 138 are fields 12 to 17 length-delimited, each field × 8 + 2: 12 × 8
                // + 2 = 98 and 17 × 8 + 2 = 138.
                case 98:
                    if (gameCenterPlayInfoRsp == null) {
                        gameCenterPlayInfoRsp = new KeyInfoRsp();
                    }
                    input.readMessage(gameCenterPlayInfoRsp);
                    break;
                case 106:
                    if (gameCenterKeyInfoRsp == null) {
                        gameCenterKeyInfoRsp = new KeyInfoRsp();
                    }
                    input.readMessage(gameCenterKeyInfoRsp);
                    break;
                case 114:
                    if (getPlayInfoReq == null) {
                        getPlayInfoReq = new app.proto.GetPlayInfoReq();
                    }
                    input.readMessage(getPlayInfoReq);
                    break;
                case 122:
                    if (playInfoResp == null) {
                        playInfoResp = new PlayInfoResp();
                    }
                    input.readMessage(playInfoResp);
                    break;
                // readTag returns the decoded value 130 for field 16 even though the tag takes two
                // bytes, 0x82 0x01, on the wire.
                case 130:
                    if (setPlayInfoReq == null) {
                        setPlayInfoReq = new SetPlayInfoReq();
                    }
                    input.readMessage(setPlayInfoReq);
                    break;
                case 138:
                    if (setPlayInfoResp == null) {
                        setPlayInfoResp = new app.proto.ErrorInfoResp();
                    }
                    input.readMessage(setPlayInfoResp);
                    break;
                default:
                    // Any other field, including 6 to 11, is skipped and not kept; false, for an
                    // end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }


    /**
     * The game center's key info, pushed or answered.
     */
    public static final class KeyInfoRsp extends MessageNano {
        /**
         * Null when no key info arrived; mergeFrom fills it from tag 10, which is field 1
         * length-delimited.
         */
        public app.proto.KeyInfo info;

        public KeyInfoRsp() {
            clear();
        }

        public static KeyInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses standalone bytes into a new instance and throws on malformed input.
            return MessageNano.mergeFrom(new KeyInfoRsp(), data);
        }

        public KeyInfoRsp clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // When info is null nothing is written, so an empty KeyInfoRsp set in the envelope
            // still costs 2 bytes there: one tag byte and a zero length.
            if (info != null) {
                output.writeMessage(1, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            return size;
        }

        @Override
        public KeyInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Repeated copies of field 1 merge into the same KeyInfo.
                        if (info == null) {
                            info = new app.proto.KeyInfo();
                        }
                        input.readMessage(info);
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag returns early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The play info answer: the result and the play types with their values.
     */
    public static final class PlayInfoResp extends MessageNano {
        /**
         * Null unless the answer carried field 1.
         */
        public app.proto.ErrorInfo result;
        public app.proto.GameTypeItem[] gameTypes;

        public PlayInfoResp() {
            clear();
        }

        public static PlayInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayInfoResp(), data);
        }

        public PlayInfoResp clear() {
            result = null;
            // A new zero-length array is allocated on each clear(), so the list is empty rather
            // than null.
            gameTypes = new app.proto.GameTypeItem[0];
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (gameTypes != null) {
                // Null entries are skipped, so only real items reach the wire.
                for (app.proto.GameTypeItem e : gameTypes) {
                    if (e != null) {
                        output.writeMessage(2, e);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (gameTypes != null) {
                for (app.proto.GameTypeItem e : gameTypes) {
                    if (e != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, e);
                    }
                }
            }
            return size;
        }

        @Override
        public PlayInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A second result is merged into the first rather than replacing it.
                        if (result == null) {
                            result = new app.proto.ErrorInfo();
                        }
                        input.readMessage(result);
                        break;
                    case 18: {
                        // Counts the consecutive field-2 tags starting at the current one, then
                        // rewinds the input; the count is at least 1.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int start = gameTypes == null ? 0 : gameTypes.length;
                        app.proto.GameTypeItem[] grown = new app.proto.GameTypeItem[start + count];
                        if (start != 0) {
                            // Entries from earlier runs are kept, and new ones are appended after
                            // them.
                            System.arraycopy(gameTypes, 0, grown, 0, start);
                        }
                        // All entries except the last are read here, each followed by readTag to
                        // consume the next entry's tag. For example, start 0 and count 2 give an
                        // array of 2, and this loop fills index 0.
                        for (int j = start; j < grown.length - 1; j++) {
                            grown[j] = new app.proto.GameTypeItem();
                            input.readMessage(grown[j]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag gets the next field; in the example this fills index 1.
                        grown[grown.length - 1] = new app.proto.GameTypeItem();
                        input.readMessage(grown[grown.length - 1]);
                        gameTypes = grown;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Switches the room to a play type with its play info.
     */
    public static final class SetPlayInfoReq extends MessageNano {
        /**
         * Sent as a uint32 in field 1; 0 is never written and reads back as 0.
         */
        public int loveType;
        /**
         * Field 2; null means no play info is sent.
         */
        public app.proto.PlayInfo info;

        public SetPlayInfoReq() {
            clear();
        }

        public static SetPlayInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetPlayInfoReq(), data);
        }

        public SetPlayInfoReq clear() {
            loveType = 0;
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (loveType != 0) {
                // A negative int is sent as its unsigned 32-bit value in a 5-byte varint.
                output.writeUInt32(1, loveType);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (loveType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, loveType);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
            return size;
        }

        @Override
        public SetPlayInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint, and 18 is field 2 length-delimited.
                    case 8:
                        loveType = input.readUInt32();
                        break;
                    case 18:
                        // A repeated field 2 merges into the PlayInfo already held.
                        if (info == null) {
                            info = new app.proto.PlayInfo();
                        }
                        input.readMessage(info);
                        break;
                    default:
                        // Unrecognised fields are skipped and dropped; an end-group tag ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
