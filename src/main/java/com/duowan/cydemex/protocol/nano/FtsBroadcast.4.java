package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the nested message classes of this protocol; the interface itself declares no methods.
 */
public interface FtsBroadcast
{

    /**
     * Each optional field keeps a presence bit in bitField0_: nick 0x1, url 0x2, count 0x4. Only
     * fields whose bit is set are written, so a field set to its default value is still sent.
     */
    public final static class ShootInfo extends
            MessageNano
    {
        private static volatile ShootInfo[] _emptyArray;
        private int bitField0_;
        private String nick_;
        private String url_;
        private int count_;

        /**
         * Returns one shared zero-length array. The volatile field and the second check inside the
         * lock make sure that concurrent first callers all get the same fully built instance.
         */
        public static ShootInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ShootInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string nick = 1;
        public String getNick()
        {
            return nick_;
        }

        /**
         * Null is rejected, so the getter only returns null if a subclass or reflection bypasses
         * this. Setting "" still sets the presence bit and the field is serialized.
         */
        public ShootInfo setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Restores the default "" and drops the presence bit, so writeTo and computeSerializedSize
         * skip the field again.
         */
        public ShootInfo clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string url = 2;
        public String getUrl()
        {
            return url_;
        }

        public ShootInfo setUrl(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            url_ = value;
            return this;
        }

        public boolean hasUrl()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public ShootInfo clearUrl()
        {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional uint32 count = 3;
        public int getCount()
        {
            return count_;
        }

        /**
         * A uint32 is held in a Java int. Wire values above 2147483647 read back as negative, so
         * 4294967295 becomes -1, and they are written back as the same unsigned value.
         */
        public ShootInfo setCount(int value)
        {
            bitField0_ |= 0x00000004;
            count_ = value;
            return this;
        }

        public boolean hasCount()
        {
            return (bitField0_ & 0x00000004) != 0;
        }

        public ShootInfo clearCount()
        {
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public ShootInfo()
        {
            clear();
        }

        /**
         * The constructor relies on this to start with defaults and no presence bits. A cachedSize
         * of -1 marks the cached size as stale, so the next size query recomputes it.
         */
        public ShootInfo clear()
        {
            bitField0_ = 0;
            nick_ = "";
            url_ = "";
            count_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in ascending field number, and only fields with their presence bit set are
         * written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, nick_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, url_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                output.writeUInt32(3, count_);
            }
            super.writeTo(output);
        }

        /**
         * This must match writeTo, counting a field exactly when writeTo emits it. For example,
         * nick "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and count 300 costs 1 + 2 =
         * 3.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, url_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count_);
            }
            return size;
        }

        /**
         * Merges into the current state rather than resetting. A scalar field seen again
         * overwrites the earlier value, and presence bits already set stay set.
         */
        public ShootInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                // readTag yields 0 at the end of input, which ends the parse normally.
                case 0:
                    return this;
                default:
                {
                    // Unknown tags are skipped and not kept, so they are lost on re-serialization.
                    // A false return means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // A tag is (field number << 3) | wire type. 10 is field 1 length-delimited, 18 is
                // field 2 length-delimited, and 24 is field 3 varint.
                case 10:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24:
                {
                    count_ = input.readUInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                }
            }
        }

        public static ShootInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            // Reads until the end of input or an end-group tag. The stream is not reset first.
            return new ShootInfo().mergeFrom(input);
        }

