package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * This interface only groups the message classes. Nested classes in an interface are implicitly
 * public and static, so each can be created without an outer instance.
 */
public interface YyfriendsUserinfo
{

    // ========================================
    // Nested Classes
    // ========================================

    @SuppressWarnings("hiding")
    final class PublishPhotoInfo extends com.google.protobuf.nano.MessageNano
    {

        /**
         * Each bit records whether one optional field is present. 0x01 is photo_url, 0x02
         * hd_photo, 0x04 photo_width, 0x08 photo_height and 0x10 photo_source. A getter alone
         * cannot tell an absent field from one set to its default value.
         */
        private int bitField0_;

        // optional string photo_url = 1;
        private String photoUrl_;
        public boolean hasPhotoUrl()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getPhotoUrl()
        {
            return photoUrl_;
        }
        public PublishPhotoInfo setPhotoUrl(String value)
        {
            // A null is refused, so getPhotoUrl never returns null. The constructor and clear both
            // start the field at "".
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            photoUrl_ = value;
            return this;
        }
        public PublishPhotoInfo clearPhotoUrl()
        {
            bitField0_ &= ~0x00000001;
            // Clearing drops the presence bit, so writeTo skips the field. A field set to ""
            // through the setter would still be written.
            photoUrl_ = "";
            return this;
        }

        // optional bool hd_photo = 2;
        private boolean hdPhoto_;
        public boolean hasHdPhoto()
        {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public boolean getHdPhoto()
        {
            return hdPhoto_;
        }
        public PublishPhotoInfo setHdPhoto(boolean value)
        {
            bitField0_ |= 0x00000002;
            hdPhoto_ = value;
            return this;
        }
        public PublishPhotoInfo clearHdPhoto()
        {
            bitField0_ &= ~0x00000002;
            hdPhoto_ = false;
            return this;
        }

        // optional uint32 photo_width = 3;
        private int photoWidth_;
        public boolean hasPhotoWidth()
        {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * uint32 is held in a Java int. Wire values above 2147483647 read back as negative, so
         * 4294967295 arrives as -1.
         */
        public int getPhotoWidth()
        {
            return photoWidth_;
        }
        public PublishPhotoInfo setPhotoWidth(int value)
        {
            bitField0_ |= 0x00000004;
            photoWidth_ = value;
            return this;
        }
        public PublishPhotoInfo clearPhotoWidth()
        {
            bitField0_ &= ~0x00000004;
            photoWidth_ = 0;
            return this;
        }

        // optional uint32 photo_height = 4;
        private int photoHeight_;
        public boolean hasPhotoHeight()
        {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getPhotoHeight()
        {
            return photoHeight_;
        }
        public PublishPhotoInfo setPhotoHeight(int value)
        {
            bitField0_ |= 0x00000008;
            photoHeight_ = value;
            return this;
        }
        public PublishPhotoInfo clearPhotoHeight()
        {
            bitField0_ &= ~0x00000008;
            photoHeight_ = 0;
            return this;
        }

        // optional uint32 photo_source = 5;
        private int photoSource_;
        public boolean hasPhotoSource()
        {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getPhotoSource()
        {
            return photoSource_;
        }
        public PublishPhotoInfo setPhotoSource(int value)
        {
            bitField0_ |= 0x00000010;
            photoSource_ = value;
            return this;
        }
        public PublishPhotoInfo clearPhotoSource()
        {
            bitField0_ &= ~0x00000010;
            photoSource_ = 0;
            return this;
        }

        public PublishPhotoInfo()
        {
            super();
            // Calling clear here puts every field at its default and the cached size at -1 before
            // first use.
            clear();
        }

        public PublishPhotoInfo clear()
        {
            bitField0_ = 0;
            photoUrl_ = "";
            hdPhoto_ = false;
            photoWidth_ = 0;
            photoHeight_ = 0;
            photoSource_ = 0;
            // A cached size of -1 forces the size to be computed again on the next request.
            // Otherwise a size from the earlier contents could be reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Only fields whose presence bit is set are written, in field-number order. A width set to
         * 0 is still sent, but a cleared one is not.
         */
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
        {
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                output.writeString(1, photoUrl_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                output.writeBool(2, hdPhoto_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004)
            {
                output.writeUInt32(3, photoWidth_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008)
            {
                output.writeUInt32(4, photoHeight_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010)
            {
                output.writeUInt32(5, photoSource_);
            }
            super.writeTo(output);
        }

        /**
         * These conditions must match writeTo exactly. The computed size is used as the length
         * prefix when this message is nested, so a mismatch would corrupt the output.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, photoUrl_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, hdPhoto_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, photoWidth_);
            }
            if ((bitField0_ & 0x00000008) == 0x00000008)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, photoHeight_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(5, photoSource_);
            }
            return size;
        }

        /**
         * Parsing merges into this instance. Fields absent from the input keep their current
         * values, and a repeated scalar field keeps its last occurrence.
         */
        public PublishPhotoInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            while (true)
            {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    // Unknown fields are skipped, so newer senders stay readable. A false result
                    // means an end-group tag was reached, and parsing stops there.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), from (1 << 3) | 2.
                case 10:
                {
                    bitField0_ |= 0x00000001;
                    photoUrl_ = input.readString();
                    break;
                }
                // Tag 16 is field 2 with wire type 0 (varint), from (2 << 3) | 0.
                case 16:
                {
                    bitField0_ |= 0x00000002;
                    hdPhoto_ = input.readBool();
                    break;
                }
                // Tag 24 is field 3 as a varint, from (3 << 3) | 0.
                case 24:
                {
                    bitField0_ |= 0x00000004;
                    photoWidth_ = input.readUInt32();
                    break;
                }
                // Tag 32 is field 4 as a varint, from (4 << 3) | 0.
                case 32:
                {
                    bitField0_ |= 0x00000008;
                    photoHeight_ = input.readUInt32();
                    break;
                }
                // Tag 40 is field 5 as a varint, from (5 << 3) | 0.
                case 40:
                {
                    bitField0_ |= 0x00000010;
                    photoSource_ = input.readUInt32();
                    break;
                }
                }
            }
        }

        public static PublishPhotoInfo parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            // Malformed bytes make this throw InvalidProtocolBufferNanoException instead of
            // returning a partial message.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PublishPhotoInfo(), data);
        }

        /**
         * A fresh instance is used, so no earlier state leaks into the result.
         */
        public static PublishPhotoInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            return new PublishPhotoInfo().mergeFrom(input);
        }

        private static volatile PublishPhotoInfo[] _emptyArray;
        /**
         * All callers share one zero-length array. It is immutable, so sharing is harmless.
         */
        public static PublishPhotoInfo[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                // The lock is taken only while the array is still missing. The second null check
                // stops two threads from each creating one, and volatile makes the finished array
                // visible to other threads.
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new PublishPhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    @SuppressWarnings("hiding")
    final class GetCompereContractSidResp extends com.google.protobuf.nano.MessageNano
    {

        /**
         * Only contract_sid uses a presence bit (0x01). For response, presence means non-null.
         */
        private int bitField0_;

        // optional .ResponseHeader response = 1;
        public ResponseHeader response;

        // optional uint64 contract_sid = 2;
        private long contractSid_;
        public boolean hasContractSid()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * uint64 is held in a Java long. Values above 9223372036854775807 read back as negative.
         */
        public long getContractSid()
        {
            return contractSid_;
        }
        public GetCompereContractSidResp setContractSid(long value)
        {
            bitField0_ |= 0x00000001;
            contractSid_ = value;
            return this;
        }
        public GetCompereContractSidResp clearContractSid()
        {
            bitField0_ &= ~0x00000001;
            contractSid_ = 0L;
            return this;
        }

        public GetCompereContractSidResp()
        {
            super();
            clear();
        }

        public GetCompereContractSidResp clear()
        {
            bitField0_ = 0;
            response = null;
            contractSid_ = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
        {
            // A null response is left out of the output entirely.
            if (response != null)
            {
                output.writeMessage(1, response);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                output.writeUInt64(2, contractSid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (response != null)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, contractSid_);
            }
            return size;
        }

        public GetCompereContractSidResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    // The header is created only when first seen. A second occurrence of field 1
                    // merges into the existing header instead of replacing it.
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                    break;
                }
                // Tag 16 is field 2 as a varint, from (2 << 3) | 0.
                case 16:
                {
                    bitField0_ |= 0x00000001;
                    contractSid_ = input.readUInt64();
                    break;
                }
                }
            }
        }

        public static GetCompereContractSidResp parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetCompereContractSidResp(), data);
        }

        public static GetCompereContractSidResp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            return new GetCompereContractSidResp().mergeFrom(input);
        }

        private static volatile GetCompereContractSidResp[] _emptyArray;
        public static GetCompereContractSidResp[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetCompereContractSidResp[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    @SuppressWarnings("hiding")
    final class GetCompereContractSidReq extends com.google.protobuf.nano.MessageNano
    {

        /**
         * This request declares no fields. Its encoded form carries only what the base class
         * writes.
         */
        public GetCompereContractSidReq()
        {
            super();
            clear();
        }

        public GetCompereContractSidReq clear()
        {
            cachedSize = -1;
            return this;
        }

        public GetCompereContractSidReq mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    // With no known fields, every tag goes through the unknown-field path.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        public static GetCompereContractSidReq parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetCompereContractSidReq(), data);
        }

        public static GetCompereContractSidReq parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            return new GetCompereContractSidReq().mergeFrom(input);
        }

        private static volatile GetCompereContractSidReq[] _emptyArray;
        public static GetCompereContractSidReq[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetCompereContractSidReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    @SuppressWarnings("hiding")
    final class GetCompereInfoResp extends com.google.protobuf.nano.MessageNano
    {

        /**
         * Bit 0x01 is compere_seat_url and 0x02 is compere_uid. Presence of response is its
         * non-null value.
         */
        private int bitField0_;

        // optional .ResponseHeader response = 1;
        public ResponseHeader response;

        // optional string compere_seat_url = 2;
        private String compereSeatUrl_;
        public boolean hasCompereSeatUrl()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getCompereSeatUrl()
        {
            return compereSeatUrl_;
        }
        public GetCompereInfoResp setCompereSeatUrl(String value)
        {
            // A null is refused, so getCompereSeatUrl never returns null.
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            compereSeatUrl_ = value;
            return this;
        }
        public GetCompereInfoResp clearCompereSeatUrl()
        {
            bitField0_ &= ~0x00000001;
            compereSeatUrl_ = "";
            return this;
        }

        // optional uint64 compere_uid = 3;
        private long compereUid_;
        public boolean hasCompereUid()
        {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getCompereUid()
        {
            return compereUid_;
        }
        public GetCompereInfoResp setCompereUid(long value)
        {
            bitField0_ |= 0x00000002;
            compereUid_ = value;
            return this;
        }
        public GetCompereInfoResp clearCompereUid()
        {
            bitField0_ &= ~0x00000002;
            compereUid_ = 0L;
            return this;
        }

        public GetCompereInfoResp()
        {
            super();
            clear();
        }

        public GetCompereInfoResp clear()
        {
            bitField0_ = 0;
            response = null;
            compereSeatUrl_ = "";
            compereUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
        {
            if (response != null)
            {
                // Field 1 is written as a length-prefixed nested message. Its length comes from
                // the header's own computed size.
                output.writeMessage(1, response);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                output.writeString(2, compereSeatUrl_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                output.writeUInt64(3, compereUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (response != null)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, response);
            }
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, compereSeatUrl_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, compereUid_);
            }
            return size;
        }

        public GetCompereInfoResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    // A repeated header merges into the one already read, as in
                    // GetCompereContractSidResp.
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                    break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited), from (2 << 3) | 2.
                case 18:
                {
                    bitField0_ |= 0x00000001;
                    compereSeatUrl_ = input.readString();
                    break;
                }
                // Tag 24 is field 3 as a varint, from (3 << 3) | 0.
                case 24:
                {
                    bitField0_ |= 0x00000002;
                    compereUid_ = input.readUInt64();
                    break;
                }
                }
            }
        }

