package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message classes, among them user activity, photo and personal profile data,
 * each with field setters, clearers, getters, presence checks, serialization and parsing.
 */
public interface YyfriendsUserinfo {

    /**
     * Message with one activity status and four numeric ids, each field optional. Presence is
     * tracked apart from the value, so a field holding 0 or false can still count as set.
     */
    public static final class UserActInfo extends
            MessageNano {
        private static volatile UserActInfo[] _emptyArray;
        private int actStatus_;
        /**
         * Presence bits, one per field: 1 actStatus_, 2 sid_, 4 ssid_, 8 roomId_, 16 roomOw_.
         * Field number n uses bit 1 << (n - 1).
         */
        private int bitField0_;
        private long roomId_;
        private boolean roomOw_;
        private long sid_;
        private long ssid_;

        /**
         * Returns one shared zero-length array, created on first use. The field is volatile so the
         * double-checked lock publishes a fully built array to other threads.
         */
        public static UserActInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserActInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * No range check here. mergeFrom keeps only 0 to 5, so a value set here outside that range
         * can be sent but is dropped when this class parses it.
         */
        public UserActInfo setActStatus(int actStatus_) {
            this.actStatus_ = actStatus_;
            bitField0_ |= 1;
            return this;
        }

        public UserActInfo clearActStatus() {
            actStatus_ = 0;
            // Resets the value and removes the presence bit, so writeTo leaves the field out.
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        public UserActInfo setSid(long sid_) {
            this.sid_ = sid_;
            bitField0_ |= 2;
            return this;
        }

        public UserActInfo clearSid() {
            sid_ = 0L;
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        public UserActInfo setSsid(long ssid_) {
            this.ssid_ = ssid_;
            bitField0_ |= 4;
            return this;
        }

        public UserActInfo clearSsid() {
            ssid_ = 0L;
            bitField0_ = (bitField0_ & ~4);
            return this;
        }

        public UserActInfo setRoomId(long roomId_) {
            this.roomId_ = roomId_;
            bitField0_ |= 8;
            return this;
        }

        public UserActInfo clearRoomId() {
            roomId_ = 0L;
            bitField0_ = (bitField0_ & ~8);
            return this;
        }

        public UserActInfo setRoomOw(boolean roomOw_) {
            this.roomOw_ = roomOw_;
            bitField0_ |= 16;
            return this;
        }

        public UserActInfo clearRoomOw() {
            roomOw_ = false;
            bitField0_ = (bitField0_ & ~16);
            return this;
        }

        /**
         * Starts from clear() so every string is non-null and cachedSize is marked stale.
         */
        public UserActInfo() {
            clear();
        }

        public UserActInfo clear() {
            bitField0_ = 0;
            actStatus_ = 0;
            sid_ = 0L;
            ssid_ = 0L;
            roomId_ = 0L;
            roomOw_ = false;
            // -1 marks the cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only fields whose presence bit is set, in ascending field number. A field set
         * explicitly to 0 or false is still written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, actStatus_);
            }
            if ((bitField0_ & 2) != 0) {
                // Written as unsigned 64-bit. A negative long takes 10 bytes and reads back as the
                // same long.
                output.writeUInt64(2, sid_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt64(3, ssid_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt64(4, roomId_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeBool(5, roomOw_);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same bits and use the same encodings as writeTo. A mismatch gives a wrong
         * length prefix when this message is nested in another.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, actStatus_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sid_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, roomId_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, roomOw_);
            }
            return size;
        }

        /**
         * Merges into the current state. Fields not in the input keep their values, and a field
         * seen twice keeps the last value. Unset fields stay as they were.
         */
        public UserActInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is used up.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. Here 8 = (1 << 3) | 0 is field 1 as a
                // varint, 16 is field 2, 24 field 3, 32 field 4, 40 field 5.
                if (tag == 8) {
                    int value = input.readInt32();
                    // The varint is always consumed. A value outside 0 to 5 is ignored, leaving
                    // actStatus_ and its presence bit unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            actStatus_ = value;
                            bitField0_ |= 1;
                            break;
                    }
                } else if (tag == 16) {
                    sid_ = input.readUInt64();
                    bitField0_ |= 2;
                } else if (tag == 24) {
                    ssid_ = input.readUInt64();
                    bitField0_ |= 4;
                } else if (tag == 32) {
                    roomId_ = input.readUInt64();
                    bitField0_ |= 8;
                } else if (tag == 40) {
                    roomOw_ = input.readBool();
                    bitField0_ |= 16;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static UserActInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // A fresh instance, so fields missing from the input read as their defaults.
            return new UserActInfo().mergeFrom(input);
        }

        public static UserActInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new UserActInfo(), data);
        }

