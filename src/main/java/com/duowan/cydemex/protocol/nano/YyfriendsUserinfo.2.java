package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message classes for minicard skin queries and prop purchases. Each one tracks its optional
 * scalar fields through bits in bitField0_ and writes its fields in ascending field-number order.
 */
public interface YyfriendsUserinfo {

// 查询用户的铭牌皮肤列表
    public static final class GetMinicardSkinListReq extends
            MessageNano {
        
        /**
         * volatile lets the double-checked lazy init publish the array safely. The second check
         * inside the lock stops two threads from each creating an array.
         */
        private static volatile GetMinicardSkinListReq[] _emptyArray;
        /**
         * This returns a shared zero-length array, used as the default value of repeated fields of
         * this type.
         */
        public static GetMinicardSkinListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMinicardSkinListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int sex_;

        private int bitField0_;

        public GetMinicardSkinListReq setSex(int value) {
            sex_ = value;
            // The presence bit is what makes writeTo emit the field. Setting 0 still sends it,
            // while clearSex sends nothing.
            bitField0_ |= 0x00000001;
            return this;
        }

        public GetMinicardSkinListReq clearSex() {
            sex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public GetMinicardSkinListReq() {
            clear();
        }

        public GetMinicardSkinListReq clear() {
            bitField0_ = 0;
            sex_ = 0;
            // -1 marks the cached size as stale, so the next size query recomputes it after the
            // fields were reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // sex is written as int32, so a negative value set through setSex would take 10
                // bytes.
                output.writeInt32(1, sex_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // With sex set to 1, this adds 2 bytes: one for tag 8 and one for the value.
                size += CodedOutputByteBufferNano.computeInt32Size(1, sex_);
            }
            return size;
        }

        @Override
        public GetMinicardSkinListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3, plus the wire type. 8 is field 1 as
                // a varint (1 << 3 | 0), and 0 means the input has no more bytes.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept. A false result comes back on an
                        // end-group tag, and that ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 and 1 are accepted for sex. Any other number is read and
                        // discarded, so sex_ and its presence bit keep whatever they held before.
                        // The value is not kept as unknown data either.
                        switch (value) {
                            case 0:
                            case 1:
                                sex_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static GetMinicardSkinListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
                // Always starts from a fresh instance, so no earlier state is merged into the
                // result.
                return new GetMinicardSkinListReq().mergeFrom(input);
        }

        public static GetMinicardSkinListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The byte-array overload reports malformed input as
            // InvalidProtocolBufferNanoException, while the stream overload lets IOException
            // through.
            return MessageNano.mergeFrom(new GetMinicardSkinListReq(), data);
        }

        public int getSex() {
            return sex_;
        }

        public boolean hasSex() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    public static final class GetMinicardSkinListResp extends
            MessageNano {
        
        private static volatile GetMinicardSkinListResp[] _emptyArray;
        public static GetMinicardSkinListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMinicardSkinListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;

        public MinicardSkin[] minicardSkin;

        // url地址前缀
        private String urlPrefix_;

        // 小图url地址前缀
        private String smallUrlPrefix_;

        private int bitField0_;

        /**
         * <pre>
         * url地址前缀
         * </pre>
         */
        public GetMinicardSkinListResp setUrlPrefix(String value) {
            // Null is rejected here, and both clear and clearUrlPrefix use "", so urlPrefix_ never
            // holds null.
            if (value == null) {
                throw new NullPointerException();
            }
            urlPrefix_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * <pre>
         * url地址前缀
         * </pre>
         */
        public GetMinicardSkinListResp clearUrlPrefix() {
            // Clearing resets to "" and drops the bit, so writeTo omits field 3 entirely rather
            // than sending an empty string.
            urlPrefix_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * <pre>
         * 小图url地址前缀
         * </pre>
         */
        public GetMinicardSkinListResp setSmallUrlPrefix(String value) {
            // Null is rejected here, so smallUrlPrefix_ is only ever a string, possibly empty.
            if (value == null) {
                throw new NullPointerException();
            }
            smallUrlPrefix_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <pre>
         * 小图url地址前缀
         * </pre>
         */
        public GetMinicardSkinListResp clearSmallUrlPrefix() {
            smallUrlPrefix_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public GetMinicardSkinListResp() {
            clear();
        }

        public GetMinicardSkinListResp clear() {
            bitField0_ = 0;
            response = null;
            // The field starts as the shared empty array, never null. Having no slots, that array
            // cannot be altered through this reference.
            minicardSkin = MinicardSkin.emptyArray();
            urlPrefix_ = "";
            smallUrlPrefix_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // response has no presence bit. Being non-null is what decides whether it is sent, and
            // clear sets it back to null.
            if (response != null) {
                output.writeMessage(1, response);
            }
            // Null entries are skipped, so the number of elements sent can be smaller than
            // minicardSkin.length.
            if (minicardSkin != null && minicardSkin.length > 0) {
                for (int i = 0; i < minicardSkin.length; i++) {
                    MinicardSkin element = minicardSkin[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(3, urlPrefix_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(4, smallUrlPrefix_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must count exactly what writeTo emits, skipping null elements and unset strings
            // the same way. Otherwise the length prefix written for this message inside another
            // one will not match its bytes.
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if (minicardSkin != null && minicardSkin.length > 0) {
                for (int i = 0; i < minicardSkin.length; i++) {
                    MinicardSkin element = minicardSkin[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, urlPrefix_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, smallUrlPrefix_);
            }
            return size;
        }

        @Override
        public GetMinicardSkinListResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // 10, 18, 26 and 34 are fields 1 to 4, each length-delimited with wire type 2. For
                // example, 26 = 3 << 3 | 2.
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
                        // An existing header is merged into rather than replaced, so fields
                        // already set on it survive unless the input overrides them.
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 entries sit back to back from this point, so the
                        // array grows once for the whole run rather than once per element. The
                        // count is at least 1, for the tag just read.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Merging appends to the skins already held instead of replacing them.
                        // With 2 held and a run of 3, newArray gets 5 slots and reading starts at
                        // index 2.
                        int i = minicardSkin == null ? 0 : minicardSkin.length;
                        MinicardSkin[] newArray = new MinicardSkin[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(minicardSkin, 0, newArray, 0, i);
                        }
                        // The tag between elements is consumed here, since the counted run means
                        // it is another 18. The last element skips this step so that the outer
                        // loop reads the next tag itself.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MinicardSkin();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MinicardSkin();
                        // This is reached even when the run holds a single element, because the
                        // loop above then runs zero times.
                        input.readMessage(newArray[i]);
                        minicardSkin = newArray;
                        break;
                    }
                    case 26: {
                        urlPrefix_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 34: {
                        smallUrlPrefix_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        public static GetMinicardSkinListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GetMinicardSkinListResp().mergeFrom(input);
        }

        public static GetMinicardSkinListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMinicardSkinListResp(), data);
        }

        // url地址前缀
        public String getUrlPrefix() {
            return urlPrefix_;
        }

        // url地址前缀
        public boolean hasUrlPrefix() {
            // This is true after setUrlPrefix or after reading field 3, even when the value is an
            // empty string.
            return (bitField0_ & 0x00000001) != 0;
        }

        // 小图url地址前缀
        public String getSmallUrlPrefix() {
            return smallUrlPrefix_;
        }

        // 小图url地址前缀
        public boolean hasSmallUrlPrefix() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    // 购买道具的返回

    public static final class PayForPropResp extends
            MessageNano {
        
        private static volatile PayForPropResp[] _emptyArray;
        public static PayForPropResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayForPropResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResponseHeader response;

        public UserPropList[] userPropList;

        private String verifyUrl_;

        private int bitField0_;

        public PayForPropResp setVerifyUrl(String value) {
            // Null is rejected here, so verifyUrl_ is always a string; an empty one can still
            // count as present.
            if (value == null) {
                throw new NullPointerException();
            }
            verifyUrl_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public PayForPropResp clearVerifyUrl() {
            verifyUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public PayForPropResp() {
            clear();
        }

        public PayForPropResp clear() {
            bitField0_ = 0;
            response = null;
            userPropList = UserPropList.emptyArray();
            verifyUrl_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (response != null) {
                output.writeMessage(1, response);
            }
            if (userPropList != null && userPropList.length > 0) {
                for (int i = 0; i < userPropList.length; i++) {
                    UserPropList element = userPropList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(3, verifyUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if (userPropList != null && userPropList.length > 0) {
                for (int i = 0; i < userPropList.length; i++) {
                    UserPropList element = userPropList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, verifyUrl_);
            }
            return size;
        }

        @Override
        public PayForPropResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // An existing header is merged into rather than replaced.
                        if (response == null) {
                            response = new ResponseHeader();
                        }
                        input.readMessage(response);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Like the skin list, props read here are appended after any props already
                        // present.
                        int i = userPropList == null ? 0 : userPropList.length;
                        UserPropList[] newArray = new UserPropList[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userPropList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserPropList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserPropList();
                        input.readMessage(newArray[i]);
                        userPropList = newArray;
                        break;
                    }
                    case 26: {
                        verifyUrl_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        public static PayForPropResp parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PayForPropResp().mergeFrom(input);
        }

        public static PayForPropResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayForPropResp(), data);
        }

        public String getVerifyUrl() {
            return verifyUrl_;
        }

        public boolean hasVerifyUrl() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    public static final class PayForPropReq extends
            MessageNano {
        
        private static volatile PayForPropReq[] _emptyArray;
        public static PayForPropReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayForPropReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserPropList[] userPropList;

        public PayForPropReq() {
            clear();
        }

        public PayForPropReq clear() {
            userPropList = UserPropList.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // In this request the prop list is field 1, whereas in PayForPropResp it is field 2.
            // The two messages therefore cannot be parsed as each other.
            if (userPropList != null && userPropList.length > 0) {
                for (int i = 0; i < userPropList.length; i++) {
                    UserPropList element = userPropList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userPropList != null && userPropList.length > 0) {
                for (int i = 0; i < userPropList.length; i++) {
                    UserPropList element = userPropList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PayForPropReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends to any props already present. With none held, i starts at 0 and
                        // the array is exactly the run length.
                        int i = userPropList == null ? 0 : userPropList.length;
                        UserPropList[] newArray = new UserPropList[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userPropList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserPropList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserPropList();
                        input.readMessage(newArray[i]);
                        userPropList = newArray;
                        break;
                    }
                }
            }
        }

        public static PayForPropReq parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PayForPropReq().mergeFrom(input);
        }

        public static PayForPropReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayForPropReq(), data);
        }
    }

    public static final class UserPropList extends
            MessageNano {
        
        private static volatile UserPropList[] _emptyArray;
        public static UserPropList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPropList[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 道具类型
        private int propType_;

        private int propId_;

        // 购买数量
        private double amount_;

        private int bitField0_;

        /**
         * <pre>
         * 道具类型
         * </pre>
         */
        public UserPropList setPropType(int value) {
            propType_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * <pre>
         * 道具类型
         * </pre>
         */
        public UserPropList clearPropType() {
            propType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public UserPropList setPropId(int value) {
            propId_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UserPropList clearPropId() {
            propId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * <pre>
         * 购买数量
         * </pre>
         */
        public UserPropList setAmount(double value) {
            amount_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        /**
         * <pre>
         * 购买数量
         * </pre>
         */
        public UserPropList clearAmount() {
            // After this, getAmount returns 0.0 and field 3 is no longer written.
            amount_ = 0.0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public UserPropList() {
            clear();
        }

        public UserPropList clear() {
            bitField0_ = 0;
            propType_ = 0;
            propId_ = 0;
            amount_ = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, propType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // propId_ goes out as uint32, so a negative int is sent as its unsigned bit
                // pattern in a 5-byte varint. For example, -1 reads back as -1 through readUInt32.
                output.writeUInt32(2, propId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeDouble(3, amount_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, propType_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, propId_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                // A double always costs 8 bytes plus a 1-byte tag, so this adds 9 whenever the bit
                // is set, including for 0.0.
                size += CodedOutputByteBufferNano.computeDoubleSize(3, amount_);
            }
            return size;
        }

        @Override
        public UserPropList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 8 and 16 are fields 1 and 2 as varints. 25 is field 3 as a fixed 64-bit value (3
                // << 3 | 1), which matches writeDouble.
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
                        int value = input.readInt32();
                        // Only 0 is accepted for the prop type. Any other value is consumed and
                        // dropped, which leaves propType_ and bit 0x1 unchanged, so a later
                        // writeTo will not send it back out.
                        switch (value) {
                            case 0:
                                propType_ = value;
                                bitField0_ |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        propId_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 25: {
                        amount_ = input.readDouble();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static UserPropList parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UserPropList().mergeFrom(input);
        }

        public static UserPropList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPropList(), data);
        }

        // 购买数量
        public double getAmount() {
            return amount_;
        }

        // 购买数量
        public boolean hasAmount() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getPropId() {
            return propId_;
        }

        public boolean hasPropId() {
            // This tells a propId of 0 that was actually sent apart from one that is simply
            // absent, since getPropId returns 0 in both cases.
            return (bitField0_ & 0x00000002) != 0;
        }

        // 道具类型
        public int getPropType() {
            return propType_;
        }

        // 道具类型
        public boolean hasPropType() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

}
