package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Yyftsprivilege {

    final class ResponseHeader extends
            MessageNano {

        private static volatile ResponseHeader[] _emptyArray;

        public static ResponseHeader[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so only one array is ever created; the field is
                    // volatile so other threads see it fully set.
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 respCode
        public int respCode;

        public ResponseHeader() {
            clear();
        }

        public ResponseHeader clear() {
            respCode = 0;
            // -1 marks the cached size as stale so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written even when respCode is 0, so zero still appears on the wire;
            // computeSerializedSize must count exactly what is written here.
            output.writeUInt32(1, respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode);
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, so parsing ends normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so newer senders can add fields; false means
                        // an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a different field
                    // number or wire type here would stop respCode from being read.
                    case 8: {
                        respCode = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ResponseHeader().mergeFrom(input);
        }
    }

    interface TarmacType    {
        int kTarmacTypePrivate = 1;
        int kTarmacTypeLuxury = 2;
    }

    interface FreeGiftStatusType    {
        int kFreeGiftTypeClose = 0;
        int kFreeGiftTypeOpen = 1;
    }

    interface NoblePrivilegeType    {
        int kNoblePrivilegeNone = 0;
        int kNoblePrivilegeSitSeat = 1;  // //上麦
        int kNoblePrivilegeObserver = 2;  // //旁听
        int kNoblePrivilegeSelectLover = 3;
    }

    /**
     * These are wire values, not indices: they are sparse and not listed in numeric order.
     */
    interface EnterShowID    {
        int kShowNone = 0;
        int kShowCupid = 1;
        int kShowAngel = 2;
        int kShowDukeDeclare = 3;
        int kShowKingDeclare = 4;
        int kShowUserRecall = 11;
        int kShowBestChallenger = 91;  //30元争霸
        int kShowNewYearLimited = 92;  //周年限定
        int kShowLoverDay = 93;  //情人节
        int kShowGrowthAngel = 21;  //微光答题-天使
        int kShowGrowthPeach = 22;  //微光答题-桃子
    }

    /**
     * In each shown request/response pair, the response number is the request number plus one.
     */
    interface PacketType    {
        int kInvalid_Protocol = 0;
        int kGetUserPrivilegeInfoReq = 4001;
        int kGetUserPrivilegeInfoResp = 4002;
        int kGetEnterPrivilegeShowInfoReq = 4003;
        int kGetEnterPrivilegeShowInfoResp = 4004;
        int kSetUserPrivilegeInfoReq = 4005;
        int kSetUserPrivilegeInfoResp = 4006;
        int kNobleEnterPrivilegeBroadcast = 4007;  // //进场特效广播
        int kGetPrivilegeConfigInfoReq = 4008;  // //获取活动类型的关闭情况
        int kGetPrivilegeConfigInfoResp = 4009;
        int kGetNoblePrivilegeReq = 4012;
        int kGetNoblePrivilegeResp = 4013;
        int kGuardProhibitFreeGiftReq = 4014;
        int kGuardProhibitFreeGiftResp = 4015;
        int kFreeGiftStatusBroadCast = 4016;
        int kGetUserTarmacListReq = 4017;  //获取用户跑道
        int kGetUserTarmacListResp = 4018;
        int kPrivilegeSpeakReq = 4019;
        int kPrivilegeSpeakResp = 4020;
        int kPrivilegeSpeakBoradcast = 4021;
        int kQueryIsPayUserRecallReq = 4022;
        int kQueryIsPayUserRecallResp = 4023;
        int kGetPrivilegeMedalInfoReq = 4024;
        int kGetPrivilegeMedalInfoResp = 4025;
        int kPrivilegeMedalNotice = 4026;
        int kPrivilegeNobleReplyExprieNoticeReq = 4027;
        int kPrivilegeNobleReplyExprieNoticeResp = 4028;
        int kAnimEmotBroadcast = 4029;
    }
}
