package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the room protocol envelope and its constant groups as nested types, so callers refer to
 * them as FtsRoom.X.
 */
public interface FtsRoom {
    /**
     * Envelope message with a command value in uri, a header, and optional body fields. Decoding
     * never clears a field and never checks that only one body is present, so several bodies can
     * be set at once. A body whose tag was not seen stays null, so readers must null-check the
     * body they expect for a given uri.
     */
    public final class FtsRoomProto extends MessageNano {
        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        public PChangeRoomStatBroadcast changeRoomStatBroadcast;
        /**
         * Fields are declared alphabetically, not in wire order. The wire field of each one is set
         * by its tag in mergeFrom. For example, changeRoomStatReq is tag 274, which is field 34
         * (274 = 34 << 3 | 2).
         */
        public PChangeRoomStatReq changeRoomStatReq;
        public PChangeRoomStatRes changeRoomStatRes;
        public PUserCreateRoomReq createRoomReq;
        public PUserCreateRoomRes createRoomRes;
        public PGetLabelsReq getLabelsReq;
        public PGetLabelsRes getLabelsRes;
        public PGetRandomNameReq getRandomNameReq;
        public PGetRandomNameRes getRandomNameRes;
        public PGetRoomInfoByUidReq getRoomInfoByUidReq;
        public PGetRoomInfoByUidRes getRoomInfoByUidRes;
        public PGetRoomInfoByVidReq getRoomInfoByVidReq;
        public PGetRoomInfoByVidRes getRoomInfoByVidRes;
        public PGetRoomInfoReq getRoomInfoReq;
        public PGetRoomInfoRes getRoomInfoRes;
        public PGetRoomListReq getRoomListReq;
        public PGetRoomListRes getRoomListRes;
        public PGetRoomParticipantReq getRoomParticipantReq;
        public PGetRoomParticipantRes getRoomParticipantRes;
        /**
         * <pre>
         * 包头
         * </pre>
         */
        public FtsCommon.PHeader header;
        public PHeartbeatReq heartBeatReq;
        public PHeartbeatRes heartBeatRes;
        public PKickUserOutRoomReq kickUserOutRoomReq;
        public PKickUserOutRoomRes kickUserOutRoomRes;
        public PMasterChangeSeatReq masterChangeSeatReq;
        public PMasterChangeSeatRes masterChangeSeatRes;
        public PMasterSetSeatStatusReq masterSetSeatStatusReq;
        public PMasterSetSeatStatusRes masterSetSeatStatusRes;
        public PReportRoomReq reportRoomReq;
        public PReportRoomRes reportRoomRes;
        public PRoomInfoUpdatedBroadcast roomInfoUpdatedBroadcast;
        public PSeatsInfoBroadcast seatsInfoBroadcast;
        public PSetSeatUserStatusReq setSeatUserStatusReq;
        public PSetSeatUserStatusRes setSeatUserStatusRes;
        public PTopicBroadcast topicBroadcast;
        public PUpdateRoomInfoReq updateRoomInfoReq;
        public PUpdateRoomInfoRes updateRoomInfoRes;
        /**
         * <pre>
         *命令字
         * </pre>
         */
        public int uri;
        public PUserChangeSeatReq userChangeSeatReq;
        public PUserChangeSeatRes userChangeSeatRes;
        public PUserInOutRoomBroadcast userInOutRoomBroadcast;
        public PUserLoginRoomReq userLoginRoomReq;
        public PUserLoginRoomRes userLoginRoomRes;
        public PUserLogoutRoomReq userLogoutRoomReq;
        public PUserLogoutRoomRes userLogoutRoomRes;
        public PVerifyCallbackReq verifyCallbackReq;
        public PVerifyCallbackRes verifyCallbackRes;

