/*
 * Defines protobuf-nano messages for an update-status check: a request with an optional version
 * number, a response with a header code, an update status and a description, and an envelope
 * message. The envelope carries a version, a uri, an optional subchannel and context, sender
 * platform info, and either payload as nested fields 6 and 7. Each message serializes through
 * writeTo, sizes itself through computeSerializedSize, and parses through mergeFrom, which loops
 * over wire tags until it reads a zero tag or the unknown-field skipper says to stop. Optional
 * scalar fields record presence in a private bitField0_. Its bits are set by setters and by
 * parsing, cleared by the clear methods, and read by writeTo, computeSerializedSize and the has
 * methods.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface CydemexBase {

    /**
     * Integer packet type codes; kInvalid_Protocol is zero, and the request and response codes for
     * the update-status check are consecutive.
     */
    public static interface PacketType {
        public static final int kInvalid_Protocol = 0;

        public static final int kCheckUpdateStatusReq = 6001;
        public static final int kCheckUpdateStatusResp = 6002;
    }

    /**
     * Update status codes; parsing of CheckUpdateStatusResp keeps only these four values, 0
     * through 3, and ignores any other number on the wire.
     */
    public static interface UpdateStatus {
        public static final int kUpdateStatusNone = 0;
        public static final int kUpdateStatusNotice = 1;
        public static final int kUpdateStatusNewVersion = 2;
        public static final int kUpdateStatusForce = 3;
    }

    /**
     * Header with a single respCode, field 1, encoded as an unsigned varint and written even when
     * it is zero.
     */
    public static final class ResponseHeader extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray and created on first use; volatile so
         * the unlocked null check in emptyArray sees a fully published array.
         */
        private static volatile ResponseHeader[] _emptyArray;
        public int respCode;

        /**
         * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK: the outer check
         * avoids locking once the array exists, and the inner check stops two threads that both
         * saw null from each creating one.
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

        public ResponseHeader() {
            // Defaults live only in clear, so a new instance and a reset instance start in the
            // same state.
            clear();
        }

        public ResponseHeader clear() {
            respCode = 0;
            // -1 marks the cached serialized size as stale, so the next size request recomputes it
            // through computeSerializedSize.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // respCode is written unconditionally; for respCode 0 this costs two bytes, the tag
            // byte 8 and one varint byte.
            output.writeUInt32(1, this.respCode);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo field for field, since this size becomes the length prefix when
            // the header is nested inside CheckUpdateStatusResp.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.respCode);
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads tags until readTag returns 0, which marks the end of the input or of the
            // enclosing length-limited message. Tag 8 is field 1 with varint wire type (1 << 3 |
            // 0).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unmatched tags are skipped; a false result stops the loop and returns
                        // what was read so far. Placing default before case 8 does not change
                        // which case matches.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        this.respCode = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Parsing into a fresh instance means the result holds only what the input contains,
            // with defaults everywhere else.
            return new ResponseHeader().mergeFrom(input);
        }

        public static ResponseHeader parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Byte-array variant; the library wraps the bytes, and this overload declares only
            // InvalidProtocolBufferNanoException for malformed data.
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /**
     * Envelope message. Version (1) and uri (2) are always encoded. Subchannel (3) and context (4)
     * are encoded only when their presence bits are set. The nested from (5), checkUpdateStatusReq
     * (6) and checkUpdateStatusResp (7) are encoded only when non-null.
     */
    public static final class CydeMexBaseMsg extends MessageNano {
        private static volatile CydeMexBaseMsg[] _emptyArray;
        public int version;
        public int uri;
        private long subchannel_;
        private long context_;
        public FriendCommon.PlatformInfo from;
        public CheckUpdateStatusReq checkUpdateStatusReq;
        public CheckUpdateStatusResp checkUpdateStatusResp;
        /**
         * Presence bits: 0x01 for subchannel_ and 0x02 for context_. Without them an explicit zero
         * could not be told apart from an unset field.
         */
        private int bitField0_;

        public CydeMexBaseMsg setSubchannel(long subchannel) {
            this.subchannel_ = subchannel;
            // Setting the bit makes writeTo emit field 3 even when subchannel is 0.
            this.bitField0_ |= 1;
            return this;
        }

        public CydeMexBaseMsg clearSubchannel() {
            this.subchannel_ = 0L;
            // -2 is ~1 in two's complement, so only bit 0x01 is cleared; with bitField0_ at 3 the
            // result is 2, and context stays present.
            this.bitField0_ &= -2;
            return this;
        }

        public CydeMexBaseMsg setContext(long context) {
            this.context_ = context;
            this.bitField0_ |= 2;
            return this;
        }

        public CydeMexBaseMsg clearContext() {
            this.context_ = 0L;
            // -3 is ~2, so only the context bit is cleared; with bitField0_ at 3 the result is 1.
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Same double-checked lazy creation as ResponseHeader.emptyArray, guarded by the same
         * shared lock.
         */
        public static CydeMexBaseMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CydeMexBaseMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CydeMexBaseMsg() {
            clear();
        }

        public CydeMexBaseMsg clear() {
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            checkUpdateStatusReq = null;
            checkUpdateStatusResp = null;
            // Resetting bitField0_ here is what makes hasSubchannel and hasContext false after
            // clear; zeroing the values alone would not.
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);
            // Fields are written in ascending field-number order, matching the branches of
            // computeSerializedSize.
            if ((bitField0_ & 0x01) != 0) {
                output.writeUInt64(3, this.subchannel_);
            }
            if ((bitField0_ & 0x02) != 0) {
                output.writeUInt64(4, this.context_);
            }
            // Null nested messages are left out entirely; an empty non-null one still writes a tag
            // and a zero length.
            if (this.from != null) {
                output.writeMessage(5, this.from);
            }
            if (this.checkUpdateStatusReq != null) {
                output.writeMessage(6, this.checkUpdateStatusReq);
            }
            if (this.checkUpdateStatusResp != null) {
                output.writeMessage(7, this.checkUpdateStatusResp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch must match a write in writeTo exactly; otherwise the size reported by
            // the library disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.version);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, this.uri);
            // Example: subchannel 300 adds 1 tag byte plus 2 varint bytes, 3 in all, but only when
            // bit 0x01 is set.
            if ((bitField0_ & 0x01) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.subchannel_);
            }
            if ((bitField0_ & 0x02) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.context_);
            }
            if (this.from != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.from);
            }
            if (this.checkUpdateStatusReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(6, this.checkUpdateStatusReq);
            }
            if (this.checkUpdateStatusResp != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, this.checkUpdateStatusResp);
            }
            return size;
        }

        @Override
        public CydeMexBaseMsg mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // A tag is the field number shifted left three bits plus the wire type: 8, 16, 24 and
            // 32 are varint fields 1 to 4, and 42, 50 and 58 are length-delimited fields 5, 6 and
            // 7.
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
                        this.version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.uri = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.subchannel_ = input.readUInt64();
                        // Parsing sets the presence bit just as the setter does, so a subchannel
                        // of 0 read from the wire still makes hasSubchannel true and is written
                        // back out.
                        this.bitField0_ |= 1;
                        break;
                    }
                    case 32: {
                        this.context_ = input.readUInt64();
                        this.bitField0_ |= 2;
                        break;
                    }
                    case 42: {
                        // An existing from object is reused, so a second field 5 in the input, or
                        // a mergeFrom on a populated message, merges into it rather than replacing
                        // it.
                        if (this.from == null) {
                            this.from = new FriendCommon.PlatformInfo();
                        }
                        input.readMessage(this.from);
                        break;
                    }
                    case 50: {
                        // Same reuse-and-merge behaviour as from; both payloads can be present at
                        // once, since reading one does not clear the other.
                        if (this.checkUpdateStatusReq == null) {
                            this.checkUpdateStatusReq = new CheckUpdateStatusReq();
                        }
                        input.readMessage(this.checkUpdateStatusReq);
                        break;
                    }
                    case 58: {
                        if (this.checkUpdateStatusResp == null) {
                            this.checkUpdateStatusResp = new CheckUpdateStatusResp();
                        }
                        input.readMessage(this.checkUpdateStatusResp);
                        break;
                    }
                }
            }
        }

        public static CydeMexBaseMsg parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fresh instance, so nothing carries over from earlier parses.
            return new CydeMexBaseMsg().mergeFrom(input);
        }

        public static CydeMexBaseMsg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CydeMexBaseMsg(), data);
        }

        /**
         * Returns 0 when context is unset; call hasContext to tell that from an explicit 0.
         */
        public long getContext() {
            return this.context_;
        }

        /**
         * Returns 0 when subchannel is unset; hasSubchannel separates that from an explicit 0.
         */
        public long getSubchannel() {
            return this.subchannel_;
        }

        public boolean hasContext() {
            return (this.bitField0_ & 0x02) != 0;
        }

        public boolean hasSubchannel() {
            return (this.bitField0_ & 0x01) != 0;
        }
    }

    /**
     * Request with one optional unsigned 64-bit version, field 1; an unset version is omitted from
     * the encoding.
     */
    public static final class CheckUpdateStatusReq extends MessageNano {
        private static volatile CheckUpdateStatusReq[] _emptyArray;
        private long version_;
        private int bitField0_;

        public CheckUpdateStatusReq setVersion(long version) {
            this.version_ = version;
            this.bitField0_ |= 1;
            return this;
        }

        public CheckUpdateStatusReq clearVersion() {
            this.version_ = 0L;
            // Clears only bit 0x01, since -2 is ~1.
            this.bitField0_ &= -2;
            return this;
        }

        public static CheckUpdateStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckUpdateStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckUpdateStatusReq() {
            clear();
        }

        public CheckUpdateStatusReq clear() {
            version_ = 0L;
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Written only when the bit is set, so an explicitly set version of 0 is still sent,
            // while a cleared one is not.
            if ((bitField0_ & 0x01) != 0) {
                output.writeUInt64(1, this.version_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x01) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.version_);
            }
            return size;
        }

        @Override
        public CheckUpdateStatusReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        // Tag 8 is field 1, varint; readUInt64 returns the raw 64 bits as a long,
                        // so values above Long.MAX_VALUE come back negative.
                        this.version_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    }
                }
            }
        }

        public static CheckUpdateStatusReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckUpdateStatusReq().mergeFrom(input);
        }

        public static CheckUpdateStatusReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckUpdateStatusReq(), data);
        }

        /**
         * Returns 0 when unset; hasVersion tells the two apart.
         */
        public long getVersion() {
            return this.version_;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 0x01) != 0;
        }
    }

    /**
     * Response with a nested ResponseHeader (field 1), an update status (field 2, varint) and a
     * version description string (field 3); the last two are tracked by presence bits 0x01 and
     * 0x02.
     */
    public static final class CheckUpdateStatusResp extends MessageNano {
        private static volatile CheckUpdateStatusResp[] _emptyArray;
        public ResponseHeader response;
        private int updateStatus_;
        /**
         * clear and clearVersionDesc reset this to the empty string, and setVersionDesc rejects
         * null.
         */
        private String versionDesc_;
        private int bitField0_;

        /**
         * Accepts any int, while parsing keeps only 0 to 3; a value such as 7 set here is written
         * out but dropped when read back.
         */
        public CheckUpdateStatusResp setUpdateStatus(int updateStatus) {
            this.updateStatus_ = updateStatus;
            this.bitField0_ |= 1;
            return this;
        }

        public CheckUpdateStatusResp clearUpdateStatus() {
            this.updateStatus_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public CheckUpdateStatusResp setVersionDesc(String versionDesc) {
            // Null is refused with NullPointerException, so writeTo does not meet a null string
            // when bit 0x02 is set.
            if (versionDesc == null) {
                throw new NullPointerException();
            }
            this.versionDesc_ = versionDesc;
            this.bitField0_ |= 2;
            return this;
        }

        public CheckUpdateStatusResp clearVersionDesc() {
            // Resets to the empty string rather than null, matching clear.
            this.versionDesc_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public static CheckUpdateStatusResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckUpdateStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckUpdateStatusResp() {
            clear();
        }

        public CheckUpdateStatusResp clear() {
            response = null;
            updateStatus_ = 0;
            versionDesc_ = "";
            bitField0_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x01) != 0) {
                // Encoded as a signed int32; a negative value set through setUpdateStatus would
                // take ten varint bytes on the wire.
                output.writeInt32(2, this.updateStatus_);
            }
            if ((bitField0_ & 0x02) != 0) {
                output.writeString(3, this.versionDesc_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x01) != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.updateStatus_);
            }
            if ((bitField0_ & 0x02) != 0) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.versionDesc_);
            }
            return size;
        }

        @Override
        public CheckUpdateStatusResp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1, length-delimited; an existing header is reused and merged
                    // into.
                    case 10: {
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 16: {
                        // The value is always consumed, but only 0 to 3, the UpdateStatus codes,
                        // are stored and mark the field present. Any other number leaves
                        // updateStatus_ and its bit unchanged; for example, a wire value of 5
                        // keeps an earlier status of 2.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.updateStatus_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited; the string replaces any earlier
                        // value.
                        this.versionDesc_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    }
                }
            }
        }

        public static CheckUpdateStatusResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckUpdateStatusResp().mergeFrom(input);
        }

        public static CheckUpdateStatusResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckUpdateStatusResp(), data);
        }

        /**
         * Returns 0, kUpdateStatusNone, when unset; hasUpdateStatus tells that apart from an
         * explicit none.
         */
        public int getUpdateStatus() {
            return this.updateStatus_;
        }

        /**
         * Returns the empty string when unset or cleared.
         */
        public String getVersionDesc() {
            return this.versionDesc_;
        }

        public boolean hasUpdateStatus() {
            return (this.bitField0_ & 0x01) != 0;
        }

        public boolean hasVersionDesc() {
            return (this.bitField0_ & 0x02) != 0;
        }
    }
}
