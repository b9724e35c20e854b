package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FriendCommon {

    /**
     * Four uint32 scores and levels plus a string, each with a presence bit in bitField0_ (bits
     * 0x01 to 0x10 in field-number order).
     */
    public static final class UserLevelInfo extends MessageNano {
        private static volatile UserLevelInfo[] _emptyArray;
        // Presence bits of the optional fields
        private int bitField0_;
        /**
         * Double-checked lazy init: the volatile field makes the array built under the lock
         * visible to other threads. All callers share one zero-length array.
         */
        public static UserLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 currentScore = 1;
        private int currentScore_;
        public boolean hasCurrentScore() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public int getCurrentScore() {
            return currentScore_;
        }
        public UserLevelInfo setCurrentScore(int value) {
            bitField0_ |= 0x00000001;
            currentScore_ = value;

            return this;
        }
        public UserLevelInfo clearCurrentScore() {
            bitField0_ = (bitField0_ & ~0x00000001);
            currentScore_ = 0;

            return this;
        }

        // optional uint32 totalScore = 2;
        private int totalScore_;
        public boolean hasTotalScore() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public int getTotalScore() {
            return totalScore_;
        }
        public UserLevelInfo setTotalScore(int value) {
            bitField0_ |= 0x00000002;
            totalScore_ = value;

            return this;
        }
        public UserLevelInfo clearTotalScore() {
            bitField0_ = (bitField0_ & ~0x00000002);
            totalScore_ = 0;

            return this;
        }

        // optional uint32 level = 3;
        private int level_;
        public boolean hasLevel() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public int getLevel() {
            return level_;
        }
        public UserLevelInfo setLevel(int value) {
            bitField0_ |= 0x00000004;
            level_ = value;

            return this;
        }
        public UserLevelInfo clearLevel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            level_ = 0;

            return this;
        }

        // optional uint32 medalLevel = 4;
        private int medalLevel_;
        public boolean hasMedalLevel() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getMedalLevel() {
            return medalLevel_;
        }
        public UserLevelInfo setMedalLevel(int value) {
            bitField0_ |= 0x00000008;
            medalLevel_ = value;

            return this;
        }
        public UserLevelInfo clearMedalLevel() {
            bitField0_ = (bitField0_ & ~0x00000008);
            medalLevel_ = 0;

            return this;
        }

        // optional string medalDesc = 5;
        private String medalDesc_;
        public boolean hasMedalDesc() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getMedalDesc() {
            return medalDesc_;
        }
        /**
         * The null check throws before the presence bit is touched, so a rejected call leaves the
         * message unchanged.
         */
        public UserLevelInfo setMedalDesc(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000010;
            medalDesc_ = value;
            return this;
        }
        /**
         * Resets to "" rather than null, so getMedalDesc never returns null.
         */
        public UserLevelInfo clearMedalDesc() {
            bitField0_ = (bitField0_ & ~0x00000010);
            medalDesc_ = "";

            return this;
        }

        public UserLevelInfo() {
            clear();
        }

        /**
         * Resets every field to its default and drops all presence bits; cachedSize -1 marks the
         * serialized size as not yet computed.
         */
        public UserLevelInfo clear() {
            bitField0_ = 0;
            currentScore_ = 0;
            totalScore_ = 0;
            level_ = 0;
            medalLevel_ = 0;
            medalDesc_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Only fields whose presence bit is set are written, so a field explicitly set to 0 or ""
         * is still sent, while a cleared one is left out entirely.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // uint32 values live in a Java int, so numbers above 2147483647 are held and returned
            // as negative ints; the wire value is still the unsigned one.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, currentScore_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, totalScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, level_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(5, medalDesc_);
            }
            super.writeTo(output);
        }

        /**
         * Must list the same fields under the same presence bits as writeTo, or the precomputed
         * size will disagree with the bytes actually written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, currentScore_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, totalScore_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, level_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, medalLevel_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, medalDesc_);
            }
            return size;
        }

        @Override
        public UserLevelInfo mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fields are merged into the current state: presence bits are only ever set here,
            // never cleared, so fields missing from the input keep their old values. Call clear
            // first for a plain parse.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped rather than kept; a false return means an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        currentScore_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        totalScore_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        level_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        medalLevel_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tag 42 is field 5 with wire type 2 (5 << 3 | 2 = 42), a length-delimited
                    // string; the uint32 fields use wire type 0, giving 8, 16, 24 and 32.
                    case 42: {
                        medalDesc_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static UserLevelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLevelInfo(), data);
        }

        /**
         * Reads until the end of the input or an end-group tag, leaving the stream positioned
         * after it.
         */
        public static UserLevelInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserLevelInfo().mergeFrom(input);
        }
    }

    /**
     * Platform field is an enum sent as int32; the remaining fields are strings and a uint32, each
     * tracked by its own presence bit.
     */
    public static final class PlatformInfo extends MessageNano {
        private static volatile PlatformInfo[] _emptyArray;
        // Presence bits of the optional fields
        private int bitField0_;
        public static PlatformInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlatformInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .Platform platform = 1;
        private int platform_;
        public boolean hasPlatform() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public int getPlatform() {
            return platform_;
        }
        /**
         * Any int is accepted here without checking it against Platform, so a value outside
         * kPlatformPC..kPlatformWinPhone is written by writeTo but dropped by mergeFrom on the
         * reading side.
         */
        public PlatformInfo setPlatform(int value) {
            bitField0_ |= 0x00000001;
            platform_ = value;

            return this;
        }
        /**
         * The default is kPlatformPC (1), not 0, because Platform has no zero value; getPlatform
         * therefore returns kPlatformPC when unset, and only hasPlatform tells the two apart.
         */
        public PlatformInfo clearPlatform() {
            bitField0_ = (bitField0_ & ~0x00000001);
            platform_ = Platform.kPlatformPC;

            return this;
        }

        // optional string systemInfo = 2;
        private String systemInfo_;
        public boolean hasSystemInfo() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public String getSystemInfo() {
            return systemInfo_;
        }
        public PlatformInfo setSystemInfo(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000002;
            systemInfo_ = value;
            return this;
        }
        public PlatformInfo clearSystemInfo() {
            bitField0_ = (bitField0_ & ~0x00000002);
            systemInfo_ = "";

            return this;
        }

        // optional string channel = 3;
        private String channel_;
        public boolean hasChannel() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public String getChannel() {
            return channel_;
        }
        public PlatformInfo setChannel(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            bitField0_ |= 0x00000004;
            channel_ = value;
            return this;
        }
        public PlatformInfo clearChannel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            channel_ = "";

            return this;
        }

        // optional uint32 version = 4;
        private int version_;
        public boolean hasVersion() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getVersion() {
            return version_;
        }
        public PlatformInfo setVersion(int value) {
            bitField0_ |= 0x00000008;
            version_ = value;

            return this;
        }
        public PlatformInfo clearVersion() {
            bitField0_ = (bitField0_ & ~0x00000008);
            version_ = 0;

            return this;
        }

        public PlatformInfo() {
            clear();
        }

        public PlatformInfo clear() {
            bitField0_ = 0;
            // Must match the default in clearPlatform so a cleared field and a fresh message read
            // the same.
            platform_ = Platform.kPlatformPC;
            systemInfo_ = "";
            channel_ = "";
            version_ = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, platform_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, systemInfo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, channel_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, version_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, systemInfo_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, channel_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, version_);
            }
            return size;
        }

        @Override
        public PlatformInfo mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), read as a signed int32 to
                    // match writeInt32 in writeTo.
                    case 8: {
                        int value = input.readInt32();
                        // Only the seven Platform constants are accepted; any other number is read
                        // and then dropped, so platform_ and its presence bit keep whatever they
                        // held before. A constant added to Platform must also be added here, or it
                        // will be discarded on input.
                        switch (value) {
                            case Platform.kPlatformPC:
                            case Platform.kPlatformWeb:
                            case Platform.kPlatformAndroid:
                            case Platform.kPlatformIOS:
                            case Platform.kPlatformAndroidPad:
                            case Platform.kPlatformIPAD:
                            case Platform.kPlatformWinPhone: {
                                platform_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        systemInfo_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        channel_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        version_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }

        public static PlatformInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlatformInfo(), data);
        }

        public static PlatformInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PlatformInfo().mergeFrom(input);
        }
    }

    public interface TierType {
        int kTierNone = 0;
        int kTierBronze = 1;
        int kTierSilver = 2;
        int kTierGold = 3;
        int kTierPlatinum = 4;
        int kTierDiamond = 5;
        int kTierObsidian = 6;
        int kTierKing = 7;
    }

    public interface GuardGrade {
        int kGuardNone = 0;
        int kGuardHusbandOfPrincess = 1;
        int kGuardPrinces = 2;
        int kGuardKing = 3;
    }

    /**
     * No zero constant is defined, so 0 does not name any decoration.
     */
    public interface PortraitDecorationId {
        int kPortraitDecorationPigFace = 1;
        int kPortraitDecorationImperialCrown = 2;
        int kPortraitDecorationBianBian = 3;
        int kPortraitDecorationRabbitEar = 4;
    }

    public interface NobleShowType {
        int kTypeNone = 0;
        int kTypeCupid = 1;
        int kTypeAngel = 2;
        int kTypeDukeDeclare = 3;
        int kTypeKingDeclare = 4;
        int kTypeUserRecall = 5;
    }

    public interface NobleNameStatus {
        int kNameStatusOk = 0;
        int kNameStatusPending = 1;
        int kNameStatusRejected = 2;
    }

    public interface NobleOpenType {
        int kOpenTypeUnopen = 0;
        int kOpenTypeOpen = 1;
        int kOpenTypeRenewal = 2;
        int kOpenTypeUpgrade = 3;
        int kOpenTypeDowngrade = 4;
    }

    /**
     * Apart from kNobleNone, grades run consecutively from 100 to 107, so a grade cannot be used
     * directly as an index from 0.
     */
    public interface NobleGrade {
        int kNobleNone = 0;
        int kNobleKnight = 100;
        int kNobleBaron = 101;
        int kNobleViscount = 102;
        int kNobleEarl = 103;
        int kNobleMarquis = 104;
        int kNobleDuke = 105;
        int kNobleKing = 106;
        int kNobleGuardian = 107;
    }

    public interface EmoticonType {
        int kEmoticonTypeNone = 0;
        int kEmoticonTypeLargeIcon = 1;
        int kEmoticonTypeEffects = 2;
        int kEmoticonTypeMagicTool = 3;
        int kEmoticonTypeDecoration = 4;
    }

    /**
     * Values start at 10, not 0.
     */
    public interface PlayModule {
        int kPlayBestGuest = 10;
        int kPlayRichman = 11;
        int kPlayCrystal = 12;
        int kPlayEmotion = 13;
    }

    /**
     * kFemale is 0, the same as an unset int field, so a default value reads as kFemale.
     */
    public interface Sex {
        int kFemale = 0;
        int kMale = 1;
    }

    public interface Roler {
        int kCompere = 1;
        int kGuest = 2;
        int kCandidate = 3;
        int kUser = 4;
    }

    /**
     * Values 1 to 7 with no 0; PlatformInfo.mergeFrom keeps only these.
     */
    public interface Platform {
        int kPlatformPC = 1;
        int kPlatformWeb = 2;
        int kPlatformAndroid = 3;
        int kPlatformIOS = 4;
        int kPlatformAndroidPad = 5;
        int kPlatformIPAD = 6;
        int kPlatformWinPhone = 7;
    }
}