        /**
         * Merges into this instance instead of resetting it. Calling it on an object that already
         * holds data keeps earlier bodies and merges repeated sub-messages into them. Use
         * parseFrom to get a fresh result.
         */
        @Override
        public FtsRoomProto mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads one tag per pass until the input ends or a group-end tag is reached. Field
            // order on the wire does not matter.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // The input returns tag 0 at the end of the buffer or at the current pushed limit.
                // The partly or fully filled message is returned without any required-field check.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and dropped, so they are not kept anywhere. A
                    // false result means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8: {
                    int value = input.readInt32();
                    // Unknown command values are ignored and leave uri unchanged
                    switch (value) {
                        // Only the values in this list are accepted. A command value added on the
                        // wire but not listed here is silently dropped, leaving uri at its prior
                        // value. The list includes 10–49 and 5201–5205, the same numbers used as
                        // field numbers by the body fields below.
                        case 1:
                        case 10: case 11: case 12: case 13: case 14:
                        case 15: case 16: case 17: case 18: case 19:
                        case 20: case 21: case 22: case 23: case 24:
                        case 25: case 26: case 27: case 28: case 29:
                        case 30: case 31: case 32: case 33: case 34:
                        case 35: case 36: case 37: case 38: case 39:
                        case 40: case 41: case 42: case 43: case 44:
                        case 45: case 46: case 47: case 48: case 49:
                        case 5201: case 5202: case 5203: case 5204: case 5205:
                        case 6001: case 6002: case 6003: case 6004:
                        case 6005: case 6006: case 6007: case 6008:
                        case 6101: case 6102:
                        case 6201: case 6202: case 6203: case 6204:
                        case 6301:
                        case 6401: case 6402: case 6403: case 6404: case 6405:
                        case 6406: case 6407: case 6408: case 6409:
                        case 6501: case 6502: case 6503: case 6504:
                        case 6505: case 6506: case 6507: case 6508:
                        case 6561: case 6562: case 6563: case 6564:
                        case 6581: case 6582: case 6583: case 6584:
                        case 6601: case 6602:
                        case 6651: case 6652: case 6653: case 6654:
                        case 7001:
                        case 7500: case 7501: case 7502: case 7503:
                        case 7504: case 7505: case 7506: case 7507:
                        case 7508: case 7509: case 7510:
                        case 7600: case 7601: case 7602: case 7603:
                        case 7604: case 7605: case 7606: case 7607:
                        case 7608: case 7609: case 7610: case 7611: case 7612:
                        case 7701:
                            // If tag 8 appears more than once, the last accepted value wins.
                            this.uri = value;
                            break;
                    }
                    break;
                }
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18: {
                    // An existing header is reused, so a repeated field 2 merges into it instead
                    // of replacing it. Every body case below follows the same rule.
                    if (this.header == null) {
                        this.header = new FtsCommon.PHeader();
                    }
                    input.readMessage(this.header);
                    break;
                }
                // Body tags are field << 3 | 2 for length-delimited messages. For example, 82 is
                // field 10, and the sequence runs in steps of 8 up to 394, which is field 49.
                case 82: {
                    if (this.createRoomReq == null) {
                        this.createRoomReq = new PUserCreateRoomReq();
                    }
                    input.readMessage(this.createRoomReq);
                    break;
                }
                case 90: {
                    if (this.createRoomRes == null) {
                        this.createRoomRes = new PUserCreateRoomRes();
                    }
                    input.readMessage(this.createRoomRes);
                    break;
                }
                case 98: {
                    if (this.userLoginRoomReq == null) {
                        this.userLoginRoomReq = new PUserLoginRoomReq();
                    }
                    input.readMessage(this.userLoginRoomReq);
                    break;
                }
                case 106: {
                    if (this.userLoginRoomRes == null) {
                        this.userLoginRoomRes = new PUserLoginRoomRes();
                    }
                    input.readMessage(this.userLoginRoomRes);
                    break;
                }
                case 114: {
                    if (this.userLogoutRoomReq == null) {
                        this.userLogoutRoomReq = new PUserLogoutRoomReq();
                    }
                    input.readMessage(this.userLogoutRoomReq);
                    break;
                }
                case 122: {
                    if (this.userLogoutRoomRes == null) {
                        this.userLogoutRoomRes = new PUserLogoutRoomRes();
                    }
                    input.readMessage(this.userLogoutRoomRes);
                    break;
                }
                // From 130 upward the tag no longer fits in one varint byte. The switch works on
                // the decoded int, so this needs no special handling.
                case 130: {
                    if (this.getRoomInfoReq == null) {
                        this.getRoomInfoReq = new PGetRoomInfoReq();
                    }
                    input.readMessage(this.getRoomInfoReq);
                    break;
                }
                case 138: {
                    if (this.getRoomInfoRes == null) {
                        this.getRoomInfoRes = new PGetRoomInfoRes();
                    }
                    input.readMessage(this.getRoomInfoRes);
                    break;
                }
                case 146: {
                    if (this.updateRoomInfoReq == null) {
                        this.updateRoomInfoReq = new PUpdateRoomInfoReq();
                    }
                    input.readMessage(this.updateRoomInfoReq);
                    break;
                }
                case 154: {
                    if (this.updateRoomInfoRes == null) {
                        this.updateRoomInfoRes = new PUpdateRoomInfoRes();
                    }
                    input.readMessage(this.updateRoomInfoRes);
                    break;
                }
                case 162: {
                    if (this.getRoomListReq == null) {
                        this.getRoomListReq = new PGetRoomListReq();
                    }
                    input.readMessage(this.getRoomListReq);
                    break;
                }
                case 170: {
                    if (this.getRoomListRes == null) {
                        this.getRoomListRes = new PGetRoomListRes();
                    }
                    input.readMessage(this.getRoomListRes);
                    break;
                }
                case 178: {
                    if (this.getRoomParticipantReq == null) {
                        this.getRoomParticipantReq = new PGetRoomParticipantReq();
                    }
                    input.readMessage(this.getRoomParticipantReq);
                    break;
                }
                case 186: {
                    if (this.getRoomParticipantRes == null) {
                        this.getRoomParticipantRes = new PGetRoomParticipantRes();
                    }
                    input.readMessage(this.getRoomParticipantRes);
                    break;
                }
                case 194: {
                    if (this.userChangeSeatReq == null) {
                        this.userChangeSeatReq = new PUserChangeSeatReq();
                    }
                    input.readMessage(this.userChangeSeatReq);
                    break;
                }
                case 202: {
                    if (this.userChangeSeatRes == null) {
                        this.userChangeSeatRes = new PUserChangeSeatRes();
                    }
                    input.readMessage(this.userChangeSeatRes);
                    break;
                }
                case 210: {
                    if (this.setSeatUserStatusReq == null) {
                        this.setSeatUserStatusReq = new PSetSeatUserStatusReq();
                    }
                    input.readMessage(this.setSeatUserStatusReq);
                    break;
                }
                case 218: {
                    if (this.setSeatUserStatusRes == null) {
                        this.setSeatUserStatusRes = new PSetSeatUserStatusRes();
                    }
                    input.readMessage(this.setSeatUserStatusRes);
                    break;
                }
                case 226: {
                    if (this.kickUserOutRoomReq == null) {
                        this.kickUserOutRoomReq = new PKickUserOutRoomReq();
                    }
                    input.readMessage(this.kickUserOutRoomReq);
                    break;
                }
                case 234: {
                    if (this.kickUserOutRoomRes == null) {
                        this.kickUserOutRoomRes = new PKickUserOutRoomRes();
                    }
                    input.readMessage(this.kickUserOutRoomRes);
                    break;
                }
                case 242: {
                    if (this.reportRoomReq == null) {
                        this.reportRoomReq = new PReportRoomReq();
                    }
                    input.readMessage(this.reportRoomReq);
                    break;
                }
                case 250: {
                    if (this.reportRoomRes == null) {
                        this.reportRoomRes = new PReportRoomRes();
                    }
                    input.readMessage(this.reportRoomRes);
                    break;
                }
                case 258: {
                    if (this.heartBeatReq == null) {
                        this.heartBeatReq = new PHeartbeatReq();
                    }
                    input.readMessage(this.heartBeatReq);
                    break;
                }
                case 266: {
                    if (this.heartBeatRes == null) {
                        this.heartBeatRes = new PHeartbeatRes();
                    }
                    input.readMessage(this.heartBeatRes);
                    break;
                }
                case 274: {
                    if (this.changeRoomStatReq == null) {
                        this.changeRoomStatReq = new PChangeRoomStatReq();
                    }
                    input.readMessage(this.changeRoomStatReq);
                    break;
                }
                case 282: {
                    if (this.changeRoomStatRes == null) {
                        this.changeRoomStatRes = new PChangeRoomStatRes();
                    }
                    input.readMessage(this.changeRoomStatRes);
                    break;
                }
                case 290: {
                    if (this.getLabelsReq == null) {
                        this.getLabelsReq = new PGetLabelsReq();
                    }
                    input.readMessage(this.getLabelsReq);
                    break;
                }
                case 298: {
                    if (this.getLabelsRes == null) {
                        this.getLabelsRes = new PGetLabelsRes();
                    }
                    input.readMessage(this.getLabelsRes);
                    break;
                }
                case 306: {
                    if (this.getRandomNameReq == null) {
                        this.getRandomNameReq = new PGetRandomNameReq();
                    }
                    input.readMessage(this.getRandomNameReq);
                    break;
                }
                case 314: {
                    if (this.getRandomNameRes == null) {
                        this.getRandomNameRes = new PGetRandomNameRes();
                    }
                    input.readMessage(this.getRandomNameRes);
                    break;
                }
                case 322: {
                    if (this.getRoomInfoByUidReq == null) {
                        this.getRoomInfoByUidReq = new PGetRoomInfoByUidReq();
                    }
                    input.readMessage(this.getRoomInfoByUidReq);
                    break;
                }
                case 330: {
                    if (this.getRoomInfoByUidRes == null) {
                        this.getRoomInfoByUidRes = new PGetRoomInfoByUidRes();
                    }
                    input.readMessage(this.getRoomInfoByUidRes);
                    break;
                }
                case 338: {
                    if (this.verifyCallbackReq == null) {
                        this.verifyCallbackReq = new PVerifyCallbackReq();
                    }
                    input.readMessage(this.verifyCallbackReq);
                    break;
                }
                case 346: {
                    if (this.verifyCallbackRes == null) {
                        this.verifyCallbackRes = new PVerifyCallbackRes();
                    }
                    input.readMessage(this.verifyCallbackRes);
                    break;
                }
                case 354: {
                    if (this.getRoomInfoByVidReq == null) {
                        this.getRoomInfoByVidReq = new PGetRoomInfoByVidReq();
                    }
                    input.readMessage(this.getRoomInfoByVidReq);
                    break;
                }
                case 362: {
                    if (this.getRoomInfoByVidRes == null) {
                        this.getRoomInfoByVidRes = new PGetRoomInfoByVidRes();
                    }
                    input.readMessage(this.getRoomInfoByVidRes);
                    break;
                }
                case 370: {
                    if (this.masterChangeSeatReq == null) {
                        this.masterChangeSeatReq = new PMasterChangeSeatReq();
                    }
                    input.readMessage(this.masterChangeSeatReq);
                    break;
                }
                case 378: {
                    if (this.masterChangeSeatRes == null) {
                        this.masterChangeSeatRes = new PMasterChangeSeatRes();
                    }
                    input.readMessage(this.masterChangeSeatRes);
                    break;
                }
                case 386: {
                    if (this.masterSetSeatStatusReq == null) {
                        this.masterSetSeatStatusReq = new PMasterSetSeatStatusReq();
                    }
                    input.readMessage(this.masterSetSeatStatusReq);
                    break;
                }
                case 394: {
                    if (this.masterSetSeatStatusRes == null) {
                        this.masterSetSeatStatusRes = new PMasterSetSeatStatusRes();
                    }
                    input.readMessage(this.masterSetSeatStatusRes);
                    break;
                }
                // 41610 is field 5201 (5201 * 8 + 2). The broadcast bodies use fields 5201–5205,
                // which are tags 41610 to 41642 in steps of 8.
                case 41610: {
                    if (this.userInOutRoomBroadcast == null) {
                        this.userInOutRoomBroadcast = new PUserInOutRoomBroadcast();
                    }
                    input.readMessage(this.userInOutRoomBroadcast);
                    break;
                }
                case 41618: {
                    if (this.roomInfoUpdatedBroadcast == null) {
                        this.roomInfoUpdatedBroadcast = new PRoomInfoUpdatedBroadcast();
                    }
                    input.readMessage(this.roomInfoUpdatedBroadcast);
                    break;
                }
                case 41626: {
                    if (this.seatsInfoBroadcast == null) {
                        this.seatsInfoBroadcast = new PSeatsInfoBroadcast();
                    }
                    input.readMessage(this.seatsInfoBroadcast);
                    break;
                }
                case 41634: {
                    if (this.changeRoomStatBroadcast == null) {
                        this.changeRoomStatBroadcast = new PChangeRoomStatBroadcast();
                    }
                    input.readMessage(this.changeRoomStatBroadcast);
                    break;
                }
                case 41642: {
                    if (this.topicBroadcast == null) {
                        this.topicBroadcast = new PTopicBroadcast();
                    }
                    input.readMessage(this.topicBroadcast);
                    break;
                }
                }
            }
        }

        /**
         * Reads until the stream ends or its current limit is reached, not until one message ends.
         * A caller reading several messages from one stream must push a limit first. I/O and
         * malformed-data errors pass through as IOException.
         */
        public static FtsRoomProto parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FtsRoomProto().mergeFrom(input);
        }

        /**
         * Decodes the whole array into a new instance. A malformed or truncated input surfaces as
         * InvalidProtocolBufferNanoException instead of a plain IOException.
         */
        public static FtsRoomProto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRoomProto(), data);
        }
    }

    /**
     * <pre>
     **切换类型
     * </pre>
     */
    public interface ChangeSeatType {
        /**
         * <pre>
         *上座
         * </pre>
         */
        public static final int kChangeSeatTypeTakeSeat = 0x1;
        /**
         * <pre>
         *下座
         * </pre>
         */
        public static final int kChangeSeatTypeLeaveSeat = 0x2;
    }

    /**
     * <pre>
     **房间出去类型
     * </pre>
     */
    public interface UserOutRoomType {
        /**
         * <pre>
         *超时出房间
         * </pre>
         */
        public static final int kUserOutRoomTypeTimeout = 0x0;
        /**
         * <pre>
         *服务器踢出
         * </pre>
         */
        public static final int kUserOutRoomTypeService = 0x1;
    }

    /**
     * <pre>
     **房间排序类型
     * </pre>
     */
    public interface RoomOrderType {
        /**
         * <pre>
         *正常
         * </pre>
         */
        public static final int kRoomOrderTypeNormal = 0x1;
        /**
         * <pre>
         *推荐
         * </pre>
         */
        public static final int kRoomOrderTypeRecommend = 0x2;
        /**
         * <pre>
         *按标签
         * </pre>
         */
        public static final int kRoomOrderTypeLabel = 0x3;
        /**
         * <pre>
         *主播最满在线时长
         * </pre>
         */
        public static final int kRoomOrderTypeMasterLastIn = 0x4;
        /**
         * <pre>
         *按房间参与人数
         * </pre>
         */
        public static final int kRoomOrderTypeParticipantNumber = 0x5;
    }
}
