package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holds the room protocol messages. Nested types are implicitly public and static, so
 * FtsRoom.FtsRoomProto is built without an outer instance.
 */
public interface FtsRoom {

    /**
     * Envelope for one room message. The int tag says what it is, the header sits in field 2, and
     * each request, response or broadcast body has its own field number. A body is on the wire
     * only when its field is non-null.
     */
    final class FtsRoomProto extends MessageNano {

        /**
         * Written on every call, even when zero. A negative value is encoded as int32, which takes
         * ten bytes on the wire.
         */
        public int uri;
        public FtsCommon.PHeader header;
        /**
         * Bodies from here to masterSetSeatStatusRes come in pairs on field numbers 10 to 49. The
         * even number is the request and the next odd number is its response, for example 12 and
         * 13 for login.
         */
        public PUserCreateRoomReq createRoomReq;
        public PUserCreateRoomRes createRoomRes;
        public PUserLoginRoomReq userLoginRoomReq;
        public PUserLoginRoomRes userLoginRoomRes;
        public PUserLogoutRoomReq userLogoutRoomReq;
        public PUserLogoutRoomRes userLogoutRoomRes;
        public PGetRoomInfoReq getRoomInfoReq;
        public PGetRoomInfoRes getRoomInfoRes;
        public PUpdateRoomInfoReq updateRoomInfoReq;
        public PUpdateRoomInfoRes updateRoomInfoRes;
        public PGetRoomListReq getRoomListReq;
        public PGetRoomListRes getRoomListRes;
        public PGetRoomParticipantReq getRoomParticipantReq;
        public PGetRoomParticipantRes getRoomParticipantRes;
        public PUserChangeSeatReq userChangeSeatReq;
        public PUserChangeSeatRes userChangeSeatRes;
        public PSetSeatUserStatusReq setSeatUserStatusReq;
        public PSetSeatUserStatusRes setSeatUserStatusRes;
        public PKickUserOutRoomReq kickUserOutRoomReq;
        public PKickUserOutRoomRes kickUserOutRoomRes;
        public PReportRoomReq reportRoomReq;
        public PReportRoomRes reportRoomRes;
        public PHeartbeatReq heartBeatReq;
        public PHeartbeatRes heartBeatRes;
        public PChangeRoomStatReq changeRoomStatReq;
        public PChangeRoomStatRes changeRoomStatRes;
        public PGetLabelsReq getLabelsReq;
        public PGetLabelsRes getLabelsRes;
        public PGetRandomNameReq getRandomNameReq;
        public PGetRandomNameRes getRandomNameRes;
        public PGetRoomInfoByUidReq getRoomInfoByUidReq;
        public PGetRoomInfoByUidRes getRoomInfoByUidRes;
        public PVerifyCallbackReq verifyCallbackReq;
        public PVerifyCallbackRes verifyCallbackRes;
        public PGetRoomInfoByVidReq getRoomInfoByVidReq;
        public PGetRoomInfoByVidRes getRoomInfoByVidRes;
        public PMasterChangeSeatReq masterChangeSeatReq;
        public PMasterChangeSeatRes masterChangeSeatRes;
        public PMasterSetSeatStatusReq masterSetSeatStatusReq;
        public PMasterSetSeatStatusRes masterSetSeatStatusRes;
        /**
         * Broadcast bodies use field numbers 5201 to 5205, outside the request/response range.
         * Because (5201 << 3) | 2 = 41610 is above 16383, each of these tags takes three bytes.
         */
        public PUserInOutRoomBroadcast userInOutRoomBroadcast;
        public PRoomInfoUpdatedBroadcast roomInfoUpdatedBroadcast;
        public PSeatsInfoBroadcast seatsInfoBroadcast;
        public PChangeRoomStatBroadcast changeRoomStatBroadcast;
        public PTopicBroadcast topicBroadcast;