        public static GetCompereInfoResp parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetCompereInfoResp(), data);
        }

        public static GetCompereInfoResp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            return new GetCompereInfoResp().mergeFrom(input);
        }

        private static volatile GetCompereInfoResp[] _emptyArray;
        public static GetCompereInfoResp[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetCompereInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    @SuppressWarnings("hiding")
    final class GetCompereInfoReq extends com.google.protobuf.nano.MessageNano
    {

        /**
         * Bit 0x01 marks compere_uid as present. Without it, writeTo sends nothing for the field.
         */
        private int bitField0_;

        // optional uint64 compere_uid = 1;
        private long compereUid_;
        public boolean hasCompereUid()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getCompereUid()
        {
            return compereUid_;
        }
        public GetCompereInfoReq setCompereUid(long value)
        {
            bitField0_ |= 0x00000001;
            compereUid_ = value;
            return this;
        }
        public GetCompereInfoReq clearCompereUid()
        {
            bitField0_ &= ~0x00000001;
            compereUid_ = 0L;
            return this;
        }

        public GetCompereInfoReq()
        {
            super();
            clear();
        }

        public GetCompereInfoReq clear()
        {
            bitField0_ = 0;
            compereUid_ = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException
        {
            // A uid of 0 set through the setter is still written. Only a cleared or never-set uid
            // is omitted.
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                output.writeUInt64(1, compereUid_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001)
            {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, compereUid_);
            }
            return size;
        }

        public GetCompereInfoReq mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;
                default:
                {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint, from (1 << 3) | 0.
                case 8:
                {
                    bitField0_ |= 0x00000001;
                    compereUid_ = input.readUInt64();
                    break;
                }
                }
            }
        }

        public static GetCompereInfoReq parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException
        {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetCompereInfoReq(), data);
        }

        public static GetCompereInfoReq parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException
        {
            return new GetCompereInfoReq().mergeFrom(input);
        }

        private static volatile GetCompereInfoReq[] _emptyArray;
        public static GetCompereInfoReq[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetCompereInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Message classes for minicard skin queries and prop purchases. Each one tracks its optional
     * scalar fields through bits in bitField0_ and writes its fields in ascending field-number order.
     */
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

    // Nano protocol message types for user info, including minicard skins, buy periods
    // and the dating intent configuration response.
    /**
     * Response message carrying a ResponseHeader, two DatingIntentCfg blocks, three TwoGroupCfg
     * blocks (fields 1 to 6) and four repeated string lists (fields 7 to 10). Message fields count
     * as present when non-null. List fields count as present when they hold at least one non-null
     * element.
     */
    final class GetDatingIntentCfgResp extends MessageNano {
        private static volatile GetDatingIntentCfgResp[] _emptyArray;
        public DatingIntentCfg femaleDatingIntentCfg;
        public TwoGroupCfg goodAtCfg;
        public String[] interest;
        public TwoGroupCfg interestCfg;
        public DatingIntentCfg maleDatingIntentCfg;
        public ResponseHeader response;
        public String[] sexualOrientationCfg;
        public String[] tag;
        public TwoGroupCfg tagCfg;
        public String[] goodAt;

        /**
         * Lazily creates one shared zero-length array. The field is volatile and checked twice
         * under the library lock, so concurrent callers all get the same instance without locking
         * on every call.
         */
        public static GetDatingIntentCfgResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDatingIntentCfgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetDatingIntentCfgResp() {
            clear();
        }

        /**
         * Resets every field to its unset state. Lists go to the shared empty array rather than
         * null, so a freshly cleared message never writes them. A cachedSize of -1 marks the
         * serialized size as not yet computed.
         */
        public GetDatingIntentCfgResp clear() {
            this.response = null;
            this.maleDatingIntentCfg = null;
            this.femaleDatingIntentCfg = null;
            this.goodAtCfg = null;
            this.tagCfg = null;
            this.interestCfg = null;
            this.sexualOrientationCfg = WireFormatNano.EMPTY_STRING_ARRAY;
            this.goodAt = WireFormatNano.EMPTY_STRING_ARRAY;
            this.tag = WireFormatNano.EMPTY_STRING_ARRAY;
            this.interest = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order, and computeSerializedSize must count
         * exactly the same bytes. Any field added here needs a matching size term.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if (this.maleDatingIntentCfg != null) {
                output.writeMessage(2, this.maleDatingIntentCfg);
            }
            if (this.femaleDatingIntentCfg != null) {
                output.writeMessage(3, this.femaleDatingIntentCfg);
            }
            if (this.goodAtCfg != null) {
                output.writeMessage(4, this.goodAtCfg);
            }
            if (this.tagCfg != null) {
                output.writeMessage(5, this.tagCfg);
            }
            if (this.interestCfg != null) {
                output.writeMessage(6, this.interestCfg);
            }
            // Each list element is written as its own tagged entry, repeating the tag per element.
            // Null elements are skipped, and the size computation skips them too, so the two stay
            // consistent.
            String value;
            if (this.sexualOrientationCfg != null && this.sexualOrientationCfg.length > 0) {
                for (int i = 0; i < this.sexualOrientationCfg.length; i++) {
                    value = this.sexualOrientationCfg[i];
                    if (value != null) {
                        output.writeString(7, value);
                    }
                }
            }
            if (this.goodAt != null && this.goodAt.length > 0) {
                for (String goodAtValue : this.goodAt) {
                    if (goodAtValue != null) {
                        output.writeString(8, goodAtValue);
                    }
                }
            }
            if (this.tag != null && this.tag.length > 0) {
                for (String tagValue : this.tag) {
                    if (tagValue != null) {
                        output.writeString(9, tagValue);
                    }
                }
            }
            if (this.interest != null && this.interest.length > 0) {
                for (String interestValue : this.interest) {
                    if (interestValue != null) {
                        output.writeString(10, interestValue);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if (this.maleDatingIntentCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.maleDatingIntentCfg);
            }
            if (this.femaleDatingIntentCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.femaleDatingIntentCfg);
            }
            if (this.goodAtCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.goodAtCfg);
            }
            if (this.tagCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.tagCfg);
            }
            if (this.interestCfg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.interestCfg);
            }
            // Tags for fields 7 to 10 with wire type 2 are 58, 66, 74 and 82, all below 128. Each
            // therefore fits in one varint byte, which is why every counted element adds exactly
            // 1.
            int dataCount;
            int dataSize;
            String element;
            if (this.sexualOrientationCfg != null && this.sexualOrientationCfg.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (int i = 0; i < this.sexualOrientationCfg.length; i++) {
                    element = this.sexualOrientationCfg[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // For example, the list {"ab", null, "c"} counts two elements. Their no-tag sizes
                // are 1+2 and 1+1 (length prefix plus bytes), giving 5. Adding 2 tag bytes makes
                // 7.
                size = (size + dataSize) + (dataCount * 1);
            }
            if (this.goodAt != null && this.goodAt.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (String goodAtElement : this.goodAt) {
                    if (goodAtElement != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(goodAtElement);
                    }
                }
                size = (size + dataSize) + (dataCount * 1);
            }
            if (this.tag != null && this.tag.length > 0) {
                dataCount = 0;
                dataSize = 0;
                for (String tagElement : this.tag) {
                    if (tagElement != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tagElement);
                    }
                }
                size = (size + dataSize) + (dataCount * 1);
            }
            // The last list returns directly instead of falling through. An empty or null list
            // adds nothing.
            if (this.interest == null || this.interest.length <= 0) {
                return size;
            }
            dataCount = 0;
            dataSize = 0;
            for (String interestElement : this.interest) {
                if (interestElement != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(interestElement);
                }
            }
            return (size + dataSize) + (dataCount * 1);
        }

        @Override
        public GetDatingIntentCfgResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until 0, which marks the end of input. Values merge into the existing
            // state rather than replacing it. Sub-messages already present are merged into, and
            // list fields are appended to.
            while (true) {
                int tag = input.readTag();
                int length;
                String[] newArray;
                // Each tag is (fieldNumber << 3) | wireType. For example, 10 = (1 << 3) | 2 is
                // field 1 as a length-delimited value. 18, 26, 34, 42 and 50 are fields 2 to 6 the
                // same way.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The existing instance is reused, so a second occurrence of field 1
                        // merges into the first instead of discarding it.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    case 18:
                        if (this.maleDatingIntentCfg == null) {
                            this.maleDatingIntentCfg = new DatingIntentCfg();
                        }
                        input.readMessage(this.maleDatingIntentCfg);
                        break;
                    case 26:
                        if (this.femaleDatingIntentCfg == null) {
                            this.femaleDatingIntentCfg = new DatingIntentCfg();
                        }
                        input.readMessage(this.femaleDatingIntentCfg);
                        break;
                    case 34:
                        if (this.goodAtCfg == null) {
                            this.goodAtCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.goodAtCfg);
                        break;
                    case 42:
                        if (this.tagCfg == null) {
                            this.tagCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.tagCfg);
                        break;
                    case 50:
                        if (this.interestCfg == null) {
                            this.interestCfg = new TwoGroupCfg();
                        }
                        input.readMessage(this.interestCfg);
                        break;
                    case 58:
                        // Counts how many consecutive entries carry tag 58 and sizes the array for
                        // all of them at once. The new elements go after any already held, so
                        // merging twice concatenates the lists.
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int k = this.sexualOrientationCfg == null ? 0 : this.sexualOrientationCfg.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.sexualOrientationCfg, 0, newArray, 0, k);
                        }
                        // Every element except the last is followed by a readTag to step over the
                        // next repeated tag. The last one is read without that, because the
                        // following tag belongs to the outer loop. This is why the loop stops one
                        // short of the array length.
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.sexualOrientationCfg = newArray;
                        break;
                    case 66:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        k = this.goodAt == null ? 0 : this.goodAt.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.goodAt, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.goodAt = newArray;
                        break;
                    case 74:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        k = this.tag == null ? 0 : this.tag.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.tag = newArray;
                        break;
                    case 82:
                        length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        k = this.interest == null ? 0 : this.interest.length;
                        newArray = new String[(length + k)];
                        if (k != 0) {
                            System.arraycopy(this.interest, 0, newArray, 0, k);
                        }
                        while (k < newArray.length - 1) {
                            newArray[k] = input.readString();
                            input.readTag();
                            k++;
                        }
                        newArray[k] = input.readString();
                        this.interest = newArray;
                        break;
                    // Unknown fields are skipped rather than stored, so they are lost if this
                    // message is written back. A false result ends parsing here and returns what
                    // was read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static GetDatingIntentCfgResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetDatingIntentCfgResp().mergeFrom(input);
        }

        /**
         * Parses a complete buffer into a new instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static GetDatingIntentCfgResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDatingIntentCfgResp(), data);
        }
    }

    /**
     * Time range with start (field 1) and end (field 2) as strings. Presence is tracked by bits in
     * bitField0_, not by the value, so an explicitly set empty string is still written.
     */
    final class BuyPeriod extends MessageNano {
        private static volatile BuyPeriod[] _emptyArray;
        /**
         * Bit 1 marks start as set and bit 2 marks end as set. Setters OR a bit in, clear methods
         * AND it out, and mergeFrom sets the bit for each field it reads.
         */
        private int bitField0_;
        private String end_;
        private String start_;

        public static BuyPeriod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BuyPeriod[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BuyPeriod() {
            clear();
        }

        public BuyPeriod clear() {
            this.bitField0_ = 0;
            this.start_ = "";
            this.end_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field is written only when its bit is set, even if its value equals the default.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.start_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.end_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.start_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // The last field returns directly. When end is unset the size so far is returned
                // unchanged.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.end_);
            }
            return size;
        }

        @Override
        public BuyPeriod mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.start_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.end_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static BuyPeriod parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BuyPeriod().mergeFrom(input);
        }

        public static BuyPeriod parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BuyPeriod(), data);
        }

        public String getEnd() {
            return this.end_;
        }

        /**
         * Null is rejected, so the string fields are never null and writeTo can use them without
         * checking.
         */
        public BuyPeriod setEnd(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.end_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public BuyPeriod clearEnd() {
            this.end_ = "";
            // -3 is ~2 in two's complement. It clears only the end bit and leaves the start bit as
            // it was.
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasEnd() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getStart() {
            return this.start_;
        }

        public BuyPeriod setStart(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.start_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public BuyPeriod clearStart() {
            this.start_ = "";
            // -2 is ~1. It clears only the start bit.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasStart() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Skin entry with fields 1 to 8. Scalar and string fields use bits 1, 2, 4, 8, 16, 32 and 64
     * of bitField0_ for presence. The nested buyPeriod (field 7) has no bit and counts as present
     * when non-null.
     */
    final class MinicardSkin extends MessageNano {
        private static volatile MinicardSkin[] _emptyArray;
        private double amount_;
        private int bitField0_;
        private int buyPeopleNum_;
        /**
         * Presence is the null check alone. clear() resets it to null, and there is no has or
         * clear accessor for it.
         */
        public BuyPeriod buyPeriod;
        private boolean holdFlag_;
        private int minicardSkinProperty_;
        private String propName_;
        private int skinId_;
        private String skipUrl_;

        public static MinicardSkin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MinicardSkin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MinicardSkin() {
            clear();
        }

        public MinicardSkin clear() {
            this.bitField0_ = 0;
            this.skinId_ = 0;
            this.amount_ = 0.0d;
            this.holdFlag_ = false;
            this.minicardSkinProperty_ = 0;
            this.propName_ = "";
            this.buyPeopleNum_ = 0;
            this.buyPeriod = null;
            this.skipUrl_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.skinId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeDouble(2, this.amount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(3, this.holdFlag_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.minicardSkinProperty_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.propName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.buyPeopleNum_);
            }
            // Field 7 is written between fields 6 and 8 so the output stays in field-number order.
            if (this.buyPeriod != null) {
                output.writeMessage(7, this.buyPeriod);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(8, this.skipUrl_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.skinId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.amount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.holdFlag_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.minicardSkinProperty_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.propName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.buyPeopleNum_);
            }
            if (this.buyPeriod != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.buyPeriod);
            }
            if ((this.bitField0_ & 64) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.skipUrl_);
            }
            return size;
        }

        @Override
        public MinicardSkin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int value;
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.skinId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    // 17 = (2 << 3) | 1 is field 2 with the fixed 64-bit wire type that carries a
                    // double. It always takes 8 bytes plus the tag.
                    case 17:
                        this.amount_ = input.readDouble();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.holdFlag_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    // 32 = (4 << 3) | 0 is field 4 as a varint.
                    case 32:
                        value = input.readInt32();
                        // Only the values 0 to 4 are accepted. Any other number has already been
                        // consumed from the input, but it is dropped: neither the value nor the
                        // presence bit changes, so an earlier value survives.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.minicardSkinProperty_ = value;
                                this.bitField0_ |= 8;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42:
                        this.propName_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 48:
                        this.buyPeopleNum_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        // Repeated occurrences of field 7 merge into the same BuyPeriod instance.
                        if (this.buyPeriod == null) {
                            this.buyPeriod = new BuyPeriod();
                        }
                        input.readMessage(this.buyPeriod);
                        break;
                    case 66:
                        this.skipUrl_ = input.readString();
                        this.bitField0_ |= 64;
                        break;
                    default:
                        // The same rule as in the other messages applies: unknown tags are
                        // skipped, and a false result stops parsing with whatever was read.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static MinicardSkin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MinicardSkin().mergeFrom(input);
        }

        public static MinicardSkin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MinicardSkin(), data);
        }

        public double getAmount() {
            return this.amount_;
        }

        public int getBuyPeopleNum() {
            return this.buyPeopleNum_;
        }

        public boolean getHoldFlag() {
            return this.holdFlag_;
        }

        public int getMinicardSkinProperty() {
            return this.minicardSkinProperty_;
        }

        public String getPropName() {
            return this.propName_;
        }

        public int getSkinId() {
            return this.skinId_;
        }

        public String getSkipUrl() {
            return this.skipUrl_;
        }

        /**
         * Setting 0 still sets the presence bit, so 0 is then written explicitly instead of being
         * omitted.
         */
        public MinicardSkin setSkinId(int value) {
            this.skinId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MinicardSkin clearSkinId() {
            this.skinId_ = 0;
            // -2 is ~1, so only the skinId bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasSkinId() {
            return (this.bitField0_ & 1) != 0;
        }

        public MinicardSkin setAmount(double value) {
            this.amount_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MinicardSkin clearAmount() {
            this.amount_ = 0.0d;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasAmount() {
            return (this.bitField0_ & 2) != 0;
        }

        public MinicardSkin setHoldFlag(boolean value) {
            this.holdFlag_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public MinicardSkin clearHoldFlag() {
            this.holdFlag_ = false;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasHoldFlag() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Unlike mergeFrom, this setter accepts any int without limiting it to 0 to 4. Whatever is
         * stored here is written as an int32.
         */
        public MinicardSkin setMinicardSkinProperty(int value) {
            this.minicardSkinProperty_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public MinicardSkin clearMinicardSkinProperty() {
            this.minicardSkinProperty_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasMinicardSkinProperty() {
            return (this.bitField0_ & 8) != 0;
        }

        public MinicardSkin setPropName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.propName_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public MinicardSkin clearPropName() {
            this.propName_ = "";
            // -17 is ~16, so only the propName bit is cleared. The other clear masks follow the
            // same pattern: -65 is ~64.
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasPropName() {
            return (this.bitField0_ & 16) != 0;
        }

        public MinicardSkin setBuyPeopleNum(int value) {
            this.buyPeopleNum_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public MinicardSkin clearBuyPeopleNum() {
            this.buyPeopleNum_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public boolean hasBuyPeopleNum() {
            return (this.bitField0_ & 32) != 0;
        }

        public MinicardSkin setSkipUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.skipUrl_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public MinicardSkin clearSkipUrl() {
            this.skipUrl_ = "";
            this.bitField0_ &= -65;
            return this;
        }

        public boolean hasSkipUrl() {
            return (this.bitField0_ & 64) != 0;
        }
    }

    /**
     * Wire messages for the user-info calls. Each nested class writes and parses its own fields with
     * the nano protobuf runtime.
     */
    /**
     * Request flags, each backed by a bit in bitField0_. setX sets the bit and clearX clears it,
     * so "not set" can be told apart from "set to false".
     */
    public static final class BatchGetPersonalInfoReq extends MessageNano {
        private static volatile BatchGetPersonalInfoReq[] _emptyArray;
        private boolean avatarInfo_;
        private boolean birthday_;
        /**
         * Presence bits for the flags: 1 height, 2 weight, 4 datingMotto, 8 datingIntent.
         */
        private int bitField0_;
        private boolean city_;
        private boolean country_;
        private boolean datingIntent_;
        private boolean datingMotto_;
        private boolean fakeAvatarInfo_;
        private boolean fakeName_;
        private boolean ftsNoble_;
        private boolean goodat_;
        private boolean height_;
        private boolean interest_;
        private boolean lbsCity_;
        private boolean lbsInfo_;
        private boolean nick_;
        private boolean photo_;
        private boolean province_;
        private boolean sex_;
        private boolean sexualOrientation_;
        private boolean sign_;
        private boolean tag_;
        public long[] uid;
        private boolean vipCostType_;
        private boolean vipLevel_;
        private boolean weight_;

        /**
         * Returns one shared zero-length array, created lazily under the runtime's global lock.
         * The field is volatile so the unlocked first check is sound.
         */
        public static BatchGetPersonalInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, so two racing callers still get the same
                    // instance.
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetPersonalInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetPersonalInfoReq setHeight(boolean value) {
            this.height_ = value;
            // Marks height as set, even when value is false.
            this.bitField0_ |= 1;
            return this;
        }

        public BatchGetPersonalInfoReq clearHeight() {
            this.height_ = false;
            // -2 is ~1, so this clears only bit 1 and leaves the other flags' bits alone.
            this.bitField0_ &= -2;
            return this;
        }

        public BatchGetPersonalInfoReq setWeight(boolean value) {
            this.weight_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public BatchGetPersonalInfoReq clearWeight() {
            this.weight_ = false;
            // -3 is ~2, so this clears only the weight bit.
            this.bitField0_ &= -3;
            return this;
        }

        public BatchGetPersonalInfoReq setDatingMotto(boolean value) {
            this.datingMotto_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public BatchGetPersonalInfoReq clearDatingMotto() {
            this.datingMotto_ = false;
            // -5 is ~4, so this clears only the datingMotto bit.
            this.bitField0_ &= -5;
            return this;
        }

        public BatchGetPersonalInfoReq setDatingIntent(boolean value) {
            this.datingIntent_ = value;
            this.bitField0_ |= 8;
            return this;
        }


    /**
     * The interface declares no members of its own and only groups the message classes nested in it.
     */
    /**
     * Request message that selects which personal info fields to fetch for a list of
     * user ids, with its flags, accessors, and protobuf serialization code.
     */
        /**
         * Presence bits for the boolean fields. Field number n uses bit 1 << (n - 2): height_
         * (field 2) is 1, avatarInfo_ (field 11) is 512, and ftsNoble_ (field 25) is 8388608. Only
         * fields whose bit is set are written, so a field set to false still goes on the wire,
         * while a cleared one does not.
         */
        /**
         * User ids, field 1. Null and an empty array both mean no ids and produce no output.
         * Parsing appends to whatever is already here instead of replacing it.
         */

        /**
         * Starts in the same state as clear(): no ids and no presence bits.
         */
        public BatchGetPersonalInfoReq() {
            clear();
        }

        /**
         * Reads until the end of input or an end-group tag, merging into a fresh instance.
         * Malformed input throws.
         */
        public static BatchGetPersonalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetPersonalInfoReq().mergeFrom(input);
        }

        /**
         * Same as the stream variant, for a complete byte array. Malformed data throws
         * InvalidProtocolBufferNanoException.
         */
        public static BatchGetPersonalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetPersonalInfoReq(), data);
        }

        /**
         * Setters also set the presence bit, so setAvatarInfo(false) still sends field 11 with
         * value false. They return this so calls can be chained.
         */
        public BatchGetPersonalInfoReq setAvatarInfo(boolean avatarInfo_) {
            this.avatarInfo_ = avatarInfo_;
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Clearers reset the value and drop the bit by ANDing with its complement (-513 == ~512),
         * so the field is left out on write.
         */
        public BatchGetPersonalInfoReq clearAvatarInfo() {
            this.avatarInfo_ = false;
            this.bitField0_ &= -513;
            return this;
        }

        public BatchGetPersonalInfoReq setBirthday(boolean birthday_) {
            this.birthday_ = birthday_;
            this.bitField0_ |= 4096;
            return this;
        }

        public BatchGetPersonalInfoReq clearBirthday() {
            this.birthday_ = false;
            this.bitField0_ &= -4097;
            return this;
        }

        public BatchGetPersonalInfoReq setCity(boolean city_) {
            this.city_ = city_;
            this.bitField0_ |= 32768;
            return this;
        }

        public BatchGetPersonalInfoReq clearCity() {
            this.city_ = false;
            this.bitField0_ &= -32769;
            return this;
        }

        public BatchGetPersonalInfoReq setCountry(boolean country_) {
            this.country_ = country_;
            this.bitField0_ |= 8192;
            return this;
        }

        public BatchGetPersonalInfoReq clearCountry() {
            this.country_ = false;
            this.bitField0_ &= -8193;
            return this;
        }

        /**
         * -9 is ~8, the presence bit of datingIntent_ (field 5).
         */
        public BatchGetPersonalInfoReq clearDatingIntent() {
            this.datingIntent_ = false;
            this.bitField0_ &= -9;
            return this;
        }

        public BatchGetPersonalInfoReq setFakeAvatarInfo(boolean fakeAvatarInfo_) {
            this.fakeAvatarInfo_ = fakeAvatarInfo_;
            this.bitField0_ |= 2097152;
            return this;
        }

        public BatchGetPersonalInfoReq clearFakeAvatarInfo() {
            this.fakeAvatarInfo_ = false;
            this.bitField0_ &= -2097153;
            return this;
        }

        public BatchGetPersonalInfoReq setFakeName(boolean fakeName_) {
            this.fakeName_ = fakeName_;
            this.bitField0_ |= 1048576;
            return this;
        }

        public BatchGetPersonalInfoReq clearFakeName() {
            this.fakeName_ = false;
            this.bitField0_ &= -1048577;
            return this;
        }

        public BatchGetPersonalInfoReq setFtsNoble(boolean ftsNoble_) {
            this.ftsNoble_ = ftsNoble_;
            this.bitField0_ |= 8388608;
            return this;
        }

        public BatchGetPersonalInfoReq clearFtsNoble() {
            this.ftsNoble_ = false;
            this.bitField0_ &= -8388609;
            return this;
        }

        public BatchGetPersonalInfoReq setGoodat(boolean goodat_) {
            this.goodat_ = goodat_;
            this.bitField0_ |= 64;
            return this;
        }

        public BatchGetPersonalInfoReq clearGoodat() {
            this.goodat_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        public BatchGetPersonalInfoReq setInterest(boolean interest_) {
            this.interest_ = interest_;
            this.bitField0_ |= 128;
            return this;
        }

        public BatchGetPersonalInfoReq clearInterest() {
            this.interest_ = false;
            this.bitField0_ &= -129;
            return this;
        }

        public BatchGetPersonalInfoReq setLbsCity(boolean lbsCity_) {
            this.lbsCity_ = lbsCity_;
            this.bitField0_ |= 524288;
            return this;
        }

        public BatchGetPersonalInfoReq clearLbsCity() {
            this.lbsCity_ = false;
            this.bitField0_ &= -524289;
            return this;
        }

        public BatchGetPersonalInfoReq setLbsInfo(boolean lbsInfo_) {
            this.lbsInfo_ = lbsInfo_;
            this.bitField0_ |= 4194304;
            return this;
        }

        public BatchGetPersonalInfoReq clearLbsInfo() {
            this.lbsInfo_ = false;
            this.bitField0_ &= -4194305;
            return this;
        }

        public BatchGetPersonalInfoReq setNick(boolean nick_) {
            this.nick_ = nick_;
            this.bitField0_ |= 1024;
            return this;
        }

        public BatchGetPersonalInfoReq clearNick() {
            this.nick_ = false;
            this.bitField0_ &= -1025;
            return this;
        }

        public BatchGetPersonalInfoReq setPhoto(boolean photo_) {
            this.photo_ = photo_;
            this.bitField0_ |= 32;
            return this;
        }

        public BatchGetPersonalInfoReq clearPhoto() {
            this.photo_ = false;
            this.bitField0_ &= -33;
            return this;
        }

        public BatchGetPersonalInfoReq setProvince(boolean province_) {
            this.province_ = province_;
            this.bitField0_ |= 16384;
            return this;
        }

        public BatchGetPersonalInfoReq clearProvince() {
            this.province_ = false;
            this.bitField0_ &= -16385;
            return this;
        }

        public BatchGetPersonalInfoReq setSex(boolean sex_) {
            this.sex_ = sex_;
            this.bitField0_ |= 2048;
            return this;
        }

        public BatchGetPersonalInfoReq clearSex() {
            this.sex_ = false;
            this.bitField0_ &= -2049;
            return this;
        }

        public BatchGetPersonalInfoReq setSexualOrientation(boolean sexualOrientation_) {
            this.sexualOrientation_ = sexualOrientation_;
            this.bitField0_ |= 256;
            return this;
        }

        public BatchGetPersonalInfoReq clearSexualOrientation() {
            this.sexualOrientation_ = false;
            this.bitField0_ &= -257;
            return this;
        }

        public BatchGetPersonalInfoReq setSign(boolean sign_) {
            this.sign_ = sign_;
            this.bitField0_ |= 65536;
            return this;
        }

        public BatchGetPersonalInfoReq clearSign() {
            this.sign_ = false;
            this.bitField0_ &= -65537;
            return this;
        }

        public BatchGetPersonalInfoReq setTag(boolean tag_) {
            this.tag_ = tag_;
            this.bitField0_ |= 16;
            return this;
        }

        public BatchGetPersonalInfoReq clearTag() {
            this.tag_ = false;
            this.bitField0_ &= -17;
            return this;
        }

        public BatchGetPersonalInfoReq setVipCostType(boolean vipCostType_) {
            this.vipCostType_ = vipCostType_;
            this.bitField0_ |= 262144;
            return this;
        }

        public BatchGetPersonalInfoReq clearVipCostType() {
            this.vipCostType_ = false;
            this.bitField0_ &= -262145;
            return this;
        }

        public BatchGetPersonalInfoReq setVipLevel(boolean vipLevel_) {
            this.vipLevel_ = vipLevel_;
            this.bitField0_ |= 131072;
            return this;
        }

        public BatchGetPersonalInfoReq clearVipLevel() {
            this.vipLevel_ = false;
            this.bitField0_ &= -131073;
            return this;
        }

        /**
         * Resets every value and presence bit. Setting cachedSize to -1 marks any previously
         * computed serialized size as stale, so it is recomputed after the reset.
         */
        public BatchGetPersonalInfoReq clear() {
            // The uid array is never written into in place, because mergeFrom always builds a new
            // array. Pointing at the shared empty constant therefore cannot leak values between
            // messages.
            this.uid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.bitField0_ = 0;
            this.height_ = false;
            this.weight_ = false;
            this.datingMotto_ = false;
            this.datingIntent_ = false;
            this.tag_ = false;
            this.photo_ = false;
            this.goodat_ = false;
            this.interest_ = false;
            this.sexualOrientation_ = false;
            this.avatarInfo_ = false;
            this.nick_ = false;
            this.sex_ = false;
            this.birthday_ = false;
            this.country_ = false;
            this.province_ = false;
            this.city_ = false;
            this.sign_ = false;
            this.vipLevel_ = false;
            this.vipCostType_ = false;
            this.lbsCity_ = false;
            this.fakeName_ = false;
            this.fakeAvatarInfo_ = false;
            this.lbsInfo_ = false;
            this.ftsNoble_ = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every branch here needs a matching branch in computeSerializedSize. If the two disagree,
         * the computed size no longer matches the bytes written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Ids are written unpacked, with one tag per value, even though mergeFrom also accepts
            // the packed form (tag 10).
            if (this.uid != null && this.uid.length > 0) {
                for (int i = 0; i < this.uid.length; i++) {
                    output.writeUInt64(1, this.uid[i]);
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(2, this.height_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(3, this.weight_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(4, this.datingMotto_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(5, this.datingIntent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(6, this.tag_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeBool(7, this.photo_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(8, this.goodat_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeBool(9, this.interest_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeBool(10, this.sexualOrientation_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeBool(11, this.avatarInfo_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeBool(12, this.nick_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeBool(13, this.sex_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(14, this.birthday_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeBool(15, this.country_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeBool(16, this.province_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(17, this.city_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(18, this.sign_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                output.writeBool(19, this.vipLevel_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                output.writeBool(20, this.vipCostType_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                output.writeBool(21, this.lbsCity_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                output.writeBool(22, this.fakeName_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                output.writeBool(23, this.fakeAvatarInfo_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                output.writeBool(24, this.lbsInfo_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                output.writeBool(25, this.ftsNoble_);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits, field by field, with the same presence
         * checks.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty uid array adds nothing, matching writeTo.
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.uid[i]);
                }
                // Each unpacked element carries its own one-byte tag (8). For example, ids {1,
                // 300} take (1 + 1) + (2 + 1) = 5 bytes.
                size = size + dataSize + (this.uid.length * 1);
            }
            // Tags of fields 2 to 15 fit in one varint byte, so each of these bools costs 2 bytes
            // when present.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.height_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.weight_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.datingMotto_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.datingIntent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.tag_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.photo_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.goodat_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.interest_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.sexualOrientation_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.avatarInfo_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.nick_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.sex_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.birthday_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.country_);
            }
            // From field 16 on, the tag is 128 or more and needs two varint bytes, so each bool
            // costs 3 bytes.
            if ((this.bitField0_ & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.province_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.city_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.sign_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.vipLevel_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, this.vipCostType_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, this.lbsCity_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.fakeName_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, this.fakeAvatarInfo_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, this.lbsInfo_);
            }
            // Returning here gives the same total as adding to size and falling through.
            if ((this.bitField0_ & 8388608) != 0) {
                return size + CodedOutputByteBufferNano.computeBoolSize(25, this.ftsNoble_);
            }
            return size;
        }

        /**
         * Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 10 is field 1
         * packed, 16 is field 2, and so on up to 200 for field 25. Scalar fields overwrite the
         * value and mark it present. Ids append, so merging into a non-empty message combines
         * both.
         */
        public BatchGetPersonalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        // Counts this value plus the run of identical tag-8 entries directly after
                        // it. The input is left at the first value, so the array can be sized
                        // once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = 0;
                        // A null array is treated as empty. New ids go after the existing ones,
                        // keeping wire order.
                        if (this.uid == null) {
                            i = 0;
                        } else {
                            i = this.uid.length;
                        }
                        long[] newArray = new long[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, newArray, 0, i);
                        }
                        // Every value but the last is followed by another tag 8, which is consumed
                        // here. The tag after the last value belongs to the outer loop, so the
                        // final slot is filled below without reading a tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readUInt64();
                        this.uid = newArray;
                        break;
                    case 10:
                        // Packed encoding: count the values first, then read them into the grown array.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int pos = input.getPosition();
                        int arrayLength2 = 0;
                        // Reads stop at the pushed limit, so only varints inside the packed
                        // payload are counted.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength2++;
                        }
                        // Goes back to the first packed value for the second pass that stores
                        // them.
                        input.rewindToPosition(pos);
                        int i2 = 0;
                        if (this.uid == null) {
                            i2 = 0;
                        } else {
                            i2 = this.uid.length;
                        }
                        long[] newArray2 = new long[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.uid, 0, newArray2, 0, i2);
                        }
                        // Fills exactly the slots counted above, which ends at the limit.
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt64();
                            i2++;
                        }
                        this.uid = newArray2;
                        // Restores the enclosing limit so the outer loop can read past the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    case 16:
                        this.height_ = input.readBool();
                        this.bitField0_ |= 1;
                        break;
                    case 24:
                        this.weight_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        this.datingMotto_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    case 40:
                        this.datingIntent_ = input.readBool();
                        this.bitField0_ |= 8;
                        break;
                    case 48:
                        this.tag_ = input.readBool();
                        this.bitField0_ |= 16;
                        break;
                    case 56:
                        this.photo_ = input.readBool();
                        this.bitField0_ |= 32;
                        break;
                    case 64:
                        this.goodat_ = input.readBool();
                        this.bitField0_ |= 64;
                        break;
                    case 72:
                        this.interest_ = input.readBool();
                        this.bitField0_ |= 128;
                        break;
                    case 80:
                        this.sexualOrientation_ = input.readBool();
                        this.bitField0_ |= 256;
                        break;
                    case 88:
                        this.avatarInfo_ = input.readBool();
                        this.bitField0_ |= 512;
                        break;
                    case 96:
                        this.nick_ = input.readBool();
                        this.bitField0_ |= 1024;
                        break;
                    case 104:
                        this.sex_ = input.readBool();
                        this.bitField0_ |= 2048;
                        break;
                    case 112:
                        this.birthday_ = input.readBool();
                        this.bitField0_ |= 4096;
                        break;
                    case 120:
                        this.country_ = input.readBool();
                        this.bitField0_ |= 8192;
                        break;
                    case 128:
                        this.province_ = input.readBool();
                        this.bitField0_ |= 16384;
                        break;
                    case 136:
                        this.city_ = input.readBool();
                        this.bitField0_ |= 32768;
                        break;
                    case 144:
                        this.sign_ = input.readBool();
                        this.bitField0_ |= 65536;
                        break;
                    case 152:
                        this.vipLevel_ = input.readBool();
                        this.bitField0_ |= 131072;
                        break;
                    case 160:
                        this.vipCostType_ = input.readBool();
                        this.bitField0_ |= 262144;
                        break;
                    case 168:
                        this.lbsCity_ = input.readBool();
                        this.bitField0_ |= 524288;
                        break;
                    case 176:
                        this.fakeName_ = input.readBool();
                        this.bitField0_ |= 1048576;
                        break;
                    case 184:
                        this.fakeAvatarInfo_ = input.readBool();
                        this.bitField0_ |= 2097152;
                        break;
                    case 192:
                        this.lbsInfo_ = input.readBool();
                        this.bitField0_ |= 4194304;
                        break;
                    case 200:
                        this.ftsNoble_ = input.readBool();
                        this.bitField0_ |= 8388608;
                        break;
                    // Unknown fields are skipped and not kept, so writeTo never re-emits them.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Getters return false both for an unset field and for one set to false. The has methods
         * below tell these apart for the fields they cover.
         */
        public boolean getFakeName() {
            return this.fakeName_;
        }

        public boolean getFakeAvatarInfo() {
            return this.fakeAvatarInfo_;
        }

        public boolean getFtsNoble() {
            return this.ftsNoble_;
        }

        public boolean getVipLevel() {
            return this.vipLevel_;
        }

        public boolean getVipCostType() {
            return this.vipCostType_;
        }

        public boolean getLbsCity() {
            return this.lbsCity_;
        }

        public boolean getLbsInfo() {
            return this.lbsInfo_;
        }

        public boolean getHeight() {
            return this.height_;
        }

        public boolean getWeight() {
            return this.weight_;
        }

        public boolean getDatingMotto() {
            return this.datingMotto_;
        }

        public boolean getDatingIntent() {
            return this.datingIntent_;
        }

        public boolean getTag() {
            return this.tag_;
        }

        public boolean getPhoto() {
            return this.photo_;
        }

        public boolean getGoodat() {
            return this.goodat_;
        }

        public boolean getInterest() {
            return this.interest_;
        }

        public boolean getSexualOrientation() {
            return this.sexualOrientation_;
        }

        public boolean getAvatarInfo() {
            return this.avatarInfo_;
        }

        public boolean getNick() {
            return this.nick_;
        }

        public boolean getSex() {
            return this.sex_;
        }

        public boolean getBirthday() {
            return this.birthday_;
        }

        public boolean getCountry() {
            return this.country_;
        }

        public boolean getProvince() {
            return this.province_;
        }

        public boolean getCity() {
            return this.city_;
        }

        public boolean getSign() {
            return this.sign_;
        }

        /**
         * Tests only the presence bit, independent of the stored value.
         */
        public boolean hasDatingMotto() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasDatingIntent() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasAvatarInfo() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasBirthday() {
            return (this.bitField0_ & 4096) != 0;
        }

        public boolean hasCountry() {
            return (this.bitField0_ & 8192) != 0;
        }

        public boolean hasCity() {
            return (this.bitField0_ & 32768) != 0;
        }

        public boolean hasFakeAvatarInfo() {
            return (this.bitField0_ & 2097152) != 0;
        }

    /**
     * Presence flags for a batch request. Each has method tests one bit of bitField0_.
     */

        public boolean hasFakeName() {
            // 1048576 is 1 << 20. The other masks here are also single bits: 8388608 is 1 << 23,
            // 4194304 is 1 << 22, 524288 is 1 << 19, 262144 is 1 << 18.
            return (this.bitField0_ & 1048576) != 0;
        }

        public boolean hasFtsNoble() {
            return (this.bitField0_ & 8388608) != 0;
        }

        public boolean hasGoodat() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasHeight() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasInterest() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasLbsCity() {
            return (this.bitField0_ & 524288) != 0;
        }

        public boolean hasLbsInfo() {
            return (this.bitField0_ & 4194304) != 0;
        }

        public boolean hasNick() {
            return (this.bitField0_ & 1024) != 0;
        }

        public boolean hasPhoto() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasProvince() {
            return (this.bitField0_ & 16384) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasSexualOrientation() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasSign() {
            return (this.bitField0_ & 65536) != 0;
        }

        public boolean hasTag() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasVipCostType() {
            return (this.bitField0_ & 262144) != 0;
        }

        public boolean hasVipLevel() {
            return (this.bitField0_ & 131072) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Response holding a header in field 1 and any number of DatingInfo messages in field 2.
     */
    public static final class BatchGetPersonalInfoResp extends MessageNano {
        private static volatile BatchGetPersonalInfoResp[] _emptyArray;
        public DatingInfo[] datingInfo;
        public ResponseHeader response;

        public static BatchGetPersonalInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetPersonalInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetPersonalInfoResp() {
            this.clear();
        }

        /**
         * Resets to the state a new instance has. cachedSize -1 marks the serialized size as not
         * yet computed.
         */
        public BatchGetPersonalInfoResp clear() {
            this.response = null;
            // Starts from the shared empty array rather than null. Parsing replaces this array and
            // never writes into it.
            this.datingInfo = DatingInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // Null entries are skipped, so they are not kept across a write and parse.
            // computeSerializedSize must skip exactly the same entries, or the size will not match
            // the bytes written.
            if (this.datingInfo != null && this.datingInfo.length > 0) {
                for (int i = 0; i < this.datingInfo.length; ++i) {
                    DatingInfo info = this.datingInfo[i];
                    if (info != null) {
                        output.writeMessage(2, info);
                    }
                }
            }

            // Base-class output goes after the known fields.
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if (this.datingInfo != null && this.datingInfo.length > 0) {
                for (int i = 0; i < this.datingInfo.length; ++i) {
                    DatingInfo info = this.datingInfo[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, info);
                    }
                }
            }

            return size;
        }

        /**
         * Reads until readTag returns 0 at end of input. Calling this on a used instance merges:
         * the header is merged into, and dating entries are appended.
         */
        public BatchGetPersonalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 = (field 1 << 3) | wire type 2 (length-delimited).
                    case 10:
                        // If a header is already present, the new one is read into it rather than
                        // replacing it.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    // Tag 18 = (field 2 << 3) | 2.
                    case 18:
                        // From here on, tag holds the number of consecutive field-2 entries, not a
                        // tag. That count includes the entry whose tag was just read.
                        tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // append the newly read messages after the existing ones
                        int i = this.datingInfo == null ? 0 : this.datingInfo.length;
                        // Example: 2 existing entries and 3 new ones give an array of 5. The old
                        // entries are copied into indices 0 and 1, and the new ones fill 2 to 4.
                        DatingInfo[] infos = new DatingInfo[i + tag];
                        if (i != 0) {
                            System.arraycopy(this.datingInfo, 0, infos, 0, i);
                        }

                        // Each entry except the last is followed by its own field-2 tag, which is
                        // read and dropped here. The last entry is read after the loop, so the tag
                        // after it is left for the outer readTag.
                        for (; i < infos.length - 1; ++i) {
                            infos[i] = new DatingInfo();
                            input.readMessage(infos[i]);
                            input.readTag();
                        }

                        infos[i] = new DatingInfo();
                        input.readMessage(infos[i]);
                        this.datingInfo = infos;
                        break;
                    default:
                        // Unknown fields are skipped. A false result (end-group tag) ends the
                        // parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static BatchGetPersonalInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BatchGetPersonalInfoResp()).mergeFrom(input);
        }

        /**
         * Wraps the byte array. Malformed data is reported as InvalidProtocolBufferNanoException.
         */
        public static BatchGetPersonalInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetPersonalInfoResp(), data);
        }
    }

    /**
     * Request carrying one optional uint32, behavior, in field 1.
     */
    public static final class ReportUserBehaviorReq extends MessageNano {
        private static volatile ReportUserBehaviorReq[] _emptyArray;
        private int bitField0_;
        private int behavior_;

        public static ReportUserBehaviorReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserBehaviorReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets the presence bit, so even 0 is written once set.
         */
        public ReportUserBehaviorReq setBehavior(int value) {
            this.behavior_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ReportUserBehaviorReq clearBehavior() {
            this.behavior_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public ReportUserBehaviorReq() {
            this.clear();
        }

        public ReportUserBehaviorReq clear() {
            // Resetting bitField0_ makes hasBehavior false until the next set or parse.
            this.bitField0_ = 0;
            this.behavior_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when the presence bit is set, not when the value is non-zero.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.behavior_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.behavior_);
            }

            return size;
        }

        public ReportUserBehaviorReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 = (field 1 << 3) | wire type 0 (varint).
                    case 8:
                        this.behavior_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ReportUserBehaviorReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ReportUserBehaviorReq()).mergeFrom(input);
        }

        public static ReportUserBehaviorReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportUserBehaviorReq(), data);
        }

        public int getBehavior() {
            return this.behavior_;
        }

        public boolean hasBehavior() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Response header in field 1, plus behavior as an optional uint32 in field 2.
     */
    public static final class ReportUserBehaviorResp extends MessageNano {
        private static volatile ReportUserBehaviorResp[] _emptyArray;
        private int bitField0_;
        public ResponseHeader response;
        private int behavior_;

        public static ReportUserBehaviorResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportUserBehaviorResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportUserBehaviorResp setBehavior(int value) {
            this.behavior_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public ReportUserBehaviorResp clearBehavior() {
            this.behavior_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public ReportUserBehaviorResp() {
            this.clear();
        }

        public ReportUserBehaviorResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.behavior_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // Same presence rule as the request. An explicitly set 0 is still sent.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(2, this.behavior_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.behavior_);
            }

            return size;
        }

        public ReportUserBehaviorResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    // Tag 16 = (field 2 << 3) | 0.
                    case 16:
                        this.behavior_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static ReportUserBehaviorResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ReportUserBehaviorResp()).mergeFrom(input);
        }

        public static ReportUserBehaviorResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportUserBehaviorResp(), data);
        }

        public int getBehavior() {
            return this.behavior_;
        }

        public boolean hasBehavior() {
            return (this.bitField0_ & 1) != 0;
        }
    }
    /**
     * Message with no fields. Every tag read is skipped as unknown, and serialization is only what
     * the base class writes.
     */
    public static final class GetDatingIntentCfgReq extends MessageNano {
        private static volatile GetDatingIntentCfgReq[] _emptyArray;

        public static GetDatingIntentCfgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDatingIntentCfgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetDatingIntentCfgReq() {
            this.clear();
        }

        public GetDatingIntentCfgReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public GetDatingIntentCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static GetDatingIntentCfgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetDatingIntentCfgReq()).mergeFrom(input);
        }

        public static GetDatingIntentCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDatingIntentCfgReq(), data);
        }
    }

    /**
     * Three repeated string lists in fields 3, 4 and 5. Fields 1 and 2 are not read here, so they
     * are skipped as unknown.
     */
    public static final class DatingIntentCfg extends MessageNano {
        private static volatile DatingIntentCfg[] _emptyArray;
        public String[] nick;
        public String[] looking;
        public String[] todo;

        public static DatingIntentCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DatingIntentCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DatingIntentCfg() {
            this.clear();
        }

        public DatingIntentCfg clear() {
            // Shared empty arrays stand in for no entries. Parsing builds a new array before
            // assigning it, so the shared one is never written to.
            this.nick = WireFormatNano.EMPTY_STRING_ARRAY;
            this.looking = WireFormatNano.EMPTY_STRING_ARRAY;
            this.todo = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            String s;
            if (this.nick != null && this.nick.length > 0) {
                for (i = 0; i < this.nick.length; ++i) {
                    s = this.nick[i];
                    // Null strings are dropped from the output. The size computation skips the
                    // same ones.
                    if (s != null) {
                        output.writeString(3, s);
                    }
                }
            }

            if (this.looking != null && this.looking.length > 0) {
                for (i = 0; i < this.looking.length; ++i) {
                    s = this.looking[i];
                    if (s != null) {
                        output.writeString(4, s);
                    }
                }
            }

            if (this.todo != null && this.todo.length > 0) {
                for (i = 0; i < this.todo.length; ++i) {
                    s = this.todo[i];
                    if (s != null) {
                        output.writeString(5, s);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Each list adds the encoded size of its non-null strings plus one tag byte for each.
         * computeStringSizeNoTag counts the length prefix and the UTF-8 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int count;
            String s;
            if (this.nick != null && this.nick.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.nick.length; ++i) {
                    s = this.nick[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // one tag byte per element
                size = size + dataSize + count * 1;
            }

            if (this.looking != null && this.looking.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.looking.length; ++i) {
                    s = this.looking[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 34 is below 128, so a single varint byte per element is correct here too.
                size = size + dataSize + count * 1;
            }

            if (this.todo != null && this.todo.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.todo.length; ++i) {
                    s = this.todo[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 42 is also below 128, one byte per element.
                size = size + dataSize + count * 1;
            }

            return size;
        }

        /**
         * Lists are appended to, not replaced, when this is called on an instance that already
         * holds entries.
         */
        public DatingIntentCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                String[] values;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 26 = (field 3 << 3) | 2. Tag 34 is field 4 and tag 42 is field 5, both
                    // length-delimited.
                    case 26:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.nick == null ? 0 : this.nick.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.nick, 0, values, 0, i);
                        }

                        // Consumes the repeated tag between elements, but not after the last one,
                        // which is read below. This keeps the outer loop aligned on the next
                        // field's tag.
                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.nick = values;
                        break;
                    case 34:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        i = this.looking == null ? 0 : this.looking.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.looking, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.looking = values;
                        break;
                    case 42:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        i = this.todo == null ? 0 : this.todo.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.todo, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.todo = values;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static DatingIntentCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new DatingIntentCfg()).mergeFrom(input);
        }

        public static DatingIntentCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingIntentCfg(), data);
        }
    }

    /**
     * Two repeated string lists, field 1 (tag 10) and field 2 (tag 18).
     */
    public static final class TwoGroupCfg extends MessageNano {
        private static volatile TwoGroupCfg[] _emptyArray;
        public String[] group1;
        public String[] group2;

        public static TwoGroupCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TwoGroupCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TwoGroupCfg() {
            this.clear();
        }

        public TwoGroupCfg clear() {
            this.group1 = WireFormatNano.EMPTY_STRING_ARRAY;
            this.group2 = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            String s;
            if (this.group1 != null && this.group1.length > 0) {
                for (i = 0; i < this.group1.length; ++i) {
                    s = this.group1[i];
                    if (s != null) {
                        output.writeString(1, s);
                    }
                }
            }

            if (this.group2 != null && this.group2.length > 0) {
                for (i = 0; i < this.group2.length; ++i) {
                    s = this.group2[i];
                    if (s != null) {
                        output.writeString(2, s);
                    }
                }
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int count;
            String s;
            if (this.group1 != null && this.group1.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.group1.length; ++i) {
                    s = this.group1[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // one tag byte per element
                size = size + dataSize + count * 1;
            }

            if (this.group2 != null && this.group2.length > 0) {
                count = 0;
                int dataSize = 0;

                for (int i = 0; i < this.group2.length; ++i) {
                    s = this.group2[i];
                    if (s != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }

                // Tag 18 is below 128, so one byte per element covers the tag.
                size = size + dataSize + count * 1;
            }

            return size;
        }

        public TwoGroupCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int arrayLength;
                String[] values;
                int i;
                switch (tag) {
                    case 0:
                        return this;
                    // Same append-and-read pattern as DatingIntentCfg. The first element's tag has
                    // already been read, and the count returned includes it.
                    case 10:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        i = this.group1 == null ? 0 : this.group1.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.group1, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.group1 = values;
                        break;
                    case 18:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        i = this.group2 == null ? 0 : this.group2.length;
                        values = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.group2, 0, values, 0, i);
                        }

                        for (; i < values.length - 1; ++i) {
                            values[i] = input.readString();
                            input.readTag();
                        }

                        values[i] = input.readString();
                        this.group2 = values;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static TwoGroupCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TwoGroupCfg()).mergeFrom(input);
        }

        public static TwoGroupCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TwoGroupCfg(), data);
        }
    }



    /**
     * Profile response. Scalars carry a has-bit in bitField0_ (uid bit 1 up to noticeNewSkinFlag
     * bit 64), while nested messages rely on null checks.
     */
    final class GetPersonalInfoResp extends MessageNano {
        private static volatile GetPersonalInfoResp[] _emptyArray;
        private int charm_;
        private int hiCount_;
        private int assit_;
        private int showFlag_;
        private int informationCompeleteIndex_;
        private boolean noticeNewSkinFlag_;
        public ResponseHeader response;
        private long uid_;
        public DatingInfo datingInfo;
        public MakingFriendsIndex makingFriendsIndex;
        public FriendCommon.UserLevelInfo levelInfo;
        public FriendCommon.CompereLevelInfo comprereLevelInfo;
        public UserActInfo userActInfo;
        public ExtendMakingFriendsIndex extendMakingFriendsIndex;
        private int bitField0_;

        /**
         * Double-checked lazy init. The volatile field keeps another thread from seeing a
         * half-published array, and the shared zero-length array is returned on every call.
         */
        public static GetPersonalInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonalInfoResp[0];
                    }
                }
            }

            return _emptyArray;
        }

        public GetPersonalInfoResp setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPersonalInfoResp clearUid() {
            this.uid_ = 0L;
            // -2 is ~1, so this drops only the uid bit. Likewise -3 is ~2, -5 is ~4, -9 is ~8, -17
            // is ~16, -33 is ~32 and -65 is ~64.
            this.bitField0_ &= -2;
            return this;
        }

        public GetPersonalInfoResp setCharm(int charm) {
            this.charm_ = charm;
            // The has-bit, not the value, decides what is written. setCharm(0) still emits field 3
            // as two bytes (tag 24, value 0), while a cleared charm emits nothing.
            this.bitField0_ |= 2;
            return this;
        }

        public GetPersonalInfoResp clearCharm() {
            this.charm_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetPersonalInfoResp setHiCount(int hiCount) {
            this.hiCount_ = hiCount;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPersonalInfoResp clearHiCount() {
            this.hiCount_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public GetPersonalInfoResp setAssit(int assit) {
            this.assit_ = assit;
            this.bitField0_ |= 8;
            return this;
        }

        public GetPersonalInfoResp clearAssit() {
            this.assit_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public GetPersonalInfoResp setShowFlag(int showFlag) {
            this.showFlag_ = showFlag;
            this.bitField0_ |= 16;
            return this;
        }

        public GetPersonalInfoResp clearShowFlag() {
            this.showFlag_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public GetPersonalInfoResp setInformationCompeleteIndex(int informationCompeleteIndex) {
            this.informationCompeleteIndex_ = informationCompeleteIndex;
            this.bitField0_ |= 32;
            return this;
        }

        public GetPersonalInfoResp clearInformationCompeleteIndex() {
            this.informationCompeleteIndex_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public GetPersonalInfoResp setNoticeNewSkinFlag(boolean noticeNewSkinFlag) {
            this.noticeNewSkinFlag_ = noticeNewSkinFlag;
            this.bitField0_ |= 64;
            return this;
        }

        public GetPersonalInfoResp clearNoticeNewSkinFlag() {
            this.noticeNewSkinFlag_ = false;
            this.bitField0_ &= -65;
            return this;
        }

        public GetPersonalInfoResp() {
            // The constructor goes through clear() so fresh and reused instances start from
            // identical defaults, including cachedSize.
            this.clear();
        }

        public GetPersonalInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.uid_ = 0L;
            this.charm_ = 0;
            this.hiCount_ = 0;
            this.datingInfo = null;
            this.assit_ = 0;
            this.showFlag_ = 0;
            this.makingFriendsIndex = null;
            this.informationCompeleteIndex_ = 0;
            this.levelInfo = null;
            this.comprereLevelInfo = null;
            this.userActInfo = null;
            this.noticeNewSkinFlag_ = false;
            this.extendMakingFriendsIndex = null;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after a reset.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Message fields have no has-bit. A non-null reference means present, and null (the
            // state after clear()) means the field is omitted.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }

            // writeTo and computeSerializedSize must test exactly the same conditions in the same
            // field order, or the precomputed length will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                // uint64 encodes the long's raw bits, so a negative uid costs 10 bytes and parses
                // back to the same long.
                output.writeUInt64(2, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(3, this.charm_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(4, this.hiCount_);
            }

            if (this.datingInfo != null) {
                output.writeMessage(5, this.datingInfo);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(6, this.assit_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(7, this.showFlag_);
            }

            if (this.makingFriendsIndex != null) {
                output.writeMessage(8, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(9, this.informationCompeleteIndex_);
            }

            if (this.levelInfo != null) {
                output.writeMessage(10, this.levelInfo);
            }

            if (this.comprereLevelInfo != null) {
                output.writeMessage(11, this.comprereLevelInfo);
            }

            if (this.userActInfo != null) {
                output.writeMessage(12, this.userActInfo);
            }

            if ((this.bitField0_ & 64) != 0) {
                // A bool takes one varint byte, so a present flag costs 2 bytes including tag 104.
                output.writeBool(13, this.noticeNewSkinFlag_);
            }

            if (this.extendMakingFriendsIndex != null) {
                output.writeMessage(14, this.extendMakingFriendsIndex);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.charm_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.hiCount_);
            }

            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.datingInfo);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.assit_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.showFlag_);
            }

            if (this.makingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.makingFriendsIndex);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.informationCompeleteIndex_);
            }

            if (this.levelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.levelInfo);
            }

            if (this.comprereLevelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.comprereLevelInfo);
            }

            if (this.userActInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.userActInfo);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.noticeNewSkinFlag_);
            }

            if (this.extendMakingFriendsIndex != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.extendMakingFriendsIndex);
            }

            return size;
        }

        public GetPersonalInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag() returns 0 at end of input, which ends the loop. Repeated scalar fields
            // overwrite, so the last occurrence wins.
            while ((tag = input.readTag()) != 0) {
                // Tags are (field << 3) | wire type. 10 is field 1 length-delimited (1*8+2), 16 is
                // field 2 varint, 114 is field 14 length-delimited (14*8+2). Renumbering a field
                // in writeTo without changing the matching case here breaks the round trip.
                switch (tag) {
                    default:
                        // Unknown fields are skipped. A false result (end-group tag) stops parsing
                        // early and keeps what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // Sub-messages are created on first sight and merged into afterwards, so a
                        // field 1 that appears twice combines both payloads instead of replacing
                        // the first.
                        if (this.response == null) {
                            this.response = new ResponseHeader();
                        }

                        input.readMessage(this.response);
                        break;
                    case 16:
                        this.uid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 24:
                        this.charm_ = input.readUInt32();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        this.hiCount_ = input.readUInt32();
                        this.bitField0_ |= 4;
                        break;
                    case 42:
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }

                        input.readMessage(this.datingInfo);
                        break;
                    case 48:
                        this.assit_ = input.readUInt32();
                        this.bitField0_ |= 8;
                        break;
                    case 56:
                        this.showFlag_ = input.readUInt32();
                        this.bitField0_ |= 16;
                        break;
                    case 66:
                        if (this.makingFriendsIndex == null) {
                            this.makingFriendsIndex = new MakingFriendsIndex();
                        }

                        input.readMessage(this.makingFriendsIndex);
                        break;
                    case 72:
                        this.informationCompeleteIndex_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        break;
                    case 82:
                        if (this.levelInfo == null) {
                            this.levelInfo = new FriendCommon.UserLevelInfo();
                        }

                        input.readMessage(this.levelInfo);
                        break;
                    case 90:
                        if (this.comprereLevelInfo == null) {
                            this.comprereLevelInfo = new FriendCommon.CompereLevelInfo();
                        }

                        input.readMessage(this.comprereLevelInfo);
                        break;
                    case 98:
                        if (this.userActInfo == null) {
                            this.userActInfo = new UserActInfo();
                        }

                        input.readMessage(this.userActInfo);
                        break;
                    case 104:
                        this.noticeNewSkinFlag_ = input.readBool();
                        this.bitField0_ |= 64;
                        break;
                    case 114:
                        if (this.extendMakingFriendsIndex == null) {
                            this.extendMakingFriendsIndex = new ExtendMakingFriendsIndex();
                        }

                        // The last case has no break. Falling off the end of the switch is the
                        // same as breaking.
                        input.readMessage(this.extendMakingFriendsIndex);
                }
            }

            return this;
        }

        /**
         * Parses from the stream's current position until readTag() returns 0 or an end-group tag
         * is seen.
         */
        public static GetPersonalInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetPersonalInfoResp()).mergeFrom(input);
        }

        /**
         * Wraps the bytes in a fresh instance. Malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static GetPersonalInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPersonalInfoResp(), data);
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

        public boolean getNoticeNewSkinFlag() {
            return this.noticeNewSkinFlag_;
        }

        public int getShowFlag() {
            return this.showFlag_;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Tells a zero that was received or set apart from a field that was never present.
         * getAssit() returns 0 in both cases.
         */
        public boolean hasAssit() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasCharm() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasHiCount() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasInformationCompeleteIndex() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasNoticeNewSkinFlag() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasShowFlag() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request for one user's profile. Every field is optional, and role defaults to 1 when absent.
     */
    final class GetPersonalInfoReq extends MessageNano {
        private static volatile GetPersonalInfoReq[] _emptyArray;
        private long uid_;
        private boolean ifOpenFlag_;
        private int role_;
        private int bitField0_;

        public static GetPersonalInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonalInfoReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public GetPersonalInfoReq setUid(long uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPersonalInfoReq clearUid() {
            this.uid_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        public GetPersonalInfoReq setIfOpenFlag(boolean ifOpenFlag) {
            this.ifOpenFlag_ = ifOpenFlag;
            this.bitField0_ |= 2;
            return this;
        }

        public GetPersonalInfoReq clearIfOpenFlag() {
            this.ifOpenFlag_ = false;
            this.bitField0_ &= -3;
            return this;
        }

        public GetPersonalInfoReq setRole(int role) {
            this.role_ = role;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPersonalInfoReq clearRole() {
            // Clearing restores 1 rather than 0, matching clear(), so getRole() reads 1 whenever
            // no role was set or parsed. Unlike parsing, setRole stores any int without the 1 to 4
            // check.
            this.role_ = 1;
            this.bitField0_ &= -5;
            return this;
        }

        public GetPersonalInfoReq() {
            this.clear();
        }

        /**
         * Resets every field and has-bit. Role goes back to 1, its declared default, not 0.
         */
        public GetPersonalInfoReq clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.ifOpenFlag_ = false;
            this.role_ = 1;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                // An explicitly set false is still written, because only the has-bit is checked.
                output.writeBool(2, this.ifOpenFlag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                // Field 3 uses int32, which sign-extends negatives, so setRole(-1) costs a 10-byte
                // varint plus its 1-byte tag.
                output.writeInt32(3, this.role_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.ifOpenFlag_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.role_);
            }

            return size;
        }

        public GetPersonalInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Each tag is (field number << 3) | wire type: 8 is field 1 varint, 16 field 2
                // varint, 24 field 3 varint. A different wire type for a known field gives a
                // different tag and goes to default.
                switch (tag) {
                    case 8:
                        this.uid_ = input.readUInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.ifOpenFlag_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        // Values outside 1 to 4 leave role_ and its has-bit as they were, so an
                        // earlier valid role survives a later unknown one and getRole() never
                        // returns the rejected number.
                        int role = input.readInt32();
                        // Only known role values are accepted; others are dropped.
                        switch (role) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.role_ = role;
                                this.bitField0_ |= 4;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public static GetPersonalInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new GetPersonalInfoReq()).mergeFrom(input);
        }

        public static GetPersonalInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPersonalInfoReq(), data);
        }

        public boolean getIfOpenFlag() {
            return this.ifOpenFlag_;
        }

        public int getRole() {
            return this.role_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasIfOpenFlag() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * False also when a parsed role fell outside 1 to 4 and no valid role came before it.
         */
        public boolean hasRole() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class UpdatePersonalInfoResp extends
            MessageNano {

        private static volatile UpdatePersonalInfoResp[] _emptyArray;

        // Presence bits of the optional scalar fields
        private int bitField0_;

        /**
         * Double-checked lazy init. The volatile field lets other threads see the finished array
         * without taking the lock. A zero-length array cannot be modified, so one instance serves
         * every caller.
         */
        public static UpdatePersonalInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePersonalInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.ResponseHeader response;

        /**
         * Presence bits in bitField0_: 0x01 rewardCharm, 0x02 rewardWhitecrystal, 0x04 charm, 0x08
         * hiCount, 0x10 assit, 0x20 informationCompeleteIndex, 0x40 ifClearPhoto. The bits follow
         * the declaration order of the scalar fields, not their field numbers. Setter, clearer,
         * has*, writeTo, computeSerializedSize and mergeFrom must all use the same mask for a
         * field.
         */
        private int rewardCharm_;

        /**
         * Setting a field, even to 0, marks it present so that writeTo sends it.
         */
        public UpdatePersonalInfoResp setRewardCharm(int value) {
            rewardCharm_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Zeroes the value and unmarks it, so writeTo leaves the field out and hasRewardCharm
         * returns false.
         */
        public UpdatePersonalInfoResp clearRewardCharm() {
            rewardCharm_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        private int rewardWhitecrystal_;

        public UpdatePersonalInfoResp setRewardWhitecrystal(int value) {
            rewardWhitecrystal_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UpdatePersonalInfoResp clearRewardWhitecrystal() {
            rewardWhitecrystal_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // 基本信息
        public YYPersonalInfo yyPersionalInfo;

        // 魅力值
        private int charm_;

        public UpdatePersonalInfoResp setCharm(int value) {
            charm_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public UpdatePersonalInfoResp clearCharm() {
            charm_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // 被打招呼的数值
        private int hiCount_;

        public UpdatePersonalInfoResp setHiCount(int value) {
            hiCount_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public UpdatePersonalInfoResp clearHiCount() {
            hiCount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // 约会信息
        public DatingInfo datingInfo;

        // 助教值
        private int assit_;

        public UpdatePersonalInfoResp setAssit(int value) {
            assit_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public UpdatePersonalInfoResp clearAssit() {
            assit_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        // 交友标签信息
        public MakingFriendsIndex makingFriendsIndex;

        // 个人信息完整度指数
        private int informationCompeleteIndex_;

        public UpdatePersonalInfoResp setInformationCompeleteIndex(int value) {
            informationCompeleteIndex_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public UpdatePersonalInfoResp clearInformationCompeleteIndex() {
            informationCompeleteIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        private boolean ifClearPhoto_;

        public UpdatePersonalInfoResp setIfClearPhoto(boolean value) {
            ifClearPhoto_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public UpdatePersonalInfoResp clearIfClearPhoto() {
            ifClearPhoto_ = false;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        // 扩展
        public ExtendMakingFriendsIndex extendMakingFriendsIndex;

        /**
         * Starts from clear so a new instance has no presence bits and all nested messages null.
         */
        public UpdatePersonalInfoResp() {
            clear();
        }

        /**
         * Resets the object for reuse. Every scalar returns to 0 or false with its bit cleared,
         * and every nested message becomes null.
         */
        public UpdatePersonalInfoResp clear() {
            bitField0_ = 0;
            response = null;
            rewardCharm_ = 0;
            rewardWhitecrystal_ = 0;
            yyPersionalInfo = null;
            charm_ = 0;
            hiCount_ = 0;
            datingInfo = null;
            assit_ = 0;
            makingFriendsIndex = null;
            informationCompeleteIndex_ = 0;
            ifClearPhoto_ = false;
            extendMakingFriendsIndex = null;
            // -1 drops any size cached by an earlier getSerializedSize, so it is recomputed after
            // the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Message fields are written when non-null. Scalar fields are written only when their
            // bit in bitField0_ is set, so a field explicitly set to 0 is still sent while a
            // cleared one is omitted. Fields go out in ascending field number.
            if (this.response != null) {
                output.writeMessage(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, this.rewardCharm_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, this.rewardWhitecrystal_);
            }
            if (this.yyPersionalInfo != null) {
                output.writeMessage(5, this.yyPersionalInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(6, this.charm_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(7, this.hiCount_);
            }
            if (this.datingInfo != null) {
                output.writeMessage(8, this.datingInfo);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(9, this.assit_);
            }
            if (this.makingFriendsIndex != null) {
                output.writeMessage(10, this.makingFriendsIndex);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(11, this.informationCompeleteIndex_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeBool(12, this.ifClearPhoto_);
            }
            if (this.extendMakingFriendsIndex != null) {
                output.writeMessage(13, this.extendMakingFriendsIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.response != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.response);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2,
                        this.rewardCharm_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3,
                        this.rewardWhitecrystal_);
            }
            if (this.yyPersionalInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.yyPersionalInfo);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6,
                        this.charm_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7,
                        this.hiCount_);
            }
            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, this.datingInfo);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9,
                        this.assit_);
            }
            if (this.makingFriendsIndex != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, this.makingFriendsIndex);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11,
                        this.informationCompeleteIndex_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12,
                        this.ifClearPhoto_);
            }
            if (this.extendMakingFriendsIndex != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(13, this.extendMakingFriendsIndex);
            }
            return size;
        }

        @Override
        public UpdatePersonalInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type. So 10 is field 1 length-delimited
                // (1<<3|2), 16 is field 2 varint (2<<3|0), 96 is field 12 varint (12<<3|0) and 106
                // is field 13 length-delimited (13<<3|2). A known field number that arrives with a
                // different wire type gives a different tag and falls to default.
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the merge normally.
                    case 0:
                        return this;
                    // Unknown tags are skipped and parsing continues. This includes anything for
                    // field 4, which this message does not define. The merge stops early only when
                    // the skip reports an end-group tag. Placing default before the other cases
                    // does not change which case matches.
                    default: {
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A nested message merges into any existing instance instead of replacing
                        // it, so repeated occurrences of field 1 combine. The scalar fields below
                        // simply keep the last value read.
                        if (this.response == null) {
                            this.response = new com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.ResponseHeader();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 16: {
                        // readUInt32 yields the raw 32 bits as an int. A wire value above
                        // 2147483647 therefore reads back negative; for example 4294967295 becomes
                        // -1.
                        this.rewardCharm_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        this.rewardWhitecrystal_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 42: {
                        if (this.yyPersionalInfo == null) {
                            this.yyPersionalInfo = new YYPersonalInfo();
                        }
                        input.readMessage(this.yyPersionalInfo);
                        break;
                    }
                    case 48: {
                        this.charm_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 56: {
                        this.hiCount_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 66: {
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }
                        input.readMessage(this.datingInfo);
                        break;
                    }
                    case 72: {
                        this.assit_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 82: {
                        if (this.makingFriendsIndex == null) {
                            this.makingFriendsIndex = new MakingFriendsIndex();
                        }
                        input.readMessage(this.makingFriendsIndex);
                        break;
                    }
                    case 88: {
                        this.informationCompeleteIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 96: {
                        this.ifClearPhoto_ = input.readBool();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 106: {
                        if (this.extendMakingFriendsIndex == null) {
                            this.extendMakingFriendsIndex = new ExtendMakingFriendsIndex();
                        }
                        input.readMessage(this.extendMakingFriendsIndex);
                        break;
                    }
                }
            }
        }

        public static UpdatePersonalInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Stream errors surface as IOException. Fields absent from the input keep the defaults
            // set by the constructor.
            return new UpdatePersonalInfoResp()
                    .mergeFrom(input);
        }

        public static UpdatePersonalInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The byte-array form reports malformed data as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(
                    new UpdatePersonalInfoResp(), data);
        }

        /**
         * Returns 0 when the field was never set. Use hasAssit to tell an explicit 0 from an
         * absent value.
         */
        public int getAssit() {
            return assit_;
        }

        public int getCharm() {
            return charm_;
        }

        public int getHiCount() {
            return hiCount_;
        }

        /**
         * Returns false both when the field was sent as false and when it was absent;
         * hasIfClearPhoto separates the two.
         */
        public boolean getIfClearPhoto() {
            return ifClearPhoto_;
        }

        public int getInformationCompeleteIndex() {
            return informationCompeleteIndex_;
        }

        public int getRewardCharm() {
            return rewardCharm_;
        }

        public int getRewardWhitecrystal() {
            return rewardWhitecrystal_;
        }

        /**
         * @return {@code true} if {@link #assit_} has been assigned
         */
        public boolean hasAssit() {
            return (bitField0_ & 0x00000010) != 0;
        }

        /**
         * @return {@code true} if {@link #charm_} has been assigned
         */
        public boolean hasCharm() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * @return {@code true} if {@link #hiCount_} has been assigned
         */
        public boolean hasHiCount() {
            return (bitField0_ & 0x00000008) != 0;
        }

        /**
         * @return {@code true} if {@link #ifClearPhoto_} has been assigned
         */
        public boolean hasIfClearPhoto() {
            return (bitField0_ & 0x00000040) != 0;
        }

        /**
         * @return {@code true} if {@link #informationCompeleteIndex_} has been assigned
         */
        public boolean hasInformationCompeleteIndex() {
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * @return {@code true} if {@link #rewardCharm_} has been assigned
         */
        public boolean hasRewardCharm() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * @return {@code true} if {@link #rewardWhitecrystal_} has been assigned
         */
        public boolean hasRewardWhitecrystal() {
            return (bitField0_ & 0x00000002) != 0;
        }
    }

    public static final class UpdatePersonalInfoReq extends
            MessageNano {
        /**
         * Presence bits in bitField0_: 0x01 isGuest, 0x02 ifWebside, 0x04 ifClearPhoto.
         * ifClearPhoto uses 0x04 here but 0x40 in UpdatePersonalInfoResp, so masks cannot be
         * copied between the two classes.
         */
        private static volatile UpdatePersonalInfoReq[] _emptyArray;

        // Presence bits of the optional scalar fields
        private int bitField0_;

        public static UpdatePersonalInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePersonalInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 游客模式
        private boolean isGuest_;

        /**
         * Marks the field present even for false, so writeTo sends an explicit false.
         */
        public UpdatePersonalInfoReq setIsGuest(boolean value) {
            isGuest_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public UpdatePersonalInfoReq clearIsGuest() {
            isGuest_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // 基本信息
        public YYPersonalInfo yyPersionalInfo;

        // 约会信息
        public DatingInfo datingInfo;

        // 是否是webside传过来的请求
        private boolean ifWebside_;

        public UpdatePersonalInfoReq setIfWebside(boolean value) {
            ifWebside_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public UpdatePersonalInfoReq clearIfWebside() {
            ifWebside_ = false;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // 是否清空图片
        private boolean ifClearPhoto_;

        public UpdatePersonalInfoReq setIfClearPhoto(boolean value) {
            ifClearPhoto_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public UpdatePersonalInfoReq clearIfClearPhoto() {
            ifClearPhoto_ = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public UpdatePersonalInfoReq() {
            clear();
        }

        /**
         * After this, all has* methods return false and writeTo emits no fields.
         */
        public UpdatePersonalInfoReq clear() {
            bitField0_ = 0;
            isGuest_ = false;
            yyPersionalInfo = null;
            datingInfo = null;
            ifWebside_ = false;
            ifClearPhoto_ = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Booleans are sent only when their bit is set. Nested messages are sent when
            // non-null. The output follows field numbers 1 to 5.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeBool(1, this.isGuest_);
            }
            if (this.yyPersionalInfo != null) {
                output.writeMessage(2, this.yyPersionalInfo);
            }
            if (this.datingInfo != null) {
                output.writeMessage(3, this.datingInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeBool(4, this.ifWebside_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeBool(5, this.ifClearPhoto_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1,
                        this.isGuest_);
            }
            if (this.yyPersionalInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.yyPersionalInfo);
            }
            if (this.datingInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.datingInfo);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.ifWebside_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5,
                        this.ifClearPhoto_);
            }
            return size;
        }

        @Override
        public UpdatePersonalInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags here: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3
                // length-delimited, 32 is field 4 varint, 40 is field 5 varint. readTag returns 0
                // at end of input.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.isGuest_ = input.readBool();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // Repeated occurrences of field 2 merge into the same YYPersonalInfo
                        // rather than replacing it.
                        if (this.yyPersionalInfo == null) {
                            this.yyPersionalInfo = new YYPersonalInfo();
                        }
                        input.readMessage(this.yyPersionalInfo);
                        break;
                    }
                    case 26: {
                        if (this.datingInfo == null) {
                            this.datingInfo = new DatingInfo();
                        }
                        input.readMessage(this.datingInfo);
                        break;
                    }
                    case 32: {
                        this.ifWebside_ = input.readBool();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 40: {
                        this.ifClearPhoto_ = input.readBool();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static UpdatePersonalInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdatePersonalInfoReq()
                    .mergeFrom(input);
        }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException.
         */
        public static UpdatePersonalInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new UpdatePersonalInfoReq(), data);
        }

        public boolean getIfClearPhoto() {
            return ifClearPhoto_;
        }

        public boolean getIfWebside() {
            return ifWebside_;
        }

        /**
         * Returns false when unset; hasIsGuest tells an absent value from an explicit false.
         */
        public boolean getIsGuest() {
            return isGuest_;
        }

        /**
         * @return {@code true} if {@link #ifClearPhoto_} has been assigned
         */
        public boolean hasIfClearPhoto() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * @return {@code true} if {@link #ifWebside_} has been assigned
         */
        public boolean hasIfWebside() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * @return {@code true} if {@link #isGuest_} has been assigned
         */
        public boolean hasIsGuest() {
            return (bitField0_ & 0x00000001) != 0;
        }
    }

    // Protobuf nano message classes for user and dating profile data.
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


    /**
     * Protocol-buffer nano message. Scalar and string fields track presence in bitField0_, with
     * one bit per field in field-number order, from height at 0x1 up to imid at 0x80000. Message
     * fields count as present when they are non-null, and repeated fields when their array has
     * elements. Only present fields are written, so a field explicitly set to its default value (0
     * or "") is still sent.
     */
        /**
         * Each bit must match across the setters, clear methods, writeTo, computeSerializedSize,
         * mergeFrom and the has methods. If one of them disagrees, a field silently drops out of
         * the output or reappears in it.
         */

        public int getCity() {
            return city_;
        }

        public DatingInfo clearCity() {
            city_ = 0;
            // Zeroes the value and drops the presence bit, so writeTo skips field 17.
            bitField0_ = (~0x00000400) & bitField0_;
            return this;
        }

        // optional string sign = 18;

        public String getSign() {
            return sign_;
        }

        /**
         * Null is rejected so that whenever bit 0x800 is set, the stored string is non-null and
         * writeString has a value to encode.
         */
        public DatingInfo setSign(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000800;
            sign_ = value;
            return this;
        }

        public DatingInfo clearSign() {
            // Reset to "" rather than null, so getSign never returns null after a clear.
            sign_ = "";
            bitField0_ = (~0x00000800) & bitField0_;
            return this;
        }

        // optional uint32 vip_level = 19;

        public int getVipLevel() {
            return vipLevel_;
        }

        /**
         * The presence bit puts even 0 on the wire. For example, setVipLevel(0) adds three bytes:
         * a two-byte tag (152 needs two varint bytes) and a one-byte zero.
         */
        public DatingInfo setVipLevel(int value) {
            bitField0_ |= 0x00001000;
            vipLevel_ = value;
            return this;
        }

        public DatingInfo clearVipLevel() {
            vipLevel_ = 0;
            bitField0_ = (~0x00001000) & bitField0_;
            return this;
        }

        // optional int32 vip_cost_type = 20;

        public int getVipCostType() {
            return vipCostType_;
        }

        /**
         * The setter takes any int, but mergeFrom keeps only 0 and 1 for field 20. Other values
         * therefore do not survive a write/read round trip.
         */
        public DatingInfo setVipCostType(int value) {
            bitField0_ |= 0x00002000;
            vipCostType_ = value;
            return this;
        }

        public DatingInfo clearVipCostType() {
            vipCostType_ = 0;
            bitField0_ = (~0x00002000) & bitField0_;
            return this;
        }

        // optional string lbs_city = 21;

        public String getLbsCity() {
            return lbsCity_;
        }

        public DatingInfo setLbsCity(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            lbsCity_ = value;
            return this;
        }

        public DatingInfo clearLbsCity() {
            lbsCity_ = "";
            bitField0_ = (~0x00004000) & bitField0_;
            return this;
        }

        // optional string fake_name = 22;

        public String getFakeName() {
            return fakeName_;
        }

        public DatingInfo setFakeName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            fakeName_ = value;
            return this;
        }

        public DatingInfo clearFakeName() {
            fakeName_ = "";
            bitField0_ = (~0x00008000) & bitField0_;
            return this;
        }

        // optional string fake_avatar_info = 23;

        public String getFakeAvatarInfo() {
            return fakeAvatarInfo_;
        }

        public DatingInfo setFakeAvatarInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            fakeAvatarInfo_ = value;
            return this;
        }

        public DatingInfo clearFakeAvatarInfo() {
            fakeAvatarInfo_ = "";
            bitField0_ = (~0x00010000) & bitField0_;
            return this;
        }

        // optional string skin_url = 24;

        public String getSkinUrl() {
            return skinUrl_;
        }

        public DatingInfo setSkinUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00020000;
            skinUrl_ = value;
            return this;
        }

        public DatingInfo clearSkinUrl() {
            skinUrl_ = "";
            bitField0_ = (~0x00020000) & bitField0_;
            return this;
        }

        // optional uint32 latest_login_time = 26;
        public int getLatestLoginTime() {
            return latestLoginTime_;
        }
        /**
         * Stored in a Java int while the wire type is uint32, so values above 2^31-1 read back as
         * negative numbers.
         */
        public DatingInfo setLatestLoginTime(int value) {
            bitField0_ |= 0x00040000;
            latestLoginTime_ = value;
            return this;
        }
        public DatingInfo clearLatestLoginTime() {
            bitField0_ = (~0x00040000) & bitField0_;
            latestLoginTime_ = 0;
            return this;
        }

        /**
         * Null means field 27 is absent. mergeFrom merges into an existing instance rather than
         * replacing it.
         */


        // optional uint64 imid = 29;

        public long getImid() {
            return imid_;
        }

        /**
         * Stored in a Java long while the wire type is uint64, so values above Long.MAX_VALUE read
         * back as negative numbers.
         */
        public DatingInfo setImid(long value) {
            bitField0_ |= 0x00080000;
            imid_ = value;
            return this;
        }

        public DatingInfo clearImid() {
            bitField0_ = (~0x00080000) & bitField0_;
            imid_ = 0L;
            return this;
        }

        /**
         * Runs clear() so that every field starts at its default and every repeated array starts
         * empty rather than null.
         */
        /**
         * Also resets cachedSize to -1, which marks the cached serialized size as stale so it is
         * recomputed on next use.
         */
        public DatingInfo clear() {
            bitField0_ = 0;
            height_ = 0;
            weight_ = 0;
            datingMotto_ = "";
            datingIntent = null;
            tag = WireFormatNano.EMPTY_STRING_ARRAY;
            photo = PhotoInfo.emptyArray();
            goodat = WireFormatNano.EMPTY_STRING_ARRAY;
            interest = WireFormatNano.EMPTY_STRING_ARRAY;
            sexualOrientation_ = "";
            uid_ = 0L;
            avatarInfo = null;
            nick_ = "";
            sex_ = 0;
            birthday_ = "";
            country_ = 0;
            province_ = 0;
            city_ = 0;
            sign_ = "";
            vipLevel_ = 0;
            vipCostType_ = 0;
            lbsCity_ = "";
            fakeName_ = "";
            fakeAvatarInfo_ = "";
            skinUrl_ = "";
            lbsInfo = null;
            latestLoginTime_ = 0;
            doubanInfo = null;
            ftsNoble = null;
            imid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Fields are emitted in ascending field-number order. Each condition here must match the
         * one in computeSerializedSize, because the computed size frames this message when it is
         * nested in another.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeUInt32(1, height_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeUInt32(2, weight_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeString(3, datingMotto_);
            }
            if (datingIntent != null) {
                output.writeMessage(4, datingIntent);
            }
            // Null elements in the repeated arrays are skipped here and in computeSerializedSize,
            // so they are lost on a round trip.
            if (tag != null && tag.length > 0) {
                for (int i = 0; i < tag.length; i++) {
                    String element = tag[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            if (photo != null && photo.length > 0) {
                for (int i = 0; i < photo.length; i++) {
                    PhotoInfo element = photo[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (goodat != null && goodat.length > 0) {
                for (int i = 0; i < goodat.length; i++) {
                    String element = goodat[i];
                    if (element != null) {
                        output.writeString(7, element);
                    }
                }
            }
            if (interest != null && interest.length > 0) {
                for (int i = 0; i < interest.length; i++) {
                    String element = interest[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                output.writeString(9, sexualOrientation_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                output.writeUInt64(10, uid_);
            }
            if (avatarInfo != null) {
                output.writeMessage(11, avatarInfo);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                output.writeString(12, nick_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                output.writeUInt32(13, sex_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                output.writeString(14, birthday_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                output.writeUInt32(15, country_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                output.writeUInt32(16, province_);
            }
            if ((bitField0_ & 0x00000400) == 0x00000400) {
                output.writeUInt32(17, city_);
            }
            if ((bitField0_ & 0x00000800) == 0x00000800) {
                output.writeString(18, sign_);
            }
            if ((bitField0_ & 0x00001000) == 0x00001000) {
                output.writeUInt32(19, vipLevel_);
            }
            if ((bitField0_ & 0x00002000) == 0x00002000) {
                // Encoded as int32 rather than uint32, so a negative value sign-extends to ten
                // bytes on the wire.
                output.writeInt32(20, vipCostType_);
            }
            if ((bitField0_ & 0x00004000) == 0x00004000) {
                output.writeString(21, lbsCity_);
            }
            if ((bitField0_ & 0x00008000) == 0x00008000) {
                output.writeString(22, fakeName_);
            }
            if ((bitField0_ & 0x00010000) == 0x00010000) {
                output.writeString(23, fakeAvatarInfo_);
            }
            if ((bitField0_ & 0x00020000) == 0x00020000) {
                output.writeString(24, skinUrl_);
            }
            if (lbsInfo != null) {
                output.writeMessage(25, lbsInfo);
            }
            if ((bitField0_ & 0x00040000) == 0x00040000) {
                output.writeUInt32(26, getLatestLoginTime());
            }
            if (doubanInfo != null) {
                output.writeMessage(27, doubanInfo);
            }
            if (ftsNoble != null) {
                output.writeMessage(28, ftsNoble);
            }
            if ((bitField0_ & 0x00080000) == 0x00080000) {
                output.writeUInt64(29, getImid());
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, height_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, weight_);
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, datingMotto_);
            }
            if (datingIntent != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, datingIntent);
            }
            if (tag != null && tag.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < tag.length; i++) {
                    String element = tag[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Fields 5, 7 and 8 are numbered below 16, so each tag takes one byte. For
                // example, the strings "ab" and "c" cost (1+2)+(1+1) for length prefix and data,
                // plus 2 tag bytes, for 7 in total.
                size += 1 * dataCount;
            }
            if (photo != null && photo.length > 0) {
                for (int i = 0; i < photo.length; i++) {
                    PhotoInfo element = photo[i];
                    if (element != null) {
                        // computeMessageSize already includes the tag and length prefix, so no
                        // separate tag count is kept for field 6.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if (goodat != null && goodat.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < goodat.length; i++) {
                    String element = goodat[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (interest != null && interest.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < interest.length; i++) {
                    String element = interest[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, sexualOrientation_);
            }
            if ((bitField0_ & 0x00000010) == 0x00000010) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(10, uid_);
            }
            if (avatarInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, avatarInfo);
            }
            if ((bitField0_ & 0x00000020) == 0x00000020) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, nick_);
            }
            if ((bitField0_ & 0x00000040) == 0x00000040) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, sex_);
            }
            if ((bitField0_ & 0x00000080) == 0x00000080) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(14, birthday_);
            }
            if ((bitField0_ & 0x00000100) == 0x00000100) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(15, country_);
            }
            if ((bitField0_ & 0x00000200) == 0x00000200) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(16, province_);
            }
            if ((bitField0_ & 0x00000400) == 0x00000400) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, city_);
            }
            if ((bitField0_ & 0x00000800) == 0x00000800) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(18, sign_);
            }
            if ((bitField0_ & 0x00001000) == 0x00001000) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(19, vipLevel_);
            }
            if ((bitField0_ & 0x00002000) == 0x00002000) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(20, vipCostType_);
            }
            if ((bitField0_ & 0x00004000) == 0x00004000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(21, lbsCity_);
            }
            if ((bitField0_ & 0x00008000) == 0x00008000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(22, fakeName_);
            }
            if ((bitField0_ & 0x00010000) == 0x00010000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(23, fakeAvatarInfo_);
            }
            if ((bitField0_ & 0x00020000) == 0x00020000) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, skinUrl_);
            }
            if (lbsInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(25, lbsInfo);
            }
            if ((bitField0_ & 0x00040000) == 0x00040000) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(26, getLatestLoginTime());
            }
            if (doubanInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, doubanInfo);
            }
            if (ftsNoble != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, ftsNoble);
            }
            if ((bitField0_ & 0x00080000) == 0x00080000) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(29, getImid());
            }
            return size;
        }
        @Override
        public DatingInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    // This default branch sits first, but case order in a switch has no effect. An
                    // unrecognised tag is skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case value is the field number shifted left by 3, OR'd with the wire
                    // type. So 8 is field 1 as a varint, 26 is field 3 length-delimited (3<<3|2),
                    // and 136 is field 17 as a varint.
                    case 8: {
                        height_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        weight_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        datingMotto_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        // Created lazily and merged into when already present, so repeated
                        // occurrences of field 4 combine rather than replace one another.
                        if (datingIntent == null) {
                            datingIntent = new DatingIntent();
                        }
                        input.readMessage(datingIntent);
                        break;
                    }
                    case 42: {
                        // getRepeatedFieldArrayLength counts how many consecutive tag-42 entries
                        // follow, so the array is reallocated once per run rather than once per
                        // element. Existing elements are kept and the new ones are appended. For
                        // example, two stored tags plus an incoming run of three gives a
                        // five-element array, filled at indices 2 to 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.tag == null ? 0 : this.tag.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tag, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag-42 entry that the count guaranteed. The last element is read
                        // without it, so the outer loop reads whatever tag comes next.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.tag = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = photo == null ? 0 : photo.length;
                        PhotoInfo[] newArray = new PhotoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(photo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PhotoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PhotoInfo();
                        input.readMessage(newArray[i]);
                        photo = newArray;
                        break;
                    }
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = goodat == null ? 0 : goodat.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(goodat, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        goodat = newArray;
                        break;
                    }
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = interest == null ? 0 : interest.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(interest, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        interest = newArray;
                        break;
                    }
                    case 74: {
                        sexualOrientation_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 80: {
                        uid_ = input.readUInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 90: {
                        if (avatarInfo == null) {
                            avatarInfo = new PhotoInfo();
                        }
                        input.readMessage(avatarInfo);
                        break;
                    }
                    case 98: {
                        nick_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 104: {
                        sex_ = input.readUInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 114: {
                        birthday_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 120: {
                        country_ = input.readUInt32();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 128: {
                        province_ = input.readUInt32();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 136: {
                        city_ = input.readUInt32();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 146: {
                        sign_ = input.readString();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 152: {
                        vipLevel_ = input.readUInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 160: {
                        // Only 0 and 1 are accepted. Any other value is read and discarded, which
                        // leaves vipCostType_ and its presence bit unchanged.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                vipCostType_ = value;
                                bitField0_ |= 0x00002000;
                                break;
                        }
                        break;
                    }
                    case 170: {
                        lbsCity_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    case 178: {
                        fakeName_ = input.readString();
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    case 186: {
                        fakeAvatarInfo_ = input.readString();
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    case 194: {
                        skinUrl_ = input.readString();
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    case 202: {
                        if (lbsInfo == null) {
                            lbsInfo = new FriendCommon.LBSInfo();
                        }
                        input.readMessage(lbsInfo);
                        break;
                    }
                    case 208: {
                        latestLoginTime_ = input.readUInt32();
                        bitField0_ |= 0x00040000;
                        break;
                    }
                    case 218: {
                        if (doubanInfo == null) {
                            doubanInfo = new DoubanInfo();
                        }
                        input.readMessage(doubanInfo);
                        break;
                    }
                    case 226: {
                        if (ftsNoble == null) {
                            ftsNoble = new FriendCommon.NobleInfo();
                        }
                        input.readMessage(ftsNoble);
                        break;
                    }
                    case 232: {
                        imid_ = input.readUInt64();
                        bitField0_ |= 0x00080000;
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a fresh instance and reads until the stream reports the end of input.
         */
        public static DatingInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DatingInfo().mergeFrom(input);
        }

        /**
         * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
         */
        public static DatingInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingInfo(), data);
        }

        /**
         * Getters return the stored value whether or not the field is present. An unset field
         * reads as "" or 0, so use the has methods to tell an unset field from a default one.
         */
        public String getBirthday() {
            return birthday_;
        }

        public int getCountry() {
            return country_;
        }

        public String getDatingMotto() {
            return datingMotto_;
        }

        public int getHeight() {
            return height_;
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

        public String getSexualOrientation() {
            return sexualOrientation_;
        }

        public long getUid() {
            return uid_;
        }

        public int getWeight() {
            return weight_;
        }

        /**
         * Reports presence bit 0x80, not whether the value is non-empty. It returns true after
         * field 14 has been read even when its value was "".
         */
        public boolean hasBirthday() {
            return (bitField0_ & 0x00000080) == 0x00000080;
        }

        public boolean hasCity() {
            return (bitField0_ & 0x00000400) == 0x00000400;
        }

        public boolean hasCountry() {
            return (bitField0_ & 0x00000100) == 0x00000100;
        }

        public boolean hasDatingMotto() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

  /**
   * Holds presence bits only. Each has-method tests its own single bit of bitField0_, and the bit
   * positions do not follow the order of the methods.
   */

    public boolean hasFakeAvatarInfo() {
      return (bitField0_ & 0x00010000) != 0;
    }
    public boolean hasFakeName() {
      return (bitField0_ & 0x00008000) != 0;
    }
    public boolean hasHeight() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public boolean hasImid() {
      return (bitField0_ & 0x00080000) != 0;
    }
    public boolean hasLatestLoginTime() {
      return (bitField0_ & 0x00040000) != 0;
    }
    public boolean hasLbsCity() {
      return (bitField0_ & 0x00004000) != 0;
    }
    public boolean hasNick() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public boolean hasProvince() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public boolean hasSex() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public boolean hasSexualOrientation() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public boolean hasSign() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public boolean hasSkinUrl() {
      return (bitField0_ & 0x00020000) != 0;
    }
    public boolean hasUid() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public boolean hasVipCostType() {
      return (bitField0_ & 0x00002000) != 0;
    }
    public boolean hasVipLevel() {
      return (bitField0_ & 0x00001000) != 0;
    }
    public boolean hasWeight() {
      return (bitField0_ & 0x00000002) != 0;
    }
    }



  final class DoubanInfo extends MessageNano {

    private static volatile DoubanInfo[] _emptyArray;
    /**
     * Double-checked lazy creation. The volatile field publishes the array to other threads once
     * assigned, and the shared lock keeps it to a single instance. Every cleared message refers to
     * this same zero-length array.
     */
    public static DoubanInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DoubanInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public MovieInfo[] movieInfo;
    public SongInfo[] songInfo;
    public BookInfo[] bookInfo;

    public DoubanInfo() {
      clear();
    }

    public DoubanInfo clear() {
      // Fields get empty arrays, not null, so a fresh message serializes no entries of any kind.
      movieInfo = MovieInfo.emptyArray();
      songInfo = SongInfo.emptyArray();
      bookInfo = BookInfo.emptyArray();
      // -1 marks the serialized size as unknown, so it is computed again rather than reused after
      // the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null elements are skipped. computeSerializedSize skips the same ones, so the size it
      // reports matches the bytes written.
      if (movieInfo != null && movieInfo.length > 0) {
        for (int i = 0; i < movieInfo.length; i++) {
          MovieInfo element = movieInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (songInfo != null && songInfo.length > 0) {
        for (int i = 0; i < songInfo.length; i++) {
          SongInfo element = songInfo[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (bookInfo != null && bookInfo.length > 0) {
        for (int i = 0; i < bookInfo.length; i++) {
          BookInfo element = bookInfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (movieInfo != null && movieInfo.length > 0) {
        for (int i = 0; i < movieInfo.length; i++) {
          MovieInfo element = movieInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (songInfo != null && songInfo.length > 0) {
        for (int i = 0; i < songInfo.length; i++) {
          SongInfo element = songInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      if (bookInfo != null && bookInfo.length > 0) {
        for (int i = 0; i < bookInfo.length; i++) {
          BookInfo element = bookInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public DoubanInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads fields until the input ends. Fields may repeat or come in any order: a later scalar
      // overwrites an earlier one, while repeated entries accumulate.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and not kept, so they are absent when this message is
            // written again. A false result means an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Likewise, 18 is
          // field 2 and 26 is field 3.
          case 10: {
            // Counts this entry plus any directly following entries with the same tag, then
            // rewinds the input. The count is therefore at least 1, and a whole run needs only one
            // array allocation.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Parsed entries are appended to the entries the message already holds rather than
            // replacing them. The null check is needed because the array field is public and may
            // have been set to null.
            int i = movieInfo == null ? 0 : movieInfo.length;
            // For example, 2 existing entries and a run of 3 tag-10 entries give a new array of
            // length 5: indexes 0 and 1 are copied, then indexes 2 to 4 are parsed.
            MovieInfo[] newArray = new MovieInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(movieInfo, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by the same tag, so that tag is read and
            // dropped here before parsing the next one.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MovieInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MovieInfo();
            // The tag after the last entry belongs to whatever comes next, and the outer loop
            // reads it. Reading it here as well would lose that field.
            input.readMessage(newArray[i]);
            movieInfo = newArray;
            break;
          }
          // Same run-and-append handling as field 1, applied to field 2.
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = songInfo == null ? 0 : songInfo.length;
            SongInfo[] newArray = new SongInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(songInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SongInfo();
            input.readMessage(newArray[i]);
            songInfo = newArray;
            break;
          }
          // Same run-and-append handling as field 1, applied to field 3.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = bookInfo == null ? 0 : bookInfo.length;
            BookInfo[] newArray = new BookInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(bookInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BookInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new BookInfo();
            input.readMessage(newArray[i]);
            bookInfo = newArray;
            break;
          }
        }
      }
    }

    public static DoubanInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
      return MessageNano.mergeFrom(new DoubanInfo(), data);
    }

    public static DoubanInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new DoubanInfo().mergeFrom(input);
    }
  }

  final class BookInfo extends MessageNano {

    private static volatile BookInfo[] _emptyArray;
    public static BookInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BookInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit 0x1 records that name was set or parsed. Only then is name written or counted in the
     * size.
     */
    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;

    public BookInfo() {
      clear();
    }

    public BookInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The presence bit, not the value, decides output. A name explicitly set to "" is still
      // written, and a cleared name is not.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      return size;
    }

    @Override
    public BookInfo mergeFrom(
            CodedInputByteBufferNano input)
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
          case 10: {
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static BookInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BookInfo(), data);
    }

    public static BookInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new BookInfo().mergeFrom(input);
    }
    /**
     * Null is refused so name_ is never null when writeString or computeStringSize reads it.
     */
    public BookInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public BookInfo clearName() {
      // Restores the default and drops the presence bit, so the field is left out of the output.
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  final class SongInfo extends MessageNano {

    private static volatile SongInfo[] _emptyArray;
    public static SongInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;

    public SongInfo() {
      clear();
    }

    public SongInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // As in BookInfo, presence is decided by the bit alone, so an explicitly set "" is still
      // written.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      return size;
    }

    @Override
    public SongInfo mergeFrom(
            CodedInputByteBufferNano input)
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
          case 10: {
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static SongInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SongInfo(), data);
    }

    public static SongInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new SongInfo().mergeFrom(input);
    }
    public SongInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public SongInfo clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
  }

  final class MovieInfo extends MessageNano {

    private static volatile MovieInfo[] _emptyArray;
    public static MovieInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MovieInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;
    /**
     * <code>optional string name = 1;</code>
     */
    private String name_;
    /**
     * <code>optional string cover = 2;</code>
     */
    private String cover_;

    public MovieInfo() {
      clear();
    }

    public MovieInfo clear() {
      bitField0_ = 0;
      name_ = "";
      cover_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string has its own bit: 0x1 for name and 0x2 for cover. Either can be present without
      // the other.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, cover_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, name_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, cover_);
      }
      return size;
    }

    @Override
    public MovieInfo mergeFrom(
            CodedInputByteBufferNano input)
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
          case 10: {
            name_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            cover_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static MovieInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MovieInfo(), data);
    }

    public static MovieInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new MovieInfo().mergeFrom(input);
    }
    public MovieInfo setName(String name_) {
      if (name_ == null) {
        throw new NullPointerException();
      }
      this.name_ = name_;
      bitField0_ |= 0x00000001;
      return this;
    }
    public MovieInfo clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String getName() {
      return name_;
    }
    public boolean hasName() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public MovieInfo setCover(String cover_) {
      if (cover_ == null) {
        throw new NullPointerException();
      }
      this.cover_ = cover_;
      bitField0_ |= 0x00000002;
      return this;
    }
    public MovieInfo clearCover() {
      cover_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public String getCover() {
      return cover_;
    }
    public boolean hasCover() {
      return (bitField0_ & 0x00000002) != 0;
    }
  }

  final class FreezeInfo extends MessageNano {

    private static volatile FreezeInfo[] _emptyArray;
    public static FreezeInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FreezeInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bits: 0x1 is freezeStatus, 0x2 is freezeTime and 0x4 is reason. Each is set by its setter or
     * by parsing, and cleared by its clear method.
     */
    private int bitField0_;
    /**
     * Field 1; only the values 0 and 1 are accepted when parsing.
     */
    private int freezeStatus_;
    /**
     * <code>optional uint32 freeze_time = 2;</code>
     */
    private int freezeTime_;
    /**
     * <code>optional string reason = 3;</code>
     */
    private String reason_;

    public FreezeInfo() {
      clear();
    }

    public FreezeInfo clear() {
      bitField0_ = 0;
      freezeStatus_ = 0;
      freezeTime_ = 0;
      reason_ = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // Written as a signed varint, so a negative status set through the setter takes ten bytes.
        output.writeInt32(1, freezeStatus_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, freezeTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, reason_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, freezeStatus_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(2, freezeTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, reason_);
      }
      return size;
    }

    @Override
    public FreezeInfo mergeFrom(
            CodedInputByteBufferNano input)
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
          // Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
          // length-delimited.
          case 8: {
            int value = input.readInt32();
            // Only 0 and 1 are kept. Any other value is dropped, so the field and its presence bit
            // stay as they were before this tag.
            switch (value) {
              case 0:
              case 1:
                freezeStatus_ = value;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 16: {
            // freeze_time is unsigned 32-bit on the wire but held in a signed int. Values above
            // 2147483647 therefore read back negative: 3000000000 becomes -1294967296. Mask with
            // 0xFFFFFFFFL to get the unsigned value.
            freezeTime_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            reason_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }

    public static FreezeInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FreezeInfo(), data);
    }

    public static FreezeInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new FreezeInfo().mergeFrom(input);
    }
    /**
     * Unlike parsing, this accepts any int. A value other than 0 or 1 is written out, but parsing
     * it with this class drops it.
     */
    public FreezeInfo setFreezeStatus(int value) {
      freezeStatus_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public FreezeInfo clearFreezeStatus() {
      freezeStatus_ = 0;
      // Resetting to 0 alone would still write the field. Clearing the bit is what removes it from
      // the output.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public int getFreezeStatus() {
      return freezeStatus_;
    }
    public boolean hasFreezeStatus() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public FreezeInfo setFreezeTime(int value) {
      freezeTime_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public FreezeInfo clearFreezeTime() {
      freezeTime_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public int getFreezeTime() {
      return freezeTime_;
    }
    public boolean hasFreezeTime() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public FreezeInfo setReason(String reason_) {
      if (reason_ == null) {
        throw new NullPointerException();
      }
      this.reason_ = reason_;
      bitField0_ |= 0x00000004;
      return this;
    }
    public FreezeInfo clearReason() {
      reason_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    public String getReason() {
      return reason_;
    }
    public boolean hasReason() {
      return (bitField0_ & 0x00000004) != 0;
    }
  }

    /**
     * Nested message classes, among them user activity, photo and personal profile data,
     * each with field setters, clearers, getters, presence checks, serialization and parsing.
     */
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

    /**
     * Message classes for the user info calls. Nested classes of an interface are implicitly public
     * and static.
     */
    /**
     * Response carrying a ResponseHeader plus optional cfgMood, answer, sex and fakeAvatarInfo.
     * Presence is tracked apart from the value, so the has methods tell an unset field from one
     * set to 0 or "".
     */
    final class GetUserRandomInfoResp extends MessageNano {
        private static volatile GetUserRandomInfoResp[] _emptyArray;
        private String answer_;
        /**
         * Presence bits are 1 for cfgMood, 2 for answer, 4 for sex and 8 for fakeAvatarInfo. A set
         * bit makes the field be written even when its value is 0 or "".
         */
        private int bitField0_;
        private int cfgMood_;
        private String fakeAvatarInfo_;
        /**
         * Presence of this field is its non-null reference, not a bit in bitField0_.
         */
        public ResponseHeader response;
        private int sex_;

        /**
         * Double-checked locking: the volatile field lets readers skip the lock once the shared
         * zero-length array exists.
         */
        public static GetUserRandomInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRandomInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserRandomInfoResp setCfgMood(int cfgMood) {
            this.cfgMood_ = cfgMood;
            this.bitField0_ |= 1;
            return this;
        }

        public GetUserRandomInfoResp clearCfgMood() {
            this.cfgMood_ = 0;
            // -2 is ~1, dropping only bit 1. The clear masks below are ~2, ~4 and ~8 in the same
            // way.
            this.bitField0_ &= -2;
            return this;
        }

        public GetUserRandomInfoResp setAnswer(String answer) {
            if (answer != null) {
                this.answer_ = answer;
                this.bitField0_ |= 2;
                return this;
            }
            // Null is rejected so the getters never return null. clearAnswer stores "" instead.
            throw new NullPointerException();
        }

        public GetUserRandomInfoResp clearAnswer() {
            this.answer_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public GetUserRandomInfoResp setSex(int sex) {
            this.sex_ = sex;
            this.bitField0_ |= 4;
            return this;
        }

        public GetUserRandomInfoResp clearSex() {
            this.sex_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public GetUserRandomInfoResp setFakeAvatarInfo(String fakeAvatarInfo) {
            if (fakeAvatarInfo != null) {
                this.fakeAvatarInfo_ = fakeAvatarInfo;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public GetUserRandomInfoResp clearFakeAvatarInfo() {
            this.fakeAvatarInfo_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Starts from the cleared state, so strings are "" and no presence bit is set.
         */
        public GetUserRandomInfoResp() {
            clear();
        }

        public GetUserRandomInfoResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.cfgMood_ = 0;
            this.answer_ = "";
            this.sex_ = 0;
            this.fakeAvatarInfo_ = "";
            // -1 marks the cached size as not computed, so the next size query recomputes it after
            // the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order. A primitive set to 0 is still written when its
         * bit is set. For example, setCfgMood(0) costs two bytes (tag 16 and value 0); only
         * clearing it or never setting it omits it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.response != null) {
                codedOutputByteBufferNano.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(3, this.answer_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.sex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(5, this.fakeAvatarInfo_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * This must test exactly the same conditions as writeTo. The byte count is cached and used
         * to size enclosing messages, so a mismatch corrupts the output.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.response != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.answer_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.sex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.fakeAvatarInfo_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetUserRandomInfoResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tag 0 signals the end of the input.
                if (readTag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. 10 is field 1 length-delimited, 16 is
                // field 2 varint, 26 is field 3 length-delimited, 32 is field 4 varint and 42 is
                // field 5 length-delimited. Changing a field number or type needs the matching tag
                // here, in writeTo and in computeSerializedSize.
                if (readTag == 10) {
                    // An existing header is reused, so a repeated field 1 merges into it instead
                    // of replacing it. Parsing into an instance that was not cleared also merges.
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    codedInputByteBufferNano.readMessage(this.response);
                } else if (readTag == 16) {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // Only 0 to 3 are stored. Any other value is read and dropped, so cfgMood_ and
                    // its presence bit keep whatever an earlier tag or setter left. A message
                    // holding only cfgMood 7 parses as if the field were absent.
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.cfgMood_ = readInt32;
                            this.bitField0_ |= 1;
                            continue;
                        default:
                            continue;
                    }
                } else if (readTag == 26) {
                    // When field 3 appears more than once, the last value wins.
                    this.answer_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 32) {
                    int sexValue = codedInputByteBufferNano.readInt32();
                    // Only 0 and 1 are stored. Other values are consumed and dropped, leaving sex_
                    // and bit 4 unchanged.
                    switch (sexValue) {
                        case 0:
                        case 1:
                            this.sex_ = sexValue;
                            this.bitField0_ |= 4;
                            break;
                    }
                } else if (readTag == 42) {
                    this.fakeAvatarInfo_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetUserRandomInfoResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetUserRandomInfoResp().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Wraps the bytes and merges them into a new instance. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static GetUserRandomInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRandomInfoResp(), data);
        }

        public String getAnswer() {
            return this.answer_;
        }

        public int getCfgMood() {
            return this.cfgMood_;
        }

        public String getFakeAvatarInfo() {
            return this.fakeAvatarInfo_;
        }

        public int getSex() {
            return this.sex_;
        }

        public boolean hasAnswer() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasCfgMood() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasFakeAvatarInfo() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    final class GetUserRandomInfoReq extends MessageNano {
        private static volatile GetUserRandomInfoReq[] _emptyArray;
        /**
         * Presence bits are 1 for cfgMood and 2 for sex. These differ from the bits and field
         * numbers that GetUserRandomInfoResp uses for the same names.
         */
        private int bitField0_;
        private int cfgMood_;
        private int sex_;

        public static GetUserRandomInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRandomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserRandomInfoReq setCfgMood(int cfgMood) {
            this.cfgMood_ = cfgMood;
            this.bitField0_ |= 1;
            return this;
        }

        public GetUserRandomInfoReq clearCfgMood() {
            this.cfgMood_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetUserRandomInfoReq setSex(int sex) {
            this.sex_ = sex;
            this.bitField0_ |= 2;
            return this;
        }

        public GetUserRandomInfoReq clearSex() {
            this.sex_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetUserRandomInfoReq() {
            clear();
        }

        public GetUserRandomInfoReq clear() {
            this.bitField0_ = 0;
            this.cfgMood_ = 0;
            this.sex_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.sex_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.cfgMood_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.sex_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetUserRandomInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 varint and tag 16 is field 2 varint. The same 0 to 3 and 0-or-1
                // filtering as in the response applies.
                if (readTag == 8) {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.cfgMood_ = readInt32;
                            this.bitField0_ |= 1;
                            continue;
                        default:
                            continue;
                    }
                } else if (readTag == 16) {
                    int sexValue = codedInputByteBufferNano.readInt32();
                    switch (sexValue) {
                        case 0:
                        case 1:
                            this.sex_ = sexValue;
                            this.bitField0_ |= 2;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetUserRandomInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetUserRandomInfoReq().mergeFrom(codedInputByteBufferNano);
        }

        public static GetUserRandomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRandomInfoReq(), data);
        }

        public int getCfgMood() {
            return this.cfgMood_;
        }

        public int getSex() {
            return this.sex_;
        }

        public boolean hasCfgMood() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSex() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    /**
     * Response carrying a ResponseHeader and an optional mobile string, whose presence is bit 1.
     */
    final class GetMobileMaskByUidResp extends MessageNano {
        private static volatile GetMobileMaskByUidResp[] _emptyArray;
        private int bitField0_;
        private String mobile_;
        public ResponseHeader response;

        public static GetMobileMaskByUidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMobileMaskByUidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMobileMaskByUidResp setMobile(String mobile) {
            if (mobile != null) {
                this.mobile_ = mobile;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public GetMobileMaskByUidResp clearMobile() {
            this.mobile_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public GetMobileMaskByUidResp() {
            clear();
        }

        public GetMobileMaskByUidResp clear() {
            this.bitField0_ = 0;
            this.response = null;
            this.mobile_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.response != null) {
                codedOutputByteBufferNano.writeMessage(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(2, this.mobile_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.response != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
            }
            if ((this.bitField0_ & 1) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.mobile_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetMobileMaskByUidResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1 length-delimited and tag 18 is field 2 length-delimited. A
                // repeated field 2 keeps its last value.
                if (readTag == 10) {
                    if (this.response == null) {
                        this.response = new ResponseHeader();
                    }
                    codedInputByteBufferNano.readMessage(this.response);
                } else if (readTag == 18) {
                    this.mobile_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetMobileMaskByUidResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetMobileMaskByUidResp().mergeFrom(codedInputByteBufferNano);
        }

        public static GetMobileMaskByUidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMobileMaskByUidResp(), data);
        }

        public String getMobile() {
            return this.mobile_;
        }

        public boolean hasMobile() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     * Request with two optional int32 fields, lenFront as field 1 (bit 1) and lenBack as field 2
     * (bit 2).
     */
    final class GetMobileMaskByUidReq extends MessageNano {
        private static volatile GetMobileMaskByUidReq[] _emptyArray;
        private int bitField0_;
        private int lenBack_;
        private int lenFront_;

        public static GetMobileMaskByUidReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMobileMaskByUidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMobileMaskByUidReq setLenFront(int lenFront) {
            this.lenFront_ = lenFront;
            this.bitField0_ |= 1;
            return this;
        }

        public GetMobileMaskByUidReq clearLenFront() {
            this.lenFront_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public GetMobileMaskByUidReq setLenBack(int lenBack) {
            this.lenBack_ = lenBack;
            this.bitField0_ |= 2;
            return this;
        }

        public GetMobileMaskByUidReq clearLenBack() {
            this.lenBack_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public GetMobileMaskByUidReq() {
            clear();
        }

        public GetMobileMaskByUidReq clear() {
            this.bitField0_ = 0;
            this.lenFront_ = 0;
            this.lenBack_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.lenFront_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.lenBack_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Negative int32 values are sign-extended to ten varint bytes. So setLenFront(-1) adds 11
         * bytes (one tag byte plus ten), where setLenFront(5) adds 2.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.lenFront_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.lenBack_);
            }
            return computeSerializedSize;
        }

        @Override
        public GetMobileMaskByUidReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // No range check here: any int32, including negatives, is stored as read.
                if (readTag == 8) {
                    this.lenFront_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.lenBack_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static GetMobileMaskByUidReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GetMobileMaskByUidReq().mergeFrom(codedInputByteBufferNano);
        }

        public static GetMobileMaskByUidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMobileMaskByUidReq(), data);
        }

        public int getLenBack() {
            return this.lenBack_;
        }

        public int getLenFront() {
            return this.lenFront_;
        }

        public boolean hasLenBack() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasLenFront() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    /**
     *
     * 友来友往 用户信息 公共结构以及协议实体
     *
     */
	/**
	 *透传容器
	 */
	public static final class FriendsTemplateUserInfo extends
			MessageNano {
		/**
		 * volatile makes the array created inside the lock visible to threads that read it in the
		 * unlocked first check.
		 */
		private static volatile FriendsTemplateUserInfo[] _emptyArray;
		/**
		 * Returns one shared zero-length array. It holds no elements, so sharing it between
		 * callers carries no state.
		 */
		public static FriendsTemplateUserInfo[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The second null check under the lock stops two threads that both saw null from
				// each allocating an array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new FriendsTemplateUserInfo[0];
					}
				}
			}
			return _emptyArray;
		}
		// 可选字段是否已设置: bit 1 subchannel_, bit 2 context_
		private int bitField0_;
		// version
		public int version;
		// uri
		public int uri;
		// 子频道
		private long subchannel_;
		// 来源平台信息
		public FriendCommon.PlatformInfo from;
		// 修改用户信息
		public UpdatePersonalInfoReq updatePersonalInfoReq;
		public UpdatePersonalInfoResp updatePersonalInfoResp;
		// 获取用户信息
		public GetPersonalInfoReq getPersonalInfoReq;
		public GetPersonalInfoResp getPersonalInfoResp;
		// 用户信息变更广播
		public YYPersonalInfoUpdateBroadcast yyPersonalInfoUpdateBroadcast;
		// 设备信息
		public DeviceInfo deviceInfo;
		// 交友意向
		public GetDatingIntentCfgReq getDatingIntentReq;
		public GetDatingIntentCfgResp getDatingIntentResp;
		// 用户行为上报
		public ReportUserBehaviorReq reportUserBehaviorReq;
		public ReportUserBehaviorResp reportUserBehaviorResp;
		// 获取陌生人随机信息
		public GetUserRandomInfoReq getUserRandomInfoReq;
		public GetUserRandomInfoResp getUserRandomInfoResp;
		// 批量获取用户信息
		public BatchGetPersonalInfoReq batchGetPersonalInfoReq;
		public BatchGetPersonalInfoResp batchGetPersonalInfoResp;
		// 登陆
		public UserLoginReq userLoginReq;
		public UserLoginResp userLoginResp;
		// 购买道具
		public PayForPropReq payForPropReq;
		public PayForPropResp payForPropResp;
		// 小名片皮肤礼包
		public GetMinicardSkinListReq getMinicardSkinListReq;
		public GetMinicardSkinListResp getMinicardSkinListResp;
		// 获取虚拟手机号
		public GetMobileMaskByUidReq getMobileMaskByUidReq;
		public GetMobileMaskByUidResp getMobileMaskByUidResp;
		// request context
		private long context_;
		// 获取主播详细信息
		public GetCompereInfoReq getCompereInfoReq;
		public GetCompereInfoResp getCompereInfoResp;
		// 获取主播合同信息
		public GetCompereContractSidReq getCompereContractSidReq;
		public GetCompereContractSidResp getCompereContractSidResp;
		/**
		 * Every instance starts from clear(), so all nested messages are null and both optional
		 * fields are absent.
		 */
		public FriendsTemplateUserInfo() {
			clear();
		}
		/**
		 * Returns this so a cleared instance can be reused in a chain, as in
		 * clear().mergeFrom(input).
		 */
		public FriendsTemplateUserInfo clear() {
			// Clearing bitField0_ makes hasSubchannel() and hasContext() false, so neither
			// optional field is written until it is set again.
			bitField0_ = 0;
			version = 0;
			uri = 0;
			subchannel_ = 0L;
			from = null;
			updatePersonalInfoReq = null;
			updatePersonalInfoResp = null;
			getPersonalInfoReq = null;
			getPersonalInfoResp = null;
			yyPersonalInfoUpdateBroadcast = null;
			deviceInfo = null;
			getDatingIntentReq = null;
			getDatingIntentResp = null;
			reportUserBehaviorReq = null;
			reportUserBehaviorResp = null;
			getUserRandomInfoReq = null;
			getUserRandomInfoResp = null;
			batchGetPersonalInfoReq = null;
			batchGetPersonalInfoResp = null;
			userLoginReq = null;
			userLoginResp = null;
			payForPropReq = null;
			payForPropResp = null;
			getMinicardSkinListReq = null;
			getMinicardSkinListResp = null;
			getMobileMaskByUidReq = null;
			getMobileMaskByUidResp = null;
			context_ = 0L;
			getCompereInfoReq = null;
			getCompereInfoResp = null;
			getCompereContractSidReq = null;
			getCompereContractSidResp = null;
			// -1 marks the cached size as stale, so the next size query recomputes it after the
			// reset.
			cachedSize = -1;
			return this;
		}
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// version and uri are written unconditionally, even when 0, so every encoded message
			// carries at least these two fields. computeSerializedSize counts them the same way.
			output.writeUInt32(1, this.version);
			output.writeUInt32(2, this.uri);
			// subchannel_ is written only when its presence bit is set, not when it is nonzero. An
			// explicit 0 set through setSubchannel still goes on the wire.
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeUInt64(3, this.subchannel_);
			}
			if (this.from != null) {
				output.writeMessage(4, this.from);
			}
			if (this.updatePersonalInfoReq != null) {
				output.writeMessage(5, this.updatePersonalInfoReq);
			}
			if (this.updatePersonalInfoResp != null) {
				output.writeMessage(6, this.updatePersonalInfoResp);
			}
			if (this.getPersonalInfoReq != null) {
				output.writeMessage(7, this.getPersonalInfoReq);
			}
			if (this.getPersonalInfoResp != null) {
				output.writeMessage(8, this.getPersonalInfoResp);
			}
			if (this.yyPersonalInfoUpdateBroadcast != null) {
				output.writeMessage(11, this.yyPersonalInfoUpdateBroadcast);
			}
			if (this.deviceInfo != null) {
				output.writeMessage(12, this.deviceInfo);
			}
			if (this.getDatingIntentReq != null) {
				output.writeMessage(13, this.getDatingIntentReq);
			}
			if (this.getDatingIntentResp != null) {
				output.writeMessage(14, this.getDatingIntentResp);
			}
			if (this.reportUserBehaviorReq != null) {
				output.writeMessage(17, this.reportUserBehaviorReq);
			}
			if (this.reportUserBehaviorResp != null) {
				output.writeMessage(18, this.reportUserBehaviorResp);
			}
			if (this.getUserRandomInfoReq != null) {
				output.writeMessage(23, this.getUserRandomInfoReq);
			}
			if (this.getUserRandomInfoResp != null) {
				output.writeMessage(24, this.getUserRandomInfoResp);
			}
			if (this.batchGetPersonalInfoReq != null) {
				output.writeMessage(43, this.batchGetPersonalInfoReq);
			}
			if (this.batchGetPersonalInfoResp != null) {
				output.writeMessage(44, this.batchGetPersonalInfoResp);
			}
			if (this.userLoginReq != null) {
				output.writeMessage(57, this.userLoginReq);
			}
			if (this.userLoginResp != null) {
				output.writeMessage(58, this.userLoginResp);
			}
			if (this.payForPropReq != null) {
				output.writeMessage(59, this.payForPropReq);
			}
			if (this.payForPropResp != null) {
				output.writeMessage(60, this.payForPropResp);
			}
			if (this.getMinicardSkinListReq != null) {
				output.writeMessage(61, this.getMinicardSkinListReq);
			}
			if (this.getMinicardSkinListResp != null) {
				output.writeMessage(62, this.getMinicardSkinListResp);
			}
			if (this.getMobileMaskByUidReq != null) {
				output.writeMessage(71, this.getMobileMaskByUidReq);
			}
			if (this.getMobileMaskByUidResp != null) {
				output.writeMessage(72, this.getMobileMaskByUidResp);
			}
			// Field 100 sits between fields 72 and 186 so that fields are written in ascending
			// number order.
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeUInt64(100, this.context_);
			}
			if (this.getCompereInfoReq != null) {
				output.writeMessage(186, this.getCompereInfoReq);
			}
			if (this.getCompereInfoResp != null) {
				output.writeMessage(187, this.getCompereInfoResp);
			}
			if (this.getCompereContractSidReq != null) {
				output.writeMessage(188, this.getCompereContractSidReq);
			}
			if (this.getCompereContractSidResp != null) {
				output.writeMessage(189, this.getCompereContractSidResp);
			}
			// Base-class output follows the declared fields. computeSerializedSize adds the
			// base-class size as well, which keeps the two methods in step.
			super.writeTo(output);
		}
		@Override
		protected int computeSerializedSize() {
			// This must cover exactly the fields writeTo emits, under the same conditions. A
			// mismatch would make the cached size disagree with the bytes actually written.
			// Example: with only version 0 and uri 0, the size is 2 + 2 = 4 bytes, one tag byte
			// plus one value byte each.
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeUInt32Size(
					1, this.version);
			size += CodedOutputByteBufferNano.computeUInt32Size(
					2, this.uri);
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(
						3, this.subchannel_);
			}
			if (this.from != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						4, this.from);
			}
			if (this.updatePersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						5, this.updatePersonalInfoReq);
			}
			if (this.updatePersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						6, this.updatePersonalInfoResp);
			}
			if (this.getPersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						7, this.getPersonalInfoReq);
			}
			if (this.getPersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						8, this.getPersonalInfoResp);
			}
			if (this.yyPersonalInfoUpdateBroadcast != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						11, this.yyPersonalInfoUpdateBroadcast);
			}
			if (this.deviceInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						12, this.deviceInfo);
			}
			if (this.getDatingIntentReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						13, this.getDatingIntentReq);
			}
			if (this.getDatingIntentResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						14, this.getDatingIntentResp);
			}
			if (this.reportUserBehaviorReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						17, this.reportUserBehaviorReq);
			}
			if (this.reportUserBehaviorResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						18, this.reportUserBehaviorResp);
			}
			if (this.getUserRandomInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						23, this.getUserRandomInfoReq);
			}
			if (this.getUserRandomInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						24, this.getUserRandomInfoResp);
			}
			if (this.batchGetPersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						43, this.batchGetPersonalInfoReq);
			}
			if (this.batchGetPersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						44, this.batchGetPersonalInfoResp);
			}
			if (this.userLoginReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						57, this.userLoginReq);
			}
			if (this.userLoginResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						58, this.userLoginResp);
			}
			if (this.payForPropReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						59, this.payForPropReq);
			}
			if (this.payForPropResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						60, this.payForPropResp);
			}
			if (this.getMinicardSkinListReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						61, this.getMinicardSkinListReq);
			}
			if (this.getMinicardSkinListResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						62, this.getMinicardSkinListResp);
			}
			if (this.getMobileMaskByUidReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						71, this.getMobileMaskByUidReq);
			}
			if (this.getMobileMaskByUidResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						72, this.getMobileMaskByUidResp);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(
						100, this.context_);
			}
			if (this.getCompereInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						186, this.getCompereInfoReq);
			}
			if (this.getCompereInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						187, this.getCompereInfoResp);
			}
			if (this.getCompereContractSidReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						188, this.getCompereContractSidReq);
			}
			if (this.getCompereContractSidResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						189, this.getCompereContractSidResp);
			}
			return size;
		}
		@Override
		public FriendsTemplateUserInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			// Each pass reads one tag. A tag is the field number shifted left three bits, ORed
			// with the wire type: 0 for a varint, 2 for a length-delimited message. Example: field
			// 4 as a message gives 4 << 3 | 2 = 34.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input is exhausted, so parsing ends with whatever fields were
				// read so far.
				case 0:
					return this;
				default: {
					// Unknown field numbers are skipped rather than rejected, so input carrying
					// fields not listed here still parses. A false result marks an end-group tag,
					// which also ends this message.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Scalar fields are overwritten on each occurrence, so when a field repeats in the
				// input the last value wins.
				case 8: {
					this.version = input.readUInt32();
					break;
				}
				case 16: {
					this.uri = input.readUInt32();
					break;
				}
				// Field 3 arrives as tag 24 = 3 << 3 | 0. Reading it also sets bit 1, so
				// hasSubchannel() turns true and writeTo sends it again, even when the value read
				// is 0.
				case 24: {
					this.subchannel_ = input.readUInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				// An existing nested message is merged into rather than replaced. Two occurrences
				// of field 4, or a call on an already filled instance, combine their contents.
				// Call clear() first when parsing into a reused object.
				case 34: {
					if (this.from == null) {
						this.from = new FriendCommon.PlatformInfo();
					}
					input.readMessage(this.from);
					break;
				}
				case 42: {
					if (this.updatePersonalInfoReq == null) {
						this.updatePersonalInfoReq = new UpdatePersonalInfoReq();
					}
					input.readMessage(this.updatePersonalInfoReq);
					break;
				}
				case 50: {
					if (this.updatePersonalInfoResp == null) {
						this.updatePersonalInfoResp = new UpdatePersonalInfoResp();
					}
					input.readMessage(this.updatePersonalInfoResp);
					break;
				}
				case 58: {
					if (this.getPersonalInfoReq == null) {
						this.getPersonalInfoReq = new GetPersonalInfoReq();
					}
					input.readMessage(this.getPersonalInfoReq);
					break;
				}
				case 66: {
					if (this.getPersonalInfoResp == null) {
						this.getPersonalInfoResp = new GetPersonalInfoResp();
					}
					input.readMessage(this.getPersonalInfoResp);
					break;
				}
				case 90: {
					if (this.yyPersonalInfoUpdateBroadcast == null) {
						this.yyPersonalInfoUpdateBroadcast = new YYPersonalInfoUpdateBroadcast();
					}
					input.readMessage(this.yyPersonalInfoUpdateBroadcast);
					break;
				}
				case 98: {
					if (this.deviceInfo == null) {
						this.deviceInfo = new DeviceInfo();
					}
					input.readMessage(this.deviceInfo);
					break;
				}
				case 106: {
					if (this.getDatingIntentReq == null) {
						this.getDatingIntentReq = new GetDatingIntentCfgReq();
					}
					input.readMessage(this.getDatingIntentReq);
					break;
				}
				case 114: {
					if (this.getDatingIntentResp == null) {
						this.getDatingIntentResp = new GetDatingIntentCfgResp();
					}
					input.readMessage(this.getDatingIntentResp);
					break;
				}
				case 138: {
					if (this.reportUserBehaviorReq == null) {
						this.reportUserBehaviorReq = new ReportUserBehaviorReq();
					}
					input.readMessage(this.reportUserBehaviorReq);
					break;
				}
				case 146: {
					if (this.reportUserBehaviorResp == null) {
						this.reportUserBehaviorResp = new ReportUserBehaviorResp();
					}
					input.readMessage(this.reportUserBehaviorResp);
					break;
				}
				case 186: {
					if (this.getUserRandomInfoReq == null) {
						this.getUserRandomInfoReq = new GetUserRandomInfoReq();
					}
					input.readMessage(this.getUserRandomInfoReq);
					break;
				}
				case 194: {
					if (this.getUserRandomInfoResp == null) {
						this.getUserRandomInfoResp = new GetUserRandomInfoResp();
					}
					input.readMessage(this.getUserRandomInfoResp);
					break;
				}
				case 346: {
					if (this.batchGetPersonalInfoReq == null) {
						this.batchGetPersonalInfoReq = new BatchGetPersonalInfoReq();
					}
					input.readMessage(this.batchGetPersonalInfoReq);
					break;
				}
				case 354: {
					if (this.batchGetPersonalInfoResp == null) {
						this.batchGetPersonalInfoResp = new BatchGetPersonalInfoResp();
					}
					input.readMessage(this.batchGetPersonalInfoResp);
					break;
				}
				case 458: {
					if (this.userLoginReq == null) {
						this.userLoginReq = new UserLoginReq();
					}
					input.readMessage(this.userLoginReq);
					break;
				}
				case 466: {
					if (this.userLoginResp == null) {
						this.userLoginResp = new UserLoginResp();
					}
					input.readMessage(this.userLoginResp);
					break;
				}
				case 474: {
					if (this.payForPropReq == null) {
						this.payForPropReq = new PayForPropReq();
					}
					input.readMessage(this.payForPropReq);
					break;
				}
				case 482: {
					if (this.payForPropResp == null) {
						this.payForPropResp = new PayForPropResp();
					}
					input.readMessage(this.payForPropResp);
					break;
				}
				case 490: {
					if (this.getMinicardSkinListReq == null) {
						this.getMinicardSkinListReq = new GetMinicardSkinListReq();
					}
					input.readMessage(this.getMinicardSkinListReq);
					break;
				}
				case 498: {
					if (this.getMinicardSkinListResp == null) {
						this.getMinicardSkinListResp = new GetMinicardSkinListResp();
					}
					input.readMessage(this.getMinicardSkinListResp);
					break;
				}
				case 570: {
					if (this.getMobileMaskByUidReq == null) {
						this.getMobileMaskByUidReq = new GetMobileMaskByUidReq();
					}
					input.readMessage(this.getMobileMaskByUidReq);
					break;
				}
				case 578: {
					if (this.getMobileMaskByUidResp == null) {
						this.getMobileMaskByUidResp = new GetMobileMaskByUidResp();
					}
					input.readMessage(this.getMobileMaskByUidResp);
					break;
				}
				// Field 100 as a varint is tag 100 << 3 | 0 = 800. Reading it sets bit 2 for
				// hasContext().
				case 800: {
					this.context_ = input.readUInt64();
					bitField0_ |= 0x00000002;
					break;
				}
				// High field numbers need multi-byte tags: 186 << 3 | 2 = 1490, which takes two
				// varint bytes.
				case 1490: {
					if (this.getCompereInfoReq == null) {
						this.getCompereInfoReq = new GetCompereInfoReq();
					}
					input.readMessage(this.getCompereInfoReq);
					break;
				}
				case 1498: {
					if (this.getCompereInfoResp == null) {
						this.getCompereInfoResp = new GetCompereInfoResp();
					}
					input.readMessage(this.getCompereInfoResp);
					break;
				}
				case 1506: {
					if (this.getCompereContractSidReq == null) {
						this.getCompereContractSidReq = new GetCompereContractSidReq();
					}
					input.readMessage(this.getCompereContractSidReq);
					break;
				}
				case 1514: {
					if (this.getCompereContractSidResp == null) {
						this.getCompereContractSidResp = new GetCompereContractSidResp();
					}
					input.readMessage(this.getCompereContractSidResp);
					break;
				}
				}
			}
		}
		/**
		 * Sets the value and the presence bit together. Assigning subchannel_ alone would not get
		 * it serialized.
		 */
		public FriendsTemplateUserInfo setSubchannel(long value) {
			this.subchannel_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}
		/**
		 * Resets both the value and the bit, so the field is neither reported by hasSubchannel()
		 * nor written.
		 */
		public FriendsTemplateUserInfo clearSubchannel() {
			subchannel_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}
		public boolean hasSubchannel() {
			return (bitField0_ & 0x00000001) != 0;
		}
		/**
		 * Returns 0 when the field is unset. Use hasSubchannel() to tell an absent field from an
		 * explicit 0.
		 */
		public long getSubchannel() {
			return this.subchannel_;
		}
		/**
		 * Sets the value and the presence bit together. Assigning context_ alone would not get it
		 * serialized.
		 */
		public FriendsTemplateUserInfo setContext(long value) {
			this.context_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}
		/**
		 * Resets both the value and the bit, so the field is neither reported by hasContext() nor
		 * written.
		 */
		public FriendsTemplateUserInfo clearContext() {
			context_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}
		public boolean hasContext() {
			return (bitField0_ & 0x00000002) != 0;
		}
		/**
		 * Returns 0 when the field is unset. Use hasContext() to tell an absent field from an
		 * explicit 0.
		 */
		public long getContext() {
			return this.context_;
		}
		/**
		 * Parses into a fresh instance, so no earlier state is merged in. Reading stops at end of
		 * input or at an end-group tag.
		 */
		public static FriendsTemplateUserInfo parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new FriendsTemplateUserInfo().mergeFrom(input);
		}
		/**
		 * Malformed or truncated bytes raise InvalidProtocolBufferNanoException, so no partly
		 * filled object is returned.
		 */
		public static FriendsTemplateUserInfo parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new FriendsTemplateUserInfo(), data);
		}
	}
	/**
	 * Each response id is its request id plus one, e.g. 3001 and 3002. These ids are separate from
	 * the field numbers of FriendsTemplateUserInfo: the update request is packet 3001 but field 5.
	 */
	public static interface PacketType {
		public static final int kInvalid_Protocol = 0;
		// 修改用户信息
		public static final int kUpdatePersonalInfoReq = 3001;
		public static final int kUpdatePersonalInfoResp = 3002;
		// 获取用户信息
		public static final int kGetPersonalInfoReq = 3003;
		public static final int kGetPersonalInfoResp = 3004;
		// 获取交友意向
		public static final int kGetDatingIntentCfgReq = 3007;
		public static final int kGetDatingIntentCfgResp = 3008;
		// 用户行为上报
		public static final int kReportUserBehaviorReq = 3011;
		public static final int kReportUserBehaviorResp = 3012;
		// 批量获取用户信息
		public static final int kBatchGetPersonalInfoReq = 3029;
		public static final int kBatchGetPersonalInfoResp = 3030;
		// 登陆
		public static final int kUserLoginReq = 3043;
		public static final int kUserLoginResp = 3044;
		// 购买道具
		public static final int kPayForPropReq = 3045;
		public static final int kPayForPropResp = 3046;
		// 小名片皮肤礼包
		public static final int kGetMinicardSkinListReq = 3047;
		public static final int kGetMinicardSkinListResp = 3048;
		// 获取虚拟手机号
		public static final int kGetMobileMaskByUidReq = 3091;
		public static final int kGetMobileMaskByUidResp = 3092;
		// 获取随机user信息
		public static final int kGetUserRandomInfoReq = 3404;
		public static final int kGetUserRandomInfoResp = 3405;
		/**
		 * Ids are not listed in value order, and 3401 to 3405 are spread across the broadcast,
		 * assist and random-info entries. Check the whole list for clashes before adding an id.
		 */
		public static final int kAssistReq = 3402;
		public static final int kAssistResp = 3403;
		// 用户信息变更广播
		public static final int kYYPersonalInfoUpdateBroadcast = 3401;
		// 冻结用户通知
		public static final int kFreezeUserNotice = 3521;
		// 获取主播信息
		public static final int kGetCompereInfoReq = 3771;
		public static final int kGetCompereInfoResp = 3772;
		// 获取主播合同对应频道号
		public static final int kGetCompereContractSidReq = 3773;
		public static final int kGetCompereContractSidResp = 3774;
	}
	// 冻结状态
	public static interface FreezeStatus {
		public static final int kFreezeStatusUnfreeze = 0;
		public static final int kFreezeStatusFreeze = 1;
	}
	// 审核状态
	public static interface ReviewStatus {
		public static final int kReviewStatusOk = 0;
		public static final int kReviewStatusPreview = 1;
		public static final int kReviewStatusPending = 2;
		public static final int kReviewStatusRejected = 3;
		public static final int kReviewStatusNone = 4;
	}
	public static interface CtgMood {
		public static final int kNickname = 0;
		public static final int kDatingDeclare = 1;
		// 虚拟名字
		public static final int kFakeName = 2;
		public static final int kBackupGroupName = 3;
	}
	// 当前所处活动状态
	public static interface UserActStatus {
		public static final int kUserActNone = 0;
		public static final int kUserActAsCompere = 1;
		public static final int kUserActAsGuest = 2;
		public static final int kUserActAsCandidate = 3;
		public static final int kUserActAsUser = 4;
		public static final int kUserActInRoom = 5;
	}
	// 会员类型
	public static interface VipCostType {
		// 包月
		public static final int kCostTypeMonth = 0;
		// 包年
		public static final int kCostTypeYear = 1;
	}
	// 道具type
	public static interface PropType {
		public static final int kPropTypeMinicardSkin = 0;
	}
	// 皮肤属性
	public static interface MinicardSkinProperty {
		public static final int kCommonSkin = 0;
		public static final int kPinkVipSkin = 1;
		public static final int kActivitySkin = 2;
		public static final int kFreeSkin = 3;
		public static final int kRewardSkin = 4;
	}
}
