/*
 * Serializes and parses a set of nano protocol-buffer messages: an outer envelope,
 * FtsReportCenterMsg, and nested request and response bodies for reporting a live room and a user,
 * plus groups of plain int constants. Each message class keeps its optional scalar fields in
 * private members with presence bits in bitField0_, and keeps nested messages in public fields
 * where null means absent. clear() resets everything and is run by each constructor;
 * computeSerializedSize() and writeTo() must walk the same present fields in the same field-number
 * order, because length prefixes for nested messages come from the computed sizes. mergeFrom()
 * reads tags until end of input and fills the same fields, appending to repeated lists and merging
 * into nested messages that already exist.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace: it declares constant groups and static nested message classes, and has
 * no methods of its own.
 */
public interface FtsReportCenter {

    /**
     * Plain int constants numbered 0 to 6. None of the message classes shown here reads or checks
     * them, and the reportedType fields they could fill are long, so an int constant widens
     * without loss when passed to setReportedType.
     */
    public static interface ReportType {
        public static final int kReasonUndefined = 0; 
        public static final int kReasonPolitics  = 1;
        public static final int kReasonSexualContent = 2;
        public static final int kReasonAdHarassment = 3;
        public static final int kReasonPersonalAttack = 4;
        public static final int kReasonIllegalVoice = 5;
        public static final int kReasonOthers = 6;
    }

    /**
     * Plain int constants for a response code. ResponseHeader.respCode is encoded as sint32
     * (zig-zag), so kRespOk (0) is sent as the varint 0 and kRespSystemErr (1) as the varint 2,
     * one byte each after the tag byte.
     */
    public static interface RespCode {
        public static final int kRespOk = 0;
        public static final int kRespSystemErr = 1;
    }

    /**
     * Plain int constants in request/response pairs: each request value is even and its response
     * is the next odd number, from 500 to 503. No code in this interface sets
     * FtsReportCenterMsg.uri from them or checks uri against them.
     */
    public static interface PacketType {
        public static final int kInvalid_Protocol = 0;
        public static final int kReportLiveRoomReq = 500;
        public static final int kReportLiveRoomResp = 501;
        public static final int kReportUserReq = 502;
        public static final int kReportUserResp = 503;
    }