        /**
         * Every field written here must also be counted, with the same number, in
         * computeSerializedSize. If the two disagree, the size prefix of an enclosing message no
         * longer matches the bytes that follow it. Nothing here stops several bodies being set at
         * once; every non-null one is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // There is no default-value check, unlike the message fields, so the tag and value are
            // always emitted. computeSerializedSize mirrors this by counting field 1
            // unconditionally.
            output.writeInt32(1, this.uri);
            // A null field is left out entirely, not written as an empty message. A receiver then
            // cannot tell "unset" apart from "never sent".
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            // Fields go out in ascending number order. Keeping that order when adding fields keeps
            // the output byte-for-byte stable. Field 10's tag, (10 << 3) | 2 = 82, fits in one
            // byte, while fields 16 and up need two, for example 16 gives 130.
            if (this.createRoomReq != null) {
                output.writeMessage(10, this.createRoomReq);
            }
            if (this.createRoomRes != null) {
                output.writeMessage(11, this.createRoomRes);
            }
            if (this.userLoginRoomReq != null) {
                output.writeMessage(12, this.userLoginRoomReq);
            }
            if (this.userLoginRoomRes != null) {
                output.writeMessage(13, this.userLoginRoomRes);
            }
            if (this.userLogoutRoomReq != null) {
                output.writeMessage(14, this.userLogoutRoomReq);
            }
            if (this.userLogoutRoomRes != null) {
                output.writeMessage(15, this.userLogoutRoomRes);
            }
            if (this.getRoomInfoReq != null) {
                output.writeMessage(16, this.getRoomInfoReq);
            }
            if (this.getRoomInfoRes != null) {
                output.writeMessage(17, this.getRoomInfoRes);
            }
            if (this.updateRoomInfoReq != null) {
                output.writeMessage(18, this.updateRoomInfoReq);
            }
            if (this.updateRoomInfoRes != null) {
                output.writeMessage(19, this.updateRoomInfoRes);
            }
            if (this.getRoomListReq != null) {
                output.writeMessage(20, this.getRoomListReq);
            }
            if (this.getRoomListRes != null) {
                output.writeMessage(21, this.getRoomListRes);
            }
            if (this.getRoomParticipantReq != null) {
                output.writeMessage(22, this.getRoomParticipantReq);
            }
            if (this.getRoomParticipantRes != null) {
                output.writeMessage(23, this.getRoomParticipantRes);
            }
            if (this.userChangeSeatReq != null) {
                output.writeMessage(24, this.userChangeSeatReq);
            }
            if (this.userChangeSeatRes != null) {
                output.writeMessage(25, this.userChangeSeatRes);
            }
            if (this.setSeatUserStatusReq != null) {
                output.writeMessage(26, this.setSeatUserStatusReq);
            }
            if (this.setSeatUserStatusRes != null) {
                output.writeMessage(27, this.setSeatUserStatusRes);
            }
            if (this.kickUserOutRoomReq != null) {
                output.writeMessage(28, this.kickUserOutRoomReq);
            }
            if (this.kickUserOutRoomRes != null) {
                output.writeMessage(29, this.kickUserOutRoomRes);
            }
            if (this.reportRoomReq != null) {
                output.writeMessage(30, this.reportRoomReq);
            }
            if (this.reportRoomRes != null) {
                output.writeMessage(31, this.reportRoomRes);
            }
            if (this.heartBeatReq != null) {
                output.writeMessage(32, this.heartBeatReq);
            }
            if (this.heartBeatRes != null) {
                output.writeMessage(33, this.heartBeatRes);
            }
            if (this.changeRoomStatReq != null) {
                output.writeMessage(34, this.changeRoomStatReq);
            }
            if (this.changeRoomStatRes != null) {
                output.writeMessage(35, this.changeRoomStatRes);
            }
            if (this.getLabelsReq != null) {
                output.writeMessage(36, this.getLabelsReq);
            }
            if (this.getLabelsRes != null) {
                output.writeMessage(37, this.getLabelsRes);
            }
            if (this.getRandomNameReq != null) {
                output.writeMessage(38, this.getRandomNameReq);
            }
            if (this.getRandomNameRes != null) {
                output.writeMessage(39, this.getRandomNameRes);
            }
            if (this.getRoomInfoByUidReq != null) {
                output.writeMessage(40, this.getRoomInfoByUidReq);
            }
            if (this.getRoomInfoByUidRes != null) {
                output.writeMessage(41, this.getRoomInfoByUidRes);
            }
            if (this.verifyCallbackReq != null) {
                output.writeMessage(42, this.verifyCallbackReq);
            }
            if (this.verifyCallbackRes != null) {
                output.writeMessage(43, this.verifyCallbackRes);
            }
            if (this.getRoomInfoByVidReq != null) {
                output.writeMessage(44, this.getRoomInfoByVidReq);
            }
            if (this.getRoomInfoByVidRes != null) {
                output.writeMessage(45, this.getRoomInfoByVidRes);
            }
            if (this.masterChangeSeatReq != null) {
                output.writeMessage(46, this.masterChangeSeatReq);
            }
            if (this.masterChangeSeatRes != null) {
                output.writeMessage(47, this.masterChangeSeatRes);
            }
            if (this.masterSetSeatStatusReq != null) {
                output.writeMessage(48, this.masterSetSeatStatusReq);
            }
            if (this.masterSetSeatStatusRes != null) {
                output.writeMessage(49, this.masterSetSeatStatusRes);
            }
            // Changing one of these numbers breaks compatibility with any peer still using the old
            // number, and the same number must change in computeSerializedSize.
            if (this.userInOutRoomBroadcast != null) {
                output.writeMessage(5201, this.userInOutRoomBroadcast);
            }
            if (this.roomInfoUpdatedBroadcast != null) {
                output.writeMessage(5202, this.roomInfoUpdatedBroadcast);
            }
            if (this.seatsInfoBroadcast != null) {
                output.writeMessage(5203, this.seatsInfoBroadcast);
            }
            if (this.changeRoomStatBroadcast != null) {
                output.writeMessage(5204, this.changeRoomStatBroadcast);
            }
            if (this.topicBroadcast != null) {
                output.writeMessage(5205, this.topicBroadcast);
            }
            // The base class contributes its output after all declared fields. Its size is added
            // at the start of computeSerializedSize, and since that is a plain sum, the position
            // does not matter.
            super.writeTo(output);
        }

        /**
         * Must return exactly the number of bytes writeTo produces. Each branch repeats a writeTo
         * condition and field number one for one.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so that whatever the base writes in writeTo is
            // included too.
            int size = super.computeSerializedSize();
            // Counted unconditionally, matching the unconditional write in writeTo. For uri = 5
            // this is 1 tag byte + 1 value byte = 2. For any negative uri it is 1 + 10 = 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.uri);
            if (this.header != null) {
                // computeMessageSize covers the tag, the length varint and the nested message
                // bytes. A header whose body is 3 bytes adds 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            if (this.createRoomReq != null) {
                // Same null rule as writeTo. Counting a field that writeTo skips, or the reverse,
                // makes the declared length wrong.
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.createRoomReq);
            }
            if (this.createRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.createRoomRes);
            }
            if (this.userLoginRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.userLoginRoomReq);
            }
            if (this.userLoginRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.userLoginRoomRes);
            }
            if (this.userLogoutRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.userLogoutRoomReq);
            }
            if (this.userLogoutRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.userLogoutRoomRes);
            }
            if (this.getRoomInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.getRoomInfoReq);
            }
            if (this.getRoomInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.getRoomInfoRes);
            }
            if (this.updateRoomInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.updateRoomInfoReq);
            }
            if (this.updateRoomInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.updateRoomInfoRes);
            }
            if (this.getRoomListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.getRoomListReq);
            }
            if (this.getRoomListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.getRoomListRes);
            }
            if (this.getRoomParticipantReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.getRoomParticipantReq);
            }
            if (this.getRoomParticipantRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.getRoomParticipantRes);
            }
            if (this.userChangeSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.userChangeSeatReq);
            }
            if (this.userChangeSeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.userChangeSeatRes);
            }
            if (this.setSeatUserStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.setSeatUserStatusReq);
            }
            if (this.setSeatUserStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.setSeatUserStatusRes);
            }
            if (this.kickUserOutRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.kickUserOutRoomReq);
            }
            if (this.kickUserOutRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(29, this.kickUserOutRoomRes);
            }
            if (this.reportRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.reportRoomReq);
            }
            if (this.reportRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(31, this.reportRoomRes);
            }
            if (this.heartBeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, this.heartBeatReq);
            }
            if (this.heartBeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(33, this.heartBeatRes);
            }
            if (this.changeRoomStatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(34, this.changeRoomStatReq);
            }
            if (this.changeRoomStatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.changeRoomStatRes);
            }
            if (this.getLabelsReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(36, this.getLabelsReq);
            }
            if (this.getLabelsRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37, this.getLabelsRes);
            }
            if (this.getRandomNameReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(38, this.getRandomNameReq);
            }
            if (this.getRandomNameRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(39, this.getRandomNameRes);
            }
            if (this.getRoomInfoByUidReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(40, this.getRoomInfoByUidReq);
            }
            if (this.getRoomInfoByUidRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(41, this.getRoomInfoByUidRes);
            }
            if (this.verifyCallbackReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(42, this.verifyCallbackReq);
            }
            if (this.verifyCallbackRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(43, this.verifyCallbackRes);
            }
            if (this.getRoomInfoByVidReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(44, this.getRoomInfoByVidReq);
            }
            if (this.getRoomInfoByVidRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45, this.getRoomInfoByVidRes);
            }
            if (this.masterChangeSeatReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, this.masterChangeSeatReq);
            }
            if (this.masterChangeSeatRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(47, this.masterChangeSeatRes);
            }
            if (this.masterSetSeatStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48, this.masterSetSeatStatusReq);
            }
            if (this.masterSetSeatStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(49, this.masterSetSeatStatusRes);
            }
            if (this.userInOutRoomBroadcast != null) {
                // The three-byte tags of 5201 to 5205 are included by computeMessageSize. An empty
                // broadcast body therefore still costs 3 + 1 = 4 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(5201, this.userInOutRoomBroadcast);
            }
            if (this.roomInfoUpdatedBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5202, this.roomInfoUpdatedBroadcast);
            }
            if (this.seatsInfoBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5203, this.seatsInfoBroadcast);
            }
            if (this.changeRoomStatBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5204, this.changeRoomStatBroadcast);
            }
            if (this.topicBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5205, this.topicBroadcast);
            }
            // The sum is an int. Bodies large enough to overflow it are not guarded against here.
            return size;
        }

    }

}
