/*
 * Protocol Buffers messages in the nano runtime form for a live-session exchange. CydeMexLiveMsg
 * is an envelope. It always carries version and uri, and can carry subchannel, context, sender
 * info and the request or response body, each as its own tag. Callers fill fields, then serialize
 * with MessageNano.toByteArray, which calls computeSerializedSize and then writeTo. Receivers call
 * parseFrom, which runs mergeFrom over the tags until the input ends. Optional scalars track
 * presence in a per-message bitField0_, nested messages track it by being non-null, and PacketType
 * holds int constants shared by callers.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds only nested message classes and a constants interface, so it is used as a namespace and
 * never implemented.
 */
public interface CydemexLive {

    /**
     * Presence rules differ by field kind here: version and uri have no presence and are always
     * encoded, subchannel and context have presence bits, and the three nested messages count as
     * present whenever they are non-null.
     */
    public static final class CydeMexLiveMsg extends
            MessageNano {
        /**
         * Shared zero-length array, built lazily; volatile lets the double-checked test in
         * emptyArray see a fully published array without taking the lock each time.
         */
        private static volatile CydeMexLiveMsg[] _emptyArray;
        public int version;
        public int uri;
        private long subchannel_;
        private long context_;
        public FriendCommon.PlatformInfo from;
        public GetCompereLiveSummaryReq getCompereLiveSummaryReq;
        public GetCompereLiveSummaryResp getCompereLiveSummaryResp;

        public static CydeMexLiveMsg[] emptyArray() {
            // The first null test skips the lock on the common path, and the second, under the
            // lock, stops two threads that both saw null from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CydeMexLiveMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 marks subchannel as set and bit 0x2 marks context as set; any other bit is
         * unused in this class.
         */
        private int bitField0_;

        /**
         * Presence is read from the bit alone, so a subchannel explicitly set to 0 still reports
         * true and is still encoded.
         */
        public boolean hasSubchannel() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public long getSubchannel() {
            return subchannel_;
        }

        /**
         * Setting any value, 0 included, turns on bit 0x1, so writeTo will emit tag 24 followed by
         * the value.
         */
        public CydeMexLiveMsg setSubchannel(long value) {
            subchannel_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Resets both the value and the bit, so afterwards hasSubchannel is false and field 3 is
         * left out of the encoding.
         */
        public CydeMexLiveMsg clearSubchannel() {
            subchannel_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * 上下文数据
         */
        public boolean hasContext() {
            // Tests bit 0x2 only; setContext(0) makes this true while clearContext makes it false,
            // although getContext returns 0 in both cases.
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * 上下文数据
         */
        public long getContext() {
            return context_;
        }

        /**
         * 上下文数据
         */
        public CydeMexLiveMsg setContext(long value) {
            context_ = value;
            // Marks context as present so writeTo and computeSerializedSize include field 4.
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * 上下文数据
         */
        public CydeMexLiveMsg clearContext() {
            context_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Calling clear() here gives every field its empty state, so a fresh message encodes only
         * version and uri, both as zero.
         */
        public CydeMexLiveMsg() {
            clear();
        }

        public CydeMexLiveMsg clear() {
            // Zeroing bitField0_ first drops presence for subchannel and context, so the value
            // resets below only matter for the getters.
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            getCompereLiveSummaryReq = null;
            getCompereLiveSummaryResp = null;
            // The value -1 makes the next getCachedSize recompute rather than reuse a size taken
            // before clearing.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Written even when zero, so a default message is 4 bytes: tag 8 with value 0, then
            // tag 16 with value 0.
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);
            // Only written when the presence bit is set; a uint64 of 1 adds 2 bytes, tag 24 and
            // one value byte.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(4, this.context_);
            }
            // Nested messages are written with a length prefix, so the nested object's size must
            // be computable before its bytes are written.
            if (this.from != null) {
                output.writeMessage(5, this.from);
            }
            // Nothing here makes the request and response exclusive; if both are non-null, both
            // fields 6 and 7 are encoded.
            if (this.getCompereLiveSummaryReq != null) {
                output.writeMessage(6, this.getCompereLiveSummaryReq);
            }
            if (this.getCompereLiveSummaryResp != null) {
                output.writeMessage(7, this.getCompereLiveSummaryResp);
            }
            // Runs after the known fields, so anything the base class adds follows them in the
            // output.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must follow the same conditions as writeTo, field for field. Example: version 1, uri
            // 300 and subchannel 1 give 2 + 3 + 2 = 7 bytes, since 300 takes two varint bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.version);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, this.uri);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.subchannel_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.context_);
            }
            if (this.from != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.from);
            }
            if (this.getCompereLiveSummaryReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(6, this.getCompereLiveSummaryReq);
            }
            if (this.getCompereLiveSummaryResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, this.getCompereLiveSummaryResp);
            }
            return size;
        }

        @Override
        public CydeMexLiveMsg mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until the input ends or a group ends. Scalars seen twice keep the last
            // value, and nested messages seen twice are merged into one object.
            while (true) {
                // The tag is field number shifted left by 3, plus the wire type; readTag returns 0
                // at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped over and dropped, not kept. A false result
                        // comes from an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 with wire type 0 (varint); 16 below is field 2. Values above
                    // Integer.MAX_VALUE arrive as negative ints.
                    case 8: {
                        this.version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.uri = input.readUInt32();
                        break;
                    }
                    // Fields 3 and 4 (tags 24 and 32) also set their presence bits, so a decoded 0
                    // still reports has as true.
                    case 24: {
                        subchannel_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        context_ = input.readUInt64();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // 42 is field 5 with wire type 2 (length-delimited). An existing from object
                    // is reused, so a second occurrence merges into it.
                    case 42: {
                        if (this.from == null) {
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                        break;
                    }
                    case 50: {
                        // Allocates the request only when its tag appears, so after parsing a null
                        // field means field 6 was absent.
                        if (this.getCompereLiveSummaryReq == null) {
                            this.getCompereLiveSummaryReq = new GetCompereLiveSummaryReq();
                        }
                        input.readMessage(this.getCompereLiveSummaryReq);
                        break;
                    }
                    case 58: {
                        // Same lazy allocation for field 7 (tag 58); a null response after parsing
                        // means the input held no field 7.
                        if (this.getCompereLiveSummaryResp == null) {
                            this.getCompereLiveSummaryResp = new GetCompereLiveSummaryResp();
                        }
                        input.readMessage(this.getCompereLiveSummaryResp);
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the whole array into a fresh message; malformed bytes raise
         * InvalidProtocolBufferNanoException and no partial result is returned.
         */
        public static CydeMexLiveMsg parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CydeMexLiveMsg(), data);
        }

        /**
         * Reads from the stream's current position until end of input or an end-group tag, so a
         * caller can decode a message embedded in a larger buffer.
         */
        public static CydeMexLiveMsg parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new CydeMexLiveMsg().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. Its body encodes to zero bytes, so inside CydeMexLiveMsg it costs 2
     * bytes: tag 50 and length 0.
     */
    public static final class GetCompereLiveSummaryReq extends
            MessageNano {
        /**
         * Lazily created zero-length array, with the same double-checked pattern as in
         * CydeMexLiveMsg.
         */
        private static volatile GetCompereLiveSummaryReq[] _emptyArray;

        public static GetCompereLiveSummaryReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCompereLiveSummaryReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * With no fields, construction only resets the cached size.
         */
        public GetCompereLiveSummaryReq() {
            clear();
        }

        /**
         * Only the cached size needs resetting, since this message declares no fields.
         */
        public GetCompereLiveSummaryReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCompereLiveSummaryReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Every tag other than 0 falls to the default case, so any bytes present are skipped
            // and parsing yields an empty message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static GetCompereLiveSummaryReq parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Accepts any well-formed input, since no field is recognised; only malformed bytes
            // raise an exception.
            return MessageNano.mergeFrom(new GetCompereLiveSummaryReq(), data);
        }

        public static GetCompereLiveSummaryReq parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCompereLiveSummaryReq().mergeFrom(input);
        }
    }

    /**
     * Status header nested in responses: respCode is always encoded, and respMsg only when its
     * presence bit is set.
     */
    public static final class ResponseHeader extends
            MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Has no presence bit, so 0 is encoded like any other value and always costs at least 2
         * bytes.
         */
        public int respCode;
        private String respMsg_;

        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only bit 0x1 is used, marking respMsg as set.
         */
        private int bitField0_;

        public boolean hasRespMsg() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getRespMsg() {
            return respMsg_;
        }

        /**
         * Rejects null so that writeTo never meets a null string; an empty string is accepted and
         * does set the presence bit.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public ResponseHeader clearRespMsg() {
            // Restores the empty-string default, so getRespMsg never returns null after a clear.
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public ResponseHeader() {
            clear();
        }

        public ResponseHeader clear() {
            bitField0_ = 0;
            respCode = 0;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes respCode first, then respMsg when flagged, in field-number order.
            output.writeUInt32(1, this.respCode);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, this.respMsg_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.respCode);
            // A string field is tag, length varint and UTF-8 bytes: "ok" costs 1 + 1 + 2 = 4
            // bytes, and "" set explicitly costs 2.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.respMsg_);
            }
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Same loop as the other messages: tag 8 is field 1 as a varint, and tag 18 is field 2
            // with wire type 2.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.respCode = input.readUInt32();
                        break;
                    }
                    case 18: {
                        // readString decodes the length-prefixed bytes as UTF-8, and the presence
                        // bit is set even for an empty string.
                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes a standalone header; inside a response, the header arrives through mergeFrom
            // on the response object instead.
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ResponseHeader().mergeFrom(input);
        }
    }

    /**
     * Result body. response is present when non-null, coverPicUrl is a string with a presence bit,
     * and six uint32 counters each have their own presence bit.
     */
    public static final class GetCompereLiveSummaryResp extends
            MessageNano {
        private static volatile GetCompereLiveSummaryResp[] _emptyArray;
        /**
         * A null header is simply omitted. A header with only respCode 0 costs 4 bytes here: tag
         * 10, length 2, then tag 8 and value 0.
         */
        public ResponseHeader response;
        private String coverPicUrl_;
        private int liveDuration_;
        private int incrViewCount_;
        private int incrFans_;
        private int citrineAmount_;
        private int incrExperience_;
        private int incrGrowth_;

        public static GetCompereLiveSummaryResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCompereLiveSummaryResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits 0x1 to 0x40 mark, in order, coverPicUrl and the six counters from liveDuration to
         * incrGrowth, matching fields 2 to 8.
         */
        private int bitField0_;

        public boolean hasCoverPicUrl() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public String getCoverPicUrl() {
            return coverPicUrl_;
        }

        /**
         * A null value throws before any state changes, so the previous URL and bit are kept.
         */
        public GetCompereLiveSummaryResp setCoverPicUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            coverPicUrl_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public GetCompereLiveSummaryResp clearCoverPicUrl() {
            coverPicUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * 主播直播时长
         */
        public boolean hasLiveDuration() {
            // Tests bit 0x2 only, so a duration set to 0 still counts as present.
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * 主播直播时长
         */
        public int getLiveDuration() {
            return liveDuration_;
        }

        /**
         * 主播直播时长
         */
        public GetCompereLiveSummaryResp setLiveDuration(int value) {
            // Setting the value also sets bit 0x2, which makes writeTo emit field 3 with tag 24.
            liveDuration_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * 主播直播时长
         */
        public GetCompereLiveSummaryResp clearLiveDuration() {
            // Clearing both the value and the bit leaves field 3 out of the encoding.
            liveDuration_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * 新增观看人数
         */
        public boolean hasIncrViewCount() {
            // Bit 0x4 tracks field 4; the value alone cannot tell unset from zero.
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * 新增观看人数
         */
        public int getIncrViewCount() {
            return incrViewCount_;
        }

        /**
         * 新增观看人数
         */
        public GetCompereLiveSummaryResp setIncrViewCount(int value) {
            incrViewCount_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * 新增观看人数
         */
        public GetCompereLiveSummaryResp clearIncrViewCount() {
            incrViewCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * 新增粉丝人数
         */
        public boolean hasIncrFans() {
            // Bit 0x8 tracks field 5, incrFans.
            return (bitField0_ & 0x00000008) != 0;
        }

        /**
         * 新增粉丝人数
         */
        public int getIncrFans() {
            return incrFans_;
        }

        /**
         * 新增粉丝人数
         */
        public GetCompereLiveSummaryResp setIncrFans(int value) {
            incrFans_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * 新增粉丝人数
         */
        public GetCompereLiveSummaryResp clearIncrFans() {
            incrFans_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * 黄钻数量
         */
        public boolean hasCitrineAmount() {
            // Bit 0x10 tracks field 6, citrineAmount.
            return (bitField0_ & 0x00000010) != 0;
        }

        /**
         * 黄钻数量
         */
        public int getCitrineAmount() {
            return citrineAmount_;
        }

        /**
         * 黄钻数量
         */
        public GetCompereLiveSummaryResp setCitrineAmount(int value) {
            citrineAmount_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * 黄钻数量
         */
        public GetCompereLiveSummaryResp clearCitrineAmount() {
            citrineAmount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * 新增经验值
         */
        public boolean hasIncrExperience() {
            // Bit 0x20 tracks field 7, incrExperience.
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * 新增经验值
         */
        public int getIncrExperience() {
            return incrExperience_;
        }

        /**
         * 新增经验值
         */
        public GetCompereLiveSummaryResp setIncrExperience(int value) {
            incrExperience_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * 新增经验值
         */
        public GetCompereLiveSummaryResp clearIncrExperience() {
            incrExperience_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * 新增成长值
         */
        public boolean hasIncrGrowth() {
            // Bit 0x40 tracks field 8, incrGrowth, which is the highest bit used.
            return (bitField0_ & 0x00000040) != 0;
        }

        /**
         * 新增成长值
         */
        public int getIncrGrowth() {
            return incrGrowth_;
        }

        /**
         * 新增成长值
         */
        public GetCompereLiveSummaryResp setIncrGrowth(int value) {
            incrGrowth_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * 新增成长值
         */
        public GetCompereLiveSummaryResp clearIncrGrowth() {
            incrGrowth_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public GetCompereLiveSummaryResp() {
            clear();
        }

        public GetCompereLiveSummaryResp clear() {
            // Zeroing the bit field first means none of fields 2 to 8 is encoded until a setter or
            // mergeFrom sets its bit again.
            bitField0_ = 0;
            response = null;
            coverPicUrl_ = "";
            liveDuration_ = 0;
            incrViewCount_ = 0;
            incrFans_ = 0;
            citrineAmount_ = 0;
            incrExperience_ = 0;
            incrGrowth_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending number, from 1 to 8, each only when non-null or when
            // its bit is set.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, this.coverPicUrl_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, this.liveDuration_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(4, this.incrViewCount_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(5, this.incrFans_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(6, this.citrineAmount_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(7, this.incrExperience_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeUInt32(8, this.incrGrowth_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo condition for condition. Example: a 4-byte header plus liveDuration
            // 300 gives 4 + 3 = 7 bytes.
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.coverPicUrl_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.liveDuration_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.incrViewCount_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.incrFans_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(6, this.citrineAmount_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, this.incrExperience_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.incrGrowth_);
            }
            return size;
        }

        @Override
        public GetCompereLiveSummaryResp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Merges into the current object, so parsing into a reused instance keeps any field
            // that the input does not mention.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 with wire type 2; an existing header object is reused and
                    // merged into.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 18: {
                        coverPicUrl_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tags 24 to 64 step by 8 for fields 3 to 8, all varints, and each sets its
                    // matching presence bit.
                    case 24: {
                        liveDuration_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        incrViewCount_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        incrFans_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        citrineAmount_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        incrExperience_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        incrGrowth_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                }
            }
        }

        public static GetCompereLiveSummaryResp parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Decodes the full array into a new object, so no state is carried over from earlier
            // parses.
            return MessageNano.mergeFrom(new GetCompereLiveSummaryResp(), data);
        }

        public static GetCompereLiveSummaryResp parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCompereLiveSummaryResp().mergeFrom(input);
        }
    }

    /**
     * Constants with implicit public static final modifiers; only the values shown are defined.
     */
    public interface PacketType {
        final int kInvalid_Protocol = 0x0000;

        /**
         * The two values are consecutive, with the response constant exactly one above the request
         * constant.
         */
        final int kGetCompereLiveSummaryReq = 0x07D1;
        final int kGetCompereLiveSummaryResp = 0x07D2;

    }
}
