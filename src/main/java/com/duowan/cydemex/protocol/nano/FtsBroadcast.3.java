package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The interface serves only as a holder for the nested message classes.
 */
public interface FtsBroadcast {
    /**
     * Three optional fields: nick (1, string), state (2, uint32) and count (3, uint32).
     */
    public final static class ShootPlaneBroadcast extends MessageNano {
        private static volatile ShootPlaneBroadcast[] _emptyArray;
        /**
         * A single shared zero-length array, created lazily. The volatile field and the second
         * null check inside the lock make sure only one instance is ever published.
         */
        public static ShootPlaneBroadcast[] emptyArray() {
            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new ShootPlaneBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }

        /**
         * Bit 0x1 marks nick_ as set, 0x2 state_, 0x4 count_. Only set bits are serialized, and
         * only they make the has* methods return true.
         */
        private int bitField0_;

        private String nick_;

        private int state_;

        private int count_;

        /**
         * Null is rejected so that nick_ never holds null; clearNick() is the way to unset it.
         */
        public ShootPlaneBroadcast setNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            nick_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Resets the value to "" and drops the has-bit, so writeTo omits field 1.
         */
        public ShootPlaneBroadcast clearNick() {
            nick_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        public ShootPlaneBroadcast setState(int value) {
            state_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public ShootPlaneBroadcast clearState() {
            state_ = 0;
            bitField0_ &= ~0x2;
            return this;
        }

        public ShootPlaneBroadcast setCount(int value) {
            count_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public ShootPlaneBroadcast clearCount() {
            count_ = 0;
            bitField0_ &= ~0x4;
            return this;
        }

        /**
         * Starts from clear(), so every field is at its default and no has-bit is set.
         */
        public ShootPlaneBroadcast() {
            clear();
        }

        public ShootPlaneBroadcast clear() {
            bitField0_ = 0;
            nick_ = "";
            state_ = 0;
            count_ = 0;
            // -1 marks the cached size as unknown so it is recomputed. The setters do not reset
            // it, so a size cached before a setter call can be stale.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A has-bit, not the value, decides what is written: setState(0) still writes field 2
            // as two bytes (tag 16, value 0), while clearState() omits it.
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, nick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // UInt32 keeps the 32 bits unchanged: setState(-1) is written as 4294967295 in 5
                // bytes, and readUInt32 returns -1 again.
                output.writeUInt32(2, state_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(3, count_);
            }
            // Appends whatever the base class writes after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Must test the same bits and use the same encodings as writeTo, or the size will not
         * match the bytes actually written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, state_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count_);
            }
            return size;
        }

        @Override
        public ShootPlaneBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            // readTag returns 0 at the end of the input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Each case is (field number << 3) | wire type: 10 is field 1
                    // length-delimited, 16 is field 2 varint, 24 is field 3 varint.
                    case 10: {
                        nick_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 16: {
                        state_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 24: {
                        count_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept, so writeTo will not reproduce
                        // them. A false return means an end-group tag was read, so parsing stops
                        // there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses into a fresh instance, so fields missing from the input stay at their defaults.
         */
        public static ShootPlaneBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ShootPlaneBroadcast().mergeFrom(input);
        }

        /**
         * IO errors from the byte array come back as InvalidProtocolBufferNanoException.
         */
        public static ShootPlaneBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShootPlaneBroadcast(), data);
        }

        public String getNick() {
            return nick_;
        }

        public boolean hasNick() {
            return (bitField0_ & 0x1) != 0;
        }

        public int getState() {
            return state_;
        }

        public boolean hasState() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getCount() {
            return count_;
        }

        public boolean hasCount() {
            return (bitField0_ & 0x4) != 0;
        }
    }
    /**
     * Fields: sequenceId (1, string), broadcast (2, string), type (3, int32 limited to 0..2 on
     * read), comboInfo (4) and shootInfo (5) as sub-messages.
     */
    public static final class PropsComboBroadcast extends MessageNano {

    	private static volatile PropsComboBroadcast[] _emptyArray;
        public static PropsComboBroadcast[] emptyArray() {

            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new PropsComboBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }
    	
        public String getSequenceId() {
			return sequenceId_;
		}
        
    	public PropsComboBroadcast setSequenceId(String sequenceId) {
    		if(null == sequenceId)
                throw new NullPointerException();
    		this.sequenceId_ = sequenceId;
    		bitField0_ |= 0x1;
			return this;
		}
    	
    	public PropsComboBroadcast clearSequenceId() {
    		this.sequenceId_ = "";
    		bitField0_ &= ~0x1;
    		return this;    		
    	}
    	
    	public boolean hasSequenceId(){
    		return (bitField0_& 0x1) != 0;
    	}
    	
    	private String sequenceId_;
    	
