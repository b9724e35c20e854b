package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Protobuf nano message classes for user and dating profile data.
public interface YyfriendsUserinfo {
    /**
     * Update message whose scalar fields carry explicit presence in bitField0_, so "set to 0" and
     * "absent" stay distinguishable. Message-typed fields use null for absence instead.
     */
    public static final class YYPersonalInfoUpdateBroadcast extends MessageNano {
        private static volatile YYPersonalInfoUpdateBroadcast[] _emptyArray;
        public DatingInfo datingInfo;
        public ExtendMakingFriendsIndex extendMakingFriendsIndex;
        public MakingFriendsIndex makingFriendsIndex;
        public YYPersonalInfo yyPersionalInfo;
        /**
         * Presence bits for the scalars: 0x1 charm, 0x2 hiCount, 0x4 assit, 0x8
         * informationCompeleteIndex. The setters, clearers, writeTo, computeSerializedSize,
         * mergeFrom and the has methods must all agree on this mapping.
         */
        private int bitField0_;
        private int assit_;
        private int charm_;
        private int hiCount_;
        private int informationCompeleteIndex_;

        /**
         * Running clear() here gives every instance the same defaults as a cleared one, including
         * cachedSize of -1.
         */
        public YYPersonalInfoUpdateBroadcast() {
            this.clear();
        }

        /**
         * Shared zero-length array, so callers needing an empty array of this type do not allocate
         * one each time.
         */
        public static YYPersonalInfoUpdateBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                // Double-checked locking on the library-wide lock. It relies on _emptyArray being
                // volatile so other threads see a fully built array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new YYPersonalInfoUpdateBroadcast[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Sets the presence bit even when value is 0, so an explicit 0 is still written to the
         * wire.
         */
        public YYPersonalInfoUpdateBroadcast setCharm(final int value) {
            this.charm_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000001;
            return this;
        }

        /**
         * 0xfffffffe is ~0x1. It drops only the charm bit and leaves the other presence bits
         * untouched.
         */
        public YYPersonalInfoUpdateBroadcast clearCharm() {
            this.charm_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffe;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast setHiCount(final int value) {
            this.hiCount_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000002;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast clearHiCount() {
            this.hiCount_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffd;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast setAssit(final int value) {
            this.assit_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000004;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast clearAssit() {
            this.assit_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffb;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast setInformationCompeleteIndex(final int value) {
            this.informationCompeleteIndex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000008;
            return this;
        }

        public YYPersonalInfoUpdateBroadcast clearInformationCompeleteIndex() {
            this.informationCompeleteIndex_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffff7;
            return this;
        }

        /**
         * Resets every field and presence bit and returns this, so a cleared instance can be
         * refilled by mergeFrom.
         */
        public YYPersonalInfoUpdateBroadcast clear() {
            this.bitField0_ = 0;
            this.yyPersionalInfo = null;
            this.charm_ = 0;
            this.hiCount_ = 0;
            this.datingInfo = null;
            this.assit_ = 0;
            this.makingFriendsIndex = null;
            this.informationCompeleteIndex_ = 0;
            this.extendMakingFriendsIndex = null;
            // -1 marks the cached size as unknown, so a stale size is not reused after the fields
            // were reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field number. Any condition added or changed here must
         * be matched in computeSerializedSize, or the precomputed length will not match the bytes
         * written.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
            // Message fields have no presence bit; a non-null reference is what makes them
            // present, even if that nested message is empty.
            if (this.yyPersionalInfo != null) {
                output.writeMessage(1, this.yyPersionalInfo);
            }

            // Scalars are written only when their presence bit is set, never based on the value
            // being nonzero.
            if ((this.bitField0_ & 0x00000001) != 0) {
                // The Java int is sent as an unsigned 32-bit varint. A negative int therefore goes
                // out as a 5-byte varint and reads back as the same bit pattern.
                output.writeUInt32(2, this.charm_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, this.hiCount_);
            }

            if (this.datingInfo != null) {
                output.writeMessage(4, this.datingInfo);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(5, this.assit_);
            }

            if (this.makingFriendsIndex != null) {
                output.writeMessage(6, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(7, this.informationCompeleteIndex_);
            }

            if (this.extendMakingFriendsIndex != null) {
                output.writeMessage(8, this.extendMakingFriendsIndex);
            }

            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo. Worked example: charm = 300 with its
         * bit set adds 1 tag byte plus 2 varint bytes, 3 in all; charm = -1 adds 1 + 5 = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.yyPersionalInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.yyPersionalInfo);
            }

            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.charm_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.hiCount_);
            }

            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.datingInfo);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.assit_);
            }

