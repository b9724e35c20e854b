package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface YyfriendsUserinfo {
    /** message 用户登录请求 */
    final class UserLoginReq extends MessageNano {
        private static volatile UserLoginReq[] _emptyArray;
        private int sex_;
        private int role_;
        public FriendCommon.LBSInfo lbsInfo;
        private String device_;

        private int bitField0_;

        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock make concurrent callers see a fully published array, and only one
         * array is kept.
         */
        public static UserLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserLoginReq() {
            clear();
        }

        public UserLoginReq setSex(int value) {
            sex_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears the presence bit as well as the value, so writeTo then leaves field 1 out
         * entirely rather than writing a 0.
         */
        public UserLoginReq clearSex() {
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public UserLoginReq setRole(int value) {
            role_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UserLoginReq clearRole() {
            // Resets to 1, the same default clear() uses, not 0.
            role_ = 1;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Null is rejected, so device_ is never null. To unset the field, call clearDevice(),
         * which resets it to "" and drops the presence bit.
         */
        public UserLoginReq setDevice(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            device_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public UserLoginReq clearDevice() {
            device_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public UserLoginReq clear() {
            bitField0_ = 0;
            sex_ = 0;
            // Role defaults to 1, while every other scalar here defaults to 0 or "". clearRole()
            // uses the same 1, and the two must stay in step.
            role_ = 1;
            lbsInfo = null;
            device_ = "";
            // -1 marks the cached size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // writeTo and computeSerializedSize must test the same conditions in the same field
            // order. If they drift apart, the precomputed length no longer matches the bytes
            // written.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, sex_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, role_);
            }
            // lbsInfo has no presence bit. A non-null reference alone decides whether field 3 is
            // written.
            if (lbsInfo != null) {
                output.writeMessage(3, lbsInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, device_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sex_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, role_);
            }
            if (lbsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, lbsInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, device_);
            }
            return size;
        }

        @Override
        public UserLoginReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped. parseUnknownField returns false on an
                        // end-group tag, which also ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). Only sex values 0 and 1 are kept.
                    // A 0 read here still sets the presence bit, so hasSex() can be true while
                    // getSex() returns 0.
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                sex_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). Only role values 1 to 4 are
                    // kept. Any other number is read and dropped, so role_ and its presence bit
                    // stay as they were before this tag.
                    case 16: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                role_ = value;
                                bitField0_ |= 0x00000002;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2). An existing lbsInfo is
                    // merged into rather than replaced, so its fields missing from this occurrence
                    // keep their earlier values.
                    case 26: {
                        if (lbsInfo == null) {
                            lbsInfo = new FriendCommon.LBSInfo();
                        }
                        input.readMessage(lbsInfo);
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2). A repeated occurrence
                    // overwrites the earlier string.
                    case 34: {
                        device_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        /**
         * Merges into a fresh instance, so every field absent from the input keeps its clear()
         * default.
         */
        public static UserLoginReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserLoginReq().mergeFrom(input);
        }

        /**
         * Parse failures on the byte array surface as InvalidProtocolBufferNanoException.
         */
        public static UserLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginReq(), data);
        }

        /**
         * Returns "" when the field is absent. Use hasDevice() to tell absent from empty.
         */
        public String getDevice() {
            return device_;
        }

        /**
         * Returns 1 when the field is absent, since that is the clear() default.
         */
        public int getRole() {
            return role_;
        }

        /**
         * Returns 0 both when the field is absent and when 0 was set or parsed. hasSex() tells
         * these apart.
         */
        public int getSex() {
            return sex_;
        }

        public boolean hasDevice() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasRole() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasSex() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /** message 恋爱意向 */
    final class DatingIntent extends MessageNano {
        private static volatile DatingIntent[] _emptyArray;
        private String mynick_;
        private String looking_;
        private String todo_;

        private int bitField0_;

        public static DatingIntent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DatingIntent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DatingIntent() {
            clear();
        }

        public DatingIntent setMynick(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mynick_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public DatingIntent clearMynick() {
            mynick_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public DatingIntent setLooking(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            looking_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public DatingIntent clearLooking() {
            looking_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public DatingIntent setTodo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            todo_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public DatingIntent clearTodo() {
            todo_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public DatingIntent clear() {
            bitField0_ = 0;
            mynick_ = "";
            looking_ = "";
            todo_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, mynick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, looking_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, todo_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, mynick_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, looking_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, todo_);
            }
            return size;
        }

        @Override
        public DatingIntent mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). Tags 18 and 26 below are
                    // fields 2 and 3. A repeated occurrence overwrites the earlier string.
                    case 10: {
                        mynick_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        looking_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        todo_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static DatingIntent parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new DatingIntent().mergeFrom(input);
        }

        public static DatingIntent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingIntent(), data);
        }

        public String getLooking() {
            return looking_;
        }

        public String getMynick() {
            return mynick_;
        }

        public String getTodo() {
            return todo_;
        }

        public boolean hasLooking() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasMynick() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasTodo() {
            return (bitField0_ & 0x00000004) != 0;
        }
    }

    /**
     * respCode is a plain public field that is always serialized. Only respMsg is optional,
     * tracked by bit 0x1.
     */
    final class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        public int respCode;
        private String respMsg_;

        private int bitField0_;

        public static ResponseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResponseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader() {
            clear();
        }

        /**
         * Null is rejected, so respMsg_ is never null.
         */
        public ResponseHeader setRespMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            respMsg_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public ResponseHeader clearRespMsg() {
            respMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public ResponseHeader clear() {
            bitField0_ = 0;
            respCode = 0;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // respCode has no presence bit and is written every time. A default header still costs
            // two bytes on the wire: the tag 8 plus a one-byte varint 0.
            output.writeUInt32(1, respCode);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, respMsg_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, respMsg_);
            }
            return size;
        }

        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // respCode is read as an unsigned 32-bit value into a Java int, so wire values
                    // above 2^31 - 1 show up as negative numbers.
                    case 8: {
                        respCode = input.readUInt32();
                        break;
                    }
                    case 18: {
                        respMsg_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new ResponseHeader().mergeFrom(input);
        }

        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        /**
         * Returns "" when absent. hasRespMsg() tells absent from empty.
         */
        public String getRespMsg() {
            return respMsg_;
        }

        public boolean hasRespMsg() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    /**
     * Two optional strings: deviceId (bit 0x1, tag 10) and network (bit 0x2, tag 18).
     */
    final class DeviceInfo extends MessageNano {
        private static volatile DeviceInfo[] _emptyArray;
        private String deviceId_;
        private String network_;

        private int bitField0_;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceInfo() {
            clear();
        }

        public DeviceInfo setDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            deviceId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public DeviceInfo clearDeviceId() {
            deviceId_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public DeviceInfo setNetwork(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            network_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public DeviceInfo clearNetwork() {
            network_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public DeviceInfo clear() {
            bitField0_ = 0;
            deviceId_ = "";
            network_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, deviceId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, network_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, network_);
            }
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    case 10: {
                        deviceId_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        network_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public String getDeviceId() {
            return deviceId_;
        }

        public String getNetwork() {
            return network_;
        }

        public boolean hasDeviceId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasNetwork() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    /** message 用户登陆返回 */
    final class UserLoginResp extends MessageNano {
        private static volatile UserLoginResp[] _emptyArray;
        /**
         * Both fields are nested messages whose presence is their non-null reference. This class
         * has no bitField0_.
         */
        public ResponseHeader response;
        public FreezeInfo freezeInfo;

        public static UserLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserLoginResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserLoginResp() {
            clear();
        }

        public UserLoginResp clear() {
            response = null;
            freezeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (freezeInfo != null) {
                output.writeMessage(2, freezeInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if (freezeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, freezeInfo);
            }
            return size;
        }

        @Override
        public UserLoginResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1, length-delimited. An existing response is merged into
                    // rather than replaced. Tag 18 below does the same for freezeInfo.
                    case 10: {
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    case 18: {
                        if (freezeInfo == null) {
                            freezeInfo = new FreezeInfo();
                        }
                        input.readMessage(freezeInfo);
                        break;
                    }
                }
            }
        }

        public static UserLoginResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserLoginResp().mergeFrom(input);
        }

        public static UserLoginResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserLoginResp(), data);
        }
    }
}
