package com.duowan.cydemex.protocol.nano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface FtsPlugin {

    // Holds the plugin's message fields, serializes them in field-number order,
    // and computes their encoded size.
    final class FtsValneRel extends MessageNano {

        /**
         * clear() sets this to 1. It is always serialized as field 1, with no check against the
         * default.
         */
        public int uri;

        /**
         * Optional. When null, field 2 is left out of both the output and the size.
         */
        public FtsCommon.PHeader header;

        public PGetEmotionConfigReq getEmotionConfigReq;

        public PGetEmotionConfigRes getEmotionConfigRes;

        public PSendEmotionReq sendEmotionReq;

        public PSendEmotionRes sendEmotionRes;

        public PSendEmotionTogetherReq sendEmotionTogetherReq;

        public PSendEmotionTogetherRes sendEmotionTogetherRes;

        public PGetGuestEmotionListReq getGuestEmotionListReq;

        public PGetGuestEmotionListRes getGuestEmotionListRes;

        public PGetFlowerStatusReq getFlowerStatusReq;

        public PGetFlowerStatusRes getFlowerStatusRes;

        public PSendFlowerReq sendFlowerReq;

        public PSendFlowerRes sendFlowerRes;

        public PAddFavoriteRoomReq addFavoriteRoomReq;

        public PAddFavoriteRoomRes addFavoriteRoomRes;

        public PRemoveFavoriteRoomReq removeFavoriteRoomReq;

        public PRemoveFavoriteRoomRes removeFavoriteRoomRes;

        public PQueryUserFavoriteRoomListReq queryUserFavoriteRoomListReq;

        public PQueryUserFavoriteRoomListRes queryUserFavoriteRoomListRes;

        public PGetPluginInfoReq getPluginInfoReq;

        public PGetPluginInfoRes getPluginInfoRes;

        public PUserExitRoomNotify userExitRoomNotify;

        public PSendEmotionBroadcast sendEmotionBroadcast;

        public PSendEmotionTogetherBroadcast sendEmotionTogetherBroadcast;

        public PSendFlowerBroadcast sendFlowerBroadcast;

        public PGetSongListReq getSongListReq;

        public PGetSongListRes getSongListRes;

        public PSetSongListReq setSongListReq;

        public PSetSongListRes setSongListRes;

        public PAddSongReq addSongReq;

        public PAddSongRes addSongRes;

        public PDelSongReq delSongReq;

        public PDelSongRes delSongRes;

        public PStartPlaySongNotify startPlaySongNotify;

        public PGetCurrentPlaySongReq getCurrentPlaySongReq;

        public PGetCurrentPlaySongRes getCurrentPlaySongRes;

        public PQueryRoomQuestionReq queryRoomQuestionReq;

        public PQueryRoomQuestionRes queryRoomQuestionRes;

        public PGetQuestionReq getQuestionReq;

        public PGetQuestionRes getQuestionRes;

        public PQueryQuestionReq queryQuestionReq;

        public PQueryQuestionRes queryQuestionRes;

        public PAnswerReq answerReq;

        public PAnswerRes answerRes;

        public PClubTruthAnswerReq clubTruthAnswerReq;

        public PClubTruthAnswerRes clubTruthAnswerRes;

        public PClubTruthAnswerNotify clubTruthAnswerNotify;

        public PClubTruthAnswerExitReq clubTruthAnswerExitReq;

        public PClubTruthAnswerExitRes clubTruthAnswerExitRes;

        public PQuestionBroadcast questionBroadcast;

        /**
         * Resets every field to its default: uri to 1 and every nested message to null, so after
         * this only field 1 is written. Returns this so calls can be chained.
         */
        public FtsValneRel clear() {
            uri = 1;
            header = null;
            getEmotionConfigReq = null;
            getEmotionConfigRes = null;
            sendEmotionReq = null;
            sendEmotionRes = null;
            sendEmotionTogetherReq = null;
            sendEmotionTogetherRes = null;
            getGuestEmotionListReq = null;
            getGuestEmotionListRes = null;
            getFlowerStatusReq = null;
            getFlowerStatusRes = null;
            sendFlowerReq = null;
            sendFlowerRes = null;
            addFavoriteRoomReq = null;
            addFavoriteRoomRes = null;
            removeFavoriteRoomReq = null;
            removeFavoriteRoomRes = null;
            queryUserFavoriteRoomListReq = null;
            queryUserFavoriteRoomListRes = null;
            getPluginInfoReq = null;
            getPluginInfoRes = null;
            userExitRoomNotify = null;
            sendEmotionBroadcast = null;
            sendEmotionTogetherBroadcast = null;
            sendFlowerBroadcast = null;
            getSongListReq = null;
            getSongListRes = null;
            setSongListReq = null;
            setSongListRes = null;
            addSongReq = null;
            addSongRes = null;
            delSongReq = null;
            delSongRes = null;
            startPlaySongNotify = null;
            getCurrentPlaySongReq = null;
            getCurrentPlaySongRes = null;
            queryRoomQuestionReq = null;
            queryRoomQuestionRes = null;
            getQuestionReq = null;
            getQuestionRes = null;
            queryQuestionReq = null;
            queryQuestionRes = null;
            answerReq = null;
            answerRes = null;
            clubTruthAnswerReq = null;
            clubTruthAnswerRes = null;
            clubTruthAnswerNotify = null;
            clubTruthAnswerExitReq = null;
            clubTruthAnswerExitRes = null;
            questionBroadcast = null;
            // -1 marks the cached size as stale. The next getSerializedSize then recomputes it
            // instead of reusing a length measured before the fields were reset.
            cachedSize = -1;
            return this;
        }

        /**
         * The nano writer takes each nested message's length from its cached size, so
         * getSerializedSize must run on this object before writeTo, as MessageNano.toByteArray
         * does. Fields go out in rising field-number order, which is not their declaration order.
         * Every non-null message field is written, and nothing here limits a payload to one of
         * them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when uri still holds the default of 1 from clear(), so field 1 is never
            // absent from the output. For example, a uri of 1 costs 2 bytes: one tag byte and one
            // value byte. A negative uri is sign-extended to a 10-byte varint, which makes 11
            // bytes in all.
            output.writeInt32(1, this.uri);
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            // Field numbers from 16 through 2047 take a two-byte tag. For example, 54 times 8 is
            // 432, and adding wire type 2 gives 434, which is above the one-byte limit of 127.
            if (this.getFlowerStatusReq != null) {
                output.writeMessage(54, this.getFlowerStatusReq);
            }
            if (this.getFlowerStatusRes != null) {
                output.writeMessage(55, this.getFlowerStatusRes);
            }
            if (this.sendFlowerReq != null) {
                output.writeMessage(56, this.sendFlowerReq);
            }
            if (this.sendFlowerRes != null) {
                output.writeMessage(57, this.sendFlowerRes);
            }
            if (this.addFavoriteRoomReq != null) {
                output.writeMessage(58, this.addFavoriteRoomReq);
            }
            if (this.addFavoriteRoomRes != null) {
                output.writeMessage(59, this.addFavoriteRoomRes);
            }
            if (this.removeFavoriteRoomReq != null) {
                output.writeMessage(60, this.removeFavoriteRoomReq);
            }
            if (this.removeFavoriteRoomRes != null) {
                output.writeMessage(61, this.removeFavoriteRoomRes);
            }
            if (this.queryUserFavoriteRoomListReq != null) {
                output.writeMessage(62, this.queryUserFavoriteRoomListReq);
            }
            if (this.queryUserFavoriteRoomListRes != null) {
                output.writeMessage(63, this.queryUserFavoriteRoomListRes);
            }
            if (this.getPluginInfoReq != null) {
                output.writeMessage(64, this.getPluginInfoReq);
            }
            if (this.getPluginInfoRes != null) {
                output.writeMessage(65, this.getPluginInfoRes);
            }
            if (this.userExitRoomNotify != null) {
                output.writeMessage(66, this.userExitRoomNotify);
            }
            // Declared before the flower fields but numbered 100. It therefore goes out after
            // fields 54 to 66, keeping the stream in field-number order.
            if (this.getEmotionConfigReq != null) {
                output.writeMessage(100, this.getEmotionConfigReq);
            }
            if (this.getEmotionConfigRes != null) {
                output.writeMessage(101, this.getEmotionConfigRes);
            }
            if (this.sendEmotionReq != null) {
                output.writeMessage(102, this.sendEmotionReq);
            }
            if (this.sendEmotionRes != null) {
                output.writeMessage(103, this.sendEmotionRes);
            }
            if (this.sendEmotionTogetherReq != null) {
                output.writeMessage(104, this.sendEmotionTogetherReq);
            }
            if (this.sendEmotionTogetherRes != null) {
                output.writeMessage(105, this.sendEmotionTogetherRes);
            }
            if (this.getGuestEmotionListReq != null) {
                output.writeMessage(106, this.getGuestEmotionListReq);
            }
            if (this.getGuestEmotionListRes != null) {
                output.writeMessage(107, this.getGuestEmotionListRes);
            }
            if (this.sendEmotionBroadcast != null) {
                output.writeMessage(1001, this.sendEmotionBroadcast);
            }
            if (this.sendEmotionTogetherBroadcast != null) {
                output.writeMessage(1002, this.sendEmotionTogetherBroadcast);
            }
            if (this.sendFlowerBroadcast != null) {
                output.writeMessage(1003, this.sendFlowerBroadcast);
            }
            // These numbers still fit a two-byte tag: 2011 times 8 plus 2 is 16090, just under
            // 16383. Any number past 2047 would cost a third byte.
            if (this.getSongListReq != null) {
                output.writeMessage(2001, this.getSongListReq);
            }
            if (this.getSongListRes != null) {
                output.writeMessage(2002, this.getSongListRes);
            }
            if (this.setSongListReq != null) {
                output.writeMessage(2003, this.setSongListReq);
            }
            if (this.setSongListRes != null) {
                output.writeMessage(2004, this.setSongListRes);
            }
            if (this.addSongReq != null) {
                output.writeMessage(2005, this.addSongReq);
            }
            if (this.addSongRes != null) {
                output.writeMessage(2006, this.addSongRes);
            }
            if (this.delSongReq != null) {
                output.writeMessage(2007, this.delSongReq);
            }
            if (this.delSongRes != null) {
                output.writeMessage(2008, this.delSongRes);
            }
            if (this.startPlaySongNotify != null) {
                output.writeMessage(2009, this.startPlaySongNotify);
            }
            if (this.getCurrentPlaySongReq != null) {
                output.writeMessage(2010, this.getCurrentPlaySongReq);
            }
            if (this.getCurrentPlaySongRes != null) {
                output.writeMessage(2011, this.getCurrentPlaySongRes);
            }
            // Field numbers from 2048 up need a three-byte tag. For example, 3001 times 8 is
            // 24008, and adding wire type 2 gives 24010, which is above the two-byte limit of
            // 16383. An empty nested message here costs 3 tag bytes plus 1 length byte, so 4
            // bytes.
            if (this.queryRoomQuestionReq != null) {
                output.writeMessage(3001, this.queryRoomQuestionReq);
            }
            if (this.queryRoomQuestionRes != null) {
                output.writeMessage(3002, this.queryRoomQuestionRes);
            }
            if (this.getQuestionReq != null) {
                output.writeMessage(3003, this.getQuestionReq);
            }
            if (this.getQuestionRes != null) {
                output.writeMessage(3004, this.getQuestionRes);
            }
            if (this.queryQuestionReq != null) {
                output.writeMessage(3005, this.queryQuestionReq);
            }
            if (this.queryQuestionRes != null) {
                output.writeMessage(3006, this.queryQuestionRes);
            }
            if (this.answerReq != null) {
                output.writeMessage(3007, this.answerReq);
            }
            if (this.answerRes != null) {
                output.writeMessage(3008, this.answerRes);
            }
            if (this.clubTruthAnswerReq != null) {
                output.writeMessage(3009, this.clubTruthAnswerReq);
            }
            if (this.clubTruthAnswerRes != null) {
                output.writeMessage(3010, this.clubTruthAnswerRes);
            }
            if (this.clubTruthAnswerNotify != null) {
                output.writeMessage(3011, this.clubTruthAnswerNotify);
            }
            if (this.clubTruthAnswerExitReq != null) {
                output.writeMessage(3012, this.clubTruthAnswerExitReq);
            }
            if (this.clubTruthAnswerExitRes != null) {
                output.writeMessage(3013, this.clubTruthAnswerExitRes);
            }
            if (this.questionBroadcast != null) {
                output.writeMessage(3100, this.questionBroadcast);
            }
            // The base MessageNano writeTo writes nothing. It is kept so that writeTo and
            // computeSerializedSize both defer to the base class and stay paired.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo exactly: the same field numbers, the same null checks and the
            // same order. When this message is nested, its length prefix comes from this result,
            // so any mismatch corrupts the enclosing buffer. Starting from the base size keeps it
            // paired with the super.writeTo call at the end of writeTo.
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.uri);
            // Field 2 has a one-byte tag (2 times 8 plus 2 is 18), so an absent header saves 2
            // bytes or more.
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            if (this.getFlowerStatusReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54, this.getFlowerStatusReq);
            }
            if (this.getFlowerStatusRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(55, this.getFlowerStatusRes);
            }
            if (this.sendFlowerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(56, this.sendFlowerReq);
            }
            if (this.sendFlowerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(57, this.sendFlowerRes);
            }
            if (this.addFavoriteRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(58, this.addFavoriteRoomReq);
            }
            if (this.addFavoriteRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(59, this.addFavoriteRoomRes);
            }
            if (this.removeFavoriteRoomReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(60, this.removeFavoriteRoomReq);
            }
            if (this.removeFavoriteRoomRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(61, this.removeFavoriteRoomRes);
            }
            if (this.queryUserFavoriteRoomListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(62, this.queryUserFavoriteRoomListReq);
            }
            if (this.queryUserFavoriteRoomListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(63, this.queryUserFavoriteRoomListRes);
            }
            if (this.getPluginInfoReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(64, this.getPluginInfoReq);
            }
            if (this.getPluginInfoRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(65, this.getPluginInfoRes);
            }
            if (this.userExitRoomNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(66, this.userExitRoomNotify);
            }
            if (this.getEmotionConfigReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(100, this.getEmotionConfigReq);
            }
            if (this.getEmotionConfigRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, this.getEmotionConfigRes);
            }
            if (this.sendEmotionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(102, this.sendEmotionReq);
            }
            if (this.sendEmotionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(103, this.sendEmotionRes);
            }
            if (this.sendEmotionTogetherReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(104, this.sendEmotionTogetherReq);
            }
            if (this.sendEmotionTogetherRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(105, this.sendEmotionTogetherRes);
            }
            if (this.getGuestEmotionListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(106, this.getGuestEmotionListReq);
            }
            if (this.getGuestEmotionListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(107, this.getGuestEmotionListRes);
            }
            if (this.sendEmotionBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1001, this.sendEmotionBroadcast);
            }
            if (this.sendEmotionTogetherBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1002, this.sendEmotionTogetherBroadcast);
            }
            if (this.sendFlowerBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1003, this.sendFlowerBroadcast);
            }
            if (this.getSongListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2001, this.getSongListReq);
            }
            if (this.getSongListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2002, this.getSongListRes);
            }
            if (this.setSongListReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2003, this.setSongListReq);
            }
            if (this.setSongListRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2004, this.setSongListRes);
            }
            if (this.addSongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2005, this.addSongReq);
            }
            if (this.addSongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2006, this.addSongRes);
            }
            if (this.delSongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2007, this.delSongReq);
            }
            if (this.delSongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2008, this.delSongRes);
            }
            if (this.startPlaySongNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2009, this.startPlaySongNotify);
            }
            if (this.getCurrentPlaySongReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2010, this.getCurrentPlaySongReq);
            }
            if (this.getCurrentPlaySongRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2011, this.getCurrentPlaySongRes);
            }
            if (this.queryRoomQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3001, this.queryRoomQuestionReq);
            }
            if (this.queryRoomQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3002, this.queryRoomQuestionRes);
            }
            if (this.getQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3003, this.getQuestionReq);
            }
            if (this.getQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3004, this.getQuestionRes);
            }
            if (this.queryQuestionReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3005, this.queryQuestionReq);
            }
            if (this.queryQuestionRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3006, this.queryQuestionRes);
            }
            if (this.answerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3007, this.answerReq);
            }
            if (this.answerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3008, this.answerRes);
            }
            if (this.clubTruthAnswerReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3009, this.clubTruthAnswerReq);
            }
            if (this.clubTruthAnswerRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3010, this.clubTruthAnswerRes);
            }
            if (this.clubTruthAnswerNotify != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3011, this.clubTruthAnswerNotify);
            }
            if (this.clubTruthAnswerExitReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3012, this.clubTruthAnswerExitReq);
            }
            if (this.clubTruthAnswerExitRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3013, this.clubTruthAnswerExitRes);
            }
            if (this.questionBroadcast != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3100, this.questionBroadcast);
            }
            // The result is not stored here. getSerializedSize stores it in cachedSize, and
            // clear() sets that back to -1.
            return size;
        }
    }
}