        public static ShootInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            // Parses the whole array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ShootInfo(), data);
        }
    }

    /**
     * show_ssid uses presence bit 0x1. The repeated showInfo has no presence bit; it is written
     * when it is non-null and has non-null entries.
     */
    public final static class ComboInfo extends
            MessageNano
    {
        private static volatile ComboInfo[] _emptyArray;
        private int bitField0_;
        private int showSsid_;
        /**
         * This is a public field, so callers may assign null or an array with null slots. writeTo
         * and computeSerializedSize skip both.
         */
        public ComboShowInfo[] showInfo;

        public static ComboInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ComboInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 show_ssid = 1;
        public int getShowSsid()
        {
            return showSsid_;
        }

        public ComboInfo setShowSsid(int value)
        {
            bitField0_ |= 0x00000001;
            showSsid_ = value;
            return this;
        }

        public boolean hasShowSsid()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public ComboInfo clearShowSsid()
        {
            showSsid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public ComboInfo()
        {
            clear();
        }

        public ComboInfo clear()
        {
            bitField0_ = 0;
            showSsid_ = 0;
            // Uses the shared empty array instead of null. mergeFrom never writes into it because
            // it always allocates a fresh array.
            showInfo = ComboShowInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeUInt32(1, showSsid_);
            }
            // Null elements are skipped, so fewer entries than showInfo.length may go on the wire.
            if (showInfo != null && showInfo.length > 0)
            {
                for (int i = 0; i < showInfo.length; i++)
                {
                    ComboShowInfo element = showInfo[i];
                    if (element != null)
                    {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, showSsid_);
            }
            // Skips the same null elements as writeTo so the computed size matches the bytes
            // written.
            if (showInfo != null && showInfo.length > 0)
            {
                for (int i = 0; i < showInfo.length; i++)
                {
                    ComboShowInfo element = showInfo[i];
                    if (element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public ComboInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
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
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // 8 is field 1 as a varint.
                case 8:
                {
                    showSsid_ = input.readUInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    // Counts the run of consecutive tag-18 entries, including the one just read,
                    // without consuming them. The result is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing entries are kept and new ones appended. For example, 2 held plus 3
                    // on the wire gives a 5-slot array.
                    int i = showInfo == null ? 0 : showInfo.length;
                    ComboShowInfo[] newArray = new ComboShowInfo[i + arrayLength];
                    if (i != 0)
                    {
                        System.arraycopy(showInfo, 0, newArray, 0, i);
                    }
                    // Each pass reads one message and then consumes the next tag, which the count
                    // above guarantees is another 18.
                    for (; i < newArray.length - 1; i++)
                    {
                        newArray[i] = new ComboShowInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ComboShowInfo();
                    input.readMessage(newArray[i]);
                    // Assigned only after every read succeeded. If a read throws, showInfo still
                    // holds the previous array.
                    showInfo = newArray;
                    break;
                }
                }
            }
        }

        public static ComboInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new ComboInfo().mergeFrom(input);
        }

        public static ComboInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ComboInfo(), data);
        }
    }

    /**
     * Presence bits are count 0x1 and url 0x2. The tags are 8 (field 1 varint) and 18 (field 2
     * length-delimited).
     */
    public final static class ComboShowInfo extends
            MessageNano
    {
        private static volatile ComboShowInfo[] _emptyArray;
        private int bitField0_;
        private int count_;
        private String url_;

        public static ComboShowInfo[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new ComboShowInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint32 count = 1;
        public int getCount()
        {
            return count_;
        }

        public ComboShowInfo setCount(int value)
        {
            bitField0_ |= 0x00000001;
            count_ = value;
            return this;
        }

        public boolean hasCount()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public ComboShowInfo clearCount()
        {
            count_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string url = 2;
        public String getUrl()
        {
            return url_;
        }

        /**
         * Null is rejected; "" still marks the field present.
         */
        public ComboShowInfo setUrl(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            url_ = value;
            return this;
        }

        public boolean hasUrl()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public ComboShowInfo clearUrl()
        {
            url_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public ComboShowInfo()
        {
            clear();
        }

        /**
         * Resets both fields to defaults, clears presence, and marks the cached size stale.
         */
        public ComboShowInfo clear()
        {
            bitField0_ = 0;
            count_ = 0;
            url_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeUInt32(1, count_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, url_);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits. For example, count 5 with url "ab" gives 2
         * + 4 = 6 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, count_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, url_);
            }
            return size;
        }

        /**
         * Repeated tags overwrite earlier values. Unknown fields are skipped and dropped.
         */
        public ComboShowInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException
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
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    count_ = input.readUInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                }
            }
        }

        public static ComboShowInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new ComboShowInfo().mergeFrom(input);
        }

        public static ComboShowInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ComboShowInfo(), data);
        }
    }

    /**
     * Presence bits are 0x1 to 0x10 for fields 1 to 5 in order: context, nick, prize_name, asid,
     * amount.
     */
    public final static class RedpacketsRewardBroadcast extends
            MessageNano
    {
        private static volatile RedpacketsRewardBroadcast[] _emptyArray;
        private int bitField0_;
        private String context_;
        private String nick_;
        private String prizeName_;
        private int asid_;
        private int amount_;

        public static RedpacketsRewardBroadcast[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        // A zero-length array has no slots to change, so one instance serves every
                        // caller.
                        _emptyArray = new RedpacketsRewardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string context = 1;
        public String getContext()
        {
            return context_;
        }

        /**
         * Null is rejected here, as in the other string setters; "" still sets bit 0x1.
         */
        public RedpacketsRewardBroadcast setContext(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            context_ = value;
            return this;
        }

        public boolean hasContext()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public RedpacketsRewardBroadcast clearContext()
        {
            context_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        // optional string nick = 2;
        public String getNick()
        {
            return nick_;
        }

        public RedpacketsRewardBroadcast setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public RedpacketsRewardBroadcast clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        // optional string prize_name = 3;
        public String getPrizeName()
        {
            return prizeName_;
        }

        public RedpacketsRewardBroadcast setPrizeName(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            prizeName_ = value;
            return this;
        }

        public boolean hasPrizeName()
        {
            return (bitField0_ & 0x00000004) != 0;
        }

        public RedpacketsRewardBroadcast clearPrizeName()
        {
            prizeName_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        // optional uint32 asid = 4;
        public int getAsid()
        {
            return asid_;
        }

        /**
         * asid and amount are uint32 held in an int, so wire values above 2147483647 read back as
         * negative.
         */
        public RedpacketsRewardBroadcast setAsid(int value)
        {
            bitField0_ |= 0x00000008;
            asid_ = value;
            return this;
        }

        public boolean hasAsid()
        {
            return (bitField0_ & 0x00000008) != 0;
        }

        public RedpacketsRewardBroadcast clearAsid()
        {
            asid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        // optional uint32 amount = 5;
        public int getAmount()
        {
            return amount_;
        }

        public RedpacketsRewardBroadcast setAmount(int value)
        {
            bitField0_ |= 0x00000010;
            amount_ = value;
            return this;
        }

        public boolean hasAmount()
        {
            return (bitField0_ & 0x00000010) != 0;
        }

        public RedpacketsRewardBroadcast clearAmount()
        {
            amount_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public RedpacketsRewardBroadcast()
        {
            clear();
        }

        /**
         * Resets all five fields and the cached size. The constructor depends on this to start
         * empty.
         */
        public RedpacketsRewardBroadcast clear()
        {
            bitField0_ = 0;
            context_ = "";
            nick_ = "";
            prizeName_ = "";
            asid_ = 0;
            amount_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order 1 to 5, each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, context_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeString(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                output.writeString(3, prizeName_);
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                output.writeUInt32(4, asid_);
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                output.writeUInt32(5, amount_);
            }
            super.writeTo(output);
        }

        /**
         * Kept in step with writeTo field by field. A mismatch would make the cached size disagree
         * with the bytes written.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, context_);
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(3, prizeName_);
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, asid_);
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, amount_);
            }
            return size;
        }

        /**
         * Later occurrences of a field overwrite earlier ones, and presence bits only accumulate.
         */
        public RedpacketsRewardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException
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
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // 10, 18 and 26 are fields 1 to 3 as length-delimited strings. 32 and 40 are
                // fields 4 and 5 as varints.
                case 10:
                {
                    context_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26:
                {
                    prizeName_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32:
                {
                    asid_ = input.readUInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40:
                {
                    amount_ = input.readUInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                }
            }
        }

        public static RedpacketsRewardBroadcast parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new RedpacketsRewardBroadcast().mergeFrom(input);
        }

        public static RedpacketsRewardBroadcast parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            // Wrong wire types for known field numbers fall through to default and are skipped as
            // unknown rather than rejected.
            return MessageNano.mergeFrom(new RedpacketsRewardBroadcast(), data);
        }
    }

    /**
     * A single optional field nick with presence bit 0x1. An unset nick is not serialized at all.
     */
    public final static class GetBlackCardBroadcast extends
            MessageNano
    {
        private static volatile GetBlackCardBroadcast[] _emptyArray;
        private int bitField0_;
        private String nick_;

        public static GetBlackCardBroadcast[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new GetBlackCardBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string nick = 1;
        public String getNick()
        {
            return nick_;
        }

        /**
         * Null is rejected; "" still marks nick as present and it is written.
         */
        public GetBlackCardBroadcast setNick(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            nick_ = value;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetBlackCardBroadcast clearNick()
        {
            nick_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public GetBlackCardBroadcast()
        {
            clear();
        }

        /**
         * Called by the constructor, so a new instance has nick "" and no presence bit.
         */
        public GetBlackCardBroadcast clear()
        {
            bitField0_ = 0;
            nick_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeString(1, nick_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputByteBufferNano.computeStringSize(1, nick_);
            }
            return size;
        }

        /**
         * Only tag 10 (field 1, length-delimited) is read. Every other tag is skipped until the
         * end of input or an end-group tag.
         */
        public GetBlackCardBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException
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
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    nick_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                }
            }
        }

        public static GetBlackCardBroadcast parseFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            return new GetBlackCardBroadcast().mergeFrom(input);
        }

        public static GetBlackCardBroadcast parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            // Malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new GetBlackCardBroadcast(), data);
        }
    }
}