            if (this.makingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.informationCompeleteIndex_);
            }

            if (this.extendMakingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.extendMakingFriendsIndex);
            }

            return size;
        }

        @Override
        public YYPersonalInfoUpdateBroadcast mergeFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    // Unknown tags are skipped and their contents are not kept on this object. A
                    // false result, returned on an end-group tag, stops parsing of this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // An existing nested message is reused, so repeated occurrences of field 1
                        // are merged into it rather than replacing it.
                        if (this.yyPersionalInfo == null) {
                            this.yyPersionalInfo = new YYPersonalInfo();
                        }
                        input.readMessage(this.yyPersionalInfo);
                        break;
                    }
                    // 16 = (2 << 3) | 0: field 2, varint. If the field appears more than once, the
                    // last value read wins.
                    case 16: {
                        this.charm_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000001;
                        break;
                    }
                    case 24: {
                        this.hiCount_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000002;
                        break;
                    }
                    case 34: {
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }
                        input.readMessage(this.datingInfo);
                        break;
                    }
                    case 40: {
                        this.assit_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000004;
                        break;
                    }
                    case 50: {
                        if (this.makingFriendsIndex == null) {
                            this.makingFriendsIndex = new MakingFriendsIndex();
                        }
                        input.readMessage(this.makingFriendsIndex);
                        break;
                    }
                    case 56: {
                        this.informationCompeleteIndex_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000008;
                        break;
                    }
                    case 66: {
                        if (this.extendMakingFriendsIndex == null) {
                            this.extendMakingFriendsIndex = new ExtendMakingFriendsIndex();
                        }
                        input.readMessage(this.extendMakingFriendsIndex);
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance, so nothing from an earlier parse leaks into the result.
         */
        public static YYPersonalInfoUpdateBroadcast parseFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            return new YYPersonalInfoUpdateBroadcast().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException rather than a
         * partially filled object.
         */
        public static YYPersonalInfoUpdateBroadcast parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new YYPersonalInfoUpdateBroadcast(), data);
        }

        public int getAssit() {
            return this.assit_;
        }

        public int getCharm() {
            return this.charm_;
        }

        public int getHiCount() {
            return this.hiCount_;
        }

        public int getInformationCompeleteIndex() {
            return this.informationCompeleteIndex_;
        }

        /**
         * Reports presence, not value. This can be true while getAssit() returns 0.
         */
        public boolean hasAssit() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public boolean hasCharm() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public boolean hasHiCount() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public boolean hasInformationCompeleteIndex() {
            return (this.bitField0_ & 0x00000008) != 0;
        }
    }

    /**
     * Same four-field layout as MakingFriendsIndex, but every value is an unsigned 64-bit varint
     * held in a Java long. Values at or above 2^63 therefore read back as negative longs.
     */
    public static final class ExtendMakingFriendsIndex extends MessageNano {
        private static volatile ExtendMakingFriendsIndex[] _emptyArray;
        /**
         * Presence bits: 0x1 godindex, 0x2 charmindex, 0x4 attract, 0x8 present.
         */
        private int bitField0_;
        private long attract_;
        private long charmindex_;
        private long godindex_;
        private long present_;

        public ExtendMakingFriendsIndex() {
            this.clear();
        }

        public static ExtendMakingFriendsIndex[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtendMakingFriendsIndex[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ExtendMakingFriendsIndex setGodindex(final long value) {
            this.godindex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000001;
            return this;
        }

        public ExtendMakingFriendsIndex clearGodindex() {
            // Resets to 0 and drops the presence bit, so the field is no longer written.
            this.godindex_ = 0l;
            this.bitField0_ = this.bitField0_ & 0xfffffffe;
            return this;
        }

        public ExtendMakingFriendsIndex setCharmindex(final long value) {
            this.charmindex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000002;
            return this;
        }

        public ExtendMakingFriendsIndex clearCharmindex() {
            this.charmindex_ = 0l;
            this.bitField0_ = this.bitField0_ & 0xfffffffd;
            return this;
        }

        public ExtendMakingFriendsIndex setAttract(final long value) {
            this.attract_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000004;
            return this;
        }

        public ExtendMakingFriendsIndex clearAttract() {
            this.attract_ = 0l;
            this.bitField0_ = this.bitField0_ & 0xfffffffb;
            return this;
        }

        public ExtendMakingFriendsIndex setPresent(final long value) {
            this.present_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000008;
            return this;
        }

        public ExtendMakingFriendsIndex clearPresent() {
            this.present_ = 0l;
            this.bitField0_ = this.bitField0_ & 0xfffffff7;
            return this;
        }

        /**
         * Resets all four values and their presence bits, and invalidates the cached size.
         */
        public ExtendMakingFriendsIndex clear() {
            this.bitField0_ = 0;
            this.godindex_ = 0l;
            this.charmindex_ = 0l;
            this.attract_ = 0l;
            this.present_ = 0l;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each value is written only if its presence bit is set. A 64-bit varint takes 1 to 10
         * bytes, so the field costs 2 to 11 bytes including the one-byte tag.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(1, this.godindex_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeUInt64(2, this.charmindex_);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeUInt64(3, this.attract_);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                output.writeUInt64(4, this.present_);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors the presence checks in writeTo. Example: godindex = 5 with its bit set adds 1
         * tag byte plus 1 value byte, 2 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.godindex_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.charmindex_);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.attract_);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.present_);
            }

            return size;
        }

        /**
         * Merges into existing state. Each recognised field overwrites the earlier value and sets
         * its presence bit.
         */
        @Override
        public ExtendMakingFriendsIndex mergeFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0: field 1, varint.
                    case 8: {
                        this.godindex_ = input.readUInt64();
                        this.bitField0_ = this.bitField0_ | 0x00000001;
                        break;
                    }
                    case 16: {
                        this.charmindex_ = input.readUInt64();
                        this.bitField0_ = this.bitField0_ | 0x00000002;
                        break;
                    }
                    case 24: {
                        this.attract_ = input.readUInt64();
                        this.bitField0_ = this.bitField0_ | 0x00000004;
                        break;
                    }
                    case 32: {
                        this.present_ = input.readUInt64();
                        this.bitField0_ = this.bitField0_ | 0x00000008;
                        break;
                    }
                }
            }
        }

        public static ExtendMakingFriendsIndex parseFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            return new ExtendMakingFriendsIndex().mergeFrom(input);
        }

        public static ExtendMakingFriendsIndex parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtendMakingFriendsIndex(), data);
        }

        public long getAttract() {
            return this.attract_;
        }

        public long getCharmindex() {
            return this.charmindex_;
        }

        public long getGodindex() {
            return this.godindex_;
        }

        public long getPresent() {
            return this.present_;
        }

        public boolean hasAttract() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public boolean hasCharmindex() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public boolean hasGodindex() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public boolean hasPresent() {
            return (this.bitField0_ & 0x00000008) != 0;
        }
    }

    /**
     * Same field numbers as ExtendMakingFriendsIndex, but values are unsigned 32-bit varints in
     * Java ints. Values above 2^31 - 1 read back as negative ints.
     */
    public static final class MakingFriendsIndex extends MessageNano {
        private static volatile MakingFriendsIndex[] _emptyArray;
        /**
         * Presence bits: 0x1 godindex, 0x2 charmindex, 0x4 attract, 0x8 present.
         */
        private int bitField0_;
        private int attract_;
        private int charmindex_;
        private int godindex_;
        private int present_;

        public MakingFriendsIndex() {
            this.clear();
        }

        public static MakingFriendsIndex[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MakingFriendsIndex[0];
                    }
                }
            }

            return _emptyArray;
        }

        public MakingFriendsIndex setGodindex(final int value) {
            this.godindex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000001;
            return this;
        }

        public MakingFriendsIndex clearGodindex() {
            this.godindex_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffe;
            return this;
        }

        public MakingFriendsIndex setCharmindex(final int value) {
            this.charmindex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000002;
            return this;
        }

        public MakingFriendsIndex clearCharmindex() {
            this.charmindex_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffd;
            return this;
        }

        public MakingFriendsIndex setAttract(final int value) {
            this.attract_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000004;
            return this;
        }

        public MakingFriendsIndex clearAttract() {
            this.attract_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffb;
            return this;
        }

        public MakingFriendsIndex setPresent(final int value) {
            this.present_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000008;
            return this;
        }

        public MakingFriendsIndex clearPresent() {
            this.present_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffff7;
            return this;
        }

        /**
         * Resets all values and presence bits, and invalidates the cached size so it is recomputed
         * before the next write.
         */
        public MakingFriendsIndex clear() {
            this.bitField0_ = 0;
            this.godindex_ = 0;
            this.charmindex_ = 0;
            this.attract_ = 0;
            this.present_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A cleared field is omitted entirely, not written as 0.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, this.godindex_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, this.charmindex_);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.attract_);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, this.present_);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.godindex_);
            }

            if ((this.bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.charmindex_);
            }

            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.attract_);
            }

            if ((this.bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.present_);
            }

            return size;
        }

        /**
         * Unknown tags are skipped. Known varint fields overwrite the previous value and mark it
         * present.
         */
        @Override
        public MakingFriendsIndex mergeFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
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
                        this.godindex_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000001;
                        break;
                    }
                    case 16: {
                        this.charmindex_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000002;
                        break;
                    }
                    case 24: {
                        this.attract_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000004;
                        break;
                    }
                    case 32: {
                        this.present_ = input.readUInt32();
                        this.bitField0_ = this.bitField0_ | 0x00000008;
                        break;
                    }
                }
            }
        }

        public static MakingFriendsIndex parseFrom(
                final CodedInputByteBufferNano input) throws java.io.IOException {
            return new MakingFriendsIndex().mergeFrom(input);
        }

        public static MakingFriendsIndex parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MakingFriendsIndex(), data);
        }

        public int getAttract() {
            return this.attract_;
        }

        public int getCharmindex() {
            return this.charmindex_;
        }

        public int getGodindex() {
            return this.godindex_;
        }

        public int getPresent() {
            return this.present_;
        }

        public boolean hasAttract() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        public boolean hasCharmindex() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        public boolean hasGodindex() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        public boolean hasPresent() {
            return (this.bitField0_ & 0x00000008) != 0;
        }
    }

    /**
     * Profile message mixing public message and repeated fields with private scalars whose
     * presence is tracked in bitField0_.
     */
    public static final class DatingInfo extends MessageNano {
        private static volatile DatingInfo[] _emptyArray;
        public PhotoInfo avatarInfo;
        /**
         * Repeated values are held as arrays in the public fields goodat, interest, photo and tag;
         * they carry no presence bit.
         */
        public String[] goodat;
        public String[] interest;
        public FriendCommon.LBSInfo lbsInfo;
        public PhotoInfo[] photo;
        public String[] tag;
        public DoubanInfo doubanInfo;
        public DatingIntent datingIntent;
        public FriendCommon.NobleInfo ftsNoble;
        /**
         * Presence bits so far: 0x1 height, 0x2 weight, 0x4 datingMotto, 0x8 sexualOrientation,
         * 0x10 uid, 0x20 nick, 0x40 sex, 0x80 birthday, 0x100 country, 0x200 province, 0x400 city.
         */
        private int bitField0_;
        private int height_;
        private int weight_;
        /**
         * String fields are never set to null through their setters or clear methods: setters
         * reject null, and clearers store "".
         */
        private String datingMotto_;
        private String sexualOrientation_;
        private long uid_;
        private String nick_;
        private int sex_;
        private String birthday_;
        private int country_;
        private int province_;
        private int city_;
        private long imid_;
        private String lbsCity_;
        private String skinUrl_;
        private String fakeName_;
        private int vipLevel_;
        private int vipCostType_;
        private String fakeAvatarInfo_;
        private int latestLoginTime_;
        private String sign_;

        public DatingInfo() {
            this.clear();
        }

        public static DatingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DatingInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        public DatingInfo setHeight(final int value) {
            this.height_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000001;
            return this;
        }

        public DatingInfo clearHeight() {
            this.height_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffe;
            return this;
        }

        public DatingInfo setWeight(final int value) {
            this.weight_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000002;
            return this;
        }

        public DatingInfo clearWeight() {
            this.weight_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffffd;
            return this;
        }

        /**
         * Null is rejected up front with a NullPointerException, so a present string field always
         * holds a non-null value.
         */
        public DatingInfo setDatingMotto(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.datingMotto_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000004;
            return this;
        }

        public DatingInfo clearDatingMotto() {
            // Stores "" and drops the presence bit. An absent string therefore reads as "", the
            // same as one explicitly set to "", and only the presence bit tells them apart.
            this.datingMotto_ = "";
            this.bitField0_ = this.bitField0_ & 0xfffffffb;
            return this;
        }

        public DatingInfo setSexualOrientation(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sexualOrientation_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000008;
            return this;
        }

        public DatingInfo clearSexualOrientation() {
            this.sexualOrientation_ = "";
            this.bitField0_ = this.bitField0_ & 0xfffffff7;
            return this;
        }

        /**
         * A uid of 0 set here is still marked present, unlike after clearUid().
         */
        public DatingInfo setUid(final long value) {
            this.uid_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000010;
            return this;
        }

        public DatingInfo clearUid() {
            this.uid_ = 0l;
            this.bitField0_ = this.bitField0_ & 0xffffffef;
            return this;
        }

        public DatingInfo setNick(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nick_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000020;
            return this;
        }

        public DatingInfo clearNick() {
            this.nick_ = "";
            this.bitField0_ = this.bitField0_ & 0xffffffdf;
            return this;
        }

        /**
         * Stores the int as given. Any range or meaning of the value is not checked here.
         */
        public DatingInfo setSex(final int value) {
            this.sex_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000040;
            return this;
        }

        public DatingInfo clearSex() {
            this.sex_ = 0;
            this.bitField0_ = this.bitField0_ & 0xffffffbf;
            return this;
        }

        public DatingInfo setBirthday(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.birthday_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000080;
            return this;
        }

        public DatingInfo clearBirthday() {
            this.birthday_ = "";
            this.bitField0_ = this.bitField0_ & 0xffffff7f;
            return this;
        }

        public DatingInfo setCountry(final int value) {
            this.country_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000100;
            return this;
        }

        public DatingInfo clearCountry() {
            this.country_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffeff;
            return this;
        }

        public DatingInfo setProvince(final int value) {
            this.province_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000200;
            return this;
        }

        public DatingInfo clearProvince() {
            this.province_ = 0;
            this.bitField0_ = this.bitField0_ & 0xfffffdff;
            return this;
        }

        public DatingInfo setCity(final int value) {
            this.city_ = value;
            this.bitField0_ = this.bitField0_ | 0x00000400;
            return this;
        }

    }
}