    	public String getBroadcast() {
			return broadcast_;
		}
    	
    	
    	public PropsComboBroadcast setBroadcast(String broadcast) {
    		if(null == broadcast)
                throw new NullPointerException();
    		this.broadcast_ = broadcast;
    		bitField0_ |= 0x2;
			return this;
		}
    	
    	public PropsComboBroadcast clearBroadcast() {
    		this.broadcast_ = "";
    		bitField0_ &= ~0x2;
    		return this;    		
    	}
    	
    	public boolean hasBroadcast(){
    		return (bitField0_& 0x2) != 0;
    	}
    	
    	private String broadcast_;
    	
    	public int getType() {
			return type_;
		}
    	
    	/**
    	 * Any int is accepted, but a value outside 0..2 that is written out will be dropped by
    	 * mergeFrom in this class when read back.
    	 */
    	public PropsComboBroadcast setType(int type) {
    		this.type_ = type;
    		bitField0_ |= 0x4;
			return this;
		}
    	
    	public PropsComboBroadcast clearType() {
    		this.type_ = 0;
    		bitField0_ &= ~0x4;
    		return this;    		
    	}
    	
    	public boolean hasType(){
    		return (bitField0_& 0x4) != 0;
    	}
    	
    	private int type_;
    	
    	/**
    	 * Public and nullable; null means absent, so writeTo and computeSerializedSize skip field
    	 * 4.
    	 */
    	public ComboInfo comboInfo;
    	
    	public ShootInfo shootInfo;
    	
        /**
         * Bit 0x1 is sequenceId_, 0x2 broadcast_, 0x4 type_. The sub-messages have no bit here.
         */
        private int bitField0_;

        public PropsComboBroadcast() {
            clear();
        }
        
