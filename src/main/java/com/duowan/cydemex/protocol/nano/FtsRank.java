/*
 * Holds the nano protobuf messages used to ask for and receive activity medals and the mobile
 * activity tag config, with FtsRankMsg as the outer record: version, uri, subchannel and sender
 * sit beside five optional body slots. A sender fills the header and one or more bodies, then
 * serialises through MessageNano, which takes lengths from computeSerializedSize and bytes from
 * writeTo. A receiver calls FtsRankMsg.parseFrom and reads whichever body fields came back
 * non-null. Each mergeFrom loops over wire tags until input ends, overwriting scalars, merging
 * into existing sub-messages and appending repeated entries. Writers skip fields at their default,
 * except the envelope's version and uri.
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
 * Messages of the rank and activity service: the activity medal list and its change notice, and
 * the mobile activity tag config. Every message travels inside FtsRankMsg under its uri.
 */
public interface FtsRank {

    /** The envelope: version 1, uri 2, subchannel 3, from 4; the bodies from field 10 on. */
    final class FtsRankMsg extends MessageNano {
        /**
         * Only bit 0 (mask 1) is used. It records that subchannel was set, so an explicit 0 still
         * goes on the wire, and clear() is the only way to drop it.
         */
        private int bitField0_;
        public int version;
        public int uri;
        /**
         * Kept private so the value changes only through setSubchannel, which sets the has-bit in
         * the same step. getSubchannel returns 0 both when unset and when set to 0, so callers
         * tell the two apart with hasSubchannel.
         */
        private long subchannel_;
        public FriendCommon.PlatformInfo from;
        public GetActivityMedalListReq getActivityMedalListReq;
        public GetActivityMedalListResp getActivityMedalListResp;
        public ActivityMedalNotice activityMedalNotice;
        public GetMobileActivityTagReq getMobileActivityTagReq;
        public GetMobileActivityTagResp getMobileActivityTagResp;

        public FtsRankMsg() {
            // Delegating to clear() keeps the defaults in one place: a fresh envelope has no
            // bodies and no subchannel bit.
            clear();
        }

        /**
         * Resets every header field and drops the references to the body objects rather than
         * clearing them, so a body already handed to other code keeps its contents. Setting
         * cachedSize to -1 makes the next size query recompute instead of reusing a stale length.
         * Returns this, so a reused instance can be cleared and refilled in one expression.
         */
        public FtsRankMsg clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            from = null;
            getActivityMedalListReq = null;
            getActivityMedalListResp = null;
            activityMedalNotice = null;
            getMobileActivityTagReq = null;
            getMobileActivityTagResp = null;
            cachedSize = -1;
            return this;
        }

        public long getSubchannel() {
            return subchannel_;
        }

        public FtsRankMsg setSubchannel(long value) {
            subchannel_ = value;
            // OR-ing in 1 leaves any other bits alone. There is no matching unset, so the has-bit
            // stays until clear().
            bitField0_ |= 1;
            return this;
        }