    /**
     * Outer message. version and uri have no presence bits and are written even when zero;
     * subchannel and context are optional scalars flagged in bitField0_; from and the four body
     * fields are nested messages, present when non-null. Nothing here limits how many body fields
     * may be set at once: writeTo emits every non-null one.
     */
    public static final class FtsReportCenterMsg extends
            MessageNano {

        /**
         * volatile is what makes the double-checked locking in emptyArray() correct: a thread that
         * reads a non-null reference also sees the fully constructed array.
         */
        private static volatile FtsReportCenterMsg[] _emptyArray;

        /**
         * Returns one shared zero-length array for this type. The first null check skips the lock
         * after initialization; the second, inside the lock, stops two racing threads from each
         * storing their own array. The lock is the library-wide InternalNano.LAZY_INIT_LOCK,
         * shared by every emptyArray() method in this file.
         */
        public static FtsReportCenterMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsReportCenterMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // uint32 version = 1;
        public int version;

        // uint32 uri = 2;
        public int uri;

        // optional uint64 subchannel = 3;
        private long subchannel_;

        /**
         * Bit 0x1 is set only by setSubchannel or by parsing tag 24, and cleared only by
         * clearSubchannel or clear. It lets callers tell an explicit 0 from an unset field, since
         * getSubchannel returns 0 in both cases.
         */
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getSubchannel() {
            return subchannel_;
        }

        /**
         * Any value, including 0, marks the field present, so writeTo emits it: setSubchannel(0)
         * adds two bytes (tag 24, value 0). Because the field is encoded as uint64, a negative
         * long is treated as a large unsigned number and takes ten value bytes.
         */
        public FtsReportCenterMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Masking with ~0x1 clears only this field's bit, so the context flag (0x2) is left as it
         * was.
         */
        public FtsReportCenterMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional uint64 context = 4;
        private long context_;

        public boolean hasContext() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public long getContext() {
            return context_;
        }

        /**
         * Uses bit 0x2, independent of subchannel's bit 0x1; setting one never marks the other
         * present.
         */
        public FtsReportCenterMsg setContext(long value) {
            context_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public FtsReportCenterMsg clearContext() {
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional FriendCommon.PlatformInfo from = 5;
        public FriendCommon.PlatformInfo from;

        // optional ReportLiveRoomReq reportLiveRoomReq = 11;
        public ReportLiveRoomReq reportLiveRoomReq;

        // optional ReportLiveRoomResp reportLiveRoomResp = 12;
        public ReportLiveRoomResp reportLiveRoomResp;

        // optional ReportUserReq reportUserReq = 13;
        public ReportUserReq reportUserReq;

        // optional ReportUserResp reportUserResp = 14;
        public ReportUserResp reportUserResp;

        /**
         * Running clear() here makes a new instance identical to a cleared one, including
         * cachedSize = -1.
         */
        public FtsReportCenterMsg() {
            clear();
        }

        /**
         * Resets every field and the whole presence mask in one step. Nested messages become null,
         * so writeTo skips them. cachedSize = -1 marks the cached size as unknown, so the next
         * size query on this message recomputes it instead of reusing an old value.
         */
        public FtsReportCenterMsg clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            reportLiveRoomReq = null;
            reportLiveRoomResp = null;
            reportUserReq = null;
            reportUserResp = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in field-number order: 1 and 2 unconditionally, 3 and 4 when their bits are
         * set, then 5 and 11 to 14 when non-null. Every condition here must match
         * computeSerializedSize exactly, or a length prefix written for this message inside
         * another would not match the bytes that follow.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // With version = 0 this still writes two bytes: tag 8 (field 1, varint) and the value
            // 0. A parser cannot tell a sent 0 from an absent field, because neither version nor
            // uri has a presence bit.
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(4, context_);
            }
            // writeMessage writes tag 42, then the nested message's cached size as a length
            // prefix, then its bytes. That cached size is refreshed when this message's size is
            // computed, so a nested message changed after the size was taken and before writing
            // would get a stale prefix.
            if (from != null) {
                output.writeMessage(5, from);
            }
            if (reportLiveRoomReq != null) {
                output.writeMessage(11, reportLiveRoomReq);
            }
            if (reportLiveRoomResp != null) {
                output.writeMessage(12, reportLiveRoomResp);
            }
            if (reportUserReq != null) {
                output.writeMessage(13, reportUserReq);
            }
            if (reportUserResp != null) {
                output.writeMessage(14, reportUserResp);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. Example: version = 1, uri = 500, nothing else set gives
         * 1 tag + 1 value byte for version and 1 tag + 2 value bytes for uri (500 needs two 7-bit
         * groups), so 5 bytes in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, uri);
            // A uint64 value from 0 to 127 takes one byte and each further 7 bits adds one, up to
            // ten bytes for a negative long, plus one tag byte (24 or 32).
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, context_);
            }
            if (from != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, from);
            }
            // Fields 11 to 14 still need only one tag byte: the largest tag, 14 << 3 | 2 = 114, is
            // below 128. computeMessageSize adds that tag, the length-prefix varint and the nested
            // size.
            if (reportLiveRoomReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11,
                                reportLiveRoomReq);
            }
            if (reportLiveRoomResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12,
                                reportLiveRoomResp);
            }
            if (reportUserReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13, reportUserReq);
            }
            if (reportUserResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(14, reportUserResp);
            }
            return size;
        }

        /**
         * Reads tags until 0 and dispatches on each. A tag is field << 3 | wire type: 8 = field 1
         * varint, 42 = field 5 length-delimited, 90 = field 11 length-delimited. It does not call
         * clear() first, so parsing into a used instance merges: a repeated scalar overwrites, a
         * repeated nested message merges into the existing object.
         */
        @Override
        public FtsReportCenterMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer, or at the end of a nested
                    // message's bytes when called inside readMessage, which ends this loop.
                    case 0:
                        return this;
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        uri = input.readUInt32();
                        break;
                    }
                    case 24: {
                        // The bit is set here as in the setter, so a parsed 0 is still reported by
                        // hasSubchannel and written again by writeTo.
                        subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        // The object is created only on the first tag 42; if the field appears
                        // again, its bytes are merged into the same instance rather than replacing
                        // it.
                        if (from == null) {
                            from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(from);
                        break;
                    }
                    // Same lazy create-then-merge step as for from; tags 90, 98, 106 and 114 are
                    // fields 11 to 14 with wire type 2.
                    case 90: {
                        if (reportLiveRoomReq == null) {
                            reportLiveRoomReq = new ReportLiveRoomReq();
                        }
                        input.readMessage(reportLiveRoomReq);
                        break;
                    }
                    case 98: {
                        if (reportLiveRoomResp == null) {
                            reportLiveRoomResp = new ReportLiveRoomResp();
                        }
                        input.readMessage(reportLiveRoomResp);
                        break;
                    }
                    case 106: {
                        if (reportUserReq == null) {
                            reportUserReq = new ReportUserReq();
                        }
                        input.readMessage(reportUserReq);
                        break;
                    }
                    case 114: {
                        if (reportUserResp == null) {
                            reportUserResp = new ReportUserResp();
                        }
                        input.readMessage(reportUserResp);
                        break;
                    }
                    // Any other tag, including a known field number sent with the wrong wire type
                    // such as 10 for field 1, is skipped by parseUnknownField. Skipped data is not
                    // stored, so writeTo will not reproduce it. A false result, returned for an
                    // end-group tag, stops the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance until readTag returns 0, so the result holds only what the
         * input contained plus defaults.
         */
        public static FtsReportCenterMsg parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new FtsReportCenterMsg().mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the bytes, parses, and throws
         * InvalidProtocolBufferNanoException if the parse did not end on tag 0, for example when
         * the default case returned early on an end-group tag or the data was cut off.
         */
        public static FtsReportCenterMsg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new FtsReportCenterMsg(), data);
        }

        /**
         * Presence bits: 0x1 subchannel, 0x2 context. Only clear, the setters, the clear methods
         * and mergeFrom change it.
         */
        private int bitField0_;
    }

    /**
     * Request body with nine optional scalar fields flagged in bitField0_ and one repeated nested
     * list, connMicList (field 3), which has no bit: it counts as present when it is non-null and
     * has elements.
     */
    public static final class ReportLiveRoomReq extends
            MessageNano {

        /**
         * Lazy shared empty array, same pattern as FtsReportCenterMsg.emptyArray.
         */
        private static volatile ReportLiveRoomReq[] _emptyArray;

        public static ReportLiveRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLiveRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string submitDeviceId = 1;
        private String submitDeviceId_;

        public boolean hasSubmitDeviceId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getSubmitDeviceId() {
            return submitDeviceId_;
        }

        /**
         * A null value throws NullPointerException before any assignment, so the old value and bit
         * are kept. An empty string is accepted and marks the field present: writeTo then emits
         * tag 10 and length 0, two bytes.
         */
        public ReportLiveRoomReq setSubmitDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            submitDeviceId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets to "" rather than null, so the getter returns "" for an unset field; the bit, not
         * the value, says whether it was set.
         */
        public ReportLiveRoomReq clearSubmitDeviceId() {
            submitDeviceId_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional int64 reportedUid = 2;
        private long reportedUid_;

        public boolean hasReportedUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public long getReportedUid() {
            return reportedUid_;
        }

        /**
         * int64 encodes negative values as ten-byte varints: setReportedUid(-1) makes field 2 cost
         * eleven bytes with its tag, while 1 costs two.
         */
        public ReportLiveRoomReq setReportedUid(long value) {
            reportedUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public ReportLiveRoomReq clearReportedUid() {
            reportedUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // repeated ConnAlvoRio connMicList = 3;
        public ConnAlvoRio[] connMicList;

        // optional int64 reportedType = 4;
        private long reportedType_;

        public boolean hasReportedType() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public long getReportedType() {
            return reportedType_;
        }

        /**
         * No range check: any long is stored and flagged. ReportType constants are ints and widen
         * to long when passed here.
         */
        public ReportLiveRoomReq setReportedType(long value) {
            reportedType_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public ReportLiveRoomReq clearReportedType() {
            reportedType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional string reportedReason = 5;
        private String reportedReason_;

        public boolean hasReportedReason() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public String getReportedReason() {
            return reportedReason_;
        }

        /**
         * Same null rule as setSubmitDeviceId; presence bit 0x8.
         */
        public ReportLiveRoomReq setReportedReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportedReason_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public ReportLiveRoomReq clearReportedReason() {
            reportedReason_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional string reportedVideoId = 6;
        private String reportedVideoId_;

        public boolean hasReportedVideoId() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public String getReportedVideoId() {
            return reportedVideoId_;
        }

        /**
         * Presence bit 0x10; null throws before any state changes.
         */
        public ReportLiveRoomReq setReportedVideoId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportedVideoId_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public ReportLiveRoomReq clearReportedVideoId() {
            reportedVideoId_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        // optional int64 reportedSid = 7;
        private long reportedSid_;

        public boolean hasReportedSid() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public long getReportedSid() {
            return reportedSid_;
        }

        /**
         * reportedSid (bit 0x20, field 7) and reportedSsid (bit 0x40, field 8) are separate flags,
         * so either can be sent without the other.
         */
        public ReportLiveRoomReq setReportedSid(long value) {
            reportedSid_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public ReportLiveRoomReq clearReportedSid() {
            reportedSid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        // optional int64 reportedSsid = 8;
        private long reportedSsid_;

        public boolean hasReportedSsid() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public long getReportedSsid() {
            return reportedSsid_;
        }

        public ReportLiveRoomReq setReportedSsid(long value) {
            reportedSsid_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public ReportLiveRoomReq clearReportedSsid() {
            reportedSsid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        // optional string reportedVideoTitle = 9;
        private String reportedVideoTitle_;

        public boolean hasReportedVideoTitle() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public String getReportedVideoTitle() {
            return reportedVideoTitle_;
        }

        /**
         * Presence bit 0x80; an empty title is still sent, as a zero-length string under tag 74.
         */
        public ReportLiveRoomReq setReportedVideoTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportedVideoTitle_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public ReportLiveRoomReq clearReportedVideoTitle() {
            reportedVideoTitle_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        // optional string reportedCaptureUrl = 10;
        private String reportedCaptureUrl_;

        public boolean hasReportedCaptureUrl() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public String getReportedCaptureUrl() {
            return reportedCaptureUrl_;
        }

        /**
         * Presence bit 0x100, the highest bit used in this class and the last scalar written.
         */
        public ReportLiveRoomReq setReportedCaptureUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportedCaptureUrl_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public ReportLiveRoomReq clearReportedCaptureUrl() {
            reportedCaptureUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        /**
         * As with the other messages, the constructor only runs clear() so that a new instance
         * starts in the cleared state.
         */
        public ReportLiveRoomReq() {
            clear();
        }

        /**
         * connMicList is set to the shared zero-length array rather than null. Sharing is harmless
         * because a zero-length array holds nothing, and mergeFrom builds a new array instead of
         * writing into the old one.
         */
        public ReportLiveRoomReq clear() {
            bitField0_ = 0;
            submitDeviceId_ = "";
            reportedUid_ = 0L;
            connMicList = ConnAlvoRio.emptyArray();
            reportedType_ = 0L;
            reportedReason_ = "";
            reportedVideoId_ = "";
            reportedSid_ = 0L;
            reportedSsid_ = 0L;
            reportedVideoTitle_ = "";
            reportedCaptureUrl_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 3 entries are written between fields 2 and 4 to keep field-number order. Each
         * non-null element becomes its own tag-26 record; null elements are skipped, so a parsed
         * copy of an array containing nulls comes back shorter.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, submitDeviceId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, reportedUid_);
            }
            // The null check is needed because connMicList is a public field that callers may set
            // to null, even though clear() never does.
            if (connMicList != null
                    && connMicList.length > 0) {
                for (int i = 0; i < connMicList.length; i++) {
                    ConnAlvoRio element = connMicList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(4, reportedType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(5, reportedReason_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(6, reportedVideoId_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt64(7, reportedSid_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeInt64(8, reportedSsid_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(9, reportedVideoTitle_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeString(10, reportedCaptureUrl_);
            }
            super.writeTo(output);
        }

        /**
         * The null-element skip here must match writeTo, or the size would count elements that are
         * never written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, submitDeviceId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, reportedUid_);
            }
            // Example: two elements, one with uid 5 only and one with nick "ab" only, cost 1 + 1 +
            // 2 and 1 + 1 + 4 bytes: each has a tag byte, a length byte and its own fields.
            if (connMicList != null
                    && connMicList.length > 0) {
                for (int i = 0; i < connMicList.length; i++) {
                    ConnAlvoRio element = connMicList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, reportedType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, reportedReason_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, reportedVideoId_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, reportedSid_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(8, reportedSsid_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, reportedVideoTitle_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, reportedCaptureUrl_);
            }
            return size;
        }

        /**
         * Same tag loop as FtsReportCenterMsg.mergeFrom. Strings are read with readString and
         * int64 fields with readInt64, each setting its bit, so hasX reports true even for a
         * parsed "" or 0.
         */
        @Override
        public ReportLiveRoomReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        submitDeviceId_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        reportedUid_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        // getRepeatedFieldArrayLength counts how many tag-26 records follow in a
                        // row, starting with the one whose tag was just read, and rewinds; so the
                        // count is at least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 26);
                        // Existing entries are kept and new ones appended, following protobuf
                        // merge rules for repeated fields. A later, non-adjacent run of tag 26
                        // reaches this case again and appends again.
                        int i = connMicList == null ? 0
                                : connMicList.length;
                        // Example: two existing entries and three new records give arrayLength 3,
                        // i = 2 and a new array of length 5; slots 0 and 1 are copied, slots 2 and
                        // 3 are read in the loop, slot 4 after it.
                        ConnAlvoRio[] newArray = new ConnAlvoRio[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(connMicList, 0,
                                    newArray, 0, i);
                        }
                        // After each element except the last, readTag consumes the next tag-26
                        // tag, which the count has already shown to be there, so the next
                        // readMessage starts at the element's length prefix.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ConnAlvoRio();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ConnAlvoRio();
                        // The last element is read without a following readTag because the outer
                        // loop's readTag reads the next tag; reading it here as well would drop
                        // that tag and lose the field after it.
                        input.readMessage(newArray[i]);
                        // The new array is stored only after every element has been read, so if
                        // readMessage throws, connMicList still holds the old array.
                        connMicList = newArray;
                        break;
                    }
                    case 32: {
                        reportedType_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 42: {
                        reportedReason_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 50: {
                        reportedVideoId_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        reportedSid_ = input.readInt64();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        reportedSsid_ = input.readInt64();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 74: {
                        reportedVideoTitle_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 82: {
                        reportedCaptureUrl_ = input.readString();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // Skips unknown or mismatched tags without storing them; a false result ends
                    // the parse as in the other messages.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportLiveRoomReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportLiveRoomReq()
                    .mergeFrom(input);
        }

        /**
         * Throws InvalidProtocolBufferNanoException for bytes that do not parse cleanly to the
         * end, as FtsReportCenterMsg.parseFrom(byte[]) does.
         */
        public static ReportLiveRoomReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ReportLiveRoomReq(), data);
        }

        /**
         * Presence bits in field order, skipping connMicList: 0x1 submitDeviceId, 0x2 reportedUid,
         * 0x4 reportedType, 0x8 reportedReason, 0x10 reportedVideoId, 0x20 reportedSid, 0x40
         * reportedSsid, 0x80 reportedVideoTitle, 0x100 reportedCaptureUrl.
         */
        private int bitField0_;
    }

    /**
     * Response body with a single nested ResponseHeader under field 1 and no presence bits; the
     * header counts as present when it is non-null.
     */
    public static final class ReportLiveRoomResp extends
            MessageNano {

        private static volatile ReportLiveRoomResp[] _emptyArray;

        public static ReportLiveRoomResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLiveRoomResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ResponseHeader response = 1;
        public ResponseHeader response;

        public ReportLiveRoomResp() {
            clear();
        }

        /**
         * With response null, writeTo emits nothing and the serialized size is 0 bytes.
         */
        public ReportLiveRoomResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty ResponseHeader still writes tag 10 and length 0, two bytes, so a receiver
            // can tell an empty header from no header.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public ReportLiveRoomResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2; a repeated occurrence merges into the
                    // same header object.
                    case 10: {
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportLiveRoomResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportLiveRoomResp()
                    .mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new instance; incomplete data raises
         * InvalidProtocolBufferNanoException.
         */
        public static ReportLiveRoomResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ReportLiveRoomResp(), data);
        }
    }

    /**
     * Request body with four optional scalars flagged in bitField0_ and a repeated MmsReportAttc
     * list under field 5, which has no bit and is written last because it has the highest field
     * number.
     */
    public static final class ReportUserReq extends
            MessageNano {

        private static volatile ReportUserReq[] _emptyArray;

        public static ReportUserReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string chanId = 1;
        private String chanId_;

        public boolean hasChanId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getChanId() {
            return chanId_;
        }

        /**
         * Null throws before any change; any other string, "" included, sets bit 0x1 and is sent
         * under tag 10.
         */
        public ReportUserReq setChanId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            chanId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public ReportUserReq clearChanId() {
            chanId_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional int64 reportedUid = 2;
        private long reportedUid_;

        public boolean hasReportedUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public long getReportedUid() {
            return reportedUid_;
        }

        /**
         * Same int64 encoding as ReportLiveRoomReq.setReportedUid, but here under bit 0x2 of this
         * class's own mask.
         */
        public ReportUserReq setReportedUid(long value) {
            reportedUid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public ReportUserReq clearReportedUid() {
            reportedUid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional int64 reportedType = 3;
        private long reportedType_;

        public boolean hasReportedType() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public long getReportedType() {
            return reportedType_;
        }

        /**
         * reportedType is field 3 here (tag 24), not field 4 as in ReportLiveRoomReq, so the two
         * request types do not share a wire layout for this field.
         */
        public ReportUserReq setReportedType(long value) {
            reportedType_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public ReportUserReq clearReportedType() {
            reportedType_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional string reportedReason = 4;
        private String reportedReason_;

        public boolean hasReportedReason() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public String getReportedReason() {
            return reportedReason_;
        }

        public ReportUserReq setReportedReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportedReason_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public ReportUserReq clearReportedReason() {
            reportedReason_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // repeated MmsReportAttc reportedAttachments = 5;
        public MmsReportAttc[] reportedAttachments;

        public ReportUserReq() {
            clear();
        }

        /**
         * reportedAttachments starts as the shared empty array from MmsReportAttc.emptyArray, so
         * clearing does not allocate.
         */
        public ReportUserReq clear() {
            bitField0_ = 0;
            chanId_ = "";
            reportedUid_ = 0L;
            reportedType_ = 0L;
            reportedReason_ = "";
            reportedAttachments = MmsReportAttc.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes flagged scalars for fields 1 to 4, then each non-null attachment as its own
         * tag-42 record; null attachments are skipped.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, chanId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt64(2, reportedUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, reportedType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(4, reportedReason_);
            }
            if (reportedAttachments != null
                    && reportedAttachments.length > 0) {
                for (int i = 0; i < reportedAttachments.length; i++) {
                    MmsReportAttc element = reportedAttachments[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, chanId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, reportedUid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, reportedType_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, reportedReason_);
            }
            // The null check and null-element skip must stay in step with writeTo's loop over the
            // same array.
            if (reportedAttachments != null
                    && reportedAttachments.length > 0) {
                for (int i = 0; i < reportedAttachments.length; i++) {
                    MmsReportAttc element = reportedAttachments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ReportUserReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        chanId_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        reportedUid_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        reportedType_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        reportedReason_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5 with wire type 2. Example: with the cleared empty
                        // array and one incoming record, i = 0 and arrayLength = 1, so nothing is
                        // copied, the loop body never runs, and the single element is read after
                        // it.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(
                                        input, 42);
                        int i = reportedAttachments == null ? 0
                                : reportedAttachments.length;
                        MmsReportAttc[] newArray = new MmsReportAttc[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(
                                    reportedAttachments, 0,
                                    newArray, 0, i);
                        }
                        // As in ReportLiveRoomReq, each element but the last is followed by
                        // readTag consuming the next tag 42 that the count guarantees.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MmsReportAttc();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MmsReportAttc();
                        input.readMessage(newArray[i]);
                        // Assigned only after all reads succeed, so a failing readMessage leaves
                        // the previous list in place.
                        reportedAttachments = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportUserReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportUserReq().mergeFrom(input);
        }

        /**
         * Parses a byte array into a fresh ReportUserReq, throwing
         * InvalidProtocolBufferNanoException when parsing does not end cleanly.
         */
        public static ReportUserReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ReportUserReq(), data);
        }

        /**
         * Presence bits: 0x1 chanId, 0x2 reportedUid, 0x4 reportedType, 0x8 reportedReason.
         */
        private int bitField0_;
    }

    /**
     * Same layout as ReportLiveRoomResp: one ResponseHeader under field 1. The bytes of one
     * therefore parse as the other.
     */
    public static final class ReportUserResp extends
            MessageNano {

        private static volatile ReportUserResp[] _emptyArray;

        public static ReportUserResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // ResponseHeader response = 1;
        public ResponseHeader response;

        public ReportUserResp() {
            clear();
        }

        /**
         * Sets response to null, so the message serializes to 0 bytes until a header is assigned.
         */
        public ReportUserResp clear() {
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A non-null header is written as tag 10, its length and its bytes.
            if (response != null) {
                output.writeMessage(1, response);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, response);
            }
            return size;
        }

        @Override
        public ReportUserResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportUserResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportUserResp().mergeFrom(input);
        }

        public static ReportUserResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ReportUserResp(), data);
        }
    }

    /**
     * Header shared by both response bodies: respCode is sint32 (bit 0x1, field 1) and respMsg a
     * string (bit 0x2, field 2).
     */
    public static final class ResponseHeader extends
            MessageNano {

        private static volatile ResponseHeader[] _emptyArray;

        /**
         * Lazy shared empty array, same pattern as the other emptyArray methods.
         */
        public static ResponseHeader[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional sint32 respCode = 1;
        private int respCode_;

        public boolean hasRespCode() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getRespCode() {
            return respCode_;
        }

        /**
         * sint32 uses zig-zag encoding, so small negative codes stay short: 0 becomes 0, -1
         * becomes 1, 1 becomes 2, and -2 becomes 3, each one byte after the tag. Any int is
         * accepted and flagged.
         */
        public ResponseHeader setRespCode(int value) {
            respCode_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public ResponseHeader clearRespCode() {
            respCode_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string respMsg = 2;
        private String respMsg_;

        public boolean hasRespMsg() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getRespMsg() {
            return respMsg_;
        }

        /**
         * Null throws NullPointerException before assignment; "" sets bit 0x2 and is written as a
         * zero-length string.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public ResponseHeader clearRespMsg() {
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        /**
         * Clears both fields and the presence mask; an unset code reads back as 0, which equals
         * RespCode.kRespOk, so hasRespCode is the only way to tell an unset code from a 0.
         */
        public ResponseHeader clear() {
            bitField0_ = 0;
            respCode_ = 0;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // writeSInt32 must be paired with readSInt32 in mergeFrom; reading the same bytes as a
            // plain int32 would give the zig-zag value, e.g. 2 instead of 1.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeSInt32(1, respCode_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, respMsg_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(1, respCode_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, respMsg_);
            }
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 varint; readSInt32 undoes the zig-zag step.
                    case 8: {
                        respCode_ = input.readSInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ResponseHeader()
                    .mergeFrom(input);
        }

        public static ResponseHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ResponseHeader(), data);
        }

        private int bitField0_;
    }

    /**
     * Entry type of ReportLiveRoomReq.connMicList: an optional int64 uid (bit 0x1, field 1) and an
     * optional string nick (bit 0x2, field 2).
     */
    public static final class ConnAlvoRio extends
            MessageNano {

        private static volatile ConnAlvoRio[] _emptyArray;

        /**
         * ReportLiveRoomReq.clear() calls this, so every cleared request shares the same
         * zero-length array instance.
         */
        public static ConnAlvoRio[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConnAlvoRio[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 uid = 1;
        private long uid_;

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Marks uid present for any value; a negative uid costs ten value bytes as int64.
         */
        public ConnAlvoRio setUid(long value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public ConnAlvoRio clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string nick = 2;
        private String nick_;

        public boolean hasNick() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getNick() {
            return nick_;
        }

        /**
         * Null throws before any change; the nick is written under tag 18 when bit 0x2 is set.
         */
        public ConnAlvoRio setNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nick_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public ConnAlvoRio clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public ConnAlvoRio() {
            clear();
        }

        /**
         * Resets uid to 0 and nick to "" with both bits off, so a cleared entry serializes to 0
         * bytes but still writes a tag and zero length when used as a list element.
         */
        public ConnAlvoRio clear() {
            bitField0_ = 0;
            uid_ = 0L;
            nick_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, nick_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, nick_);
            }
            return size;
        }

        /**
         * When parsed as a list element, readMessage limits input to the element's length, so
         * readTag returns 0 at the end of the element and this loop stops there.
         */
        @Override
        public ConnAlvoRio mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        uid_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ConnAlvoRio parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ConnAlvoRio().mergeFrom(input);
        }

        public static ConnAlvoRio parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ConnAlvoRio(), data);
        }

        private int bitField0_;
    }

    /**
     * Entry type of ReportUserReq.reportedAttachments: three optional strings, attcType (0x1,
     * field 1), attcText (0x2, field 2) and attcUrl (0x4, field 3).
     */
    public static final class MmsReportAttc extends
            MessageNano {

        private static volatile MmsReportAttc[] _emptyArray;

        /**
         * ReportUserReq.clear() calls this, so cleared requests share the same zero-length
         * attachment array.
         */
        public static MmsReportAttc[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MmsReportAttc[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string attcType = 1;
        private String attcType_;

        public boolean hasAttcType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getAttcType() {
            return attcType_;
        }

        /**
         * Null throws before any change; any other string sets bit 0x1.
         */
        public MmsReportAttc setAttcType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            attcType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public MmsReportAttc clearAttcType() {
            attcType_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string attcText = 2;
        private String attcText_;

        public boolean hasAttcText() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getAttcText() {
            return attcText_;
        }

        public MmsReportAttc setAttcText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            attcText_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public MmsReportAttc clearAttcText() {
            attcText_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional string attcUrl = 3;
        private String attcUrl_;

        public boolean hasAttcUrl() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public String getAttcUrl() {
            return attcUrl_;
        }

        /**
         * Presence bit 0x4; the value is written under tag 26 as field 3.
         */
        public MmsReportAttc setAttcUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            attcUrl_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public MmsReportAttc clearAttcUrl() {
            attcUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public MmsReportAttc() {
            clear();
        }

        /**
         * Resets all three strings to "" and clears the mask, so a cleared attachment writes no
         * fields.
         */
        public MmsReportAttc clear() {
            bitField0_ = 0;
            attcType_ = "";
            attcText_ = "";
            attcUrl_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, attcType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, attcText_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, attcUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, attcType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, attcText_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, attcUrl_);
            }
            return size;
        }

        /**
         * Tag 26 here means field 3, a string, while in ReportLiveRoomReq the same tag means a
         * connMicList element; tags only mean something inside their own message.
         */
        @Override
        public MmsReportAttc mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        attcType_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        attcText_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        attcUrl_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static MmsReportAttc parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new MmsReportAttc().mergeFrom(input);
        }

        /**
         * Parses a byte array into a fresh MmsReportAttc, throwing
         * InvalidProtocolBufferNanoException when the bytes do not parse to the end.
         */
        public static MmsReportAttc parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new MmsReportAttc(), data);
        }

        /**
         * Presence bits: 0x1 attcType, 0x2 attcText, 0x4 attcUrl.
         */
        private int bitField0_;
    }

}
