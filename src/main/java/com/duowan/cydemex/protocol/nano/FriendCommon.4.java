package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message classes for the friend protocol, using the protobuf nano runtime. Each scalar field
 * carries a presence bit in bitField0_, and each nested message uses null for absent.
 */
public interface FriendCommon {
    /**
     * Billboard entry keyed by uid. Fields 1 to 3 are scalars tracked by bits 1, 2 and 4, and
     * fields 4 to 6 are nested messages that count as present when non-null.
     */
    public static final class CharmBillboard extends MessageNano {
        private static volatile CharmBillboard[] _emptyArray;
        private int bitField0_;
        private int charmValue_;
        public GuardInfo guardInfo;
        public UserLevelInfo levelInfo;
        private String nickName_;
        public NobleInfo nobleInfo;
        private long uid_;

        /**
         * Lazily builds one shared zero-length array. The volatile field plus the second null
         * check under the lock keep threads from seeing a half-built array. Duplicate creation is
         * harmless anyway, since every empty array is equivalent.
         */
        public static CharmBillboard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CharmBillboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CharmBillboard setUid(long uid) {
            this.uid_ = uid;
            // Setting the bit means writeTo sends the field even when the value is 0. Presence,
            // not the value, decides output.
            this.bitField0_ |= 1;
            return this;
        }

        public CharmBillboard clearUid() {
            this.uid_ = 0;
            // -2 is ~1, so this clears only the uid bit and leaves the others alone.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Sent as uint32 but held in a Java int. Wire values above 2147483647 read back as
         * negative numbers here.
         */
        public CharmBillboard setCharmValue(int charmValue) {
            this.charmValue_ = charmValue;
            this.bitField0_ |= 2;
            return this;
        }

        public CharmBillboard clearCharmValue() {
            this.charmValue_ = 0;
            // -3 is ~2, which clears only the charmValue bit.
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasCharmValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getCharmValue() {
            return this.charmValue_;
        }

        public CharmBillboard setNickName(String nickName) {
            // Null is rejected, so nickName_ is never null. clear() and clearNickName() reset it
            // to "" instead.
            if (nickName != null) {
                this.nickName_ = nickName;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public CharmBillboard clearNickName() {
            this.nickName_ = "";
            // -5 is ~4, which clears only the nickName bit.
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasNickName() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getNickName() {
            return this.nickName_;
        }

        public CharmBillboard() {
            // Starting from clear() puts every field at its default with no presence bits set.
            clear();
        }

        public CharmBillboard clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.charmValue_ = 0;
            this.nickName_ = "";
            this.levelInfo = null;
            this.nobleInfo = null;
            this.guardInfo = null;
            // -1 marks the cached size as stale, so getSerializedSize() recomputes it after a
            // reset.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Fields are written in field-number order. The presence tests must stay identical to
            // computeSerializedSize, or the length prefix of an enclosing message will not match
            // the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                // int64 varint size grows with the value. A uid of 100 costs 2 bytes (tag plus
                // value), 300 costs 3, and any negative uid costs 11.
                codedOutputByteBufferNano.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.charmValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Size is tag, then length, then UTF-8 bytes. "abc" takes 1 + 1 + 3 = 5 bytes.
                codedOutputByteBufferNano.writeString(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            if (guardInfo != null) {
                codedOutputByteBufferNano.writeMessage(6, guardInfo);
            }
            // Lets the base class append anything it holds after the known fields.
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Starts from the base class's share, so the total covers everything writeTo emits.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.charmValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            // A null guardInfo contributes nothing, matching the null check in writeTo.
            return guardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, guardInfo) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CharmBillboard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 means the input is exhausted.
                if (readTag == 0) {
                    return this;
                }
                // Tag = field number << 3 | wire type. Here 8 = field 1 varint, 16 = field 2
                // varint, and 26, 34, 42, 50 = fields 3 to 6 length-delimited.
                if (readTag == 8) {
                    this.uid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.charmValue_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    this.nickName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    // Reuses an existing levelInfo, so a second occurrence of field 4 merges into
                    // the first instead of replacing it.
                    if (this.levelInfo == null) {
                        this.levelInfo = new UserLevelInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.levelInfo);
                } else if (readTag == 42) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new NobleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.nobleInfo);
                } else if (readTag != 50) {
                    // false signals an end-group tag, which ends this message. Otherwise the
                    // unknown field is skipped and reading continues.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    if (this.guardInfo == null) {
                        this.guardInfo = new GuardInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.guardInfo);
                }
            }
        }