        public boolean hasSubchannel() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * Writes fields in field-number order. Version and uri go out even when 0, so the smallest
         * envelope is 4 bytes: 0x08 0x00 for field 1 and 0x10 0x00 for field 2. Every other field
         * appears only when set or non-null, and the base class writes its part last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            if ((bitField0_ & 1) != 0) output.writeUInt64(3, subchannel_);
            if (from != null) output.writeMessage(4, from);
            if (getActivityMedalListReq != null) output.writeMessage(10, getActivityMedalListReq);
            if (getActivityMedalListResp != null) output.writeMessage(11, getActivityMedalListResp);
            if (activityMedalNotice != null) output.writeMessage(12, activityMedalNotice);
            if (getMobileActivityTagReq != null) output.writeMessage(13, getMobileActivityTagReq);
            if (getMobileActivityTagResp != null) output.writeMessage(14, getMobileActivityTagResp);
            super.writeTo(output);
        }

        /**
         * Must add exactly what writeTo emits, under the same conditions, because MessageNano uses
         * this figure as the length prefix when the envelope is nested or pre-sized. For an empty
         * envelope both give 4 bytes. Any field added to writeTo needs its twin here.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeUInt32Size(1, version)
                    + CodedOutputByteBufferNano.computeUInt32Size(2, uri);
            if ((bitField0_ & 1) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel_);
            if (from != null) size += CodedOutputByteBufferNano.computeMessageSize(4, from);
            if (getActivityMedalListReq != null) size += CodedOutputByteBufferNano.computeMessageSize(10, getActivityMedalListReq);
            if (getActivityMedalListResp != null) size += CodedOutputByteBufferNano.computeMessageSize(11, getActivityMedalListResp);
            if (activityMedalNotice != null) size += CodedOutputByteBufferNano.computeMessageSize(12, activityMedalNotice);
            if (getMobileActivityTagReq != null) size += CodedOutputByteBufferNano.computeMessageSize(13, getMobileActivityTagReq);
            if (getMobileActivityTagResp != null) size += CodedOutputByteBufferNano.computeMessageSize(14, getMobileActivityTagResp);
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. 8 and 16 are fields 1 and 2 as varints, and
         * 24 is field 3. 34, 82, 90, 98, 106 and 114 are fields 4, 10, 11, 12, 13 and 14 as
         * length-delimited messages; for example 10 << 3 | 2 = 82. The loop ends on tag 0, which
         * readTag returns at end of input.
         */
        @Override
        public FtsRankMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        version = input.readUInt32();
                        break;
                    case 16:
                        uri = input.readUInt32();
                        break;
                    case 24:
                        // Goes through the setter so the has-bit is set even when the wire carries
                        // 0, keeping writeTo symmetric with what was read.
                        setSubchannel(input.readUInt64());
                        break;
                    case 34:
                        // An existing sender object is reused, so a second field-4 record or a
                        // second mergeFrom call merges into it instead of replacing it. The same
                        // holds for each body slot below.
                        if (from == null) from = new FriendCommon.PlatformInfo();
                        input.readMessage(from);
                        break;
                    case 82:
                        if (getActivityMedalListReq == null) getActivityMedalListReq = new GetActivityMedalListReq();
                        input.readMessage(getActivityMedalListReq);
                        break;
                    case 90:
                        if (getActivityMedalListResp == null) getActivityMedalListResp = new GetActivityMedalListResp();
                        input.readMessage(getActivityMedalListResp);
                        break;
                    case 98:
                        if (activityMedalNotice == null) activityMedalNotice = new ActivityMedalNotice();
                        input.readMessage(activityMedalNotice);
                        break;
                    case 106:
                        if (getMobileActivityTagReq == null) getMobileActivityTagReq = new GetMobileActivityTagReq();
                        input.readMessage(getMobileActivityTagReq);
                        break;
                    case 114:
                        if (getMobileActivityTagResp == null) getMobileActivityTagResp = new GetMobileActivityTagResp();
                        input.readMessage(getMobileActivityTagResp);
                        break;
                    default:
                        // Tags this envelope doesn't know, such as a body at field 15, are
                        // skipped, so a reader accepts senders that add fields. parseUnknownField
                        // returns false only on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        /**
         * Builds a fresh envelope so no earlier state leaks in. Malformed or truncated bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static FtsRankMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRankMsg(), data);
        }
    }

    /** An activity medal the user holds: id 1, level 2, url 3, width 4, height 5, tip 6, expiry (seconds) 7. */
    final class Medal extends MessageNano {
        /**
         * One shared zero-length array, built on first use. volatile plus the second null check
         * under InternalNano.LAZY_INIT_LOCK means concurrent callers all get the same instance and
         * none sees a half-built one.
         */
        private static volatile Medal[] _emptyArray;
        private int medalId_;
        private int level_;
        private String url_;
        private int width_;
        private int height_;
        private String tip_;
        private long expireTime_;

        /**
         * Gives repeated Medal fields a non-null starting value, so writers can iterate and
         * mergeFrom can append without null checks. A length-zero array holds nothing to
         * overwrite, so sharing it between messages is harmless.
         */
        public static Medal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Medal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Medal() {
            clear();
        }

        /**
         * Strings reset to "" rather than null because writeTo and computeSerializedSize call
         * isEmpty() on them. Any value passed to setUrl or setTip must likewise be non-null, or
         * serialising throws NullPointerException.
         */
        public Medal clear() {
            medalId_ = 0;
            level_ = 0;
            url_ = "";
            width_ = 0;
            height_ = 0;
            tip_ = "";
            expireTime_ = 0L;
            cachedSize = -1;
            return this;
        }

        public int getMedalId() {
            return medalId_;
        }

        /**
         * Setters here keep no has-bits, so a value set to 0 or "" counts as unset and is left off
         * the wire.
         */
        public Medal setMedalId(int value) {
            medalId_ = value;
            return this;
        }

        public int getLevel() {
            return level_;
        }

        public Medal setLevel(int value) {
            level_ = value;
            return this;
        }

        public String getUrl() {
            return url_;
        }

        public Medal setUrl(String value) {
            url_ = value;
            return this;
        }

        public int getWidth() {
            return width_;
        }

        public Medal setWidth(int value) {
            width_ = value;
            return this;
        }

        public int getHeight() {
            return height_;
        }

        public Medal setHeight(int value) {
            height_ = value;
            return this;
        }

        public String getTip() {
            return tip_;
        }

        public Medal setTip(String value) {
            tip_ = value;
            return this;
        }

        public long getExpireTime() {
            return expireTime_;
        }

        /**
         * Stored as a Java long and written as uint64, so the value keeps all 64 bits with no unit
         * conversion.
         */
        public Medal setExpireTime(long value) {
            expireTime_ = value;
            return this;
        }

        /**
         * Each field is skipped at its default. A Medal with every field at default therefore
         * serialises to zero bytes and still reads back with the same values.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (medalId_ != 0) output.writeUInt32(1, medalId_);
            if (level_ != 0) output.writeUInt32(2, level_);
            if (!url_.isEmpty()) output.writeString(3, url_);
            if (width_ != 0) output.writeUInt32(4, width_);
            if (height_ != 0) output.writeUInt32(5, height_);
            if (!tip_.isEmpty()) output.writeString(6, tip_);
            if (expireTime_ != 0L) output.writeUInt64(7, expireTime_);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's conditions field by field. For a medal with only id 5 set, both give 2
         * bytes: tag 0x08 and value 0x05.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (medalId_ != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, medalId_);
            if (level_ != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, level_);
            if (!url_.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, url_);
            if (width_ != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, width_);
            if (height_ != 0) size += CodedOutputByteBufferNano.computeUInt32Size(5, height_);
            if (!tip_.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(6, tip_);
            if (expireTime_ != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(7, expireTime_);
            return size;
        }

        /**
         * Tags 8, 16, 32 and 40 are varint fields 1, 2, 4 and 5; 26 and 50 are length-delimited
         * strings 3 and 6; 56 is field 7 as a varint. A uint32 lands in a Java int, so anything
         * above 2^31 - 1 reads back negative.
         */
        @Override
        public Medal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        medalId_ = input.readUInt32();
                        break;
                    case 16:
                        level_ = input.readUInt32();
                        break;
                    case 26:
                        url_ = input.readString();
                        break;
                    case 32:
                        width_ = input.readUInt32();
                        break;
                    case 40:
                        height_ = input.readUInt32();
                        break;
                    case 50:
                        tip_ = input.readString();
                        break;
                    case 56:
                        expireTime_ = input.readUInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /** Asks for the medals the user holds and the medal config; it has no fields. */
    final class GetActivityMedalListReq extends MessageNano {

        public GetActivityMedalListReq() {
            // There is no clear() here. The constructor only marks the cached size as unknown,
            // since there are no fields to reset.
            cachedSize = -1;
        }

        /**
         * With no fields to keep, every tag goes to parseUnknownField to be skipped. The loop
         * stops at end of input (tag 0) or on an end-group tag. There is no writeTo override, so
         * serialising emits only what the base class writes.
         */
        @Override
        public GetActivityMedalListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /** The medal config as JSON (1) and the medals the user holds (2). */
    final class GetActivityMedalListResp extends MessageNano {
        public String medalConfig;
        public Medal[] medalList;

        public GetActivityMedalListResp() {
            // Defaults are the empty string and the shared empty array, never null, because
            // writeTo calls isEmpty() and iterates the array directly.
            medalConfig = "";
            medalList = Medal.emptyArray();
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!medalConfig.isEmpty()) output.writeString(1, medalConfig);
            // Null slots in the array are skipped, so a caller may leave gaps. The remaining
            // medals keep their order as repeated field 2 entries.
            for (Medal medal : medalList) {
                if (medal != null) output.writeMessage(2, medal);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!medalConfig.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, medalConfig);
            for (Medal medal : medalList) {
                if (medal != null) size += CodedOutputByteBufferNano.computeMessageSize(2, medal);
            }
            return size;
        }

        @Override
        public GetActivityMedalListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        medalConfig = input.readString();
                        break;
                    // Tag 18 is field 2 as a message. getRepeatedFieldArrayLength counts the run
                    // of consecutive tag-18 records, starting with the one just read, and leaves
                    // the read position unchanged, so the array grows once per run. Example: with
                    // 2 medals already held and a run of 3 on the wire, count is 3, the new array
                    // has 5 slots, and indexes 2 to 4 are filled.
                    case 18: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Medal[] list = new Medal[medalList.length + count];
                        System.arraycopy(medalList, 0, list, 0, medalList.length);
                        for (int i = medalList.length; i < list.length; i++) {
                            list[i] = new Medal();
                            input.readMessage(list[i]);
                            // Consumes the tag before each further record in the run but not after
                            // the last, because the outer loop's readTag reads whatever follows.
                            // In the 5-slot example, readTag runs after indexes 2 and 3 only.
                            if (i < list.length - 1) input.readTag();
                        }
                        // Swapping in a new array, rather than writing into the old one, means the
                        // shared array from Medal.emptyArray() is never modified. A later,
                        // separate run of tag 18 appends again.
                        medalList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /** The medal the user now holds (1), sent when it changes. */
    final class ActivityMedalNotice extends MessageNano {
        public Medal medal;

        public ActivityMedalNotice() {
            // medal starts null, and writeTo sends field 1 only when a medal is attached.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (medal != null) output.writeMessage(1, medal);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (medal != null) size += CodedOutputByteBufferNano.computeMessageSize(1, medal);
            return size;
        }

        /**
         * Tag 10 is field 1 as a message. A repeat merges into the same Medal object instead of
         * replacing it; other tags are skipped until end of input or an end-group tag.
         */
        @Override
        public ActivityMedalNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) {
                    if (medal == null) medal = new Medal();
                    input.readMessage(medal);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Asks for the mobile activity tag config; expand (1) carries the caller's extra data. */
    final class GetMobileActivityTagReq extends MessageNano {
        /**
         * Initialised at the declaration because this class has no clear(), so reusing an instance
         * needs setExpand(""). The value must stay non-null, since writeTo calls isEmpty().
         */
        private String expand_ = "";

        public GetMobileActivityTagReq() {
            cachedSize = -1;
        }

        public String getExpand() {
            return expand_;
        }

        public GetMobileActivityTagReq setExpand(String value) {
            expand_ = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!expand_.isEmpty()) output.writeString(1, expand_);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!expand_.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, expand_);
            return size;
        }

        /**
         * Tag 10 is field 1, length-delimited. A later occurrence overwrites the earlier string.
         */
        @Override
        public GetMobileActivityTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) {
                    expand_ = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The mobile activity config as JSON (1). */
    final class GetMobileActivityTagResp extends MessageNano {
        /**
         * Public and starts as "". If a caller assigns null, writeTo and computeSerializedSize
         * throw at isEmpty().
         */
        public String acConfig = "";

        public GetMobileActivityTagResp() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!acConfig.isEmpty()) output.writeString(1, acConfig);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!acConfig.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, acConfig);
            return size;
        }

        @Override
        public GetMobileActivityTagResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) {
                    acConfig = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
