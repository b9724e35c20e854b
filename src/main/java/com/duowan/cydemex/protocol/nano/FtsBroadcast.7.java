package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FtsBroadcast {

    /**
     * Message with five optional fields. Presence is tracked in bitField0_ and not inferred from
     * the value, so an explicit "" or 0 is still sent.
     */
    public static final class SVGAData extends MessageNano {
        private static volatile SVGAData[] _emptyArray;
        /**
         * Presence bits: 1 key, 2 value, 4 valueType, 8 color, 16 fontSize. writeTo,
         * computeSerializedSize, mergeFrom and the hasX methods must all agree on this mapping.
         */
        private int bitField0_;
        private String color_;
        private int fontSize_;
        private String key_;
        private long valueType_;
        private String value_;

        /**
         * Double-checked lazy init. The volatile field lets a thread that skips the lock still see
         * a fully built array. Every caller gets the same shared zero-length array.
         */
        public static SVGAData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SVGAData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SVGAData setKey(String value) {
            // null is rejected here because writeTo would otherwise try to encode a null string.
            // Use clearKey() to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            this.key_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public SVGAData clearKey() {
            this.key_ = "";
            // -2 is ~1, so only the key bit drops. With all five fields set, 31 & -2 gives 30.
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        public SVGAData setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public SVGAData clearValue() {
            this.value_ = "";
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        public SVGAData setValueType(long value) {
            this.valueType_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public SVGAData clearValueType() {
            this.valueType_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        public SVGAData setColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.color_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public SVGAData clearColor() {
            this.color_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        public SVGAData setFontSize(int value) {
            this.fontSize_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public SVGAData clearFontSize() {
            this.fontSize_ = 0;
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        /**
         * The constructor delegates to clear(), so the default values are defined in one place
         * only.
         */
        public SVGAData() {
            clear();
        }

        public SVGAData clear() {
            this.bitField0_ = 0;
            this.key_ = "";
            this.value_ = "";
            this.valueType_ = 0;
            this.color_ = "";
            this.fontSize_ = 0;
            // -1 marks the cached size as unknown, so the next size query recomputes it instead of
            // reusing a size from before the reset.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.key_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // sint64 zigzag-encodes the value: -1 goes out as 1 and 1 as 2. A small negative
                // valueType costs one byte here, where a plain int64 would cost ten.
                output.writeSInt64(3, this.valueType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.color_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeSInt32(5, this.fontSize_);
            }
            super.writeTo(output);
        }

        /**
         * This must test the same bits and use the same encodings as writeTo. The total becomes
         * the length prefix when this message is nested, and a mismatch corrupts the stream.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.valueType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.color_);
            }
            if ((this.bitField0_ & 16) != 0) {
                return size + CodedOutputByteBufferNano.computeSInt32Size(5, this.fontSize_);
            }
            return size;
        }

        public SVGAData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. 10 is field 1 length-delimited, 24 is
                // field 3 varint and 40 is field 5 varint. A known field number arriving with
                // another wire type matches none of these and is treated as unknown.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    // Unknown fields are skipped. A false return means an
                                    // end-group tag was read, which ends this message.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // If a field occurs more than once in the input, the later
                                    // value overwrites the earlier one and the bit stays set.
                                    this.fontSize_ = input.readSInt32();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.color_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.valueType_ = input.readSInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.value_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.key_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * Reads until the input ends or an end-group tag is met. A fresh instance means no earlier
         * values are mixed in.
         */
        public static SVGAData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SVGAData().mergeFrom(input);
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are truncated or malformed.
         */
        public static SVGAData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SVGAData(), data);
        }

        public String getColor() {
            return this.color_;
        }

        public int getFontSize() {
            return this.fontSize_;
        }

        public String getKey() {
            return this.key_;
        }

        public String getValue() {
            return this.value_;
        }

        public long getValueType() {
            return this.valueType_;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasFontSize() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasValueType() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    /**
     * Field numbers differ from PropsPcServiceBroadcast: here appUrl is field 6 and pcInfo is
     * field 7. The two classes cannot read each other's bytes for those fields.
     */
    public static final class PropsFullServiceBroadcast extends MessageNano {
        private static volatile PropsFullServiceBroadcast[] _emptyArray;
        private String appUrl_;
        private long asid_;
        private int bitField0_;
        /**
         * pcInfo has no presence bit. Non-null means present, and clear() sets it back to null.
         */
        public PcBroadcastInfo pcInfo;
        private String recvNick_;
        private long recvUid_;
        private String sendNick_;
        private long sendUid_;

        public static PropsFullServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsFullServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PropsFullServiceBroadcast setSendUid(long value) {
            this.sendUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PropsFullServiceBroadcast clearSendUid() {
            this.sendUid_ = 0;
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        public PropsFullServiceBroadcast setRecvUid(long value) {
            this.recvUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PropsFullServiceBroadcast clearRecvUid() {
            this.recvUid_ = 0;
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        public PropsFullServiceBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PropsFullServiceBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        public PropsFullServiceBroadcast setSendNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sendNick_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public PropsFullServiceBroadcast clearSendNick() {
            this.sendNick_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        public PropsFullServiceBroadcast setRecvNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.recvNick_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public PropsFullServiceBroadcast clearRecvNick() {
            this.recvNick_ = "";
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        public PropsFullServiceBroadcast setAppUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appUrl_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public PropsFullServiceBroadcast clearAppUrl() {
            this.appUrl_ = "";
            this.bitField0_ = this.bitField0_ & -33;
            return this;
        }

        public PropsFullServiceBroadcast() {
            clear();
        }

        /**
         * Resets every field and presence bit, drops pcInfo, and marks the cached size unknown. An
         * instance reused for parsing keeps nothing from its previous message.
         */
        public PropsFullServiceBroadcast clear() {
            this.bitField0_ = 0;
            this.sendUid_ = 0;
            this.recvUid_ = 0;
            this.asid_ = 0;
            this.sendNick_ = "";
            this.recvNick_ = "";
            this.appUrl_ = "";
            this.pcInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // uint64 writes the long's raw bits as a varint. A negative sendUid still
                // round-trips but takes ten bytes.
                output.writeUInt64(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.recvNick_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.appUrl_);
            }
            // Written after appUrl to keep fields in ascending number order, the same order
            // computeSerializedSize uses.
            if (this.pcInfo != null) {
                output.writeMessage(7, this.pcInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvNick_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.appUrl_);
            }
            if (this.pcInfo != null) {
                // Returning early here gives the same total as adding and falling through, because
                // pcInfo is the last field counted.
                return size + CodedOutputByteBufferNano.computeMessageSize(7, this.pcInfo);
            }
            return size;
        }

        public PropsFullServiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8, 16 and 24 are fields 1 to 3 as varints. 34, 42, 50 and 58 are fields 4 to 7
                // length-delimited.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // The nested message is merged into any existing
                                            // pcInfo instead of replacing it. A second field 7
                                            // therefore combines with the first, and a reused
                                            // instance keeps old sub-fields unless clear() ran
                                            // first.
                                            if (this.pcInfo == null) {
                                                this.pcInfo = new PcBroadcastInfo();
                                            }
                                            input.readMessage(this.pcInfo);
                                        }
                                    } else {
                                        this.appUrl_ = input.readString();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    this.recvNick_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.sendNick_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.asid_ = input.readUInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.recvUid_ = input.readUInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.sendUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static PropsFullServiceBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PropsFullServiceBroadcast().mergeFrom(input);
        }

        public static PropsFullServiceBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsFullServiceBroadcast(), data);
        }

        public String getAppUrl() {
            return this.appUrl_;
        }

        public long getAsid() {
            return this.asid_;
        }

        public String getRecvNick() {
            return this.recvNick_;
        }

        public long getRecvUid() {
            return this.recvUid_;
        }

        public String getSendNick() {
            return this.sendNick_;
        }

        public long getSendUid() {
            return this.sendUid_;
        }

        public boolean hasAppUrl() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasRecvNick() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasRecvUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSendNick() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSendUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Message with eight fields. The seven scalar ones use presence bits, and pcInfo is present
     * when non-null.
     */
    public static final class PropsPcServiceBroadcast extends MessageNano {
        private static volatile PropsPcServiceBroadcast[] _emptyArray;
        private long asid_;
        /**
         * Presence bits: 1 sendUid, 2 recvUid, 4 asid, 8 sendNick, 16 recvNick, 32 sid, 64 propId.
         * Bit order does not follow field numbers: sid is field 7 and propId field 8, because
         * pcInfo (field 6) has no bit.
         */
        private int bitField0_;
        public PcBroadcastInfo pcInfo;
        private int propId_;
        private String recvNick_;
        private long recvUid_;
        private String sendNick_;
        private long sendUid_;
        private long sid_;

        public static PropsPcServiceBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PropsPcServiceBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PropsPcServiceBroadcast setSendUid(long value) {
            this.sendUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PropsPcServiceBroadcast clearSendUid() {
            this.sendUid_ = 0;
            this.bitField0_ = this.bitField0_ & -2;
            return this;
        }

        public PropsPcServiceBroadcast setRecvUid(long value) {
            this.recvUid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PropsPcServiceBroadcast clearRecvUid() {
            this.recvUid_ = 0;
            this.bitField0_ = this.bitField0_ & -3;
            return this;
        }

        public PropsPcServiceBroadcast setAsid(long value) {
            this.asid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public PropsPcServiceBroadcast clearAsid() {
            this.asid_ = 0;
            this.bitField0_ = this.bitField0_ & -5;
            return this;
        }

        public PropsPcServiceBroadcast setSendNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sendNick_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public PropsPcServiceBroadcast clearSendNick() {
            this.sendNick_ = "";
            this.bitField0_ = this.bitField0_ & -9;
            return this;
        }

        public PropsPcServiceBroadcast setRecvNick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.recvNick_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public PropsPcServiceBroadcast clearRecvNick() {
            this.recvNick_ = "";
            this.bitField0_ = this.bitField0_ & -17;
            return this;
        }

        public PropsPcServiceBroadcast setSid(long value) {
            this.sid_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public PropsPcServiceBroadcast clearSid() {
            this.sid_ = 0;
            this.bitField0_ = this.bitField0_ & -33;
            return this;
        }

        public PropsPcServiceBroadcast setPropId(int value) {
            this.propId_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public PropsPcServiceBroadcast clearPropId() {
            this.propId_ = 0;
            // -65 is ~64, so only the propId bit is cleared. With all seven bits set, 127 & -65
            // gives 63.
            this.bitField0_ = this.bitField0_ & -65;
            return this;
        }

        public PropsPcServiceBroadcast() {
            clear();
        }

        /**
         * pcInfo is set to null instead of cleared in place, so a PcBroadcastInfo held by a caller
         * is not modified.
         */
        public PropsPcServiceBroadcast clear() {
            this.bitField0_ = 0;
            this.sendUid_ = 0;
            this.recvUid_ = 0;
            this.asid_ = 0;
            this.sendNick_ = "";
            this.recvNick_ = "";
            this.pcInfo = null;
            this.sid_ = 0;
            this.propId_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt64(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.recvNick_);
            }
            // pcInfo is field 6, so it is written between recvNick (5) and sid (7) to keep
            // ascending field order.
            if (this.pcInfo != null) {
                output.writeMessage(6, this.pcInfo);
            }
            if ((this.bitField0_ & 32) != 0) {
                // sid uses int64, not uint64 like the other ids. The wire bytes are the same
                // varint, but readers must decode field 7 with readInt64 for this class. A
                // negative sid takes ten bytes.
                output.writeInt64(7, this.sid_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // propId is written as uint32. A negative int goes out as its 32-bit pattern and
                // reads back as the same int.
                output.writeUInt32(8, this.propId_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.sendUid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.recvUid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.asid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sendNick_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvNick_);
            }
            if (this.pcInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.pcInfo);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.sid_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // Early return matches add-and-fall-through, because propId is the last field
                // counted.
                return size + CodedOutputByteBufferNano.computeUInt32Size(8, this.propId_);
            }
            return size;
        }

        public PropsPcServiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        // 56 is field 7 varint (sid) and 64 is field 8 varint
                                        // (propId). 50 is field 6 length-delimited (pcInfo).
                                        if (tag != 56) {
                                            if (tag != 64) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // readUInt32 returns the 32-bit pattern as a Java
                                                // int. A propId above Integer.MAX_VALUE on the wire
                                                // shows up here as a negative number.
                                                this.propId_ = input.readUInt32();
                                                this.bitField0_ |= 64;
                                            }
                                        } else {
                                            this.sid_ = input.readInt64();
                                            this.bitField0_ |= 32;
                                        }
                                    } else {
                                        // As in PropsFullServiceBroadcast, a repeated field 6
                                        // merges into the existing pcInfo instead of replacing it.
                                        if (this.pcInfo == null) {
                                            this.pcInfo = new PcBroadcastInfo();
                                        }
                                        input.readMessage(this.pcInfo);
                                    }
                                } else {
                                    this.recvNick_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.sendNick_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.asid_ = input.readUInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.recvUid_ = input.readUInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.sendUid_ = input.readUInt64();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static PropsPcServiceBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PropsPcServiceBroadcast().mergeFrom(input);
        }

        public static PropsPcServiceBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsPcServiceBroadcast(), data);
        }

        public long getAsid() {
            return this.asid_;
        }

        public int getPropId() {
            return this.propId_;
        }

        public String getRecvNick() {
            return this.recvNick_;
        }

        public long getRecvUid() {
            return this.recvUid_;
        }

        public String getSendNick() {
            return this.sendNick_;
        }

        public long getSendUid() {
            return this.sendUid_;
        }

        public long getSid() {
            return this.sid_;
        }

        public boolean hasAsid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasPropId() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasRecvNick() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasRecvUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSendNick() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSendUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 32) != 0;
        }
    }

}