        /**
         * Drops both sub-message references instead of clearing them, so any instance still held
         * elsewhere is left unchanged.
         */
        public PropsComboBroadcast clear() {
        	bitField0_ = 0;
        	sequenceId_ = "";
        	broadcast_ = "";
        	type_ = 0;
        	comboInfo = null;
        	shootInfo = null;
        	cachedSize = -1;
        	return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, sequenceId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, broadcast_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // Int32 encoding: a negative type_ takes 10 bytes on the wire, while 0..2 take 1
                // byte after the 1-byte tag.
                output.writeInt32(3, type_);
            }
            // Sub-messages are written after the scalar fields, in ascending field order, with
            // their length as a prefix.
            if (comboInfo != null) {
            	output.writeMessage(4, comboInfo);
            }
            if (shootInfo != null) {
                output.writeMessage(5, shootInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sequenceId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, broadcast_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type_);
            }
            if (comboInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, comboInfo);
            }
            if (shootInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, shootInfo);
            }
            return size;
        }

        @Override
        public PropsComboBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
        	int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                    	sequenceId_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                    	broadcast_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are accepted here; any other value is dropped silently,
                        // so type_ and its has-bit keep whatever they held before this field was
                        // read.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                            	type_ = value;
                                bitField0_ |= 0x4;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 34 is field 4 length-delimited, and 42 is field 5.
                    case 34: {
                        // Presence of a sub-message is tracked by null, not by bitField0_. A
                        // repeated field 4 is merged into the existing instance rather than
                        // replacing it.
                        if (comboInfo == null) {
                        	comboInfo = new ComboInfo();
                        }
                        input.readMessage(comboInfo);
                        break;
                    }
                    case 42: {
                        if (shootInfo == null) {
                        	shootInfo = new ShootInfo();
                        }
                        input.readMessage(shootInfo);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static PropsComboBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PropsComboBroadcast().mergeFrom(input);
        }

        public static PropsComboBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PropsComboBroadcast(), data);
        }
    }
    
    /**
     * Seven optional fields: four strings (1–4), sid and ssid as uint32 (5, 6), and url as a
     * string (7).
     */
    public final static class GiveTravelGiftBroadcast extends MessageNano {
        private static volatile GiveTravelGiftBroadcast[] _emptyArray;
        public static GiveTravelGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) { 
                synchronized (InternalNano.LAZY_INIT_LOCK) { 
                    if (_emptyArray == null) { 
                        _emptyArray = new GiveTravelGiftBroadcast[0];
                    } 
                } 
            } 
            return _emptyArray;
        }

        /**
         * Has-bits from 0x1 to 0x40 follow field numbers 1 to 7 in order. An eighth field would
         * need 0x80.
         */
        private int bitField0_;

        private String sendNick_;

        private String sendAvatarUrl_;

        private String compereNick_;

        private String recvAvatarUrl_;
        
        private int sid_;
        
        private int ssid_;
        
        private String url_;
        
        public GiveTravelGiftBroadcast setSendNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            sendNick_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public GiveTravelGiftBroadcast clearSendNick() {
            sendNick_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        public GiveTravelGiftBroadcast setSendAvatarUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            sendAvatarUrl_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public GiveTravelGiftBroadcast clearSendAvatarUrl() {
            sendAvatarUrl_ = "";
            bitField0_ &= ~0x2;
            return this;
        }

        public GiveTravelGiftBroadcast setCompereNick(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            compereNick_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public GiveTravelGiftBroadcast clearCompereNick() {
            compereNick_ = "";
            bitField0_ &= ~0x4;
            return this;
        }

        public GiveTravelGiftBroadcast setRecvAvatarUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            recvAvatarUrl_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        public GiveTravelGiftBroadcast clearRecvAvatarUrl() {
            recvAvatarUrl_ = "";
            bitField0_ &= ~0x8;
            return this;
        }
        
        public GiveTravelGiftBroadcast setSid(int value) {

            // No range check; negative values follow the uint32 round trip described for
            // writeUInt32.
            sid_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public GiveTravelGiftBroadcast clearSid() {
            sid_ = 0;
            bitField0_ &= ~0x10;
            return this;
        }
        
        public GiveTravelGiftBroadcast setSsid(int value) {

            ssid_ = value;
            bitField0_ |= 0x20;
            return this;
        }

        public GiveTravelGiftBroadcast clearSsid() {
            ssid_ = 0;
            bitField0_ &= ~0x20;
            return this;
        }
        
        public GiveTravelGiftBroadcast setUrl(String value) {
            if (null == value) {
                throw new NullPointerException();
            }

            url_ = value;
            bitField0_ |= 0x40;
            return this;
        }

        public GiveTravelGiftBroadcast clearUrl() {
            url_ = "";
            bitField0_ &= ~0x40;
            return this;
        }
        
        public GiveTravelGiftBroadcast() {
            clear();
        }

        /**
         * Every string goes back to "" and not null, so the getters never return null after
         * construction.
         */
        public GiveTravelGiftBroadcast clear() {
            bitField0_ = 0;
            sendNick_ = "";
            sendAvatarUrl_ = "";
            compereNick_ = "";
            recvAvatarUrl_ = "";
            sid_ = 0;
            ssid_ = 0;
            url_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, sendNick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, sendAvatarUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeString(3, compereNick_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeString(4, recvAvatarUrl_);
            }
            if ((bitField0_ & 0x10) != 0) {
                // sid_ and ssid_ are written as uint32, so any negative int costs 5 bytes.
                output.writeUInt32(5, sid_);
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeUInt32(6, ssid_);
            }
            if ((bitField0_ & 0x40) != 0) {
                output.writeString(7, url_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sendNick_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sendAvatarUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, compereNick_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, recvAvatarUrl_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, sid_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, ssid_);
            }
            if ((bitField0_ & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, url_);
            }
            return size;
        }

        @Override
        public GiveTravelGiftBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
        	int tag;
            // Tags in this loop: 10, 18, 26, 34 and 58 are string fields 1–4 and 7; 40 and 48 are
            // varint fields 5 and 6.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        sendNick_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        sendAvatarUrl_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 26: {
                    	compereNick_ = input.readString();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 34: {
                    	recvAvatarUrl_ = input.readString();
                        bitField0_ |= 0x8;
                        break;
                    }
                    case 40: {
                    	sid_ = input.readUInt32();
                        bitField0_ |= 0x10;
                        break;
                    }
                    case 48: {
                    	ssid_ = input.readUInt32();
                        bitField0_ |= 0x20;
                        break;
                    }
                    case 58: {
                    	url_ = input.readString();
                        bitField0_ |= 0x40;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static GiveTravelGiftBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GiveTravelGiftBroadcast().mergeFrom(input);
        }

        public static GiveTravelGiftBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiveTravelGiftBroadcast(), data);
        }

        public String getSendNick() {
            return sendNick_;
        }

        public boolean hasSendNick() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getSendAvatarUrl() {
            return sendAvatarUrl_;
        }

        public boolean hasSendAvatarUrl() {
            return (bitField0_ & 0x2) != 0;
        }
        
        public String getCompereNick() {
            return compereNick_;
        }

        public boolean hasCompereNick() {
            return (bitField0_ & 0x4) != 0;
        }
        
        public String getRecvAvatarUrl() {
            return recvAvatarUrl_;
        }

        public boolean hasRecvAvatarUrl() {
            return (bitField0_ & 0x8) != 0;
        }
        
        public int getSid() {
            return sid_;
        }

        public boolean hasSid() {
            return (bitField0_ & 0x10) != 0;
        }
        
        public int getSsid() {
            return ssid_;
        }

        public boolean hasSsid() {
            return (bitField0_ & 0x20) != 0;
        }
        
        public String getUrl() {
            return url_;
        }

        public boolean hasUrl() {
            return (bitField0_ & 0x40) != 0;
        }
    }
}
