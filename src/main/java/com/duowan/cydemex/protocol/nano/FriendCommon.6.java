package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nested message types for template themes, play module settings, location info
// and compere skins, each with its fields, setters, clearers, serialization and parsing.
public interface FriendCommon {
    /**
     * Message with eight optional fields, numbered 1 to 8. Each field has one bit in bitField0_,
     * from 1 for field 1 up to 128 for field 8. A field is written only when its bit is set, so a
     * value set to 0 or "" is still sent, while a field that was never set is left out.
     */
    public static final class TemplateTheme extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so the double-checked
         * lazy init in emptyArray() publishes a fully built array to other threads.
         */
        private static volatile TemplateTheme[] _emptyArray;
        private int bitField0_;
        private int version_;
        private int themeId_;
        private String themeName_;
        private String themeThumb_;
        private String describe_;
        private String resourcePathUrl_;
        private long themeExpiredTime_;
        private int status_;

        /**
         * Double-checked locking on the library's shared lock. Every caller gets the same empty
         * instance, and at most one is ever created.
         */
        public static TemplateTheme[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateTheme[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TemplateTheme() {
            clear();
        }

        /**
         * Resets every field to its default and drops all presence bits, so has*() returns false
         * afterwards. Strings go back to "" rather than null, so getters never return null.
         */
        public TemplateTheme clear() {
            this.bitField0_ = 0;
            this.version_ = 0;
            this.themeId_ = 0;
            this.themeName_ = "";
            this.themeThumb_ = "";
            this.describe_ = "";
            this.resourcePathUrl_ = "";
            this.themeExpiredTime_ = 0;
            this.status_ = 0;
            // -1 marks the cached size as not yet computed, so the next size query recomputes it
            // after the fields were reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes only the fields whose presence bit is set, in ascending field number. Any change
         * here must be matched in computeSerializedSize, or the size written ahead of this message
         * would not match its bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.version_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.themeId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.themeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.themeThumb_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.describe_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.resourcePathUrl_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // int64 is a plain varint, so a negative time takes the full 10 bytes plus a
                // 1-byte tag.
                output.writeInt64(7, this.themeExpiredTime_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.status_);
            }
            // Called last, so any output from the base class comes after this message's own
            // fields.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, with the same presence checks and the same
         * encodings.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.themeId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.themeName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.themeThumb_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.describe_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.resourcePathUrl_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.themeExpiredTime_);
            }
            if ((this.bitField0_ & 128) != 0) {
                // Returning here is the same as adding and falling through, because this is the
                // last field.
                return size + CodedOutputByteBufferNano.computeUInt32Size(8, this.status_);
            }
            return size;
        }

        /**
         * Reads tags until the input ends. Each known field overwrites the current value and sets
         * its bit. Fields missing from the input keep their current values, so merging into a used
         * instance mixes old and new data.
         */
        public TemplateTheme mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, which ends the message normally.
                if (tag != 0) {
                    switch (tag) {
                        // A tag is the field number shifted left by 3, OR'd with the wire type.
                        // For example, 8 = 1<<3|0 is field 1 as a varint, and 16 = 2<<3|0 is field
                        // 2.
                        case 8:
                            this.version_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.themeId_ = input.readUInt32();
                            this.bitField0_ |= 2;
                            break;
                        // 26 = 3<<3|2, field 3 as a length-delimited string. 34, 42 and 50 are
                        // fields 4, 5 and 6 the same way.
                        case 26:
                            this.themeName_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            this.themeThumb_ = input.readString();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            this.describe_ = input.readString();
                            this.bitField0_ |= 16;
                            break;
                        case 50:
                            this.resourcePathUrl_ = input.readString();
                            this.bitField0_ |= 32;
                            break;
                        // 56 = 7<<3|0 is field 7 as a varint, and 64 = 8<<3|0 is field 8.
                        case 56:
                            this.themeExpiredTime_ = input.readInt64();
                            this.bitField0_ |= 64;
                            break;
                        case 64:
                            this.status_ = input.readUInt32();
                            this.bitField0_ |= 128;
                            break;
                        default:
                            // Unknown fields are skipped, not kept, so re-serializing drops them.
                            // A false result means an end-group tag, which ends this message.
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                } else {
                    return this;
                }
            }
        }

        public static TemplateTheme parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TemplateTheme().mergeFrom(input);
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a partly
         * filled object.
         */
        public static TemplateTheme parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateTheme(), data);
        }

        public TemplateTheme setVersion(int value) {
            this.version_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public TemplateTheme clearVersion() {
            this.version_ = 0;
            // -2 is ~1 and clears only bit 1. The other clear methods use ~2, ~4 and so on the
            // same way, for example -129 is ~128.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getVersion() {
            return this.version_;
        }

        public TemplateTheme setThemeId(int value) {
            this.themeId_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public TemplateTheme clearThemeId() {
            this.themeId_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasThemeId() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getThemeId() {
            return this.themeId_;
        }

        /**
         * Null is rejected with a NullPointerException, so string fields are never null. Use
         * clearThemeName() to unset the field.
         */
        public TemplateTheme setThemeName(String value) {
            if (value != null) {
                this.themeName_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearThemeName() {
            this.themeName_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasThemeName() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Returns "" when the field is unset. Use hasThemeName() to tell an unset field from one
         * set to "".
         */
        public String getThemeName() {
            return this.themeName_;
        }

        public TemplateTheme setThemeThumb(String value) {
            if (value != null) {
                this.themeThumb_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearThemeThumb() {
            this.themeThumb_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasThemeThumb() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getThemeThumb() {
            return this.themeThumb_;
        }

        public TemplateTheme setDescribe(String value) {
            if (value != null) {
                this.describe_ = value;
                this.bitField0_ |= 16;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearDescribe() {
            this.describe_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasDescribe() {
            return (this.bitField0_ & 16) != 0;
        }

        public String getDescribe() {
            return this.describe_;
        }

        public TemplateTheme setResourcePathUrl(String value) {
            if (value != null) {
                this.resourcePathUrl_ = value;
                this.bitField0_ |= 32;
                return this;
            }
            throw new NullPointerException();
        }

        public TemplateTheme clearResourcePathUrl() {
            this.resourcePathUrl_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        public boolean hasResourcePathUrl() {
            return (this.bitField0_ & 32) != 0;
        }

        public String getResourcePathUrl() {
            return this.resourcePathUrl_;
        }

        public TemplateTheme setThemeExpiredTime(long value) {
            this.themeExpiredTime_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public TemplateTheme clearThemeExpiredTime() {
            this.themeExpiredTime_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public boolean hasThemeExpiredTime() {
            return (this.bitField0_ & 64) != 0;
        }

        public long getThemeExpiredTime() {
            return this.themeExpiredTime_;
        }

        public TemplateTheme setStatus(int value) {
            this.status_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        public TemplateTheme clearStatus() {
            this.status_ = 0;
            this.bitField0_ &= -129;
            return this;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 128) != 0;
        }

        public int getStatus() {
            return this.status_;
        }
    }

    /**
     * Message with an int play module (field 1) and a bool enable flag (field 2), tracked by
     * presence bits 1 and 2.
     */
    public static final class PlayModuleCfg extends MessageNano {
        private static volatile PlayModuleCfg[] _emptyArray;
        private int bitField0_;
        private int playModule_;
        private boolean enable_;

        public static PlayModuleCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayModuleCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayModuleCfg() {
            clear();
        }

        public PlayModuleCfg clear() {
            this.bitField0_ = 0;
            // The play module defaults to 10, not 0, both here and in clearPlayModule(). A fresh
            // instance therefore reports 10 while hasPlayModule() is false.
            this.playModule_ = 10;
            this.enable_ = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.playModule_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(2, this.enable_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.playModule_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.enable_);
            }
            return size;
        }

        public PlayModuleCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // Only known play module values are accepted; others are skipped.
                        int value = input.readInt32();
                        // The varint is consumed either way. An unlisted value leaves both
                        // playModule_ and bit 1 as they were, so a value set earlier survives the
                        // merge.
                        switch (value) {
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                this.playModule_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                    } else if (tag == 16) {
                        this.enable_ = input.readBool();
                        this.bitField0_ |= 2;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static PlayModuleCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayModuleCfg().mergeFrom(input);
        }

        public static PlayModuleCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayModuleCfg(), data);
        }

        /**
         * Stores any int without checking it. A value outside 10 to 13 is still written, but
         * mergeFrom drops it when the message is read back.
         */
        public PlayModuleCfg setPlayModule(int value) {
            this.playModule_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public PlayModuleCfg clearPlayModule() {
            // Restores the default of 10 to match clear().
            this.playModule_ = 10;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasPlayModule() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getPlayModule() {
            return this.playModule_;
        }

        public PlayModuleCfg setEnable(boolean value) {
            this.enable_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public PlayModuleCfg clearEnable() {
            this.enable_ = false;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasEnable() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean getEnable() {
            return this.enable_;
        }
    }

    /**
     * Message with a city string (field 1), float latitude and longitude (fields 2 and 3) and a
     * province string (field 4).
     */
    public static final class LBSInfo extends MessageNano {
        private static volatile LBSInfo[] _emptyArray;
        private int bitField0_;
        private String lbsCity_;
        private float lat_;
        private float lng_;
        private String lbsProvince_;

        public static LBSInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LBSInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LBSInfo() {
            clear();
        }

        public LBSInfo clear() {
            this.bitField0_ = 0;
            this.lbsCity_ = "";
            // 0.0f is only the default. hasLat() and hasLng() are the way to tell a missing
            // coordinate from one at zero.
            this.lat_ = 0.0f;
            this.lng_ = 0.0f;
            this.lbsProvince_ = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lbsCity_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // Floats use the fixed 32-bit wire type, so each coordinate takes 4 bytes plus a
                // 1-byte tag, whatever its value.
                output.writeFloat(2, this.lat_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFloat(3, this.lng_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.lbsProvince_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lbsCity_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.lat_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.lng_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.lbsProvince_);
            }
            return size;
        }

        public LBSInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.lbsCity_ = input.readString();
                        this.bitField0_ |= 1;
                    } else if (tag == 21) {
                        this.lat_ = input.readFloat();
                        this.bitField0_ |= 2;
                    } else if (tag == 29) {
                        this.lng_ = input.readFloat();
                        this.bitField0_ |= 4;
                    } else if (tag == 34) {
                        this.lbsProvince_ = input.readString();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static LBSInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LBSInfo().mergeFrom(input);
        }

        public static LBSInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LBSInfo(), data);
        }

        public LBSInfo setLbsCity(String value) {
            if (value != null) {
                this.lbsCity_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public LBSInfo clearLbsCity() {
            this.lbsCity_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasLbsCity() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getLbsCity() {
            return this.lbsCity_;
        }

        public LBSInfo setLat(float value) {
            this.lat_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public LBSInfo clearLat() {
            this.lat_ = 0.0f;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasLat() {
            return (this.bitField0_ & 2) != 0;
        }

        public float getLat() {
            return this.lat_;
        }

        public LBSInfo setLng(float value) {
            this.lng_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public LBSInfo clearLng() {
            this.lng_ = 0.0f;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasLng() {
            return (this.bitField0_ & 4) != 0;
        }

        public float getLng() {
            return this.lng_;
        }

        public LBSInfo setLbsProvince(String value) {
            if (value != null) {
                this.lbsProvince_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public LBSInfo clearLbsProvince() {
            this.lbsProvince_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasLbsProvince() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getLbsProvince() {
            return this.lbsProvince_;
        }
    }

    /**
     * Message with an id (field 1), a name and a url string (fields 2 and 3) and a level (field
     * 4), tracked by presence bits 1, 2, 4 and 8.
     */
    public static final class CompereSkin extends MessageNano {
        private static volatile CompereSkin[] _emptyArray;
        private int bitField0_;
        private int id_;
        private String name_;
        private String url_;
        private int level_;

        public static CompereSkin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompereSkin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompereSkin() {
            clear();
        }

        public CompereSkin clear() {
            this.bitField0_ = 0;
            this.id_ = 0;
            this.name_ = "";
            this.url_ = "";
            this.level_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // The id is encoded as uint32, so the int is written as a raw varint.
                output.writeUInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.url_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.level_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.level_);
            }
            return size;
        }

        public CompereSkin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // 8 = 1<<3|0 and 32 = 4<<3|0 are fields 1 and 4 as varints. 18 and 26 are
                    // fields 2 and 3 as length-delimited strings.
                    if (tag == 8) {
                        this.id_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.name_ = input.readString();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.url_ = input.readString();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.level_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static CompereSkin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompereSkin().mergeFrom(input);
        }

        public static CompereSkin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CompereSkin(), data);
        }

        public CompereSkin setId(int value) {
            this.id_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public CompereSkin clearId() {
            this.id_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getId() {
            return this.id_;
        }

        /**
         * Null is rejected with a NullPointerException. Use clearName() to unset the field.
         */
        public CompereSkin setName(String value) {
            if (value != null) {
                this.name_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public CompereSkin clearName() {
            this.name_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getName() {
            return this.name_;
        }

        public CompereSkin setUrl(String value) {
            if (value != null) {
                this.url_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public CompereSkin clearUrl() {
            this.url_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getUrl() {
            return this.url_;
        }

        public CompereSkin setLevel(int value) {
            this.level_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public CompereSkin clearLevel() {
            this.level_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getLevel() {
            return this.level_;
        }
    }
}
