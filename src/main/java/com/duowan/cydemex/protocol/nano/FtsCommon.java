/*
 * Defines protocol-buffer nano message classes and groups of integer constants that describe
 * rooms, their participants, seats, master and labels, plus a packet header and a result code.
 * Each message class keeps its scalar fields private, with a presence bit per field in bitField0_,
 * and offers chained setters, clear methods, getters and has-methods. Each class also overrides
 * writeTo, computeSerializedSize and mergeFrom so that MessageNano can encode and decode it.
 * Nested message fields are public references that count as present when non-null, and RoomInfo
 * carries repeated Label and SeatUserInfo arrays. Enum-like int fields are parsed by accepting
 * only the values listed in the matching constant interface and dropping any other value.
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
 * Serves only as a namespace: the message classes and constant groups are all nested here, and the
 * interface declares no methods of its own.
 */
public interface FtsCommon {

    /**
     * Holds three optional unsigned 64-bit identifiers, vid, sid and ssid, on field numbers 1, 2
     * and 3. Its presence bits are 1 for vid, 2 for sid and 4 for ssid, so the bit order follows
     * the field numbers rather than the order in which the fields are declared.
     */
    public static final class RoomId extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray(). It is volatile so that a
         * thread which reads it as non-null also sees the fully built array.
         */
        private static volatile RoomId[] _emptyArray;
        /**
         * Holds one presence bit per scalar field. The setter or mergeFrom sets the bit and the
         * matching clear method removes it. writeTo and computeSerializedSize emit a field only
         * when its bit is set, so a field explicitly set to 0 is still written and an unset field
         * is not.
         */
        private int bitField0_;
        private long sid_;
        private long ssid_;
        private long vid_;

        /**
         * Lazily creates the shared empty array with double-checked locking on the library-wide
         * lock. The first null test avoids taking the lock once the array exists, and the second
         * test inside the lock stops two threads from each installing their own array.
         */
        public static RoomId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomId setVid(long value) {
            this.vid_ = value;
            // Sets only bit 1, the vid bit, and leaves the other presence bits untouched, so
            // setters may be called in any order.
            this.bitField0_ |= 1;
            return this;
        }

        public RoomId clearVid() {
            this.vid_ = 0L;
            // -2 is ~1 in two's complement, so this clears only the vid bit. The value is reset to
            // 0 so that getVid returns the default after clearing.
            this.bitField0_ &= -2;
            return this;
        }

