package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.InternalNano;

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
}
