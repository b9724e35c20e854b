/*
 * Defines protocol buffer messages on the protobuf nano runtime: request and response pairs for
 * consuming a props item, getting a props item title and getting a boot bubble, two broadcast
 * messages, and FtsPuzzleMsg, an envelope with a version, a uri, optional subchannel and context
 * numbers, a FriendCommon.PlatformInfo sender and one slot for each of those eight payloads.
 * Scalar and string fields track presence with bits in a private bitField0_: setters set the bit
 * and clear methods reset both the value and the bit. Message-typed fields count as present when
 * non-null. For every class, writeTo emits present fields in field-number order and
 * computeSerializedSize adds up the same fields under the same conditions. mergeFrom reads tags
 * until the input ends. ResponseHeader and UserInfo are nested inside the response messages, and
 * PacketType holds integer codes named after the payloads.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message classes and the PacketType constants; it
 * declares no methods of its own.
 */
public interface FtsPuzzle
{

    /**
     * Envelope message. Fields 1 and 2 are plain ints written unconditionally. Fields 3 and 4 are
     * uint64 values whose presence lives in bits 1 and 2 of bitField0_. Field 5 is the sender's
     * PlatformInfo. Fields 11 to 18 each hold one payload message and are left null when absent.
     * Nothing here limits how many payload fields are set at once, and writeTo emits every
     * non-null one.
     */
    public static final class FtsPuzzleMsg extends MessageNano
    {

        /**
         * Returns one shared zero-length array, built on first use with double-checked locking on
         * the nano runtime's LAZY_INIT_LOCK. Because the backing field is volatile, a thread that
         * skips the lock still sees the finished array. Every call returns the same instance, so
         * an empty result costs no allocation after the first call.
         */
        public static FtsPuzzleMsg[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    // Tested a second time under the lock because another thread may have created
                    // the array between the unlocked test and acquiring the lock; without this a
                    // second array could replace the first.
                    if(_emptyArray == null)
                        _emptyArray = new FtsPuzzleMsg[0];
                }
            return _emptyArray;
        }

        public boolean hasSubchannel()
        {
            // Presence comes from bit 1, not from the value, so a subchannel explicitly set to 0
            // still reports true and is still written; getSubchannel returns 0 whether or not the
            // field is present.
            return (bitField0_ & 1) != 0;
        }

        public long getSubchannel()
        {
            return subchannel_;
        }

        public FtsPuzzleMsg setSubchannel(long value)
        {
            subchannel_ = value;
            // Setting the bit is what makes writeTo and computeSerializedSize include field 3;
            // assigning subchannel_ alone would leave it out of the encoding.
            bitField0_ |= 1;
            return this;
        }