        /**
         * Getters return the default when the field is unset. Use the matching has method to tell
         * unset apart from 0.
         */
        public int getActStatus() {
            return actStatus_;
        }

        public long getRoomId() {
            return roomId_;
        }

        public boolean getRoomOw() {
            return roomOw_;
        }

        public long getSid() {
            return sid_;
        }

        public long getSsid() {
            return ssid_;
        }

        public boolean hasActStatus() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasRoomId() {
            return (bitField0_ & 8) != 0;
        }

        public boolean hasRoomOw() {
            return (bitField0_ & 16) != 0;
        }

        public boolean hasSid() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasSsid() {
            return (bitField0_ & 4) != 0;
        }
    }

    /**
     * Message describing one photo: its address, review status, pixel size and a flag. All fields
     * are optional and tracked by presence bits.
     */
    public static final class PhotoInfo extends
            MessageNano {
        private static volatile PhotoInfo[] _emptyArray;
        /**
         * Presence bits: 1 url_, 2 reviewStatus_, 4 photoWidth_, 8 photoHeight_, 16 hdPhoto_.
         */
        private int bitField0_;
        private boolean hdPhoto_;
        private int photoHeight_;
        private int photoWidth_;
        private int reviewStatus_;
        private String url_;

        /**
         * Same lazily created shared empty array as in UserActInfo.
         */
        public static PhotoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoInfo setUrl(String url_) {
            // Null is rejected, so url_ is never null. Clearing stores "" instead.
            if (url_ == null) {
                throw new NullPointerException();
            }
            this.url_ = url_;
            bitField0_ |= 1;
            return this;
        }

        public PhotoInfo clearUrl() {
            url_ = "";
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        /**
         * No range check. mergeFrom keeps only 0 to 4.
         */
        public PhotoInfo setReviewStatus(int reviewStatus_) {
            this.reviewStatus_ = reviewStatus_;
            bitField0_ |= 2;
            return this;
        }

        public PhotoInfo clearReviewStatus() {
            reviewStatus_ = 0;
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        public PhotoInfo setPhotoWidth(int photoWidth_) {
            this.photoWidth_ = photoWidth_;
            bitField0_ |= 4;
            return this;
        }

        public PhotoInfo clearPhotoWidth() {
            photoWidth_ = 0;
            bitField0_ = (bitField0_ & ~4);
            return this;
        }

        public PhotoInfo setPhotoHeight(int photoHeight_) {
            this.photoHeight_ = photoHeight_;
            bitField0_ |= 8;
            return this;
        }

        public PhotoInfo clearPhotoHeight() {
            photoHeight_ = 0;
            bitField0_ = (bitField0_ & ~8);
            return this;
        }

        public PhotoInfo setHdPhoto(boolean hdPhoto_) {
            this.hdPhoto_ = hdPhoto_;
            bitField0_ |= 16;
            return this;
        }

        public PhotoInfo clearHdPhoto() {
            hdPhoto_ = false;
            bitField0_ = (bitField0_ & ~16);
            return this;
        }

        public PhotoInfo() {
            clear();
        }

        /**
         * Strings reset to "", never null.
         */
        public PhotoInfo clear() {
            bitField0_ = 0;
            url_ = "";
            reviewStatus_ = 0;
            photoWidth_ = 0;
            photoHeight_ = 0;
            hdPhoto_ = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeString(1, url_);
            }
            if ((bitField0_ & 2) != 0) {
                // Signed int32 encoding. A negative value takes 10 bytes.
                output.writeInt32(2, reviewStatus_);
            }
            if ((bitField0_ & 4) != 0) {
                // Unsigned 32-bit encoding. A negative int takes 5 bytes and readUInt32 returns
                // the same negative int.
                output.writeUInt32(3, photoWidth_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, photoHeight_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeBool(5, hdPhoto_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, reviewStatus_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, photoWidth_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, photoHeight_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hdPhoto_);
            }
            return size;
        }

        /**
         * Same merge rules as UserActInfo.mergeFrom: last value wins, absent fields keep their
         * values, unknown fields are skipped.
         */
        public PhotoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 = (1 << 3) | 2, field 1 as a length-delimited string.
                if (tag == 10) {
                    url_ = input.readString();
                    bitField0_ |= 1;
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // Only 0 to 4 are kept. Other values are read and discarded without setting
                    // the presence bit.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            reviewStatus_ = value;
                            bitField0_ |= 2;
                            break;
                    }
                } else if (tag == 24) {
                    photoWidth_ = input.readUInt32();
                    bitField0_ |= 4;
                } else if (tag == 32) {
                    photoHeight_ = input.readUInt32();
                    bitField0_ |= 8;
                } else if (tag == 40) {
                    hdPhoto_ = input.readBool();
                    bitField0_ |= 16;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PhotoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoInfo().mergeFrom(input);
        }

        public static PhotoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoInfo(), data);
        }

        public boolean getHdPhoto() {
            return hdPhoto_;
        }

        public int getPhotoHeight() {
            return photoHeight_;
        }

        public int getPhotoWidth() {
            return photoWidth_;
        }

        public int getReviewStatus() {
            return reviewStatus_;
        }

        /**
         * Returns "" when unset, never null.
         */
        public String getUrl() {
            return url_;
        }

        public boolean hasHdPhoto() {
            return (bitField0_ & 16) != 0;
        }

        public boolean hasPhotoHeight() {
            return (bitField0_ & 8) != 0;
        }

        public boolean hasPhotoWidth() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasReviewStatus() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasUrl() {
            return (bitField0_ & 1) != 0;
        }
    }

    /**
     * Message holding a user id and profile fields. Every field is optional with its own presence
     * bit.
     */
    public static final class YYPersonalInfo extends
            MessageNano {
        private static volatile YYPersonalInfo[] _emptyArray;
        private String birthday_;
        /**
         * Presence bits: 1 uid_, 2 headIcon_, 4 nick_, 8 sex_, 16 birthday_, 32 country_, 64
         * province_, 128 city_.
         */
        private int bitField0_;
        private int city_;
        private int country_;
        private String headIcon_;
        private String nick_;
        private int province_;
        private int sex_;
        private long uid_;

        /**
         * Same lazily created shared empty array as in UserActInfo.
         */
        public static YYPersonalInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new YYPersonalInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public YYPersonalInfo setUid(long uid_) {
            this.uid_ = uid_;
            bitField0_ |= 1;
            return this;
        }

        public YYPersonalInfo clearUid() {
            uid_ = 0L;
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        /**
         * Null is rejected for every string setter in this class, so string fields are never null.
         */
        public YYPersonalInfo setHeadIcon(String headIcon_) {
            if (headIcon_ == null) {
                throw new NullPointerException();
            }
            this.headIcon_ = headIcon_;
            bitField0_ |= 2;
            return this;
        }

        public YYPersonalInfo clearHeadIcon() {
            headIcon_ = "";
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        public YYPersonalInfo setNick(String nick_) {
            if (nick_ == null) {
                throw new NullPointerException();
            }
            this.nick_ = nick_;
            bitField0_ |= 4;
            return this;
        }

        public YYPersonalInfo clearNick() {
            nick_ = "";
            bitField0_ = (bitField0_ & ~4);
            return this;
        }

        /**
         * No range check on sex_, here or in mergeFrom. Any uint32 is accepted.
         */
        public YYPersonalInfo setSex(int sex_) {
            this.sex_ = sex_;
            bitField0_ |= 8;
            return this;
        }

        public YYPersonalInfo clearSex() {
            sex_ = 0;
            bitField0_ = (bitField0_ & ~8);
            return this;
        }

        public YYPersonalInfo setBirthday(String birthday_) {
            if (birthday_ == null) {
                throw new NullPointerException();
            }
            this.birthday_ = birthday_;
            bitField0_ |= 16;
            return this;
        }

        public YYPersonalInfo clearBirthday() {
            birthday_ = "";
            bitField0_ = (bitField0_ & ~16);
            return this;
        }

        public YYPersonalInfo setCountry(int country_) {
            this.country_ = country_;
            bitField0_ |= 32;
            return this;
        }

        public YYPersonalInfo clearCountry() {
            country_ = 0;
            bitField0_ = (bitField0_ & ~32);
            return this;
        }

        public YYPersonalInfo setProvince(int province_) {
            this.province_ = province_;
            bitField0_ |= 64;
            return this;
        }

        public YYPersonalInfo clearProvince() {
            province_ = 0;
            bitField0_ = (bitField0_ & ~64);
            return this;
        }

        public YYPersonalInfo setCity(int city_) {
            this.city_ = city_;
            bitField0_ |= 128;
            return this;
        }

        public YYPersonalInfo clearCity() {
            city_ = 0;
            bitField0_ = (bitField0_ & ~128);
            return this;
        }

        public YYPersonalInfo() {
            clear();
        }

        /**
         * The three strings reset to "" rather than null, so getters never return null.
         */
        public YYPersonalInfo clear() {
            bitField0_ = 0;
            uid_ = 0L;
            headIcon_ = "";
            nick_ = "";
            sex_ = 0;
            birthday_ = "";
            country_ = 0;
            province_ = 0;
            city_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                // uid_ is written as unsigned 64-bit. A negative long takes 10 bytes and
                // round-trips to the same long.
                output.writeUInt64(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(2, headIcon_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeString(3, nick_);
            }
            if ((bitField0_ & 8) != 0) {
                // The four int fields from here on use unsigned 32-bit encoding. Negative ints
                // take 5 bytes.
                output.writeUInt32(4, sex_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeString(5, birthday_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeUInt32(6, country_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeUInt32(7, province_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeUInt32(8, city_);
            }
            super.writeTo(output);
        }

        /**
         * Must stay in step with writeTo, bit for bit and encoding for encoding.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, headIcon_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nick_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, sex_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, birthday_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, country_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, province_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, city_);
            }
            return size;
        }

        /**
         * Last value wins for repeated fields. Absent fields keep their current values. Unknown
         * tags are skipped and lost.
         */
        public YYPersonalInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    uid_ = input.readUInt64();
                    bitField0_ |= 1;
                } else if (tag == 18) {
                    headIcon_ = input.readString();
                    bitField0_ |= 2;
                } else if (tag == 26) {
                    nick_ = input.readString();
                    bitField0_ |= 4;
                } else if (tag == 32) {
                    // readUInt32 returns an int, so wire values above 2147483647 appear negative.
                    sex_ = input.readUInt32();
                    bitField0_ |= 8;
                } else if (tag == 42) {
                    birthday_ = input.readString();
                    bitField0_ |= 16;
                } else if (tag == 48) {
                    country_ = input.readUInt32();
                    bitField0_ |= 32;
                } else if (tag == 56) {
                    province_ = input.readUInt32();
                    bitField0_ |= 64;
                } else if (tag == 64) {
                    city_ = input.readUInt32();
                    bitField0_ |= 128;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static YYPersonalInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new YYPersonalInfo().mergeFrom(input);
        }

        public static YYPersonalInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new YYPersonalInfo(), data);
        }

        public String getBirthday() {
            return birthday_;
        }

        public int getCity() {
            return city_;
        }

        public int getCountry() {
            return country_;
        }

        public String getHeadIcon() {
            return headIcon_;
        }

        public String getNick() {
            return nick_;
        }

        public int getProvince() {
            return province_;
        }

        public int getSex() {
            return sex_;
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Check this before trusting getBirthday(), which returns "" when unset.
         */
        public boolean hasBirthday() {
            return (bitField0_ & 16) != 0;
        }

        public boolean hasCity() {
            return (bitField0_ & 128) != 0;
        }

        public boolean hasCountry() {
            return (bitField0_ & 32) != 0;
        }

        public boolean hasHeadIcon() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasNick() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasProvince() {
            return (bitField0_ & 64) != 0;
        }

        public boolean hasSex() {
            return (bitField0_ & 8) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }
    }
}