        public static CharmBillboard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new CharmBillboard().mergeFrom(codedInputByteBufferNano);
        }

        public static CharmBillboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
            // returning a partial object.
            return MessageNano.mergeFrom(new CharmBillboard(), data);
        }
    }

    /**
     * Same layout and tags as CharmBillboard, with fortuneValue as field 2 (uint32 held in an
     * int).
     */
    public static final class FortuneBillboard extends MessageNano {
        private static volatile FortuneBillboard[] _emptyArray;
        private int bitField0_;
        private int fortuneValue_;
        public GuardInfo guardInfo;
        public UserLevelInfo levelInfo;
        private String nickName_;
        public NobleInfo nobleInfo;
        private long uid_;

        public static FortuneBillboard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FortuneBillboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets presence bit 1. Clearing with -2 (~1) removes it.
         */
        public FortuneBillboard setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public FortuneBillboard clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Values above 2147483647 on the wire appear negative in this int.
         */
        public FortuneBillboard setFortuneValue(int fortuneValue) {
            this.fortuneValue_ = fortuneValue;
            this.bitField0_ |= 2;
            return this;
        }

        public FortuneBillboard clearFortuneValue() {
            this.fortuneValue_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasFortuneValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getFortuneValue() {
            return this.fortuneValue_;
        }

        /**
         * Null is rejected, so getNickName never returns null.
         */
        public FortuneBillboard setNickName(String nickName) {
            if (nickName != null) {
                this.nickName_ = nickName;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public FortuneBillboard clearNickName() {
            this.nickName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasNickName() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getNickName() {
            return this.nickName_;
        }

        public FortuneBillboard() {
            clear();
        }

        public FortuneBillboard clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.fortuneValue_ = 0;
            this.nickName_ = "";
            this.levelInfo = null;
            this.nobleInfo = null;
            this.guardInfo = null;
            // Invalidates the cached size after a reset.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Presence tests must match computeSerializedSize exactly, or nested length prefixes
            // break.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeUInt32(2, this.fortuneValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            if (guardInfo != null) {
                codedOutputByteBufferNano.writeMessage(6, guardInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.fortuneValue_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.nickName_);
            }
            UserLevelInfo userLevelInfo = this.levelInfo;
            if (userLevelInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, userLevelInfo);
            }
            NobleInfo nobleInfo = this.nobleInfo;
            if (nobleInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, nobleInfo);
            }
            GuardInfo guardInfo = this.guardInfo;
            return guardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, guardInfo) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public FortuneBillboard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.uid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.fortuneValue_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    this.nickName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    if (this.levelInfo == null) {
                        this.levelInfo = new UserLevelInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.levelInfo);
                } else if (readTag == 42) {
                    if (this.nobleInfo == null) {
                        this.nobleInfo = new NobleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.nobleInfo);
                } else if (readTag != 50) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    if (this.guardInfo == null) {
                        this.guardInfo = new GuardInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.guardInfo);
                }
            }
        }

        public static FortuneBillboard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new FortuneBillboard().mergeFrom(codedInputByteBufferNano);
        }

        public static FortuneBillboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FortuneBillboard(), data);
        }
    }

    /**
     * Field 1 is urlPrefix (bit 1), 2 and 3 are the from and to uids (bits 2 and 4), 4 is the
     * nested animEmoticon (null for absent), and 5 is animNumber (bit 8).
     */
    public static final class AnimEmoticonInfo extends MessageNano {
        private static volatile AnimEmoticonInfo[] _emptyArray;
        public AnimEmoticon animEmoticon;
        private int animNumber_;
        private int bitField0_;
        private long fromUid_;
        private long toUid_;
        private String urlPrefix_;

        public static AnimEmoticonInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnimEmoticonInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnimEmoticonInfo setUrlPrefix(String urlPrefix) {
            if (urlPrefix != null) {
                this.urlPrefix_ = urlPrefix;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public AnimEmoticonInfo clearUrlPrefix() {
            this.urlPrefix_ = "";
            // -2 is ~1, which clears only the urlPrefix bit.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUrlPrefix() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getUrlPrefix() {
            return this.urlPrefix_;
        }

        public AnimEmoticonInfo setFromUid(long fromUid) {
            this.fromUid_ = fromUid;
            this.bitField0_ |= 2;
            return this;
        }

        public AnimEmoticonInfo clearFromUid() {
            this.fromUid_ = 0;
            // -3 is ~2, which clears only the fromUid bit.
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasFromUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getFromUid() {
            return this.fromUid_;
        }

        public AnimEmoticonInfo setToUid(long toUid) {
            this.toUid_ = toUid;
            this.bitField0_ |= 4;
            return this;
        }

        public AnimEmoticonInfo clearToUid() {
            this.toUid_ = 0;
            // -5 is ~4, which clears only the toUid bit.
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasToUid() {
            return (this.bitField0_ & 4) != 0;
        }

        public long getToUid() {
            return this.toUid_;
        }

        /**
         * uint32 on the wire. Values above 2147483647 read back negative here.
         */
        public AnimEmoticonInfo setAnimNumber(int animNumber) {
            this.animNumber_ = animNumber;
            this.bitField0_ |= 8;
            return this;
        }

        public AnimEmoticonInfo clearAnimNumber() {
            this.animNumber_ = 0;
            // -9 is ~8, which clears only the animNumber bit.
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasAnimNumber() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getAnimNumber() {
            return this.animNumber_;
        }

        public AnimEmoticonInfo() {
            clear();
        }

        public AnimEmoticonInfo clear() {
            this.bitField0_ = 0;
            this.urlPrefix_ = "";
            this.fromUid_ = 0;
            this.toUid_ = 0;
            this.animEmoticon = null;
            this.animNumber_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.fromUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt64(3, this.toUid_);
            }
            AnimEmoticon emoticon = this.animEmoticon;
            if (emoticon != null) {
                codedOutputByteBufferNano.writeMessage(4, emoticon);
            }
            // Written after the nested message to keep field-number order, even though its
            // presence bit is 8.
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeUInt32(5, this.animNumber_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.urlPrefix_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.fromUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.toUid_);
            }
            AnimEmoticon emoticon = this.animEmoticon;
            if (emoticon != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, emoticon);
            }
            // Must mirror the final check in writeTo, so an unset animNumber adds no bytes.
            return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(5, this.animNumber_) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public AnimEmoticonInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 10 = field 1 length-delimited, 16 and 24 = fields 2 and 3 varint, 34 = field 4
                // message, 40 = field 5 varint.
                if (readTag == 10) {
                    this.urlPrefix_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.fromUid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 2;
                } else if (readTag == 24) {
                    this.toUid_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 4;
                } else if (readTag == 34) {
                    // An existing animEmoticon is reused, so repeated field 4 data merges into it.
                    if (this.animEmoticon == null) {
                        this.animEmoticon = new AnimEmoticon();
                    }
                    codedInputByteBufferNano.readMessage(this.animEmoticon);
                } else if (readTag != 40) {
                    // Unknown tags are skipped. false means an end-group tag, so parsing stops
                    // with what was read.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.animNumber_ = codedInputByteBufferNano.readUInt32();
                    this.bitField0_ |= 8;
                }
            }
        }

        public static AnimEmoticonInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new AnimEmoticonInfo().mergeFrom(codedInputByteBufferNano);
        }

        public static AnimEmoticonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnimEmoticonInfo(), data);
        }
    }
}