        public FtsPuzzleMsg clearSubchannel()
        {
            subchannel_ = 0L;
            // -2 is ~1 in two's complement, so only the subchannel bit is cleared and the context
            // bit at 2 is kept.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasContext()
        {
            // Bit 2 tracks field 4 the same way bit 1 tracks field 3, so has and get must be read
            // together to tell an unset context from a context of 0.
            return (bitField0_ & 2) != 0;
        }

        public long getContext()
        {
            return context_;
        }

        public FtsPuzzleMsg setContext(long value)
        {
            context_ = value;
            bitField0_ |= 2;
            return this;
        }

        public FtsPuzzleMsg clearContext()
        {
            context_ = 0L;
            // -3 is ~2, clearing only the context bit and leaving bit 1 untouched.
            bitField0_ &= -3;
            return this;
        }

        public FtsPuzzleMsg()
        {
            // Delegates to clear so that a new instance and a reused, cleared instance start from
            // exactly the same state.
            clear();
        }

        /**
         * Resets every field to its default, drops every nested message reference and sets
         * cachedSize to -1 so the next size request recomputes instead of reusing a stale value.
         * Returns this, so calls can chain, e.g. new
         * FtsPuzzleMsg().setSubchannel(7).setContext(9).
         */
        public FtsPuzzleMsg clear()
        {
            // Zeroing the bit field first makes hasSubchannel and hasContext both report false
            // after clear, whatever they held before.
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            context_ = 0L;
            from = null;
            consumePropsItemReq = null;
            consumePropsItemResp = null;
            getPropsItemTitleReq = null;
            getPropsItemTitleResp = null;
            getUserBootBubbleReq = null;
            getUserBootBubbleResp = null;
            peachBlossomOutBroadcast = null;
            peachBlossomWinBroadcast = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field number and skips absent ones. Any field added here must
         * also be added to computeSerializedSize with the same condition, because the parent's
         * length prefix for a nested message comes from that sum.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // version and uri have no presence bit and are always written; even a value of 0 costs
            // two bytes, one for the tag and one for the varint.
            output.writeUInt32(1, version);
            output.writeUInt32(2, uri);
            // uint64 values are varint-encoded, so small values take one byte but a negative long,
            // treated as unsigned, takes the full ten bytes.
            if((bitField0_ & 1) != 0)
                output.writeUInt64(3, subchannel_);
            if((bitField0_ & 2) != 0)
                output.writeUInt64(4, context_);
            // A nested message is written as tag, length and body. The length comes from the
            // child's cached size, which is computed on demand when it is still -1. A child
            // changed after its size was cached needs getSerializedSize called again before
            // writing; MessageNano.toByteArray does that first.
            if(from != null)
                output.writeMessage(5, from);
            // Payload fields start at 11, so their tags run 90, 98, ... 122 for fields 11 to 15,
            // while fields 16 to 18 need tags of 128 or more and therefore two varint bytes.
            if(consumePropsItemReq != null)
                output.writeMessage(11, consumePropsItemReq);
            if(consumePropsItemResp != null)
                output.writeMessage(12, consumePropsItemResp);
            if(getPropsItemTitleReq != null)
                output.writeMessage(13, getPropsItemTitleReq);
            if(getPropsItemTitleResp != null)
                output.writeMessage(14, getPropsItemTitleResp);
            if(getUserBootBubbleReq != null)
                output.writeMessage(15, getUserBootBubbleReq);
            if(getUserBootBubbleResp != null)
                output.writeMessage(16, getUserBootBubbleResp);
            if(peachBlossomOutBroadcast != null)
                output.writeMessage(17, peachBlossomOutBroadcast);
            if(peachBlossomWinBroadcast != null)
                output.writeMessage(18, peachBlossomWinBroadcast);
            // Appends whatever the base class writes, matching the super call that starts
            // computeSerializedSize so the two stay in step.
            super.writeTo(output);
        }

        /**
         * Sums the encoded length of every field that writeTo would emit, using the same
         * conditions. Example: a freshly constructed message totals 4 bytes, two each for version
         * and uri, since every optional field is absent.
         */
        protected int computeSerializedSize()
        {
            // Starts from the base class's count so that anything the base class writes is also
            // counted.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(4, context_);
            if(from != null)
                size += CodedOutputByteBufferNano.computeMessageSize(5, from);
            if(consumePropsItemReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(11, consumePropsItemReq);
            if(consumePropsItemResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(12, consumePropsItemResp);
            if(getPropsItemTitleReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(13, getPropsItemTitleReq);
            if(getPropsItemTitleResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(14, getPropsItemTitleResp);
            if(getUserBootBubbleReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(15, getUserBootBubbleReq);
            if(getUserBootBubbleResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(16, getUserBootBubbleResp);
            if(peachBlossomOutBroadcast != null)
                size += CodedOutputByteBufferNano.computeMessageSize(17, peachBlossomOutBroadcast);
            if(peachBlossomWinBroadcast != null)
                size += CodedOutputByteBufferNano.computeMessageSize(18, peachBlossomWinBroadcast);
            return size;
        }

        /**
         * Reads tag after tag and stores each known field, so values already in this object are
         * kept unless the input overrides them. A repeated scalar field keeps its last value,
         * while a repeated message field merges into the existing child. The loop returns on tag
         * 0, which readTag gives at end of input, or when parseUnknownField returns false.
         */
        public FtsPuzzleMsg mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                // A tag is the field number shifted left three bits plus the wire type; for
                // example, 42 is field 5 with wire type 2 (length-delimited) and 24 is field 3
                // with wire type 0 (varint).
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // version has no presence bit, so reading it only replaces the value; a
                    // decoded 0 is indistinguishable from an absent field.
                    version = input.readUInt32();
                    break;

                case 16: // '\020'
                    uri = input.readUInt32();
                    break;

                case 24: // '\030'
                    // Setting the bit on read means a parsed subchannel of 0 still counts as
                    // present and is written back out on re-encoding.
                    subchannel_ = input.readUInt64();
                    bitField0_ |= 1;
                    break;

                case 32: // ' '
                    context_ = input.readUInt64();
                    bitField0_ |= 2;
                    break;

                case 42: // '*'
                    // The child is created only when missing, so a second field-5 entry in the
                    // input merges into the same PlatformInfo instead of replacing it.
                    if(from == null)
                        from = new FriendCommon.PlatformInfo();
                    // readMessage reads the length prefix and limits the child's mergeFrom to that
                    // many bytes, so a child cannot consume the envelope's later fields.
                    input.readMessage(from);
                    break;

                case 90: // 'Z'
                    if(consumePropsItemReq == null)
                        consumePropsItemReq = new ConsumePropsItemReq();
                    input.readMessage(consumePropsItemReq);
                    break;

                case 98: // 'b'
                    if(consumePropsItemResp == null)
                        consumePropsItemResp = new ConsumePropsItemResp();
                    input.readMessage(consumePropsItemResp);
                    break;

                case 106: // 'j'
                    if(getPropsItemTitleReq == null)
                        getPropsItemTitleReq = new GetPropsItemTitleReq();
                    input.readMessage(getPropsItemTitleReq);
                    break;

                case 114: // 'r'
                    if(getPropsItemTitleResp == null)
                        getPropsItemTitleResp = new GetPropsItemTitleResp();
                    input.readMessage(getPropsItemTitleResp);
                    break;

                case 122: // 'z'
                    if(getUserBootBubbleReq == null)
                        getUserBootBubbleReq = new GetUserBootBubbleReq();
                    input.readMessage(getUserBootBubbleReq);
                    break;

                // 130 is field 16 with wire type 2; on the wire it takes two varint bytes, which
                // readTag has already combined into this one int.
                case 130: // '\202'
                    if(getUserBootBubbleResp == null)
                        getUserBootBubbleResp = new GetUserBootBubbleResp();
                    input.readMessage(getUserBootBubbleResp);
                    break;

                case 138: // '\212'
                    if(peachBlossomOutBroadcast == null)
                        peachBlossomOutBroadcast = new PeachBlossomOutBroadcast();
                    input.readMessage(peachBlossomOutBroadcast);
                    break;

                case 146: // '\222'
                    if(peachBlossomWinBroadcast == null)
                        peachBlossomWinBroadcast = new PeachBlossomWinBroadcast();
                    input.readMessage(peachBlossomWinBroadcast);
                    break;

                // Tags not listed, including a known field number arriving with an unexpected wire
                // type, go here and are skipped rather than stored, so they are lost if this
                // message is written back out.
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Builds a fresh message and merges the whole stream into it; reading runs until the
         * stream ends, so the stream must hold this message and nothing after it.
         */
        public static FtsPuzzleMsg parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new FtsPuzzleMsg()).mergeFrom(input);
        }

        /**
         * Delegates to MessageNano.mergeFrom, which wraps the array in an input buffer, merges
         * into the new instance and reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static FtsPuzzleMsg parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FtsPuzzleMsg(), data);
        }

        /**
         * Created lazily by emptyArray; volatile so the unlocked first read sees a fully published
         * array.
         */
        private static volatile FtsPuzzleMsg _emptyArray[];
        /**
         * Fields 1 and 2, public and without presence tracking, so 0 doubles as unset; both are
         * written on every writeTo.
         */
        public int version;
        public int uri;
        /**
         * Presence bits for the optional scalars: 1 for subchannel_ and 2 for context_.
         */
        private int bitField0_;
        private long subchannel_;
        private long context_;
        /**
         * Field 5; null means absent and the field is then left out of the encoding.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Payload fields 11 to 18; each is null when absent and is written whenever it is
         * non-null.
         */
        public ConsumePropsItemReq consumePropsItemReq;
        public ConsumePropsItemResp consumePropsItemResp;
        public GetPropsItemTitleReq getPropsItemTitleReq;
        public GetPropsItemTitleResp getPropsItemTitleResp;
        public GetUserBootBubbleReq getUserBootBubbleReq;
        public GetUserBootBubbleResp getUserBootBubbleResp;
        public PeachBlossomOutBroadcast peachBlossomOutBroadcast;
        public PeachBlossomWinBroadcast peachBlossomWinBroadcast;
    }

    /**
     * Integer codes named after the messages in this interface, with 0 as kInvalid_Protocol and
     * 24500 to 24507 for the eight payloads. These codes do not follow the envelope's field order:
     * the broadcasts are 24504 and 24505 here but fields 17 and 18 there, so no single offset
     * converts one into the other.
     */
    public static interface PacketType
    {

        /**
         * Zero, the same as the int default, so an unset int carrying one of these codes reads as
         * this value.
         */
        public static final int kInvalid_Protocol = 0;
        public static final int kConsumePropsItemReq = 24500;
        public static final int kConsumePropsItemResp = 24501;
        public static final int kGetPropsItemTitleReq = 24502;
        public static final int kGetPropsItemTitleResp = 24503;
        /**
         * The two broadcast codes sit between the title pair and the boot bubble pair.
         */
        public static final int kPeachBlossomOutBroadcast = 24504;
        public static final int kPeachBlossomWinBroadcast = 24505;
        public static final int kGetUserBootBubbleReq = 24506;
        public static final int kGetUserBootBubbleResp = 24507;
    }

    /**
     * Seven optional fields, each with a presence bit in bitField0_ from 1 up to 0x40 in
     * field-number order. Only fields whose bit is set are written, so a freshly constructed
     * request encodes to zero bytes.
     */
    public static final class ConsumePropsItemReq extends MessageNano
    {

        public static ConsumePropsItemReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ConsumePropsItemReq[0];
                }
            return _emptyArray;
        }

        public boolean hasPropsId()
        {
            // Bit 1 marks propsId as present; getPropsId returns 0 both when absent and when set
            // to 0.
            return (bitField0_ & 1) != 0;
        }

        public int getPropsId()
        {
            return propsId_;
        }

        public ConsumePropsItemReq setPropsId(int value)
        {
            propsId_ = value;
            // Marking the bit is what puts field 1 into the encoding and into the size total.
            bitField0_ |= 1;
            return this;
        }

        public ConsumePropsItemReq clearPropsId()
        {
            propsId_ = 0;
            // -2 is ~1, clearing only the propsId bit.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasPropsCount()
        {
            // Bit 2 tracks propsCount; the uint32 encoding means a negative int set here is
            // written as a five-byte varint.
            return (bitField0_ & 2) != 0;
        }

        public int getPropsCount()
        {
            return propsCount_;
        }

        public ConsumePropsItemReq setPropsCount(int value)
        {
            propsCount_ = value;
            bitField0_ |= 2;
            return this;
        }

        public ConsumePropsItemReq clearPropsCount()
        {
            propsCount_ = 0;
            // -3 is ~2, clearing only the propsCount bit.
            bitField0_ &= -3;
            return this;
        }

        public boolean hasRecvUid()
        {
            // Bit 4 tracks recvUid, a uint64 in field 3.
            return (bitField0_ & 4) != 0;
        }

        public long getRecvUid()
        {
            return recvUid_;
        }

        public ConsumePropsItemReq setRecvUid(long value)
        {
            recvUid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public ConsumePropsItemReq clearRecvUid()
        {
            recvUid_ = 0L;
            // -5 is ~4, clearing only the recvUid bit.
            bitField0_ &= -5;
            return this;
        }

        public boolean hasSendNick()
        {
            return (bitField0_ & 8) != 0;
        }

        public String getSendNick()
        {
            return sendNick_;
        }

        /**
         * Rejects null with NullPointerException before touching any state, so the value and its
         * bit never go out of step. An empty string is accepted and, once set, is written as a
         * present field costing two bytes: the tag and a zero length.
         */
        public ConsumePropsItemReq setSendNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                sendNick_ = value;
                bitField0_ |= 8;
                return this;
            }
        }

        public ConsumePropsItemReq clearSendNick()
        {
            // Restores the empty string and drops bit 8, so field 4 is no longer written.
            sendNick_ = "";
            bitField0_ &= -9;
            return this;
        }

        public boolean hasTargetUid()
        {
            // 0x10 is the fifth bit, matching field 5; in every class here field n uses mask 1 <<
            // (n - 1).
            return (bitField0_ & 0x10) != 0;
        }

        public long getTargetUid()
        {
            return targetUid_;
        }

        public ConsumePropsItemReq setTargetUid(long value)
        {
            targetUid_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public ConsumePropsItemReq clearTargetUid()
        {
            targetUid_ = 0L;
            // -17 is ~0x10, clearing only the targetUid bit.
            bitField0_ &= -17;
            return this;
        }

        public boolean hasTargetNick()
        {
            return (bitField0_ & 0x20) != 0;
        }

        public String getTargetNick()
        {
            return targetNick_;
        }

        /**
         * Same null rule as setSendNick; the value is sent as field 6 with tag 50.
         */
        public ConsumePropsItemReq setTargetNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                targetNick_ = value;
                bitField0_ |= 0x20;
                return this;
            }
        }

        public ConsumePropsItemReq clearTargetNick()
        {
            targetNick_ = "";
            // -33 is ~0x20, clearing only the targetNick bit.
            bitField0_ &= -33;
            return this;
        }

        public boolean hasClientExpand()
        {
            return (bitField0_ & 0x40) != 0;
        }

        public String getClientExpand()
        {
            return clientExpand_;
        }

        /**
         * Same null rule as the other string setters; the value travels as field 7, tag 58.
         */
        public ConsumePropsItemReq setClientExpand(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                clientExpand_ = value;
                bitField0_ |= 0x40;
                return this;
            }
        }

        public ConsumePropsItemReq clearClientExpand()
        {
            clientExpand_ = "";
            // -65 is ~0x40, clearing only the clientExpand bit.
            bitField0_ &= -65;
            return this;
        }

        public ConsumePropsItemReq()
        {
            clear();
        }

        /**
         * Resets all seven values, zeroes every presence bit and invalidates the cached size; the
         * strings go back to "" rather than null, so getters never return null.
         */
        public ConsumePropsItemReq clear()
        {
            bitField0_ = 0;
            propsId_ = 0;
            propsCount_ = 0;
            recvUid_ = 0L;
            sendNick_ = "";
            targetUid_ = 0L;
            targetNick_ = "";
            clientExpand_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field order and masks follow the field numbers 1 to 7, and each test here has an
         * identical twin in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if((bitField0_ & 1) != 0)
                output.writeUInt32(1, propsId_);
            if((bitField0_ & 2) != 0)
                output.writeUInt32(2, propsCount_);
            if((bitField0_ & 4) != 0)
                output.writeUInt64(3, recvUid_);
            // writeString encodes the Java string as UTF-8 after a length varint, so a nick's byte
            // length may exceed its char count.
            if((bitField0_ & 8) != 0)
                output.writeString(4, sendNick_);
            if((bitField0_ & 0x10) != 0)
                output.writeUInt64(5, targetUid_);
            if((bitField0_ & 0x20) != 0)
                output.writeString(6, targetNick_);
            if((bitField0_ & 0x40) != 0)
                output.writeString(7, clientExpand_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, propsId_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, propsCount_);
            if((bitField0_ & 4) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, recvUid_);
            // computeStringSize counts the tag, the UTF-8 byte length varint and the bytes
            // themselves, matching what writeString emits.
            if((bitField0_ & 8) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(4, sendNick_);
            if((bitField0_ & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(5, targetUid_);
            if((bitField0_ & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(6, targetNick_);
            if((bitField0_ & 0x40) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(7, clientExpand_);
            return size;
        }

        /**
         * Tags 34, 50 and 58 are fields 4, 6 and 7 with wire type 2 and are read as strings; 8,
         * 16, 24 and 40 are varints for fields 1, 2, 3 and 5. Each read also sets the matching
         * presence bit so the value survives re-encoding.
         */
        public ConsumePropsItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // readUInt32 keeps the raw 32 bits in an int, so values above 2147483647 come
                    // back negative.
                    propsId_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;

                case 16: // '\020'
                    propsCount_ = input.readUInt32();
                    bitField0_ |= 2;
                    break;

                case 24: // '\030'
                    recvUid_ = input.readUInt64();
                    bitField0_ |= 4;
                    break;

                case 34: // '\"'
                    // readString decodes the length-prefixed UTF-8 bytes, so a value set to "" is
                    // read back as present with an empty value.
                    sendNick_ = input.readString();
                    bitField0_ |= 8;
                    break;

                case 40: // '('
                    targetUid_ = input.readUInt64();
                    bitField0_ |= 0x10;
                    break;

                case 50: // '2'
                    targetNick_ = input.readString();
                    bitField0_ |= 0x20;
                    break;

                case 58: // ':'
                    clientExpand_ = input.readString();
                    bitField0_ |= 0x40;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        /**
         * Fresh instance merged from the stream until its end.
         */
        public static ConsumePropsItemReq parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new ConsumePropsItemReq()).mergeFrom(input);
        }

        /**
         * Array form; decoding errors surface as InvalidProtocolBufferNanoException.
         */
        public static ConsumePropsItemReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ConsumePropsItemReq(), data);
        }

        private static volatile ConsumePropsItemReq _emptyArray[];
        /**
         * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 mark fields 1 to 7 as present.
         */
        private int bitField0_;
        private int propsId_;
        private int propsCount_;
        private long recvUid_;
        /**
         * Only ever set by clear, clearSendNick, setSendNick or readString, none of which store
         * null.
         */
        private String sendNick_;
        private long targetUid_;
        private String targetNick_;
        private String clientExpand_;
    }

    /**
     * Holds only an optional ResponseHeader in field 1, tracked by null rather than a presence
     * bit, so an empty response encodes to zero bytes.
     */
    public static final class ConsumePropsItemResp extends MessageNano
    {

        /**
         * Same lazily built shared empty array as in the other message classes.
         */
        public static ConsumePropsItemResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ConsumePropsItemResp[0];
                }
            return _emptyArray;
        }

        public ConsumePropsItemResp()
        {
            clear();
        }

        /**
         * No bit field exists here; dropping the header reference and resetting cachedSize is the
         * whole reset.
         */
        public ConsumePropsItemResp clear()
        {
            response = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Written as tag 10, a length and the header body; a header with nothing set still
            // costs two bytes here.
            if(response != null)
                output.writeMessage(1, response);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            return size;
        }

        /**
         * Only tag 10 is recognised; everything else is skipped until end of input.
         */
        public ConsumePropsItemResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    // Reuses an existing header, so two field-1 entries merge instead of the
                    // second replacing the first.
                    if(response == null)
                        response = new ResponseHeader();
                    input.readMessage(response);
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static ConsumePropsItemResp parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new ConsumePropsItemResp()).mergeFrom(input);
        }

        public static ConsumePropsItemResp parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ConsumePropsItemResp(), data);
        }

        private static volatile ConsumePropsItemResp _emptyArray[];
        /**
         * Field 1; null means absent.
         */
        public ResponseHeader response;
    }

    /**
     * Carries a single optional uint32 propsId in field 1, tracked by presence bit 1.
     */
    public static final class GetPropsItemTitleReq extends MessageNano
    {

        public static GetPropsItemTitleReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetPropsItemTitleReq[0];
                }
            return _emptyArray;
        }

        public boolean hasPropsId()
        {
            // Bit 1 distinguishes an absent propsId from one set to 0.
            return (bitField0_ & 1) != 0;
        }

        public int getPropsId()
        {
            return propsId_;
        }

        public GetPropsItemTitleReq setPropsId(int value)
        {
            propsId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public GetPropsItemTitleReq clearPropsId()
        {
            propsId_ = 0;
            // -2 is ~1, clearing the only presence bit.
            bitField0_ &= -2;
            return this;
        }

        public GetPropsItemTitleReq()
        {
            clear();
        }

        /**
         * Clears the value, the bit and the cached size, making the message encode to zero bytes.
         */
        public GetPropsItemTitleReq clear()
        {
            bitField0_ = 0;
            propsId_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Example: with propsId set to 300 this writes tag 8 plus a two-byte varint, three
            // bytes in all, which computeSerializedSize also reports.
            if((bitField0_ & 1) != 0)
                output.writeUInt32(1, propsId_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, propsId_);
            return size;
        }

        public GetPropsItemTitleReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // Reading sets bit 1 so a received 0 is kept as present.
                    propsId_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static GetPropsItemTitleReq parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new GetPropsItemTitleReq()).mergeFrom(input);
        }

        public static GetPropsItemTitleReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetPropsItemTitleReq(), data);
        }

        private static volatile GetPropsItemTitleReq _emptyArray[];
        private int bitField0_;
        private int propsId_;
    }

    /**
     * Carries a ResponseHeader and two UserInfo messages in fields 1 to 3, each counted as present
     * when non-null and omitted when null.
     */
    public static final class GetPropsItemTitleResp extends MessageNano
    {

        public static GetPropsItemTitleResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetPropsItemTitleResp[0];
                }
            return _emptyArray;
        }

        public GetPropsItemTitleResp()
        {
            clear();
        }

        /**
         * Drops all three references; the children are not cleared, just released.
         */
        public GetPropsItemTitleResp clear()
        {
            response = null;
            compereInfo = null;
            fellowInfo = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if(response != null)
                output.writeMessage(1, response);
            // compereInfo and fellowInfo share the UserInfo type but use separate field numbers 2
            // and 3, so each keeps its own instance on the wire.
            if(compereInfo != null)
                output.writeMessage(2, compereInfo);
            if(fellowInfo != null)
                output.writeMessage(3, fellowInfo);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            // Each non-null child adds its tag, length varint and body, in the same order as
            // writeTo.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if(compereInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, compereInfo);
            if(fellowInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(3, fellowInfo);
            return size;
        }

        public GetPropsItemTitleResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    if(response == null)
                        response = new ResponseHeader();
                    input.readMessage(response);
                    break;

                case 18: // '\022'
                    // Creating only when null lets repeated field-2 entries merge into one
                    // compereInfo.
                    if(compereInfo == null)
                        compereInfo = new UserInfo();
                    input.readMessage(compereInfo);
                    break;

                case 26: // '\032'
                    // Tag 26 is field 3 with wire type 2, parsed into its own UserInfo separate
                    // from compereInfo.
                    if(fellowInfo == null)
                        fellowInfo = new UserInfo();
                    input.readMessage(fellowInfo);
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static GetPropsItemTitleResp parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new GetPropsItemTitleResp()).mergeFrom(input);
        }

        public static GetPropsItemTitleResp parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetPropsItemTitleResp(), data);
        }

        private static volatile GetPropsItemTitleResp _emptyArray[];
        public ResponseHeader response;
        /**
         * Field 2; null when absent.
         */
        public UserInfo compereInfo;
        /**
         * Field 3; null when absent.
         */
        public UserInfo fellowInfo;
    }

    /**
     * A uint64 uid in field 1 and a string nick in field 2, with presence bits 1 and 2.
     */
    public static final class UserInfo extends MessageNano
    {

        public static UserInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new UserInfo[0];
                }
            return _emptyArray;
        }

        public boolean hasUid()
        {
            // Bit 1 tells an absent uid from a uid of 0.
            return (bitField0_ & 1) != 0;
        }

        public long getUid()
        {
            return uid_;
        }

        public UserInfo setUid(long value)
        {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public UserInfo clearUid()
        {
            uid_ = 0L;
            // -2 is ~1, clearing only the uid bit.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasNick()
        {
            return (bitField0_ & 2) != 0;
        }

        public String getNick()
        {
            return nick_;
        }

        /**
         * Throws NullPointerException on null and leaves both the value and bit 2 unchanged.
         */
        public UserInfo setNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                nick_ = value;
                bitField0_ |= 2;
                return this;
            }
        }

        public UserInfo clearNick()
        {
            nick_ = "";
            // -3 is ~2, clearing only the nick bit.
            bitField0_ &= -3;
            return this;
        }

        public UserInfo()
        {
            clear();
        }

        /**
         * Resets uid to 0, nick to "" and both bits, so the message encodes to zero bytes.
         */
        public UserInfo clear()
        {
            bitField0_ = 0;
            uid_ = 0L;
            nick_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // uid goes out as an unsigned varint, so a negative long takes ten bytes.
            if((bitField0_ & 1) != 0)
                output.writeUInt64(1, uid_);
            if((bitField0_ & 2) != 0)
                output.writeString(2, nick_);
            super.writeTo(output);
        }

        /**
         * Example: uid 1 and nick "ab" give 2 bytes for field 1 and 4 for field 2 (tag, length 2,
         * two bytes), totalling 6.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, nick_);
            return size;
        }

        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    uid_ = input.readUInt64();
                    bitField0_ |= 1;
                    break;

                case 18: // '\022'
                    // Tag 18 is field 2 with wire type 2; the decoded string replaces any earlier
                    // nick.
                    nick_ = input.readString();
                    bitField0_ |= 2;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new UserInfo()).mergeFrom(input);
        }

        public static UserInfo parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        private static volatile UserInfo _emptyArray[];
        private int bitField0_;
        /**
         * Field 1 value, meaningful only while bit 1 is set.
         */
        private long uid_;
        /**
         * Never null; clear and clearNick set "", setNick rejects null.
         */
        private String nick_;
    }

    /**
     * Ten optional fields with presence bits 1 through 0x200; field n uses mask 1 << (n - 1), so
     * ten of the 32 bits in bitField0_ are in use.
     */
    public static final class PeachBlossomWinBroadcast extends MessageNano
    {

        public static PeachBlossomWinBroadcast[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new PeachBlossomWinBroadcast[0];
                }
            return _emptyArray;
        }

        public boolean hasSendUid()
        {
            // Bit 1 marks sendUid, a uint64 in field 1.
            return (bitField0_ & 1) != 0;
        }

        public long getSendUid()
        {
            return sendUid_;
        }

        public PeachBlossomWinBroadcast setSendUid(long value)
        {
            sendUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PeachBlossomWinBroadcast clearSendUid()
        {
            sendUid_ = 0L;
            // -2 is ~1, clearing only the sendUid bit.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasSendNick()
        {
            return (bitField0_ & 2) != 0;
        }

        public String getSendNick()
        {
            return sendNick_;
        }

        /**
         * Null is rejected before any state changes; bit 2 is set only after a successful
         * assignment.
         */
        public PeachBlossomWinBroadcast setSendNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                sendNick_ = value;
                bitField0_ |= 2;
                return this;
            }
        }

        public PeachBlossomWinBroadcast clearSendNick()
        {
            sendNick_ = "";
            // -3 is ~2, clearing only the sendNick bit.
            bitField0_ &= -3;
            return this;
        }

        public boolean hasTargetUid()
        {
            return (bitField0_ & 4) != 0;
        }

        public long getTargetUid()
        {
            return targetUid_;
        }

        public PeachBlossomWinBroadcast setTargetUid(long value)
        {
            targetUid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public PeachBlossomWinBroadcast clearTargetUid()
        {
            targetUid_ = 0L;
            // -5 is ~4, clearing only the targetUid bit.
            bitField0_ &= -5;
            return this;
        }

        public boolean hasTargetNick()
        {
            return (bitField0_ & 8) != 0;
        }

        public String getTargetNick()
        {
            return targetNick_;
        }

        /**
         * Same null rule as setSendNick; stored as field 4.
         */
        public PeachBlossomWinBroadcast setTargetNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                targetNick_ = value;
                bitField0_ |= 8;
                return this;
            }
        }

        public PeachBlossomWinBroadcast clearTargetNick()
        {
            targetNick_ = "";
            // -9 is ~8, clearing only the targetNick bit.
            bitField0_ &= -9;
            return this;
        }

        public boolean hasItemQuantity()
        {
            // Bit 0x10 marks itemQuantity, field 5.
            return (bitField0_ & 0x10) != 0;
        }

        public int getItemQuantity()
        {
            return itemQuantity_;
        }

        public PeachBlossomWinBroadcast setItemQuantity(int value)
        {
            itemQuantity_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public PeachBlossomWinBroadcast clearItemQuantity()
        {
            itemQuantity_ = 0;
            // -17 is ~0x10.
            bitField0_ &= -17;
            return this;
        }

        public boolean hasPropsId()
        {
            // Bit 0x20 marks propsId, which here is field 6, not field 1 as in
            // ConsumePropsItemReq.
            return (bitField0_ & 0x20) != 0;
        }

        public int getPropsId()
        {
            return propsId_;
        }

        public PeachBlossomWinBroadcast setPropsId(int value)
        {
            propsId_ = value;
            bitField0_ |= 0x20;
            return this;
        }

        public PeachBlossomWinBroadcast clearPropsId()
        {
            propsId_ = 0;
            // -33 is ~0x20.
            bitField0_ &= -33;
            return this;
        }

        public boolean hasPropsCount()
        {
            return (bitField0_ & 0x40) != 0;
        }

        public int getPropsCount()
        {
            return propsCount_;
        }

        public PeachBlossomWinBroadcast setPropsCount(int value)
        {
            propsCount_ = value;
            bitField0_ |= 0x40;
            return this;
        }

        public PeachBlossomWinBroadcast clearPropsCount()
        {
            propsCount_ = 0;
            // -65 is ~0x40, clearing only the propsCount bit.
            bitField0_ &= -65;
            return this;
        }

        public boolean hasMessageTmpl()
        {
            // Bit 0x80 marks messageTmpl, a string in field 8.
            return (bitField0_ & 0x80) != 0;
        }

        public String getMessageTmpl()
        {
            return messageTmpl_;
        }

        /**
         * Null is rejected; an empty template is accepted and counts as present.
         */
        public PeachBlossomWinBroadcast setMessageTmpl(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                messageTmpl_ = value;
                bitField0_ |= 0x80;
                return this;
            }
        }

        public PeachBlossomWinBroadcast clearMessageTmpl()
        {
            messageTmpl_ = "";
            // -129 is ~0x80, clearing only the messageTmpl bit.
            bitField0_ &= -129;
            return this;
        }

        public boolean hasMessageLoop()
        {
            // 0x100 is the ninth bit, for field 9.
            return (bitField0_ & 0x100) != 0;
        }

        public int getMessageLoop()
        {
            return messageLoop_;
        }

        public PeachBlossomWinBroadcast setMessageLoop(int value)
        {
            messageLoop_ = value;
            bitField0_ |= 0x100;
            return this;
        }

        public PeachBlossomWinBroadcast clearMessageLoop()
        {
            messageLoop_ = 0;
            // -257 is ~0x100.
            bitField0_ &= -257;
            return this;
        }

        public boolean hasDisplayStyle()
        {
            // 0x200 is the tenth bit, for field 10, the highest field in this message.
            return (bitField0_ & 0x200) != 0;
        }

        public int getDisplayStyle()
        {
            return displayStyle_;
        }

        public PeachBlossomWinBroadcast setDisplayStyle(int value)
        {
            displayStyle_ = value;
            bitField0_ |= 0x200;
            return this;
        }

        public PeachBlossomWinBroadcast clearDisplayStyle()
        {
            displayStyle_ = 0;
            // -513 is ~0x200.
            bitField0_ &= -513;
            return this;
        }

        public PeachBlossomWinBroadcast()
        {
            clear();
        }

        /**
         * Resets all ten values and every bit and invalidates the cached size; the three strings
         * return to "".
         */
        public PeachBlossomWinBroadcast clear()
        {
            bitField0_ = 0;
            sendUid_ = 0L;
            sendNick_ = "";
            targetUid_ = 0L;
            targetNick_ = "";
            itemQuantity_ = 0;
            propsId_ = 0;
            propsCount_ = 0;
            messageTmpl_ = "";
            messageLoop_ = 0;
            displayStyle_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits up to ten fields in number order; field 10 uses tag 80, still one byte because any
         * tag below 128 fits in a single varint byte.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if((bitField0_ & 1) != 0)
                output.writeUInt64(1, sendUid_);
            if((bitField0_ & 2) != 0)
                output.writeString(2, sendNick_);
            if((bitField0_ & 4) != 0)
                output.writeUInt64(3, targetUid_);
            if((bitField0_ & 8) != 0)
                output.writeString(4, targetNick_);
            if((bitField0_ & 0x10) != 0)
                output.writeUInt32(5, itemQuantity_);
            if((bitField0_ & 0x20) != 0)
                output.writeUInt32(6, propsId_);
            if((bitField0_ & 0x40) != 0)
                output.writeUInt32(7, propsCount_);
            if((bitField0_ & 0x80) != 0)
                output.writeString(8, messageTmpl_);
            if((bitField0_ & 0x100) != 0)
                output.writeUInt32(9, messageLoop_);
            if((bitField0_ & 0x200) != 0)
                output.writeUInt32(10, displayStyle_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            // Mirrors writeTo condition for condition; a field added to one and not the other
            // makes the parent's length prefix disagree with the bytes written.
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sendUid_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, sendNick_);
            if((bitField0_ & 4) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, targetUid_);
            if((bitField0_ & 8) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(4, targetNick_);
            if((bitField0_ & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(5, itemQuantity_);
            if((bitField0_ & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(6, propsId_);
            if((bitField0_ & 0x40) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(7, propsCount_);
            if((bitField0_ & 0x80) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(8, messageTmpl_);
            if((bitField0_ & 0x100) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(9, messageLoop_);
            if((bitField0_ & 0x200) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(10, displayStyle_);
            return size;
        }

        /**
         * Tags 8 to 80 map to fields 1 to 10; strings arrive on tags 18, 34 and 66, and the rest
         * are varints. Each read sets its own bit.
         */
        public PeachBlossomWinBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    sendUid_ = input.readUInt64();
                    bitField0_ |= 1;
                    break;

                case 18: // '\022'
                    sendNick_ = input.readString();
                    bitField0_ |= 2;
                    break;

                case 24: // '\030'
                    targetUid_ = input.readUInt64();
                    bitField0_ |= 4;
                    break;

                case 34: // '\"'
                    targetNick_ = input.readString();
                    bitField0_ |= 8;
                    break;

                case 40: // '('
                    itemQuantity_ = input.readUInt32();
                    bitField0_ |= 0x10;
                    break;

                case 48: // '0'
                    propsId_ = input.readUInt32();
                    bitField0_ |= 0x20;
                    break;

                case 56: // '8'
                    propsCount_ = input.readUInt32();
                    bitField0_ |= 0x40;
                    break;

                case 66: // 'B'
                    // Tag 66 is field 8 with wire type 2.
                    messageTmpl_ = input.readString();
                    bitField0_ |= 0x80;
                    break;

                case 72: // 'H'
                    messageLoop_ = input.readUInt32();
                    bitField0_ |= 0x100;
                    break;

                case 80: // 'P'
                    // Tag 80 is field 10 with wire type 0.
                    displayStyle_ = input.readUInt32();
                    bitField0_ |= 0x200;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static PeachBlossomWinBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new PeachBlossomWinBroadcast()).mergeFrom(input);
        }

        public static PeachBlossomWinBroadcast parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PeachBlossomWinBroadcast(), data);
        }

        private static volatile PeachBlossomWinBroadcast _emptyArray[];
        /**
         * Bits 1 through 0x200 mark fields 1 to 10 as present.
         */
        private int bitField0_;
        private long sendUid_;
        private String sendNick_;
        private long targetUid_;
        private String targetNick_;
        private int itemQuantity_;
        private int propsId_;
        private int propsCount_;
        private String messageTmpl_;
        private int messageLoop_;
        private int displayStyle_;
    }

    /**
     * Five optional fields with presence bits 1 to 0x10. Its field numbers differ from the win
     * broadcast's, with propsId as field 3 here but field 6 there, so bytes of one message do not
     * parse as the other.
     */
    public static final class PeachBlossomOutBroadcast extends MessageNano
    {

        public static PeachBlossomOutBroadcast[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new PeachBlossomOutBroadcast[0];
                }
            return _emptyArray;
        }

        public boolean hasSendUid()
        {
            // Bit 1 marks sendUid, field 1.
            return (bitField0_ & 1) != 0;
        }

        public long getSendUid()
        {
            return sendUid_;
        }

        public PeachBlossomOutBroadcast setSendUid(long value)
        {
            sendUid_ = value;
            bitField0_ |= 1;
            return this;
        }

        public PeachBlossomOutBroadcast clearSendUid()
        {
            sendUid_ = 0L;
            // -2 is ~1.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasSendNick()
        {
            return (bitField0_ & 2) != 0;
        }

        public String getSendNick()
        {
            return sendNick_;
        }

        /**
         * Throws NullPointerException on null; otherwise stores the nick and sets bit 2.
         */
        public PeachBlossomOutBroadcast setSendNick(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                sendNick_ = value;
                bitField0_ |= 2;
                return this;
            }
        }

        public PeachBlossomOutBroadcast clearSendNick()
        {
            sendNick_ = "";
            // -3 is ~2.
            bitField0_ &= -3;
            return this;
        }

        public boolean hasPropsId()
        {
            // Bit 4 marks propsId, field 3, written as uint32.
            return (bitField0_ & 4) != 0;
        }

        public int getPropsId()
        {
            return propsId_;
        }

        public PeachBlossomOutBroadcast setPropsId(int value)
        {
            propsId_ = value;
            bitField0_ |= 4;
            return this;
        }

        public PeachBlossomOutBroadcast clearPropsId()
        {
            propsId_ = 0;
            // -5 is ~4.
            bitField0_ &= -5;
            return this;
        }

        public boolean hasPropsCount()
        {
            // Bit 8 marks propsCount, field 4.
            return (bitField0_ & 8) != 0;
        }

        public int getPropsCount()
        {
            return propsCount_;
        }

        public PeachBlossomOutBroadcast setPropsCount(int value)
        {
            propsCount_ = value;
            bitField0_ |= 8;
            return this;
        }

        public PeachBlossomOutBroadcast clearPropsCount()
        {
            propsCount_ = 0;
            // -9 is ~8.
            bitField0_ &= -9;
            return this;
        }

        public boolean hasExpand()
        {
            // Bit 0x10 marks expand, a string in field 5.
            return (bitField0_ & 0x10) != 0;
        }

        public String getExpand()
        {
            return expand_;
        }

        /**
         * Same null rule as the other string setters.
         */
        public PeachBlossomOutBroadcast setExpand(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                expand_ = value;
                bitField0_ |= 0x10;
                return this;
            }
        }

        public PeachBlossomOutBroadcast clearExpand()
        {
            expand_ = "";
            // -17 is ~0x10.
            bitField0_ &= -17;
            return this;
        }

        public PeachBlossomOutBroadcast()
        {
            clear();
        }

        /**
         * Resets five values and all bits; strings return to "".
         */
        public PeachBlossomOutBroadcast clear()
        {
            bitField0_ = 0;
            sendUid_ = 0L;
            sendNick_ = "";
            propsId_ = 0;
            propsCount_ = 0;
            expand_ = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order, each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if((bitField0_ & 1) != 0)
                output.writeUInt64(1, sendUid_);
            if((bitField0_ & 2) != 0)
                output.writeString(2, sendNick_);
            if((bitField0_ & 4) != 0)
                output.writeUInt32(3, propsId_);
            if((bitField0_ & 8) != 0)
                output.writeUInt32(4, propsCount_);
            if((bitField0_ & 0x10) != 0)
                output.writeString(5, expand_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            // Matches writeTo field for field; a freshly cleared message totals zero bytes.
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, sendUid_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, sendNick_);
            if((bitField0_ & 4) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(3, propsId_);
            if((bitField0_ & 8) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(4, propsCount_);
            if((bitField0_ & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(5, expand_);
            return size;
        }

        public PeachBlossomOutBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    sendUid_ = input.readUInt64();
                    bitField0_ |= 1;
                    break;

                case 18: // '\022'
                    sendNick_ = input.readString();
                    bitField0_ |= 2;
                    break;

                case 24: // '\030'
                    // Tag 24 is field 3 with wire type 0, read into propsId_.
                    propsId_ = input.readUInt32();
                    bitField0_ |= 4;
                    break;

                case 32: // ' '
                    propsCount_ = input.readUInt32();
                    bitField0_ |= 8;
                    break;

                // Tag 42 is field 5 with wire type 2 and means expand here; the same tag in
                // FtsPuzzleMsg means its from field, because tags only have meaning within their
                // own message.
                case 42: // '*'
                    expand_ = input.readString();
                    bitField0_ |= 0x10;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static PeachBlossomOutBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new PeachBlossomOutBroadcast()).mergeFrom(input);
        }

        public static PeachBlossomOutBroadcast parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new PeachBlossomOutBroadcast(), data);
        }

        private static volatile PeachBlossomOutBroadcast _emptyArray[];
        private int bitField0_;
        /**
         * Bits 1 to 0x10 in bitField0_ guard these five fields in declaration order.
         */
        private long sendUid_;
        private String sendNick_;
        private int propsId_;
        private int propsCount_;
        private String expand_;
    }

    /**
     * Mixes both presence styles: response counts as present when non-null, bubbleTips_ when bit 1
     * is set, and clear resets both.
     */
    public static final class GetUserBootBubbleResp extends MessageNano
    {

        public static GetUserBootBubbleResp[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetUserBootBubbleResp[0];
                }
            return _emptyArray;
        }

        public boolean hasBubbleTips()
        {
            // Bit 1 belongs to bubbleTips, field 2, since field 1 is the response message and uses
            // null instead.
            return (bitField0_ & 1) != 0;
        }

        public String getBubbleTips()
        {
            return bubbleTips_;
        }

        /**
         * Null is rejected before the tips or bit 1 change.
         */
        public GetUserBootBubbleResp setBubbleTips(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                bubbleTips_ = value;
                bitField0_ |= 1;
                return this;
            }
        }

        public GetUserBootBubbleResp clearBubbleTips()
        {
            bubbleTips_ = "";
            // -2 is ~1, clearing the only presence bit.
            bitField0_ &= -2;
            return this;
        }

        public GetUserBootBubbleResp()
        {
            clear();
        }

        public GetUserBootBubbleResp clear()
        {
            // Resetting the bit field, the response reference and the tips together makes the
            // message encode to zero bytes.
            bitField0_ = 0;
            response = null;
            bubbleTips_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // The response goes first as field 1, then the tips as field 2, following field number
            // order.
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 1) != 0)
                output.writeString(2, bubbleTips_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            // Adds the response's tag, length and body when non-null, then the tips when bit 1 is
            // set.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, bubbleTips_);
            return size;
        }

        public GetUserBootBubbleResp mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    // Reuses an existing header so repeated field-1 entries merge.
                    if(response == null)
                        response = new ResponseHeader();
                    input.readMessage(response);
                    break;

                case 18: // '\022'
                    // Tag 18 is field 2 with wire type 2; reading it also sets bit 1.
                    bubbleTips_ = input.readString();
                    bitField0_ |= 1;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static GetUserBootBubbleResp parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new GetUserBootBubbleResp()).mergeFrom(input);
        }

        public static GetUserBootBubbleResp parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetUserBootBubbleResp(), data);
        }

        private static volatile GetUserBootBubbleResp _emptyArray[];
        /**
         * Field 1; null when absent.
         */
        public ResponseHeader response;
        private int bitField0_;
        /**
         * Never null; clear and clearBubbleTips set "", and the setter rejects null.
         */
        private String bubbleTips_;
    }

    /**
     * Carries one optional uint32 bubbleId in field 1 with presence bit 1.
     */
    public static final class GetUserBootBubbleReq extends MessageNano
    {

        public static GetUserBootBubbleReq[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new GetUserBootBubbleReq[0];
                }
            return _emptyArray;
        }

        public boolean hasBubbleId()
        {
            // Bit 1 tells an absent bubbleId from one set to 0.
            return (bitField0_ & 1) != 0;
        }

        public int getBubbleId()
        {
            return bubbleId_;
        }

        public GetUserBootBubbleReq setBubbleId(int value)
        {
            bubbleId_ = value;
            bitField0_ |= 1;
            return this;
        }

        public GetUserBootBubbleReq clearBubbleId()
        {
            bubbleId_ = 0;
            // -2 is ~1.
            bitField0_ &= -2;
            return this;
        }

        public GetUserBootBubbleReq()
        {
            clear();
        }

        /**
         * Clears the value, the bit and the cached size.
         */
        public GetUserBootBubbleReq clear()
        {
            bitField0_ = 0;
            bubbleId_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Example: bubbleId 5 encodes as tag 8 followed by value 5, two bytes in all.
            if((bitField0_ & 1) != 0)
                output.writeUInt32(1, bubbleId_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, bubbleId_);
            return size;
        }

        public GetUserBootBubbleReq mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // Reading sets bit 1, so a received 0 is kept as present.
                    bubbleId_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static GetUserBootBubbleReq parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new GetUserBootBubbleReq()).mergeFrom(input);
        }

        public static GetUserBootBubbleReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetUserBootBubbleReq(), data);
        }

        private static volatile GetUserBootBubbleReq _emptyArray[];
        private int bitField0_;
        private int bubbleId_;
    }

    /**
     * A uint32 respCode in field 1 and a string respMsg in field 2, nested in all three response
     * messages. A header with neither field set encodes to zero bytes but is still written by its
     * parent as a tag plus a zero length, two bytes.
     */
    public static final class ResponseHeader extends MessageNano
    {

        public static ResponseHeader[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ResponseHeader[0];
                }
            return _emptyArray;
        }

        public boolean hasRespCode()
        {
            // Bit 1 distinguishes an absent respCode from a code of 0.
            return (bitField0_ & 1) != 0;
        }

        public int getRespCode()
        {
            return respCode_;
        }

        public ResponseHeader setRespCode(int value)
        {
            respCode_ = value;
            bitField0_ |= 1;
            return this;
        }

        public ResponseHeader clearRespCode()
        {
            respCode_ = 0;
            // -2 is ~1, clearing only the respCode bit.
            bitField0_ &= -2;
            return this;
        }

        public boolean hasRespMsg()
        {
            return (bitField0_ & 2) != 0;
        }

        public String getRespMsg()
        {
            return respMsg_;
        }

        /**
         * Rejects null with NullPointerException before changing respMsg_ or bit 2.
         */
        public ResponseHeader setRespMsg(String value)
        {
            if(value == null)
            {
                throw new NullPointerException();
            } else
            {
                respMsg_ = value;
                bitField0_ |= 2;
                return this;
            }
        }

        public ResponseHeader clearRespMsg()
        {
            respMsg_ = "";
            // -3 is ~2, clearing only the respMsg bit.
            bitField0_ &= -3;
            return this;
        }

        public ResponseHeader()
        {
            clear();
        }

        /**
         * Resets the code, the message and both bits and invalidates the cached size.
         */
        public ResponseHeader clear()
        {
            bitField0_ = 0;
            respCode_ = 0;
            respMsg_ = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // respCode is written as uint32, so a negative code occupies a five-byte varint.
            if((bitField0_ & 1) != 0)
                output.writeUInt32(1, respCode_);
            if((bitField0_ & 2) != 0)
                output.writeString(2, respMsg_);
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            // Example: respCode 0 set and respMsg unset gives 2 bytes, one for tag 8 and one for
            // the zero value.
            int size = super.computeSerializedSize();
            if((bitField0_ & 1) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode_);
            if((bitField0_ & 2) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, respMsg_);
            return size;
        }

        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            do
            {
                int tag = input.readTag();
                switch(tag)
                {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // readUInt32 keeps the raw bits, so codes above 2147483647 read back negative.
                    respCode_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;

                case 18: // '\022'
                    // Tag 18 is field 2 with wire type 2; a later entry replaces an earlier
                    // message.
                    respMsg_ = input.readString();
                    bitField0_ |= 2;
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
                }
            } while(true);
        }

        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws IOException
        {
            return (new ResponseHeader()).mergeFrom(input);
        }

        public static ResponseHeader parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }

        private static volatile ResponseHeader _emptyArray[];
        private int bitField0_;
        /**
         * Meaningful only while bit 1 of bitField0_ is set.
         */
        private int respCode_;
        /**
         * Never null; clear and clearRespMsg set "", and setRespMsg rejects null.
         */
        private String respMsg_;
    }
}