        public RoomId setSid(long value) {
            this.sid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public RoomId clearSid() {
            this.sid_ = 0L;
            // -3 is ~2, which clears only the sid bit and keeps the vid and ssid bits as they
            // were.
            this.bitField0_ &= -3;
            return this;
        }

        public RoomId setSsid(long value) {
            this.ssid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public RoomId clearSsid() {
            this.ssid_ = 0L;
            // -5 is ~4, which clears only the ssid bit.
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Delegates to clear() so that a new instance starts with every field at its default, no
         * presence bits set and no cached size.
         */
        public RoomId() {
            clear();
        }

        public RoomId clear() {
            this.bitField0_ = 0;
            this.vid_ = 0L;
            this.sid_ = 0L;
            this.ssid_ = 0L;
            // -1 marks the cached encoded length as not yet computed, so MessageNano's
            // getSerializedSize recomputes it instead of returning a stale value after a reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits set fields in ascending field-number order. Each field is guarded by its
            // presence bit, so an instance built with new RoomId() and no setters writes nothing
            // of its own.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.vid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.sid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.ssid_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly what writeTo emits, because the result becomes the length prefix
            // when this message is nested, for example as PHeader field 3. Example: with only vid
            // = 300 set, the size is 1 tag byte plus 2 varint bytes, which is 3.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Returning early here gives the same total as adding the last field and then
                // falling through.
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.ssid_);
            }
            return size;
        }

        @Override
        public RoomId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is (field number << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and 3
            // as varints. readTag returns 0 at the end of the input or of the current nested
            // limit, which ends the loop. If the same tag arrives twice, the later value
            // overwrites the earlier one.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.vid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.sid_ = input.readUInt64();
                    this.bitField0_ |= 2;
                } else if (tag != 24) {
                    // Skips any tag not handled above. parseUnknownField returns false on an
                    // end-group tag, and this method then returns what it has read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.ssid_ = input.readUInt64();
                    this.bitField0_ |= 4;
                }
            }
        }

        /**
         * Reads from the stream's current position until readTag yields 0. When this message is
         * nested, the caller's readMessage has already pushed a limit that stops the read at the
         * end of the embedded bytes.
         */
        public static RoomId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomId().mergeFrom(input);
        }

        /**
         * Decodes the whole array into a fresh instance. I/O failures surface as
         * InvalidProtocolBufferNanoException, not as a bare IOException.
         */
        public static RoomId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomId(), data);
        }

        public long getSid() {
            return this.sid_;
        }

        public long getSsid() {
            return this.ssid_;
        }

        public long getVid() {
            return this.vid_;
        }

        /**
         * Distinguishes a sid that was explicitly set to 0 from one that was never set; getSid
         * returns 0 in both cases.
         */
        public boolean hasSid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSsid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasVid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Pairs an unsigned 64-bit uid on field 1 with an int32 role on field 2. The parser accepts
     * only the role values 0, 1 and 2, which match the constants in SmallRoomUserRole.
     */
    public static final class ParticipantInfo extends MessageNano {
        private static volatile ParticipantInfo[] _emptyArray;
        private int bitField0_;
        private int role_;
        private long uid_;

        public static ParticipantInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ParticipantInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantInfo setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ParticipantInfo clearUid() {
            this.uid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Stores any int without checking it. Only mergeFrom filters roles, so a value outside
         * 0..2 set here is still written by writeTo.
         */
        public ParticipantInfo setRole(int value) {
            this.role_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public ParticipantInfo clearRole() {
            this.role_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Resets through clear() so that both presence bits start cleared and the cached size is
         * invalid.
         */
        public ParticipantInfo() {
            clear();
        }

        public ParticipantInfo clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.role_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 goes out as an unsigned varint and field 2 as int32, each only when its bit
            // is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // int32 encoding sign-extends negative values, so a negative role would take 10
                // bytes on the wire, while 0, 1 and 2 take 1 byte each.
                output.writeInt32(2, this.role_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field for field. Example: uid = 1 and role = 2 give 1 + 1 for the
            // uid and 1 + 1 for the role, which is 4.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.role_);
            }
            return size;
        }

        @Override
        public ParticipantInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. Tag 16, field 2, is handled in the final else
                // branch, and every other tag is skipped.
                if (tag == 8) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The value is always consumed from the input. Only 0, 1 and 2 are stored, and
                    // any other value falls out of the switch and the loop moves on, so role_ and
                    // its bit stay as they were. Example: a role of 5 on a fresh instance leaves
                    // hasRole() false and getRole() 0.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.role_ = value;
                            this.bitField0_ |= 2;
                            // Jumps straight to reading the next tag. This has the same effect as
                            // reaching the end of the loop body.
                            continue;
                    }
                }
            }
        }

        public static ParticipantInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ParticipantInfo().mergeFrom(input);
        }

        public static ParticipantInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ParticipantInfo(), data);
        }

        public int getRole() {
            return this.role_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasRole() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Groups common request and response metadata: uid and seqid as unsigned 64-bit fields 1 and
     * 2, nested RoomId, Result and FriendCommon.PlatformInfo messages as fields 3 to 5, and a
     * uint32 version as field 6. Only the three scalars use presence bits; the nested messages
     * count as present when their reference is non-null.
     */
    public static final class PHeader extends MessageNano {
        private static volatile PHeader[] _emptyArray;
        /**
         * Bit 1 is uid, bit 2 is seqid and bit 4 is version. The nested message fields are tracked
         * by null checks instead of bits.
         */
        private int bitField0_;
        /**
         * Public and nullable, unlike the scalar fields. Assigning null removes the field from the
         * encoding, and assigning an instance adds it even if that instance is empty.
         */
        public FriendCommon.PlatformInfo platform;
        public Result result;
        public RoomId roomid;
        private long seqid_;
        private long uid_;
        private int version_;

        public static PHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PHeader setUid(long value) {
            this.uid_ = value;
            // Marks uid present so that writeTo emits field 1 even when the value is 0.
            this.bitField0_ |= 1;
            return this;
        }

        public PHeader clearUid() {
            this.uid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        public PHeader setSeqid(long value) {
            this.seqid_ = value;
            // Marks seqid present through bit 2. getSeqid still returns the stored value whether
            // or not the bit is set.
            this.bitField0_ |= 2;
            return this;
        }

        public PHeader clearSeqid() {
            this.seqid_ = 0L;
            this.bitField0_ &= -3;
            return this;
        }

        public PHeader setVersion(int value) {
            this.version_ = value;
            // Uses bit 4 even though version is field 6, because the bits count only the scalar
            // fields, in order.
            this.bitField0_ |= 4;
            return this;
        }

        public PHeader clearVersion() {
            this.version_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public PHeader() {
            clear();
        }

        /**
         * Drops the nested message references instead of clearing them in place. Any other holder
         * of the old RoomId, Result or PlatformInfo keeps its contents.
         */
        public PHeader clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.seqid_ = 0L;
            this.roomid = null;
            this.result = null;
            this.platform = null;
            this.version_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 6 in ascending order, mixing bit-guarded scalars with
            // null-guarded nested messages.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.seqid_);
            }
            // A non-null but empty RoomId is still written as tag 26 followed by length 0, which
            // is 2 bytes, so "present but empty" survives a round trip.
            if (this.roomid != null) {
                output.writeMessage(3, this.roomid);
            }
            if (this.result != null) {
                output.writeMessage(4, this.result);
            }
            if (this.platform != null) {
                output.writeMessage(5, this.platform);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Encodes the int as uint32. mergeFrom reads it back with readUInt32 into the same
                // int field.
                output.writeUInt32(6, this.version_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Nested sizes come from computeMessageSize, which adds the tag, the length-prefix
            // varint and the child's own serialized size. Example: an empty Result child costs 1
            // tag byte plus 1 length byte plus its own 2 bytes, which is 4.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.seqid_);
            }
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.roomid);
            }
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.result);
            }
            if (this.platform != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.platform);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.version_);
            }
            return size;
        }

        @Override
        public PHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 26, 34 and 42 are fields 3, 4 and 5 with wire type 2, meaning
                // length-delimited, and tag 48 is field 6 as a varint.
                if (tag == 8) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.seqid_ = input.readUInt64();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // Creates the child only if it is missing and otherwise reads into the
                    // existing one. A second occurrence of field 3 therefore merges into the first
                    // instead of replacing it.
                    if (this.roomid == null) {
                        this.roomid = new RoomId();
                    }
                    input.readMessage(this.roomid);
                } else if (tag == 34) {
                    if (this.result == null) {
                        // Same merge rule for the Result child: later bytes for field 4 update the
                        // code held in the existing instance.
                        this.result = new Result();
                    }
                    input.readMessage(this.result);
                } else if (tag == 42) {
                    if (this.platform == null) {
                        // Same merge rule for the platform child; its own mergeFrom decides how
                        // the repeated bytes combine.
                        this.platform = new FriendCommon.PlatformInfo();
                    }
                    input.readMessage(this.platform);
                } else if (tag != 48) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Reaching this branch means the tag is exactly 48, because every other
                    // unhandled tag was skipped in the branch above.
                    this.version_ = input.readUInt32();
                    this.bitField0_ |= 4;
                }
            }
        }

        public static PHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PHeader().mergeFrom(input);
        }

        public static PHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PHeader(), data);
        }

        public long getSeqid() {
            return this.seqid_;
        }

        public long getUid() {
            return this.uid_;
        }

        public int getVersion() {
            return this.version_;
        }

        public boolean hasSeqid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Describes one user's state in a room. It carries an unsigned 64-bit uid on field 1, a nested
     * RoomId on field 2, an int32 role limited to 0..2 on field 3, a bool on field 4 and an
     * unsigned 64-bit loginTime on field 5.
     */
    public static final class UserInRoomStat extends MessageNano {
        private static volatile UserInRoomStat[] _emptyArray;
        /**
         * Bit 1 is uid, bit 2 is role, bit 4 is locked and bit 8 is loginTime. The nested roomId
         * has no bit.
         */
        private int bitField0_;
        private boolean locked_;
        private long loginTime_;
        private int role_;
        /**
         * Present when non-null. mergeFrom reads into an existing instance rather than replacing
         * it.
         */
        public RoomId roomId;
        private long uid_;

        public static UserInRoomStat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInRoomStat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInRoomStat setUid(long value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public UserInRoomStat clearUid() {
            this.uid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        public UserInRoomStat setRole(int value) {
            this.role_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public UserInRoomStat clearRole() {
            this.role_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Setting false still marks the field present, so writeTo then emits field 4 with value
         * false.
         */
        public UserInRoomStat setLocked(boolean value) {
            this.locked_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public UserInRoomStat clearLocked() {
            this.locked_ = false;
            this.bitField0_ &= -5;
            return this;
        }

        public UserInRoomStat setLoginTime(long value) {
            this.loginTime_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public UserInRoomStat clearLoginTime() {
            this.loginTime_ = 0L;
            // -9 is ~8, which clears only the loginTime bit.
            this.bitField0_ &= -9;
            return this;
        }

        public UserInRoomStat() {
            clear();
        }

        /**
         * Nulls roomId and resets every scalar and bit. A reused instance therefore carries
         * nothing from an earlier parse into the next mergeFrom.
         */
        public UserInRoomStat clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.roomId = null;
            this.role_ = 0;
            this.locked_ = false;
            this.loginTime_ = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order follows the field numbers, so roomId, as field 2, sits between uid and
            // role on the wire.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }
            if (this.roomId != null) {
                output.writeMessage(2, this.roomId);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.role_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // A bool field always costs 2 bytes: 1 tag byte and 1 value byte holding 0 or 1.
                output.writeBool(4, this.locked_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt64(5, this.loginTime_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sums each field under the same conditions writeTo uses. Example: uid = 1, role = 0
            // and locked = true give 2 + 2 + 2, which is 6 bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }
            if (this.roomId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.roomId);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.role_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.locked_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(5, this.loginTime_);
            }
            return size;
        }

        @Override
        public UserInRoomStat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 24, 32 and 40 are varint fields 1, 3, 4 and 5, and tag 18 is the
                // length-delimited nested roomId.
                if (tag == 8) {
                    this.uid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    if (this.roomId == null) {
                        this.roomId = new RoomId();
                    }
                    input.readMessage(this.roomId);
                } else if (tag == 24) {
                    // Applies the same filter as ParticipantInfo: values 0 to 2 are stored and
                    // marked present, and any other value is consumed and ignored.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.role_ = value;
                            this.bitField0_ |= 2;
                            continue;
                    }
                } else if (tag == 32) {
                    this.locked_ = input.readBool();
                    this.bitField0_ |= 4;
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only tag 40 reaches this branch; every other unknown tag was skipped before
                    // it.
                    this.loginTime_ = input.readUInt64();
                    this.bitField0_ |= 8;
                }
            }
        }

        public static UserInRoomStat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserInRoomStat().mergeFrom(input);
        }

        public static UserInRoomStat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInRoomStat(), data);
        }

        public boolean getLocked() {
            return this.locked_;
        }

        public long getLoginTime() {
            return this.loginTime_;
        }

        public int getRole() {
            return this.role_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasLocked() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasLoginTime() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasRole() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Integer identifiers for packet kinds. Each ...Req constant here has a ...Res constant
     * exactly one higher, for example 12 and 13 for room login or 6561 and 6562 for the black-list
     * add. The ...Broadcast and ...Notify constants and kUriPTextTopic stand alone without a pair.
     */
    public interface PacketType {
        public static final int kUriInvalid = 1;
        public static final int kUriPAddBlackListReq = 6561;
        public static final int kUriPAddBlackListRes = 6562;
        public static final int kUriPAddFavoriteRoomReq = 6401;
        public static final int kUriPAddFavoriteRoomRes = 6402;
        public static final int kUriPAddFriendNotice = 6601;
        public static final int kUriPAddFriendReq = 6501;
        public static final int kUriPAddFriendRes = 6502;
        public static final int kUriPAddSongReq = 7504;
        public static final int kUriPAddSongRes = 7505;
        public static final int kUriPAnswerReq = 7606;
        public static final int kUriPAnswerRes = 7607;
        public static final int kUriPBatchGetRelationTypeReq = 6583;
        public static final int kUriPBatchGetRelationTypeRes = 6584;
        public static final int kUriPChangeRoomStatBroadcast = 5204;
        public static final int kUriPChangeRoomStatReq = 34;
        public static final int kUriPChangeRoomStatRes = 35;
        public static final int kUriPClubTruthAnswerExitReq = 7611;
        public static final int kUriPClubTruthAnswerExitRes = 7612;
        public static final int kUriPClubTruthAnswerNotify = 7610;
        public static final int kUriPClubTruthAnswerReq = 7608;
        public static final int kUriPClubTruthAnswerRes = 7609;
        public static final int kUriPDealFriendVerifyReq = 6503;
        public static final int kUriPDealFriendVerifyRes = 6504;
        public static final int kUriPDelSongReq = 7506;
        public static final int kUriPDelSongRes = 7507;
        public static final int kUriPFriendVerifyNotice = 6602;
        public static final int kUriPGetBlackListReq = 6563;
        public static final int kUriPGetBlackListRes = 6564;
        public static final int kUriPGetCurrentPlaySongReq = 7509;
        public static final int kUriPGetCurrentPlaySongRes = 7510;
        public static final int kUriPGetEmotionConfigReq = 6001;
        public static final int kUriPGetEmotionConfigRes = 6002;
        public static final int kUriPGetFlowerStatusReq = 6201;
        public static final int kUriPGetFlowerStatusRes = 6202;
        public static final int kUriPGetFriendListReq = 6505;
        public static final int kUriPGetFriendListRes = 6506;
        public static final int kUriPGetFriendMessageListReq = 6507;
        public static final int kUriPGetFriendMessageListRes = 6508;
        public static final int kUriPGetGuestEmotionListReq = 6007;
        public static final int kUriPGetGuestEmotionListRes = 6008;
        public static final int kUriPGetImcLoginTicketReq = 6651;
        public static final int kUriPGetImcLoginTicketRes = 6652;
        public static final int kUriPGetImcSendMsgTicketReq = 6653;
        public static final int kUriPGetImcSendMsgTicketRes = 6654;
        public static final int kUriPGetLabelsReq = 36;
        public static final int kUriPGetLabelsRes = 37;
        public static final int kUriPGetPluginInfoReq = 6407;
        public static final int kUriPGetPluginInfoRes = 6408;
        public static final int kUriPGetQuestionReq = 7602;
        public static final int kUriPGetQuestionRes = 7603;
        public static final int kUriPGetRandomNameReq = 38;
        public static final int kUriPGetRandomNameRes = 39;
        public static final int kUriPGetRelationTypeReq = 6581;
        public static final int kUriPGetRelationTypeRes = 6582;
        public static final int kUriPGetRoomInfoByUidReq = 40;
        public static final int kUriPGetRoomInfoByUidRes = 41;
        public static final int kUriPGetRoomInfoByVidReq = 44;
        public static final int kUriPGetRoomInfoByVidRes = 45;
        public static final int kUriPGetRoomInfoReq = 16;
        public static final int kUriPGetRoomInfoRes = 17;
        public static final int kUriPGetRoomListReq = 20;
        public static final int kUriPGetRoomListRes = 21;
        public static final int kUriPGetRoomParticipantReq = 22;
        public static final int kUriPGetRoomParticipantRes = 23;
        public static final int kUriPGetSongListReq = 7500;
        public static final int kUriPGetSongListRes = 7501;
        public static final int kUriPHeartBeatReq = 32;
        public static final int kUriPHeartBeatRes = 33;
        public static final int kUriPKickUserOutRoomReq = 28;
        public static final int kUriPKickUserOutRoomRes = 29;
        public static final int kUriPMasterChangeSeatReq = 46;
        public static final int kUriPMasterChangeSeatRes = 47;
        public static final int kUriPMasterSetSeatStatusReq = 48;
        public static final int kUriPMasterSetSeatStatusRes = 49;
        public static final int kUriPQueryQuestionReq = 7604;
        public static final int kUriPQueryQuestionRes = 7605;
        public static final int kUriPQueryRoomQuestionReq = 7600;
        public static final int kUriPQueryRoomQuestionRes = 7601;
        public static final int kUriPQueryUserFavoriteRoomListReq = 6405;
        public static final int kUriPQueryUserFavoriteRoomListRes = 6406;
        public static final int kUriPQuestionBroadcast = 7701;
        public static final int kUriPRemoveFavoriteRoomReq = 6403;
        public static final int kUriPRemoveFavoriteRoomRes = 6404;
        public static final int kUriPReportRoomReq = 30;
        public static final int kUriPReportRoomRes = 31;
        public static final int kUriPRoomInfoUpdatedBroadcast = 5202;
        public static final int kUriPSeatsInfoBroadcast = 5203;
        public static final int kUriPSendEmotionBroadcast = 6101;
        public static final int kUriPSendEmotionReq = 6003;
        public static final int kUriPSendEmotionRes = 6004;
        public static final int kUriPSendEmotionTogetherBroadcast = 6102;
        public static final int kUriPSendEmotionTogetherReq = 6005;
        public static final int kUriPSendEmotionTogetherRes = 6006;
        public static final int kUriPSendFlowerBroadcast = 6301;
        public static final int kUriPSendFlowerReq = 6203;
        public static final int kUriPSendFlowerRes = 6204;
        public static final int kUriPSetSeatUserStatusReq = 26;
        public static final int kUriPSetSeatUserStatusRes = 27;
        public static final int kUriPSetSongListReq = 7502;
        public static final int kUriPSetSongListRes = 7503;
        public static final int kUriPStartPlaySongNotify = 7508;
        public static final int kUriPTextTopic = 7001;
        public static final int kUriPTopicBroadcast = 5205;
        public static final int kUriPUpdateRoomInfoReq = 18;
        public static final int kUriPUpdateRoomInfoRes = 19;
        public static final int kUriPUserChangeSeatReq = 24;
        public static final int kUriPUserChangeSeatRes = 25;
        public static final int kUriPUserCreateRoomReq = 10;
        public static final int kUriPUserCreateRoomRes = 11;
        public static final int kUriPUserExitRoomNotify = 6409;
        public static final int kUriPUserInOutRoomBroadcast = 5201;
        public static final int kUriPUserLoginRoomReq = 12;
        public static final int kUriPUserLoginRoomRes = 13;
        public static final int kUriPUserLogoutRoomReq = 14;
        public static final int kUriPUserLogoutRoomRes = 15;
        public static final int kUriPVerifyCallbackReq = 42;
        public static final int kUriPVerifyCallbackRes = 43;
    }

    /**
     * Result codes, with 0 for the success value and the others naming failures. The listed values
     * are 0, 1, every value from 6 through 33, and 1001; there are none for 2 to 5.
     * Result.mergeFrom accepts exactly this set.
     */
    public interface ResultType {
        public static final int kResultTypeBlackListDeny = 30;
        public static final int kResultTypeCannotFavoriteOwnRoom = 31;
        public static final int kResultTypeCannotSendFlowerToMyself = 23;
        public static final int kResultTypeCensorWords = 22;
        public static final int kResultTypeErrorReq = 7;
        public static final int kResultTypeExceedLimit = 21;
        public static final int kResultTypeExpireFriendReq = 28;
        public static final int kResultTypeFavoriteRoomAlready = 26;
        public static final int kResultTypeFreezeDevice = 9;
        public static final int kResultTypeFreezeForever = 16;
        public static final int kResultTypeFreezeUser = 8;
        public static final int kResultTypeFriendExist = 29;
        public static final int kResultTypeGetTruthFrequently = 33;
        public static final int kResultTypeInvalid = 1001;
        public static final int kResultTypeNoAuth = 1;
        public static final int kResultTypeNotEnoughFlower = 24;
        public static final int kResultTypeNotFavoriteRoom = 27;
        public static final int kResultTypeNotInRoom = 19;
        public static final int kResultTypeOk = 0;
        public static final int kResultTypeParamError = 6;
        public static final int kResultTypePasswdError = 11;
        public static final int kResultTypePermissionDeny = 13;
        public static final int kResultTypeRoomHaveNotGuest = 32;
        public static final int kResultTypeRoomLocked = 12;
        public static final int kResultTypeRoomNotExist = 25;
        public static final int kResultTypeRoomPermissionDeny = 14;
        public static final int kResultTypeRoomStatIllegal = 15;
        public static final int kResultTypeSeatForbidden = 20;
        public static final int kResultTypeSeatOccupied = 18;
        public static final int kResultTypeSysError = 10;
        public static final int kResultTypeVersionBelow = 17;
    }

    /**
     * Two-state value that MasterInfo.mergeFrom accepts for masterStatus_; 0 is the online state.
     */
    public interface MasterStatus {
        public static final int kMasterStatusOffline = 1;
        public static final int kMasterStatusOnline = 0;
    }

    /**
     * The 0 and 1 values that SeatUserInfo.mergeFrom accepts for seatStatus_.
     */
    public interface SeatStatus {
        public static final int kSeatStatusClosed = 1;
        public static final int kSeatStatusOpen = 0;
    }

    /**
     * The 0 and 1 values that SeatUserInfo.mergeFrom accepts for userStatus_.
     */
    public interface SeatUserStatus {
        public static final int kSeatUserStatusForbidSpeak = 1;
        public static final int kSeatUserStatusNormal = 0;
    }

    /**
     * The 0 and 1 values that Label.mergeFrom accepts for the label type.
     */
    public interface LabelType {
        public static final int kLabelTypeSystem = 1;
        public static final int kLabelTypeUser = 0;
    }

    /**
     * The three roles, 0 to 2, that ParticipantInfo and UserInRoomStat keep when parsing; other
     * values are dropped.
     */
    public interface SmallRoomUserRole {
        public static final int kSmallRoomUserRoleAudit = 2;
        public static final int kSmallRoomUserRoleGuest = 1;
        public static final int kSmallRoomUserRoleMaster = 0;
    }

    /**
     * Report reasons that start at 1; this group has no constant for 0.
     */
    public interface ReportType {
        public static final int kReportTypeAD = 4;
        public static final int kReportTypeBadInfo = 3;
        public static final int kReportTypeDisturb = 2;
        public static final int kReportTypePorn = 1;
    }

    /**
     * Two room states, with 0 for normal and 1 for illegal.
     */
    public interface RoomStat {
        public static final int kRoomStatIllegal = 1;
        public static final int kRoomStatNormal = 0;
    }

    /**
     * Two plugin kinds numbered from 0.
     */
    public interface PluginType {
        public static final int kPluginTypeDice = 0;
        public static final int kPluginTypeTallot = 1;
    }

    /**
     * Wraps a single int code on field 1. Unlike the other messages, it has no presence bit: the
     * code is public and always written, and the parser keeps only values listed in ResultType.
     */
    public static final class Result extends MessageNano {
        private static volatile Result[] _emptyArray;
        /**
         * Public and unchecked on assignment; a code outside ResultType is still written, but this
         * class's own parser would drop it.
         */
        public int code;

        public static Result[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Result() {
            clear();
        }

        public Result clear() {
            this.code = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the code unconditionally, so even code 0 costs 2 bytes: tag 8 and a one-byte
            // varint 0.
            output.writeInt32(1, this.code);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Always counts field 1 because writeTo always writes it. Example: code 1001 gives 1
            // tag byte plus a 2-byte varint, which is 3.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }

        @Override
        public Result mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint; any other tag is skipped.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Uses nested switches to filter the code. A value of 1001 goes straight to
                    // the assignment. The values 0 and 1 break out of the outer switch, and 6 to
                    // 33 break out of the inner switch, which also reaches the assignment. Any
                    // other value hits continue and leaves code untouched. Example: 17 is stored,
                    // while 3 is read and discarded.
                    int value = input.readInt32();
                    if (value != 1001) {
                        switch (value) {
                            case 0:
                            case 1:
                                break;
                            default:
                                switch (value) {
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                    case 32:
                                    case 33:
                                        break;
                                    default:
                                        continue;
                                }
                        }
                    }
                    // Reached only for accepted values; a later accepted code overwrites an
                    // earlier one.
                    this.code = value;
                }
            }
        }

        public static Result parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Result().mergeFrom(input);
        }

        public static Result parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Result(), data);
        }
    }

    /**
     * Describes one seat. It carries an unsigned 64-bit userid on field 1, a uint32 seatIndex on
     * field 2, and two int32 enum fields, userStatus on field 3 and seatStatus on field 4, each
     * limited to 0 or 1.
     */
    public static final class SeatUserInfo extends MessageNano {
        private static volatile SeatUserInfo[] _emptyArray;
        /**
         * Bit 1 is userid, bit 2 is seatIndex, bit 4 is userStatus and bit 8 is seatStatus.
         */
        private int bitField0_;
        private int seatIndex_;
        private int seatStatus_;
        private int userStatus_;
        private long userid_;

        public static SeatUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeatUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SeatUserInfo setUserid(long value) {
            this.userid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SeatUserInfo clearUserid() {
            this.userid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Stores any int. The value is encoded as uint32 and read back with readUInt32, so it
         * round-trips into the same int.
         */
        public SeatUserInfo setSeatIndex(int value) {
            this.seatIndex_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public SeatUserInfo clearSeatIndex() {
            this.seatIndex_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * No range check here. mergeFrom keeps only 0 and 1, matching SeatUserStatus.
         */
        public SeatUserInfo setUserStatus(int value) {
            this.userStatus_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public SeatUserInfo clearUserStatus() {
            this.userStatus_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * No range check here either. mergeFrom keeps only 0 and 1, matching SeatStatus.
         */
        public SeatUserInfo setSeatStatus(int value) {
            this.seatStatus_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public SeatUserInfo clearSeatStatus() {
            this.seatStatus_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public SeatUserInfo() {
            clear();
        }

        /**
         * Resets all four scalars to 0 and clears their bits. A seat parsed without fields 3 or 4
         * therefore reports status 0 with has-methods returning false.
         */
        public SeatUserInfo clear() {
            this.bitField0_ = 0;
            this.userid_ = 0L;
            this.seatIndex_ = 0;
            this.userStatus_ = 0;
            this.seatStatus_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.userid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // A seatIndex that is absent is omitted, while an index explicitly set to 0 is
                // written as 2 bytes.
                output.writeUInt32(2, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.userStatus_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.seatStatus_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. Example: userid = 1, seatIndex = 3 and both statuses at 0 give 2 +
            // 2 + 2 + 2, which is 8 bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.userid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.seatIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.userStatus_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.seatStatus_);
            }
            return size;
        }

        @Override
        public SeatUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.userid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.seatIndex_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    // Consumes the value either way; only 0 or 1 updates userStatus_ and its bit.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.userStatus_ = value;
                            this.bitField0_ |= 4;
                            continue;
                    }
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Same filter for field 4: only 0 or 1 updates seatStatus_, and any other
                    // value is read and dropped.
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 0:
                        case 1:
                            this.seatStatus_ = value2;
                            this.bitField0_ |= 8;
                            continue;
                    }
                }
            }
        }

        public static SeatUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SeatUserInfo().mergeFrom(input);
        }

        public static SeatUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeatUserInfo(), data);
        }

        public int getSeatIndex() {
            return this.seatIndex_;
        }

        public int getSeatStatus() {
            return this.seatStatus_;
        }

        public int getUserStatus() {
            return this.userStatus_;
        }

        public long getUserid() {
            return this.userid_;
        }

        public boolean hasSeatIndex() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSeatStatus() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasUserStatus() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasUserid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Carries a room master's unsigned 64-bit uid on field 1, an int32 status limited to 0 or 1
     * (MasterStatus) on field 2, and an unsigned 64-bit login time on field 3.
     */
    public static final class MasterInfo extends MessageNano {
        private static volatile MasterInfo[] _emptyArray;
        private int bitField0_;
        private long masterLoginTime_;
        private int masterStatus_;
        private long masterUid_;

        public static MasterInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MasterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MasterInfo setMasterUid(long value) {
            this.masterUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MasterInfo clearMasterUid() {
            this.masterUid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Stores any int; mergeFrom keeps only 0 and 1.
         */
        public MasterInfo setMasterStatus(int value) {
            this.masterStatus_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MasterInfo clearMasterStatus() {
            this.masterStatus_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public MasterInfo setMasterLoginTime(long value) {
            this.masterLoginTime_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public MasterInfo clearMasterLoginTime() {
            this.masterLoginTime_ = 0L;
            this.bitField0_ &= -5;
            return this;
        }

        public MasterInfo() {
            clear();
        }

        /**
         * Resets all three fields and their bits, so a reused instance starts empty.
         */
        public MasterInfo clear() {
            this.bitField0_ = 0;
            this.masterUid_ = 0L;
            this.masterStatus_ = 0;
            this.masterLoginTime_ = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.masterUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.masterStatus_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.masterLoginTime_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sums the same fields writeTo emits. Example: masterUid = 1, masterStatus = 1 and
            // masterLoginTime = 0 give 2 + 2 + 2, which is 6 bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.masterUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.masterStatus_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.masterLoginTime_);
            }
            return size;
        }

        @Override
        public MasterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Checks tag 8 first. Anything that is not 16 then goes to the inner test for 24,
                // field 3; tag 16 itself, the status, lands in the final else.
                if (tag == 8) {
                    this.masterUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                } else if (tag != 16) {
                    // Only tag 24 reaches the readUInt64 below; every other tag apart from 8 and
                    // 16 is skipped.
                    if (tag != 24) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.masterLoginTime_ = input.readUInt64();
                        this.bitField0_ |= 4;
                    }
                } else {
                    // Keeps only 0 and 1. Other status values are consumed and leave the field and
                    // its bit unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.masterStatus_ = value;
                            this.bitField0_ |= 2;
                            continue;
                    }
                }
            }
        }

        public static MasterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MasterInfo().mergeFrom(input);
        }

        public static MasterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MasterInfo(), data);
        }

        public long getMasterLoginTime() {
            return this.masterLoginTime_;
        }

        public int getMasterStatus() {
            return this.masterStatus_;
        }

        public long getMasterUid() {
            return this.masterUid_;
        }

        public boolean hasMasterLoginTime() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasMasterStatus() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasMasterUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Describes a room in full. It carries a nested RoomId on field 1; name, subject and
     * introduction strings on fields 2 to 4; repeated Label on field 5; a nested MasterInfo on
     * field 6; a uint32 user count on field 7; repeated SeatUserInfo on field 8; a bool on field
     * 9; a creator string on field 10; and a uint32 creation value on field 11. Repeated fields
     * are arrays that mergeFrom extends by appending.
     */
    public static final class RoomInfo extends MessageNano {
        private static volatile RoomInfo[] _emptyArray;
        /**
         * Seven bits cover the scalar and string fields: 1 name, 2 subject, 4 introduction, 8
         * userCount, 16 locked, 32 createIp and 64 createTime.
         */
        private int bitField0_;
        private String createIp_;
        private int createTime_;
        private String introduction_;
        /**
         * Public repeated field. clear() sets it to the shared zero-length array, and writeTo and
         * computeSerializedSize also tolerate a null array or null elements by skipping them.
         */
        public Label[] labels;
        private boolean locked_;
        public MasterInfo masterInfo;
        private String name_;
        public RoomId roomid;
        /**
         * Same handling as labels. Each non-null element is written as its own field-8 entry.
         */
        public SeatUserInfo[] seatUserInfo;
        private String subject_;
        private int userCount_;

        public static RoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Rejects null with NullPointerException instead of storing it, so the getters never
         * return null for a field set through setters.
         */
        public RoomInfo setName(String value) {
            if (value != null) {
                this.name_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Restores the empty-string default and clears bit 1, so writeTo no longer emits field 2.
         */
        public RoomInfo clearName() {
            this.name_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public RoomInfo setSubject(String value) {
            if (value != null) {
                this.subject_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public RoomInfo clearSubject() {
            this.subject_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public RoomInfo setIntroduction(String value) {
            if (value != null) {
                this.introduction_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public RoomInfo clearIntroduction() {
            this.introduction_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Stores any int. The value goes out as uint32 on field 7.
         */
        public RoomInfo setUserCount(int value) {
            this.userCount_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public RoomInfo clearUserCount() {
            this.userCount_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public RoomInfo setLocked(boolean value) {
            this.locked_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public RoomInfo clearLocked() {
            this.locked_ = false;
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Null is rejected like the other string setters, keeping createIp_ non-null.
         */
        public RoomInfo setCreateIp(String value) {
            if (value != null) {
                this.createIp_ = value;
                this.bitField0_ |= 32;
                return this;
            }
            throw new NullPointerException();
        }

        public RoomInfo clearCreateIp() {
            this.createIp_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Stores any int. The value goes out as uint32 on field 11 and is read back with
         * readUInt32.
         */
        public RoomInfo setCreateTime(int value) {
            this.createTime_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public RoomInfo clearCreateTime() {
            this.createTime_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public RoomInfo() {
            clear();
        }

        public RoomInfo clear() {
            this.bitField0_ = 0;
            this.roomid = null;
            this.name_ = "";
            this.subject_ = "";
            this.introduction_ = "";
            // Uses the shared zero-length array, so resetting allocates nothing and the writers
            // see length 0 and skip the field.
            this.labels = Label.emptyArray();
            this.masterInfo = null;
            this.userCount_ = 0;
            this.seatUserInfo = SeatUserInfo.emptyArray();
            this.locked_ = false;
            this.createIp_ = "";
            this.createTime_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 11 in ascending order, with each repeated array emitted as one
            // entry per element under the same tag.
            if (this.roomid != null) {
                output.writeMessage(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.subject_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.introduction_);
            }
            Label[] labelArr = this.labels;
            // This counter is not touched by the label loop, which uses its own index, so it is
            // still 0 when the seat loop starts.
            int i = 0;
            if (labelArr != null && labelArr.length > 0) {
                int i2 = 0;
                while (true) {
                    // Reads this.labels again on each pass and skips null slots.
                    // computeSerializedSize skips the same slots, so its size matches what is
                    // written.
                    Label[] labelArr2 = this.labels;
                    if (i2 >= labelArr2.length) {
                        break;
                    }
                    Label element = labelArr2[i2];
                    if (element != null) {
                        // Each label is a separate length-delimited entry under tag 42. Three
                        // labels produce three tag-42 records rather than one packed block.
                        output.writeMessage(5, element);
                    }
                    i2++;
                }
            }
            if (this.masterInfo != null) {
                output.writeMessage(6, this.masterInfo);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(7, this.userCount_);
            }
            SeatUserInfo[] seatUserInfoArr = this.seatUserInfo;
            if (seatUserInfoArr != null && seatUserInfoArr.length > 0) {
                while (true) {
                    SeatUserInfo[] seatUserInfoArr2 = this.seatUserInfo;
                    if (i >= seatUserInfoArr2.length) {
                        break;
                    }
                    SeatUserInfo element2 = seatUserInfoArr2[i];
                    if (element2 != null) {
                        // Each seat is a separate tag-66 entry, and null slots are left out.
                        output.writeMessage(8, element2);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(9, this.locked_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(10, this.createIp_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(11, this.createTime_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sizes must match writeTo exactly, including skipping null array elements. Example:
            // two empty Label entries add 2 + 2, which is 4 bytes.
            int size = super.computeSerializedSize();
            if (this.roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomid);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subject_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.introduction_);
            }
            Label[] labelArr = this.labels;
            if (labelArr != null && labelArr.length > 0) {
                int i = 0;
                while (true) {
                    Label[] labelArr2 = this.labels;
                    if (i >= labelArr2.length) {
                        break;
                    }
                    Label element = labelArr2[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length varint and the element's
                        // own size for each label.
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                    i++;
                }
            }
            if (this.masterInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.masterInfo);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.userCount_);
            }
            SeatUserInfo[] seatUserInfoArr = this.seatUserInfo;
            if (seatUserInfoArr != null && seatUserInfoArr.length > 0) {
                int i2 = 0;
                while (true) {
                    SeatUserInfo[] seatUserInfoArr2 = this.seatUserInfo;
                    if (i2 >= seatUserInfoArr2.length) {
                        break;
                    }
                    SeatUserInfo element2 = seatUserInfoArr2[i2];
                    if (element2 != null) {
                        // Uses the same per-element rule for seats, counting only the slots
                        // writeTo actually writes.
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element2);
                    }
                    i2++;
                }
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.locked_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.createIp_);
            }
            if ((this.bitField0_ & 64) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(11, this.createTime_);
            }
            return size;
        }

        @Override
        public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The test is inverted compared with the other classes: a non-zero tag is handled
                // here and tag 0 returns in the final else.
                if (tag != 0) {
                    // Tag 10 is field 1 as length-delimited, and the child is created lazily and
                    // merged into as in the other nested fields.
                    if (tag == 10) {
                        if (this.roomid == null) {
                            this.roomid = new RoomId();
                        }
                        input.readMessage(this.roomid);
                    } else if (tag == 18) {
                        // readString decodes the length-prefixed bytes as UTF-8; the value cannot
                        // be null.
                        this.name_ = input.readString();
                        this.bitField0_ |= 1;
                    } else if (tag == 26) {
                        this.subject_ = input.readString();
                        this.bitField0_ |= 2;
                    } else if (tag == 34) {
                        this.introduction_ = input.readString();
                        this.bitField0_ |= 4;
                    } else if (tag == 42) {
                        // Counts this entry plus any back-to-back entries with the same tag, then
                        // rewinds, so the array can grow once. Example: with 2 labels already held
                        // and 3 consecutive tag-42 entries, the new array has 5 slots. The first 2
                        // are copied, slots 2 and 3 are read in the loop, and slot 4 is read after
                        // it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        Label[] labelArr = this.labels;
                        int i = labelArr == null ? 0 : labelArr.length;
                        Label[] newArray = new Label[(i + arrayLength)];
                        if (i != 0) {
                            // Copies the existing elements so that repeated fields accumulate
                            // across merges rather than being replaced.
                            System.arraycopy(labelArr, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Label();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next entry, which was already counted, so
                            // that the next readMessage starts at that entry's length.
                            input.readTag();
                            i++;
                        }
                        // The last element is read without a following readTag; the outer loop
                        // reads the tag that comes after the run.
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        this.labels = newArray;
                    } else if (tag == 50) {
                        if (this.masterInfo == null) {
                            this.masterInfo = new MasterInfo();
                        }
                        input.readMessage(this.masterInfo);
                    } else if (tag == 56) {
                        this.userCount_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (tag == 66) {
                        // Grows the seat array the same way as labels, appending one SeatUserInfo
                        // per consecutive tag-66 entry to whatever the array already held.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        SeatUserInfo[] seatUserInfoArr = this.seatUserInfo;
                        int i2 = seatUserInfoArr == null ? 0 : seatUserInfoArr.length;
                        SeatUserInfo[] newArray2 = new SeatUserInfo[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(seatUserInfoArr, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new SeatUserInfo();
                            input.readMessage(newArray2[i2]);
                            // Skips the next tag-66 header inside the run; the run length was
                            // fixed by the count above.
                            input.readTag();
                            i2++;
                        }
                        newArray2[i2] = new SeatUserInfo();
                        input.readMessage(newArray2[i2]);
                        this.seatUserInfo = newArray2;
                    } else if (tag == 72) {
                        // Tag 72 is field 9 as a varint. Setting the bit records that locked was
                        // present even when it is false.
                        this.locked_ = input.readBool();
                        this.bitField0_ |= 16;
                    } else if (tag == 82) {
                        this.createIp_ = input.readString();
                        this.bitField0_ |= 32;
                    } else if (tag != 88) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only tag 88, field 11, reaches this branch.
                        this.createTime_ = input.readUInt32();
                        this.bitField0_ |= 64;
                    }
                } else {
                    return this;
                }
            }
        }

        public static RoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomInfo().mergeFrom(input);
        }

        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo(), data);
        }

        public String getCreateIp() {
            return this.createIp_;
        }

        public int getCreateTime() {
            return this.createTime_;
        }

        public String getIntroduction() {
            return this.introduction_;
        }

        public boolean getLocked() {
            return this.locked_;
        }

        public String getName() {
            return this.name_;
        }

        public String getSubject() {
            return this.subject_;
        }

        public int getUserCount() {
            return this.userCount_;
        }

        public boolean hasCreateIp() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasCreateTime() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasIntroduction() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasLocked() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSubject() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUserCount() {
            return (this.bitField0_ & 8) != 0;
        }
    }

    /**
     * Describes one label: a uint32 id on field 1, an int32 type limited to 0 or 1 (LabelType) on
     * field 2, a name string on field 3 and a uint32 color on field 4.
     */
    public static final class Label extends MessageNano {
        private static volatile Label[] _emptyArray;
        /**
         * Bit 1 is id, bit 2 is type, bit 4 is name and bit 8 is color.
         */
        private int bitField0_;
        private int color_;
        private int id_;
        private String name_;
        private int type_;

        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Label setId(int value) {
            this.id_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public Label clearId() {
            this.id_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Stores any int; mergeFrom keeps only 0 and 1.
         */
        public Label setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public Label clearType() {
            this.type_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Rejects null with NullPointerException, so name_ stays non-null and writeString never
         * receives null.
         */
        public Label setName(String value) {
            if (value != null) {
                this.name_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public Label clearName() {
            this.name_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public Label setColor(int value) {
            this.color_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public Label clearColor() {
            this.color_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public Label() {
            clear();
        }

        /**
         * Resets the name to the empty string and the numbers to 0 with every bit cleared, so an
         * emptied label writes nothing.
         */
        public Label clear() {
            this.bitField0_ = 0;
            this.id_ = 0;
            this.type_ = 0;
            this.name_ = "";
            this.color_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.name_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.color_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. Example: id = 5 and name "ab" give 1 + 1 for the id and 1 + 1 + 2
            // for the string, which is 6 bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.color_);
            }
            return size;
        }

        @Override
        public Label mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.id_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    // Keeps only type 0 or 1. Any other value is consumed, and type_ and its bit
                    // stay as they were.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type_ = value;
                            this.bitField0_ |= 2;
                            continue;
                    }
                } else if (tag == 26) {
                    // Tag 26 is field 3 as length-delimited. A later occurrence replaces the
                    // earlier name.
                    this.name_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 32, field 4, is the only tag that reaches this branch; every other
                    // unknown tag was skipped above.
                    this.color_ = input.readUInt32();
                    this.bitField0_ |= 8;
                }
            }
        }

        public static Label parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label().mergeFrom(input);
        }

        public static Label parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }

        public int getColor() {
            return this.color_;
        }

        public int getId() {
            return this.id_;
        }

        public String getName() {
            return this.name_;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasName() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }
    }
}
