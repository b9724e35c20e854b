/*
 * Defines the messages and int constants of a friend and blacklist relation protocol on the
 * protobuf nano runtime. FtsRelation is the envelope: it always carries version and uri, and
 * optionally platform info, a subchannel, a context and any of the request, response or notice
 * bodies, each under its own field number. Every message follows one cycle. The constructor calls
 * clear(), setters raise a presence bit in bitField0_, and writeTo emits only present fields while
 * computeSerializedSize counts exactly the same bytes. mergeFrom reads tags until end of input,
 * reads into existing sub-messages and appends to repeated arrays. Every response class embeds
 * ResponseHeader as field 1, and several bodies share FriendMessage.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace. The constant groups and message classes are nested members of an
 * interface, so they are implicitly public and static, are referenced as JFtsRelation.Name and
 * need no outer instance.
 */
public interface JFtsRelation {
    /**
     * Relation codes carried in CheckRelationInfoResp.friendStatus. That class's mergeFrom keeps
     * only 0 through 4, so a code added here must also be added to its case list, or incoming
     * values with that code will be dropped.
     */
    public interface FriendStatus {
        int kStangers = 0;
        int kFriends = 1;
        int kInHisBlacklist = 2;
        int kInMyBlacklist = 3;
        int kInBothBlacklist = 4;
    }
    /**
     * 用户类型设置
     */
    public interface UserType {
        /**
         * AddBlackListReq and BlackFriendsInfo accept only these two numbers, 0 and 1, when they
         * parse their userType field. Any other wire value is consumed and discarded, and the
         * field stays unset.
         */
        int kAnonymous = 0;
        int kNonAnonymous = 1;
    }
    /**
     * 加好友消息状态
     */
    public interface FriendMessageStatus {
        /**
         * FriendMessage.mergeFrom keeps a status only when it is one of these five values, 0
         * through 4. setMessageStatus itself does no such check.
         */
        int kMessageVerifyOk = 0;
        int kMessageVerifyRejected = 1;
        int kMessagePending = 2;
        int kMessageIgnore = 3;
        int kMessageDelete = 4;
    }


    /**
     * In the friend, blacklist and ticket blocks, each request number is odd and its reply is the
     * next even number, for example 6563 and 6564. The two notices, 6601 and 6602, have no paired
     * reply. The classes with matching names sit in FtsRelation under field numbers 51-58, 81-88,
     * 90-93 and 201-202, in the same order.
     */
    public interface PacketType{


        /**
         * Zero lies below every block listed here; the lowest block starts at 6501.
         */
        int kInvalid_Protocol = 0;
        /**
         * 加好友请求
          */
        int kAddFriendReq = 6501;
        /**
         * 加好友回复
         */
        int kAddFriendResp = 6502;
        /**
         * 设置加好友用户验证消息请求
         */
        int kSetFriendVerifyStatusReq = 6503;
        /**
         * 设置加好友用户验证消息回复
         */
        int kSetFriendVerifyStatusResp = 6504;
        /**
         * 获取好友列表请求
         */
        int kGetFriendListReq = 6505;
        /**
         * 获取好友列表回复
         */
        int kGetFriendListResp = 6506;
        /**
         *  获取好友消息列表请求
         */
        int kGetFriendMessageListReq = 6507;
        /**
         * 获取好友消息列表回复
         */
        int kGetFriendMessageListResp = 6508;



        /**
         * 加入黑名单请求
         */
        int kAddBlackListReq = 6561;
        /**
         * 加入黑名单回复
         */
        int kAddBlackListResp = 6562;
        /**
         * 获取黑名单列表请求
         */
        int kGetBlackListReq = 6563;
        /**
         * 获取黑名单列表回复
         */
        int kGetBlackListResp = 6564;
        /**
         * 删除黑名单请求
         */
        int kRemoveBlackListReq = 6565;
        /**
         * 删除黑名单回复
         */
        int kRemoveBlackListResp = 6566;
        /**
         * 用户关系验证请求
         */
        int kCheckRelationInfoReq = 6567;
        /**
         * 用户关系验证回复
         */
        int kCheckRelationInfoResp = 6568;


        /**
         * 获取登录ticket请求
         */
        int kGetLoginTicketReq = 6651;
        /**
         * 获取登录ticket回复
         */
        int kGetLoginTicketResp = 6652;
        /**
         * 获取发私信的鉴权ticket指令字
         */
        int kGetSendMsgTicketReq = 6653;
        /**
         * 获取发私信的鉴权ticket回复
         */
        int kGetSendMsgTicketResp = 6654;



        /**
         * 对方请求添加好友通知
         */
        int kAddFriendNotice = 6601;
        /**
         * 被请求方发送验证
         */
        int kFriendVerifyNotice = 6602;
    }



    /**
     * Result header placed as field 1 of every response class in this interface. writeTo always
     * emits respCode, so even a code of 0 costs two bytes: the tag 8 and the value 0. A reader can
     * never tell an omitted code from an explicit zero.
     */
    final class ResponseHeader  extends MessageNano {
        /**
         * Holds the shared zero-length array once it is created. volatile, together with the
         * library-wide LAZY_INIT_LOCK, makes the double-checked creation in emptyArray publish one
         * fully built instance to every thread.
         */
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Returns the same zero-length instance on each call after the first, so it can serve as
         * an allocation-free default for a repeated field of this type. The outer null check
         * avoids taking the lock once the array exists.
         */
        public static ResponseHeader[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new ResponseHeader[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Encoded as an unsigned 32-bit varint. A wire value above 2147483647 arrives here as a
         * negative int, and a negative int is written back as a five-byte varint, so the bits
         * survive a round trip even though the Java sign differs.
         */
        public int respCode;
        public ResponseHeader() {
            clear();
        }
        /**
         * Resets the code and sets the cached size to -1 (unknown), so the base class recomputes
         * it on the next size query instead of reusing a value measured for earlier content. A
         * reused instance keeps its old code through a mergeFrom that lacks tag 8 unless it is
         * cleared first.
         */
        public ResponseHeader clear() {
            cachedSize = -1;
            respCode = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes field 1 unconditionally, unlike the presence-checked fields in the other classes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeUInt32(1, this.respCode);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Must count exactly the bytes writeTo emits, because a parent's writeMessage writes
            // this header's length prefix from that count. A code of 0 gives 1 tag byte plus 1
            // value byte; a code of 300 gives 1 plus 2.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, respCode);
            return size;
        }
        /**
         * Loops over tags until readTag returns 0, which happens at the end of the input or at the
         * length limit a parent's readMessage set. Tag 8 is field 1 with wire type 0 (1 shifted
         * left by 3, or-ed with 0). Other tags are skipped by parseUnknownField, whose false
         * result for an end-group tag stops the loop without further reading.
         */
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    // A second tag-8 entry overwrites the first, so the last code on the wire
                    // wins.
                    respCode = input.readUInt32();
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        /**
         * Starts from a cleared instance, so the result reflects only what the stream supplies;
         * stream failures surface as IOException.
         */
        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new ResponseHeader().mergeFrom(input);
        }
        /**
         * Parses a complete byte array through the library helper, which reports malformed or
         * truncated input as InvalidProtocolBufferNanoException.
         */
        public static ResponseHeader parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
    }

    /**
     * Envelope message. Fields 1 (version) and 2 (uri) go out on every writeTo, and field 4 holds
     * the platform info when non-null. Fields 3 (subchannel) and 10 (context) go out only when
     * their presence bits are set. Each body message sits in its own field, numbered 51 to 58, 81
     * to 88, 90 to 93 or 201 to 202. The class does not limit how many bodies are set at once, and
     * writeTo emits every non-null one.
     */
    final class FtsRelation  extends MessageNano {
        private static volatile FtsRelation[] _emptyArray;
        public static FtsRelation[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new FtsRelation[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Written as an unsigned varint even when 0. It has no presence bit, so a parsed envelope
         * without field 1 cannot be told apart from one that carried 0.
         */
        public int version;
        /**
         * Same encoding and always-written rule as version. For example, a value of 6501 needs two
         * varint bytes after the one-byte tag 16.
         */
        public int uri;
        /**
         * Null means absent: writeTo and the size count skip it, and mergeFrom creates it only
         * when field 4 (tag 34) arrives.
         */
        public FriendCommon.PlatformInfo from;
        /**
         * Each body reference from here down is null until it is set or parsed. Null is the only
         * presence test, and clear() resets all of them to null.
         */
        public GetLoginTicketReq getLoginTicketReq;
        public GetLoginTicketResp getLoginTicketResp;
        public GetSendMsgTicketReq getSendMsgTicketReq;
        public GetSendMsgTicketResp getSendMsgTicketResp;
        public AddFriendReq addFriendReq;
        public AddFriendResp addFriendResp;
        public SetFriendVerifyStatusReq setFriendVerifyStatusReq;
        public SetFriendVerifyStatusResp setFriendVerifyStatusResp;
        public GetFriendListReq getFriendListReq;
        public GetFriendListResp getFriendListResp;
        public GetFriendMessageListReq getFriendMessageListReq;

        public GetFriendMessageListResp getFriendMessageListResp;
        public AddBlackListReq addBlackListReq;
        public AddBlackListResp addBlackListResp;
        public GetBlackListReq getBlackListReq;
        public GetBlackListResp getBlackListResp;
        public RemoveBlackListReq removeBlackListReq;
        public RemoveBlackListResp removeBlackListResp;
        public CheckRelationInfoReq checkRelationInfoReq;
        public CheckRelationInfoResp checkRelationInfoResp;
        public AddFriendNotice addFriendNotice;
        public FriendVerifyNotice friendVerifyNotice;

        /**
         * Presence lives in bit 0x01 of bitField0_, not in the value. setSubchannel(0) still
         * writes field 3, while an envelope whose subchannel was never set leaves it out.
         */
        private long subchannel_;
        public boolean hasSubchannel() {return (bitField0_ & 0x01) != 0;}
        public long getSubchannel() {return subchannel_;}
        /**
         * Returns this so calls can be chained, for example new
         * FtsRelation().setSubchannel(5).setContext(9).
         */
        public FtsRelation setSubchannel(long v) {
            subchannel_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        /**
         * Clears only bit 0x01 and leaves the context bit 0x02 as it was.
         */
        public FtsRelation clearSubchannel() {
            subchannel_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        /**
         * Field 10 under bit 0x02. As an unsigned 64-bit varint, values above Long.MAX_VALUE
         * appear negative in Java, and a negative long takes ten varint bytes on the wire.
         */
        private long context_;
        public boolean hasContext() {return (bitField0_ & 0x02) != 0;}
        public long getContext() {return context_;}
        public FtsRelation setContext(long v) {
            context_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public FtsRelation clearContext() {
            context_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        /**
         * Presence bits for the two optional scalars: 0x01 for subchannel and 0x02 for context.
         * writeTo, computeSerializedSize and the has-methods read them, so every setter, clearer
         * and mergeFrom case that touches those fields must keep the bits in step.
         */
        private int bitField0_;

        public FtsRelation() {
            clear();
        }
        /**
         * Zeroes the presence bits and scalar values, nulls the platform info and every body, and
         * sets cachedSize to -1 so a stale size is never reused. The constructor relies on it for
         * the defaults, and a caller can reuse an envelope by calling it before the next
         * mergeFrom.
         */
        public FtsRelation clear() {
            bitField0_ = 0;
            version = 0;
            uri = 0;
            subchannel_ = 0L;
            from = null;
            context_ = 0L;


            getLoginTicketReq = null;
            getLoginTicketResp = null;
           getSendMsgTicketReq = null;
           getSendMsgTicketResp = null;

            addFriendReq =  null;
             addFriendResp =  null;
             setFriendVerifyStatusReq = null;
             setFriendVerifyStatusResp = null;
             getFriendListReq = null;
             getFriendListResp = null;

            getFriendMessageListReq = null;
            getFriendMessageListResp = null;

             addBlackListReq =  null;
             addBlackListResp =  null;
             getBlackListReq = null;
             getBlackListResp = null;
             removeBlackListReq = null;
             removeBlackListResp = null;

            checkRelationInfoReq = null;
             checkRelationInfoResp = null;

            addFriendNotice = null;
            friendVerifyNotice = null;

            cachedSize = -1;
            return this;
        }
        /**
         * Emits fields in ascending field-number order. A parent's writeMessage prefixes this
         * envelope with the length from computeSerializedSize, so any write added here needs a
         * matching size term below, or the prefix will be wrong.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // version and uri are written even when zero, two bytes each for values up to 127.
            output.writeUInt32(1, this.version);
            output.writeUInt32(2, this.uri);

            if((bitField0_ & 0x01) != 0){
                output.writeUInt64(3, this.subchannel_);
            }
            if(this.from != null){
                output.writeMessage(4, this.from);

            }

            // Field 10 is written after field 4 and before the bodies at 51 and up. This keeps the
            // output ordered by field number, although context is declared after subchannel.
            if((bitField0_ & 0x02) != 0){
                output.writeUInt64(10, this.context_);
            }


            // Each body is written only when non-null: its two-byte tag, a varint length taken
            // from the nested message's cached size, then the nested bytes. Every body tag needs
            // two bytes, since even the smallest, 51*8+2 = 410, exceeds 127.
            if(this.addFriendReq != null)
                output.writeMessage(51, this.addFriendReq);
            if(this.addFriendResp != null)
                output.writeMessage(52, this.addFriendResp);
            if(this.setFriendVerifyStatusReq != null)
                output.writeMessage(53, this.setFriendVerifyStatusReq);
            if(this.setFriendVerifyStatusResp != null)
                output.writeMessage(54, this.setFriendVerifyStatusResp);
            if(this.getFriendListReq != null)
                output.writeMessage(55, this.getFriendListReq);
            if(this.getFriendListResp != null)
                output.writeMessage(56, this.getFriendListResp);
            if(this.getFriendMessageListReq != null)
                output.writeMessage(57, this.getFriendMessageListReq);
            if(this.getFriendMessageListResp != null)
                output.writeMessage(58, this.getFriendMessageListResp);

            if(this.addBlackListReq != null)
                output.writeMessage(81, this.addBlackListReq);
            if(this.addBlackListResp != null)
                output.writeMessage(82, this.addBlackListResp);

            if(this.getBlackListReq != null)
                output.writeMessage(83, this.getBlackListReq);
            if(this.getBlackListResp != null)
                output.writeMessage(84, this.getBlackListResp);
            if(this.removeBlackListReq != null)
                output.writeMessage(85, this.removeBlackListReq);
            if(this.removeBlackListResp != null)
                output.writeMessage(86, this.removeBlackListResp);
            if(this.checkRelationInfoReq != null)
                output.writeMessage(87, this.checkRelationInfoReq);
            if(this.checkRelationInfoResp != null)
                output.writeMessage(88, this.checkRelationInfoResp);

            // Fields 90 to 93 are written after 81 to 88 rather than in the order the references
            // are declared, so the stream stays sorted by field number.
            if(this.getLoginTicketReq != null)
                output.writeMessage(90, this.getLoginTicketReq);
            if(this.getLoginTicketResp != null)
                output.writeMessage(91, this.getLoginTicketResp);
            if(this.getSendMsgTicketReq != null)
                output.writeMessage(92, this.getSendMsgTicketReq);
            if(this.getSendMsgTicketResp != null)
                output.writeMessage(93, this.getSendMsgTicketResp);



            // The notice tags are 201*8+2 = 1610 and 202*8+2 = 1618. Each still takes two varint
            // bytes, because both are below 16384.
            if(this.addFriendNotice != null)
                output.writeMessage(201, this.addFriendNotice);
            if(this.friendVerifyNotice != null)
                output.writeMessage(202, this.friendVerifyNotice);

            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Mirrors writeTo term by term. For an envelope with only version 1 and uri 6501 set,
            // the result is 2 bytes for field 1 plus 3 for field 2 (a one-byte tag and two value
            // bytes), giving 5.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, uri);
            // Guarded by the same bit as in writeTo. The term ranges from 2 bytes for values below
            // 128 to 11 bytes for a value that reads as negative in Java.
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, subchannel_);
            // The platform info adds its one-byte tag 34, a varint length and its own size, which
            // its class computes.
            if(from != null)
                size += CodedOutputByteBufferNano.computeMessageSize(4, from);

            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(10, context_);

            // Each body term covers the two-byte tag, the length varint and the nested size. An
            // AddFriendReq with nothing set adds 2 + 1 + 0 = 3 bytes.
            if(this.addFriendReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(51, this.addFriendReq);
            if(this.addFriendResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(52, this.addFriendResp);
            if(this.setFriendVerifyStatusReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(53, this.setFriendVerifyStatusReq);
            if(this.setFriendVerifyStatusResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(54, this.setFriendVerifyStatusResp);
            if(this.getFriendListReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(55, this.getFriendListReq);
            if(this.getFriendListResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(56, this.getFriendListResp);
            if(this.getFriendMessageListReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(57, this.getFriendMessageListReq);
            if(this.getFriendMessageListResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(58, this.getFriendMessageListResp);


            if(this.addBlackListReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(81, this.addBlackListReq);
            if(this.addBlackListResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(82, this.addBlackListResp);
            if(this.getBlackListReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(83, this.getBlackListReq);
            if(this.getBlackListResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(84, this.getBlackListResp);
            if(this.removeBlackListReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(85, this.removeBlackListReq);
            if(this.removeBlackListResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(86, this.removeBlackListResp);

            if(this.checkRelationInfoReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(87, this.checkRelationInfoReq);
            if(this.checkRelationInfoResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(88, this.checkRelationInfoResp);

            if(this.getLoginTicketReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(90, this.getLoginTicketReq);
            if(this.getLoginTicketResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(91, this.getLoginTicketResp);

            if(this.getSendMsgTicketReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(92, this.getSendMsgTicketReq);
            if(this.getSendMsgTicketResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(93, this.getSendMsgTicketResp);


            if(this.addFriendNotice != null)
                size += CodedOutputByteBufferNano.computeMessageSize(201, this.addFriendNotice);
            if(this.friendVerifyNotice != null)
                size += CodedOutputByteBufferNano.computeMessageSize(202, this.friendVerifyNotice);


            return size;
        }
        /**
         * Dispatches on the whole tag, which is the field number times 8 plus the wire type. Tags
         * 8, 16 and 24 are varint fields 1 to 3, 34 is the length-delimited field 4, and 80 is
         * varint field 10. Tags not listed are skipped: unknown fields are consumed but not kept,
         * so rewriting a parsed envelope drops them.
         */
        public FtsRelation mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    // A repeated scalar tag overwrites the earlier value, so the last occurrence
                    // on the wire wins.
                    version = input.readUInt32();
                    break;
                case  16:
                    uri = input.readUInt32();
                    break;
                case  24:
                    subchannel_ = input.readUInt64();
                    // Raising bit 0x01 here, as setSubchannel does, means a parsed envelope writes
                    // field 3 back even when the received value was 0.
                    bitField0_ |= 0x01;
                    break;
                case  34:
                    // Only a missing instance is created; an existing one is read into. A second
                    // field-4 occurrence, or a mergeFrom on an envelope that already holds
                    // platform info, therefore adds onto the earlier object instead of replacing
                    // it.
                    if(from == null){
                        from = new FriendCommon.PlatformInfo();
                    }
                    input.readMessage(from);
                    break;
                case  80:
                    context_ = input.readUInt64();
                    bitField0_ |= 0x02;
                    break;

                // Tag 410 is field 51 with wire type 2. Each body case creates its object only if
                // absent. readMessage then reads the length and limits the input to it, so the
                // nested mergeFrom stops at that body's end, and it restores the outer limit
                // afterwards.
                case  410:
                    if(addFriendReq == null)
                        addFriendReq = new AddFriendReq();
                    input.readMessage(addFriendReq);
                    break;
                case  418:
                    if(addFriendResp == null)
                        addFriendResp = new AddFriendResp();
                    input.readMessage(addFriendResp);
                    break;
                case  426:
                    if(setFriendVerifyStatusReq == null)
                        setFriendVerifyStatusReq = new SetFriendVerifyStatusReq();
                    input.readMessage(setFriendVerifyStatusReq);
                    break;
                case  434:
                    if(setFriendVerifyStatusResp == null)
                        setFriendVerifyStatusResp = new SetFriendVerifyStatusResp();
                    input.readMessage(setFriendVerifyStatusResp);
                    break;
                case  442:
                    if(getFriendListReq == null)
                        getFriendListReq = new GetFriendListReq();
                    input.readMessage(getFriendListReq);
                    break;
                case  450:
                    if(getFriendListResp == null)
                        getFriendListResp = new GetFriendListResp();
                    input.readMessage(getFriendListResp);
                    break;
                case  458:
                    if(getFriendMessageListReq == null)
                        getFriendMessageListReq = new GetFriendMessageListReq();
                    input.readMessage(getFriendMessageListReq);
                    break;
                case  466:
                    if(getFriendMessageListResp == null)
                        getFriendMessageListResp = new GetFriendMessageListResp();
                    input.readMessage(getFriendMessageListResp);
                    break;


                // Blacklist and relation-check bodies start at 81*8+2 = 650 and step by 8 per
                // field number, up to 706 for field 88.
                case  650:
                    if(addBlackListReq == null)
                        addBlackListReq = new AddBlackListReq();
                    input.readMessage(addBlackListReq);
                    break;
                case  658:
                    if(addBlackListResp == null)
                        addBlackListResp = new AddBlackListResp();
                    input.readMessage(addBlackListResp);
                    break;
                case  666:
                    if(getBlackListReq == null)
                        getBlackListReq = new GetBlackListReq();
                    input.readMessage(getBlackListReq);
                    break;
                case  674:
                    if(getBlackListResp == null)
                        getBlackListResp = new GetBlackListResp();
                    input.readMessage(getBlackListResp);
                    break;
                case 682 :
                    if(removeBlackListReq == null)
                        removeBlackListReq = new RemoveBlackListReq();
                    input.readMessage(removeBlackListReq);
                    break;
                case 690 :
                    if(removeBlackListResp == null)
                        removeBlackListResp = new RemoveBlackListResp();
                    input.readMessage(removeBlackListResp);
                    break;

                case 698 :
                    if(checkRelationInfoReq == null)
                        checkRelationInfoReq = new CheckRelationInfoReq();
                    input.readMessage(checkRelationInfoReq);
                    break;
                case 706 :
                    if(checkRelationInfoResp == null)
                        checkRelationInfoResp = new CheckRelationInfoResp();
                    input.readMessage(checkRelationInfoResp);
                    break;


                // Ticket bodies use 90*8+2 = 722 through 746 for field 93. There is no case for
                // field 89, so tag 714 falls to the default branch and is skipped.
                case 722 :
                    if(getLoginTicketReq == null)
                        getLoginTicketReq = new GetLoginTicketReq();
                    input.readMessage(getLoginTicketReq);
                    break;
                case 730 :
                    if(getLoginTicketResp == null)
                        getLoginTicketResp = new GetLoginTicketResp();
                    input.readMessage(getLoginTicketResp);
                    break;
                case 738 :
                    if(getSendMsgTicketReq == null)
                        getSendMsgTicketReq = new GetSendMsgTicketReq();
                    input.readMessage(getSendMsgTicketReq);
                    break;
                case 746 :
                    if(getSendMsgTicketResp == null)
                        getSendMsgTicketResp = new GetSendMsgTicketResp();
                    input.readMessage(getSendMsgTicketResp);
                    break;

                // Notice bodies: 1610 for field 201 and 1618 for field 202.
                case 1610 :
                    if(addFriendNotice == null)
                        addFriendNotice = new AddFriendNotice();
                    input.readMessage(addFriendNotice);
                    break;
                case 1618 :
                    if(friendVerifyNotice == null)
                        friendVerifyNotice = new FriendVerifyNotice();
                    input.readMessage(friendVerifyNotice);
                    break;

                // Unknown tags are skipped. parseUnknownField returns false for an end-group tag,
                // which ends parsing of this envelope at that point.
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        /**
         * Builds a fresh envelope and merges the stream into it until the stream's end or its
         * current limit.
         */
        public static FtsRelation parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new FtsRelation().mergeFrom(input);
        }
        /**
         * Parses a complete byte array; malformed or truncated input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static FtsRelation parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsRelation(), data);
        }
    }


/**
 * Body with no fields of its own. It inherits the base writeTo and size count, so it encodes to
 * zero bytes of its own. As envelope field 90 it becomes the two-byte tag 722 followed by a zero
 * length, three bytes in all.
 */
final class GetLoginTicketReq  extends MessageNano {
    private static volatile GetLoginTicketReq[] _emptyArray;
    public static GetLoginTicketReq[] emptyArray() {
        if(_emptyArray == null){
            synchronized(InternalNano.LAZY_INIT_LOCK){
                if(_emptyArray == null)
                    _emptyArray = new GetLoginTicketReq[0];
            }
        }
        return _emptyArray;
    }
    public GetLoginTicketReq() {
        clear();
    }
    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public GetLoginTicketReq clear() {
        cachedSize = -1;
        return this;
    }
    /**
     * Every nonzero tag goes to parseUnknownField, so any content sent under this message is
     * consumed and discarded.
     */
    public GetLoginTicketReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true){
            int tag = input.readTag();
            switch(tag){
            case 0:
                return this;
            default:
                if(WireFormatNano.parseUnknownField(input, tag))
                    break;
                else
                    return this;
            }
        }
    }
    public static GetLoginTicketReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
        return new GetLoginTicketReq().mergeFrom(input);
    }
    /**
     * Parses a whole byte array; any fields in it are skipped, which leaves an empty instance.
     */
    public static GetLoginTicketReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetLoginTicketReq(), data);
    }
}

/**
 * Body with the response header (field 1), an optional uint64 timestamp (field 2, bit 0x01) and an
 * optional ticket string (field 3, bit 0x02).
 */
final class GetLoginTicketResp  extends MessageNano {
    private static volatile GetLoginTicketResp[] _emptyArray;
    public static GetLoginTicketResp[] emptyArray() {
        if(_emptyArray == null){
            synchronized(InternalNano.LAZY_INIT_LOCK){
                if(_emptyArray == null)
                    _emptyArray = new GetLoginTicketResp[0];
            }
        }
        return _emptyArray;
    }
    public ResponseHeader response;        //回应包头部
    /**
     * Unsigned 64-bit on the wire; a value above Long.MAX_VALUE appears negative here.
     */
    private long timestamp_;
    public boolean hasTimestamp() {return (bitField0_ & 0x01) != 0;}
    public long getTimestamp() {return timestamp_;}
    public GetLoginTicketResp setTimestamp(long value) {
        timestamp_ = value;
        bitField0_ |= 0x01;
        return this;
    }
    public GetLoginTicketResp clearTimestamp() {
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~(0x01));
        return this;
    }

    /**
     * Written length-delimited as UTF-8 under field 3. clear() and clearTicket() reset it to an
     * empty string and drop bit 0x02, so hasTicket, not the string content, tells whether a ticket
     * was sent.
     */
    private String ticket_;
    public boolean hasTicket() {return (bitField0_ & 0x02) != 0;}
    public String getTicket() {return ticket_;}
    /**
     * Rejects null with NullPointerException, so writeTo never meets a null string. An empty
     * string is accepted and still sets bit 0x02, so it is written as field 3 with length 0.
     */
    public GetLoginTicketResp setTicket(String value) {
        if(value == null)
            throw new java.lang.NullPointerException();
        ticket_ = value;
        bitField0_ |= 0x02;
        return this;
    }
    public GetLoginTicketResp clearTicket() {
        ticket_ = "";
        bitField0_ = (bitField0_ & ~(0x02));
        return this;
    }

    /**
     * Bits 0x01 (timestamp) and 0x02 (ticket); response uses null for presence instead.
     */
    private int bitField0_;

    public GetLoginTicketResp() {
        clear();
    }
    /**
     * Resets all three fields and both bits; the constructor relies on this so that ticket_ starts
     * as a non-null string.
     */
    public GetLoginTicketResp clear() {
        bitField0_ = 0;
        response = null;
        timestamp_ = 0L;
        ticket_ = "";
        cachedSize = -1;
        return this;
    }
    /**
     * Writes fields 1, 2 and 3 in order, each only when present: response when non-null, the two
     * scalars when their bits are set.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if(this.response != null)
            output.writeMessage(1, this.response);
        if((bitField0_ & 0x01) != 0)
            output.writeUInt64(2, this.timestamp_);
        if((bitField0_ & 0x02) != 0)
            output.writeString(3, this.ticket_);
        super.writeTo(output);
    }
    /**
     * 返回序列化包大小
     */
    protected int computeSerializedSize() {
        // Counts the same three terms. For a ticket of "abc" alone, computeStringSize gives 1 tag
        // byte, 1 length byte and 3 data bytes, 5 in all.
        int size = super.computeSerializedSize();
        if(this.response != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
        if((bitField0_ & 0x01) != 0)
            size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp_);
        if((bitField0_ & 0x02) != 0)
            size += CodedOutputByteBufferNano.computeStringSize(3, ticket_);
        return size;
    }
    /**
     * Tag 10 is field 1 (length-delimited), 16 is field 2 (varint) and 26 is field 3
     * (length-delimited); unknown tags are skipped.
     */
    public GetLoginTicketResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true){
            int tag = input.readTag();
            switch(tag){
            case 0:
                return this;
            case  10:
                    // Reads into an existing header if one is present, so merging twice keeps one
                    // header object, updated by both reads.
                    if(this.response == null){ this.response = new ResponseHeader(); }
                    input.readMessage(this.response);
                break;
            case  16:
                timestamp_ = input.readUInt64();
                bitField0_ |= 0x01;
                break;
            case  26:
                // readString decodes the length-delimited bytes as UTF-8; an empty string on the
                // wire still sets bit 0x02.
                ticket_ = input.readString();
                bitField0_ |= 0x02;
                break;
            default:
                if(WireFormatNano.parseUnknownField(input, tag))
                    break;
                else
                    return this;
            }
        }
    }
    public static GetLoginTicketResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
        return new GetLoginTicketResp().mergeFrom(input);
    }
    public static GetLoginTicketResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetLoginTicketResp(), data);
    }
}

/**
 * Body with one optional uint64, hisUid, as field 1 under bit 0x01; with it unset, the message has
 * no bytes of its own.
 */
final class GetSendMsgTicketReq  extends MessageNano {
    private static volatile GetSendMsgTicketReq[] _emptyArray;
    public static GetSendMsgTicketReq[] emptyArray() {
        if(_emptyArray == null){
            synchronized(InternalNano.LAZY_INIT_LOCK){
                if(_emptyArray == null)
                    _emptyArray = new GetSendMsgTicketReq[0];
            }
        }
        return _emptyArray;
    }
    /**
     * Calls clear() to set the defaults; the fields declared below already exist when the
     * constructor body runs, so their position in the source does not matter.
     */
    public GetSendMsgTicketReq() {
        clear();
    }
    /**
     * Presence is bit 0x01, so setHisUid(0) still sends field 1.
     */
    private long hisUid_;
    public boolean hasHisUid() {return (bitField0_ & 0x01) != 0;}
    public long getHisUid() {return hisUid_;}
    public GetSendMsgTicketReq setHisUid(long v) {
        hisUid_ = v;
        bitField0_ |= 0x01;
        return this;
    }
    public GetSendMsgTicketReq clearHisUid() {
        hisUid_ = 0;
        bitField0_ = (bitField0_ & ~(0x01));
        return this;
    }

    private int bitField0_;
    /**
     * Resets hisUid and its bit and marks the cached size as unknown.
     */
    public GetSendMsgTicketReq clear() {
        bitField0_ = 0;
        hisUid_ = 0L;
        cachedSize = -1;
        return this;
    }
    /**
     * With hisUid 1 the output is tag 8 and a single value byte; with hisUid unset, nothing is
     * written.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if((bitField0_ & 0x01) != 0)
            output.writeUInt64(1, this.hisUid_);
        super.writeTo(output);
    }
    /**
     * 返回序列化包大小
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if((bitField0_ & 0x01) != 0)
            size += CodedOutputByteBufferNano.computeUInt64Size(1, hisUid_);
        return size;
    }
    /**
     * Tag 8 is field 1 as a varint; all other tags are skipped.
     */
    public GetSendMsgTicketReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true){
            int tag = input.readTag();
            switch(tag){
            case 0:
                return this;
            case  8:
                hisUid_ = input.readUInt64();
                bitField0_ |= 0x01;
                break;
            default:
                if(WireFormatNano.parseUnknownField(input, tag))
                    break;
                else
                    return this;
            }
        }
    }
    public static GetSendMsgTicketReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
        return new GetSendMsgTicketReq().mergeFrom(input);
    }
    public static GetSendMsgTicketReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetSendMsgTicketReq(), data);
    }
}

/**
 * Body with the response header (field 1), hisUid (2), timestamp (3), ticket (4) and nonce (5).
 * The presence bits follow field order rather than declaration order: hisUid uses 0x01, timestamp
 * 0x02, ticket 0x04 and nonce 0x08. A new optional field would take 0x10 and must be checked the
 * same way in writeTo, computeSerializedSize and mergeFrom.
 */
final class GetSendMsgTicketResp  extends MessageNano {
    private static volatile GetSendMsgTicketResp[] _emptyArray;
    public static GetSendMsgTicketResp[] emptyArray() {
        if(_emptyArray == null){
            synchronized(InternalNano.LAZY_INIT_LOCK){
                if(_emptyArray == null)
                    _emptyArray = new GetSendMsgTicketResp[0];
            }
        }
        return _emptyArray;
    }
    public ResponseHeader response;        //回应包头部
    /**
     * Field 3 on the wire, bit 0x02 in bitField0_.
     */
    private long timestamp_;
    public boolean hasTimestamp() {return (bitField0_ & 0x02) != 0;}
    public long getTimestamp() {return timestamp_;}
    public GetSendMsgTicketResp setTimestamp(long value) {
        timestamp_ = value;
        bitField0_ |= 0x02;
        return this;
    }
    public GetSendMsgTicketResp clearTimestamp() {
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~(0x02));
        return this;
    }

    /**
     * Field 4 under bit 0x04; setTicket rejects null, and clear() leaves an empty string.
     */
    private String ticket_;
    public boolean hasTicket() {return (bitField0_ & 0x04) != 0;}
    public String getTicket() {return ticket_;}
    public GetSendMsgTicketResp setTicket(String value) {
        if(value == null)
            throw new java.lang.NullPointerException();
        ticket_ = value;
        bitField0_ |= 0x04;
        return this;
    }
    public GetSendMsgTicketResp clearTicket() {
        ticket_ = "";
        bitField0_ = (bitField0_ & ~(0x04));
        return this;
    }

    /**
     * Declared after ticket, but encoded as field 2 under bit 0x01.
     */
    private long hisUid_;
    public boolean hasHisUid() {return (bitField0_ & 0x01) != 0;}
    public long getHisUid() {return hisUid_;}
    public GetSendMsgTicketResp setHisUid(long v) {
        hisUid_ = v;
        bitField0_ |= 0x01;
        return this;
    }
    public GetSendMsgTicketResp clearHisUid() {
        hisUid_ = 0;
        bitField0_ = (bitField0_ & ~(0x01));
        return this;
    }

    /**
     * Field 5 under bit 0x08; setNonce rejects null, like setTicket.
     */
    private String nonce_;
    public boolean hasNonce() {return (bitField0_ & 0x08) != 0;}
    public String getNonce() {return nonce_;}
    public GetSendMsgTicketResp setNonce(String value) {
        if(value == null)
            throw new java.lang.NullPointerException();
        nonce_ = value;
        bitField0_ |= 0x08;
        return this;
    }
    public GetSendMsgTicketResp clearNonce() {
        nonce_ = "";
        bitField0_ = (bitField0_ & ~(0x08));
        return this;
    }

    private int bitField0_;

    public GetSendMsgTicketResp() {
        clear();
    }
    /**
     * Resets all five fields and the bits, so every has-method reports false.
     */
    public GetSendMsgTicketResp clear() {
        bitField0_ = 0;
        response = null;
        timestamp_ = 0L;
        ticket_ = "";
        hisUid_ = 0L;
        nonce_ = "";
        cachedSize = -1;
        return this;
    }
    /**
     * Writes fields 1 to 5 in order, which is why hisUid comes before the timestamp and ticket
     * declared above it.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if(this.response != null)
            output.writeMessage(1, this.response);
        if((bitField0_ & 0x01) != 0)
            output.writeUInt64(2, this.hisUid_);
        if((bitField0_ & 0x02) != 0)
            output.writeUInt64(3, this.timestamp_);
        if((bitField0_ & 0x04) != 0)
            output.writeString(4, this.ticket_);
        if((bitField0_ & 0x08) != 0)
            output.writeString(5, this.nonce_);
        super.writeTo(output);
    }
    /**
     * 返回序列化包大小
     */
    protected int computeSerializedSize() {
        // Counts the same terms as writeTo. With hisUid 1 and nonce "xy" set, it gives 2 bytes for
        // field 2 plus 4 for field 5 (tag, length and two characters), 6 in all.
        int size = super.computeSerializedSize();
        if(this.response != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.response);
        if((bitField0_ & 0x01) != 0)
            size += CodedOutputByteBufferNano.computeUInt64Size(2, hisUid_);
        if((bitField0_ & 0x02) != 0)
            size += CodedOutputByteBufferNano.computeUInt64Size(3, timestamp_);
        if((bitField0_ & 0x04) != 0)
            size += CodedOutputByteBufferNano.computeStringSize(4, ticket_);
        if((bitField0_ & 0x08) != 0)
            size += CodedOutputByteBufferNano.computeStringSize(5, nonce_);
        return size;
    }
    /**
     * Tags 16, 24, 34 and 42 are fields 2 to 5. Each read also raises the matching presence bit,
     * so a parsed message writes the field back.
     */
    public GetSendMsgTicketResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true){
            int tag = input.readTag();
            switch(tag){
            case 0:
                return this;
            case  10:
                    if(this.response == null){ this.response = new ResponseHeader(); }
                    input.readMessage(this.response);
                break;
            case  16:
                hisUid_ = input.readUInt64();
                bitField0_ |= 0x01;
                break;
            case  24:
                timestamp_ = input.readUInt64();
                bitField0_ |= 0x02;
                break;
            case  34:
                ticket_ = input.readString();
                bitField0_ |= 0x04;
                break;
            case  42:
                nonce_ = input.readString();
                bitField0_ |= 0x08;
                break;
            default:
                if(WireFormatNano.parseUnknownField(input, tag))
                    break;
                else
                    return this;
            }
        }
    }
    public static GetSendMsgTicketResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
        return new GetSendMsgTicketResp().mergeFrom(input);
    }
    public static GetSendMsgTicketResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetSendMsgTicketResp(), data);
    }
}



    /**
     * Body with an optional uid (field 1, bit 0x01) and an optional messageInfo string (field 2,
     * bit 0x02).
     */
    final class AddFriendReq  extends MessageNano {
        private static volatile AddFriendReq[] _emptyArray;
        public static AddFriendReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new AddFriendReq[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Presence is bit 0x01, not a nonzero value, so a uid of 0 can be sent.
         */
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public AddFriendReq setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public AddFriendReq clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Field 2 under bit 0x02. It holds an empty string after clear(), and neither the setter
         * nor mergeFrom can store null, so getMessageInfo never returns null.
         */
        private String messageInfo_;
        public boolean hasMessageInfo() {return (bitField0_ & 0x02) != 0;}
        public String getMessageInfo() {return messageInfo_;}
        /**
         * Rejects null so that writeTo never writes a null string.
         */
        public AddFriendReq setMessageInfo(String v) {
            if(v == null)
                throw new java.lang.NullPointerException();
            messageInfo_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public AddFriendReq clearMessageInfo() {
            messageInfo_ = "";
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public AddFriendReq() {
            clear();
        }
        /**
         * Resets both fields and bits; cachedSize -1 forces the next size query to recount.
         */
        public AddFriendReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            messageInfo_ = "";
            cachedSize = -1;
            return this;
        }
        /**
         * With nothing set, no bytes are written, so inside an envelope this body still appears as
         * field 51 with length 0.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if((bitField0_ & 0x02) != 0)
                output.writeString(2, this.messageInfo_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // With uid 300 and messageInfo "hi" set, the count is 3 bytes for field 1 (tag plus
            // two value bytes) and 4 for field 2 (tag, length and two characters), 7 in all.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(2, messageInfo_);
            return size;
        }
        /**
         * Tag 8 is field 1 (varint) and 18 is field 2 (length-delimited); other tags are skipped.
         */
        public AddFriendReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                case  18:
                    messageInfo_ = input.readString();
                    bitField0_ |= 0x02;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static AddFriendReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new AddFriendReq().mergeFrom(input);
        }
        public static AddFriendReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFriendReq(), data);
        }
    }


    /**
     * Shared record. AddFriendNotice, FriendVerifyNotice and both SetFriendVerifyStatus messages
     * each hold one, and GetFriendMessageListResp holds an array. The fields are uid (1),
     * timestamp (2), messageInfo (3) and messageStatus (4), with presence bits 0x01, 0x02, 0x04
     * and 0x08 in the same order.
     */
    final class FriendMessage  extends MessageNano {
        /**
         * Lazily created zero-length array that GetFriendMessageListResp.clear() installs as its
         * default list.
         */
        private static volatile FriendMessage[] _emptyArray;
        public static FriendMessage[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new FriendMessage[0];
                }
            }
            return _emptyArray;
        }
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public FriendMessage setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public FriendMessage clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Field 2, bit 0x02, unsigned 64-bit on the wire.
         */
        private long timestamp_;
        public boolean hasTimestamp() {return (bitField0_ & 0x02) != 0;}
        public long getTimestamp() {return timestamp_;}
        public FriendMessage setTimestamp(long v) {
            timestamp_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public FriendMessage clearTimestamp() {
            timestamp_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        /**
         * Field 3, bit 0x04. It is never null, since the setter rejects null and clear() and
         * clearMessageInfo() leave an empty string.
         */
        private String messageInfo_;
        public boolean hasMessageInfo() {return (bitField0_ & 0x04) != 0;}
        public String getMessageInfo() {return messageInfo_;}
        public FriendMessage setMessageInfo(String v) {
            if(v == null)
                throw new java.lang.NullPointerException();
            messageInfo_ = v;
            bitField0_ |= 0x04;
            return this;
        }
        public FriendMessage clearMessageInfo() {
            messageInfo_ = "";
            bitField0_ = (bitField0_ & ~(0x04));
            return this;
        }

        /**
         * Holds a FriendMessageStatus code. setMessageStatus stores any int, but mergeFrom keeps
         * only 0 to 4, so a value such as 7 is written out by writeTo and then dropped when the
         * bytes are parsed back.
         */
        private int messageStatus_;
        /**
         * JFtsRelation.FriendMessageStatus
         */
        public boolean hasMessageStatus() {return (bitField0_ & 0x08) != 0;}
        public int getMessageStatus() {return messageStatus_;}
        public FriendMessage setMessageStatus(int v) {
            messageStatus_ = v;
            bitField0_ |= 0x08;
            return this;
        }
        public FriendMessage clearMessageStatus() {
            messageStatus_ = 0;
            bitField0_ = (bitField0_ & ~(0x08));
            return this;
        }

        private int bitField0_;

        public FriendMessage() {
            clear();
        }
        /**
         * Resets all four fields and their bits.
         */
        public FriendMessage clear() {
            bitField0_ = 0;
            uid_ = 0L;
            timestamp_ = 0L;
            messageInfo_ = "";
            messageStatus_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes fields 1 to 4 in order. The status uses signed int32 encoding, so a negative
         * status would take ten bytes on the wire; the other fields use unsigned varints or
         * strings.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt64(2, this.timestamp_);
            if((bitField0_ & 0x04) != 0)
                output.writeString(3, this.messageInfo_);
            if((bitField0_ & 0x08) != 0)
                output.writeInt32(4, this.messageStatus_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Matches writeTo term by term; with uid 1 and status 2 set, the result is 2 + 2 = 4
            // bytes.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp_);
            if((bitField0_ & 0x04) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(3, messageInfo_);
            if((bitField0_ & 0x08) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(4, messageStatus_);
            return size;
        }
        /**
         * Tags 8, 16 and 26 are fields 1 to 3; tag 32 is field 4 and goes through a range check.
         */
        public FriendMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                case  16:
                    timestamp_ = input.readUInt64();
                    bitField0_ |= 0x02;
                    break;
                case  26:
                    messageInfo_ = input.readString();
                    bitField0_ |= 0x04;
                    break;
                // The value is read before it is filtered. An unknown status still consumes its
                // bytes but leaves messageStatus_ and bit 0x08 as they were, which for a fresh
                // message means unset.
                case  32:
                {
                    int value = input.readInt32();
                    switch(value){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        messageStatus_ = value;
                        bitField0_ |= 0x08;
                        break;
                    }
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static FriendMessage parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new FriendMessage().mergeFrom(input);
        }
        public static FriendMessage parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendMessage(), data);
        }
    }


    /**
     * Body with the response header (field 1) and an optional uid (field 2, bit 0x01).
     */
    final class AddFriendResp  extends MessageNano {
        private static volatile AddFriendResp[] _emptyArray;
        public static AddFriendResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new AddFriendResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public AddFriendResp setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public AddFriendResp clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int bitField0_;

        public AddFriendResp() {
            clear();
        }
        /**
         * Nulls the header and resets uid and its bit.
         */
        public AddFriendResp clear() {
            bitField0_ = 0;
            response = null;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Presence of the header is tested by null and presence of uid by its bit; with both set,
         * the header comes first as field 1.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(2, this.uid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Counts the same two terms. A header with respCode 0 adds 1 tag byte, 1 length byte
            // and 2 content bytes.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, uid_);
            return size;
        }
        /**
         * Tag 10 is field 1 (length-delimited) and 16 is field 2 (varint); unknown tags are
         * skipped.
         */
        public AddFriendResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    // An existing header is read into rather than replaced.
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static AddFriendResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new AddFriendResp().mergeFrom(input);
        }
        public static AddFriendResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFriendResp(), data);
        }
    }

    /**
     * Body holding one FriendMessage as field 1; null means the notice carries no message.
     */
    final class AddFriendNotice  extends MessageNano {
        private static volatile AddFriendNotice[] _emptyArray;
        public static AddFriendNotice[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new AddFriendNotice[0];
                }
            }
            return _emptyArray;
        }
        public FriendMessage friendMessage;
        public AddFriendNotice() {
            clear();
        }
        /**
         * Drops the nested message and marks the cached size as unknown.
         */
        public AddFriendNotice clear() {
            friendMessage = null;
            cachedSize = -1;
            return this;
        }
        /**
         * With friendMessage null, nothing is written, so the notice encodes to zero bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(friendMessage != null)
                output.writeMessage(1, friendMessage);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // With a nested message that has only uid 1 set, the nested size is 2. This field then
            // adds 1 tag byte, 1 length byte and those 2 bytes, 4 in all.
            int size = super.computeSerializedSize();
            if(friendMessage != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, friendMessage);



            return size;
        }
        /**
         * Tag 10 is field 1, read into an existing FriendMessage if present; other tags are
         * skipped.
         */
        public AddFriendNotice mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(friendMessage == null){
                        friendMessage = new FriendMessage();
                    }
                    input.readMessage(friendMessage);
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static AddFriendNotice parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new AddFriendNotice().mergeFrom(input);
        }
        public static AddFriendNotice parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFriendNotice(), data);
        }
    }


    /**
     * Body with an optional uid (field 1, bit 0x01) and an optional FriendMessage (field 2). Its
     * field numbers and types match FriendVerifyNotice, so bytes of one parse as the other.
     */
    final class SetFriendVerifyStatusReq  extends MessageNano {
        private static volatile SetFriendVerifyStatusReq[] _emptyArray;
        public static SetFriendVerifyStatusReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new SetFriendVerifyStatusReq[0];
                }
            }
            return _emptyArray;
        }
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public SetFriendVerifyStatusReq setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public SetFriendVerifyStatusReq clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Null means absent; writeTo and the size count skip it.
         */
        public FriendMessage friendMessage;

        private int bitField0_;

        public SetFriendVerifyStatusReq() {
            clear();
        }
        /**
         * Resets uid and its bit and drops the nested message.
         */
        public SetFriendVerifyStatusReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            friendMessage = null;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes uid as field 1 only when bit 0x01 is set, then the nested message as field 2 when
         * non-null.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if(friendMessage != null)
                output.writeMessage(2, friendMessage);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Counts the same terms as writeTo, using the nested message's own size for field 2.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if(friendMessage != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, friendMessage);
            return size;
        }
        /**
         * Tag 8 is field 1 (varint) and 18 is field 2 (length-delimited); an existing
         * FriendMessage is read into rather than replaced.
         */
        public SetFriendVerifyStatusReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                case  18:
                {
                    if(friendMessage == null){
                        friendMessage = new FriendMessage();
                    }
                    input.readMessage(friendMessage);
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static SetFriendVerifyStatusReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new SetFriendVerifyStatusReq().mergeFrom(input);
        }
        public static SetFriendVerifyStatusReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetFriendVerifyStatusReq(), data);
        }
    }




    /**
     * Body with the response header (field 1), a FriendMessage (field 2) and uid (field 3, bit
     * 0x01). Note that uid is field 3 here but field 1 in SetFriendVerifyStatusReq.
     */
    final class SetFriendVerifyStatusResp  extends MessageNano {
        private static volatile SetFriendVerifyStatusResp[] _emptyArray;
        public static SetFriendVerifyStatusResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new SetFriendVerifyStatusResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public SetFriendVerifyStatusResp setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public SetFriendVerifyStatusResp clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        public FriendMessage friendMessage;

        private int bitField0_;

        public SetFriendVerifyStatusResp() {
            clear();
        }
        /**
         * Resets all three fields and the bit.
         */
        public SetFriendVerifyStatusResp clear() {
            bitField0_ = 0;
            response = null;
            friendMessage = null;

            uid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes fields in the order 1, 2, 3: header, friend message, then uid when bit 0x01 is
         * set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if(friendMessage != null)
                output.writeMessage(2, friendMessage);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(3, this.uid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Counts the same three terms as writeTo, in the same order.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if(friendMessage != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, friendMessage);

            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, uid_);
            return size;
        }
        /**
         * Tags 10 and 18 are fields 1 and 2, both length-delimited and read into existing objects
         * when present; tag 24 is field 3 as a varint.
         */
        public SetFriendVerifyStatusResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  18:
                {
                    if(friendMessage == null){
                        friendMessage = new FriendMessage();
                    }
                    input.readMessage(friendMessage);
                }
                break;

                case  24:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static SetFriendVerifyStatusResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new SetFriendVerifyStatusResp().mergeFrom(input);
        }
        public static SetFriendVerifyStatusResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetFriendVerifyStatusResp(), data);
        }
    }

    /**
     * Body with an optional uid (field 1, bit 0x01) and an optional FriendMessage (field 2).
     */
    final class FriendVerifyNotice  extends MessageNano {
        private static volatile FriendVerifyNotice[] _emptyArray;
        public static FriendVerifyNotice[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new FriendVerifyNotice[0];
                }
            }
            return _emptyArray;
        }
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public FriendVerifyNotice setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public FriendVerifyNotice clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        public FriendMessage friendMessage;

        private int bitField0_;

        public FriendVerifyNotice() {
            clear();
        }
        /**
         * Resets uid and its bit and drops the nested message.
         */
        public FriendVerifyNotice clear() {
            bitField0_ = 0;
            uid_ = 0L;
            friendMessage = null;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes uid only when bit 0x01 is set and the nested message only when non-null; with
         * neither, the body has zero bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if(friendMessage != null)
                output.writeMessage(2, friendMessage);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Same two terms as writeTo; with uid 1 and a nested message of size 2, the total is 2
            // + 4 = 6 bytes.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if(friendMessage != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, friendMessage);
            return size;
        }
        /**
         * Tag 8 is field 1 and 18 is field 2; an existing FriendMessage is read into.
         */
        public FriendVerifyNotice mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                case  18:
                {
                    if(friendMessage == null){
                        friendMessage = new FriendMessage();
                    }
                    input.readMessage(friendMessage);
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static FriendVerifyNotice parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new FriendVerifyNotice().mergeFrom(input);
        }
        public static FriendVerifyNotice parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendVerifyNotice(), data);
        }
    }



    /**
     * Paging request with offset (field 1, bit 0x01) and limit (field 2, bit 0x02), both unsigned
     * 32-bit varints. GetFriendMessageListReq and GetBlackListReq use the same layout.
     */
    final class GetFriendListReq  extends MessageNano {
        private static volatile GetFriendListReq[] _emptyArray;
        public static GetFriendListReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetFriendListReq[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Presence is bit 0x01, so setOffset(0) still sends field 1. A wire value above 2147483647
         * reads back as a negative int.
         */
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetFriendListReq setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetFriendListReq clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Field 2 under bit 0x02, same encoding as offset.
         */
        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetFriendListReq setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetFriendListReq clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public GetFriendListReq() {
            clear();
        }
        /**
         * Resets both values and their bits.
         */
        public GetFriendListReq clear() {
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes offset, then limit, each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(1, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(2, this.limit_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // With offset 0 and limit 20 set, each field adds a one-byte tag and a one-byte value,
            // 4 bytes in total.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limit_);
            return size;
        }
        /**
         * Tag 8 is field 1 and tag 16 is field 2, both varints; other tags are skipped.
         */
        public GetFriendListReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  16:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetFriendListReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetFriendListReq().mergeFrom(input);
        }
        public static GetFriendListReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFriendListReq(), data);
        }
    }

    /**
     * Body with the response header (1), offset (2), limit (3) and a uid list (4). writeTo always
     * emits the uid list in packed form under tag 34. mergeFrom accepts both packed (34) and
     * one-value-per-tag (32) encodings and appends each run to the array.
     */
    final class GetFriendListResp  extends MessageNano {
        private static volatile GetFriendListResp[] _emptyArray;
        public static GetFriendListResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetFriendListResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetFriendListResp setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetFriendListResp clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetFriendListResp setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetFriendListResp clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }


        /**
         * Never null after clear(), which installs the library's shared empty long array.
         * mergeFrom replaces it with a larger copy for each run instead of writing into it.
         */
        public long[] uid;

        private int bitField0_;

        public GetFriendListResp() {
            clear();
        }
        /**
         * Resets the header, both paging fields and their bits, and empties the uid list.
         */
        public GetFriendListResp clear() {
            bitField0_ = 0;
            response = null;
            offset_ = 0;
            limit_ = 0;
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes the header, offset and limit as in the other list replies, then the uid list as a
         * single packed field.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(2, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(3, this.limit_);
            // An empty list writes nothing at all. Otherwise the byte length of all value varints
            // is summed first, because the packed form needs the length before the values.
            if(this.uid != null && this.uid.length > 0){
                int dataSize = 0;
                for(int _i = 0;_i < uid.length ;_i++ ){
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(uid[_i]);
                }
                // packed field 4: tag, byte length, then the values
                output.writeRawVarint32(34);
                output.writeRawVarint32(dataSize);
                for(int _i = 0;_i < uid.length ;_i++ ){
                    output.writeUInt64NoTag(uid[_i]);
                }
            }
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Mirrors writeTo, including the packed list.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(3, limit_);
            // For uids {1, 300}, the values need 1 and 2 bytes, so dataSize is 3. One byte for tag
            // 34 and one for the length varint bring field 4 to 5 bytes.
            if(this.uid != null && this.uid.length > 0){
                int dataSize = 0;
                for(int _i = 0;_i < uid.length ;_i++ ){
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(uid[_i]);
                }
                size += dataSize;
                // Tag 34 fits in one varint byte, hence the constant 1 instead of a computed tag
                // size.
                size += 1;
                size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            return size;
        }
        /**
         * Reads the header, paging fields and uids until the end of input; both uid encodings
         * append to the current array.
         */
        public GetFriendListResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  24:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                // Tag 32 is field 4 with one value per tag.
                case  32:
                {
                    // The library counts this entry and any directly following tag-32 entries,
                    // then rewinds to the first value. With 2 uids already held and a run of 3, j
                    // is 2 and newArray has length 5.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int j = uid == null ? 0 : uid.length;
                    long[] newArray = new long[j + i];
                    if(0 != j){
                        System.arraycopy(uid, 0, newArray, 0, j);
                    }
                    // Reads each value and then the next tag, which the count guarantees is 32 for
                    // every entry but the last. The last value is read without a tag, so the outer
                    // loop's readTag sees whatever follows the run.
                    for (;j < newArray.length - 1; ++j) {
                        newArray[j] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[j] = input.readUInt64();
                    // Because values are appended, merging twice, or a message that mixes packed
                    // and unpacked runs, collects all uids in wire order.
                    uid = newArray;
                }
                break;
                case  34:
                {
                    // packed encoding: count the values first, then rewind and read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // pushLimit bounded reads to the declared byte length and returned the
                    // previous limit, which popLimit restores at the end; startPos marks the first
                    // value for the second pass.
                    int startPos = input.getPosition();
                    int i = 0;
                    // Counting needs decoding because varints vary in length. Three bytes may hold
                    // one, two or three values; for example, {1, 300} is 0x01 followed by 0xAC
                    // 0x02.
                    while(input.getBytesUntilLimit() > 0){
                        input.readUInt64();
                        i++;
                    }
                    input.rewindToPosition(startPos);
                    int j = uid == null ? 0 : uid.length;
                    long[] newArray = new long[j + i];
                    if(0 != j){
                        System.arraycopy(uid, 0, newArray, 0, j);
                    }
                    // No tags occur inside a packed run, so exactly the counted values are read
                    // and the input ends at the limit.
                    for (;j < newArray.length; ++j) {
                        newArray[j] = input.readUInt64();
                    }
                    uid = newArray;
                    // Restores the outer limit so the loop continues with the tags after field 4.
                    input.popLimit(limit);
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetFriendListResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetFriendListResp().mergeFrom(input);
        }
        public static GetFriendListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFriendListResp(), data);
        }
    }




    /**
     * Paging request with offset (field 1, bit 0x01) and limit (field 2, bit 0x02). Its bytes are
     * identical to a GetFriendListReq with the same values.
     */
    final class GetFriendMessageListReq  extends MessageNano {
        private static volatile GetFriendMessageListReq[] _emptyArray;
        public static GetFriendMessageListReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetFriendMessageListReq[0];
                }
            }
            return _emptyArray;
        }
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetFriendMessageListReq setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetFriendMessageListReq clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetFriendMessageListReq setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetFriendMessageListReq clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public GetFriendMessageListReq() {
            clear();
        }
        /**
         * Resets both values and their bits.
         */
        public GetFriendMessageListReq clear() {
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Each field is written only when its bit is set, so an unset offset is absent rather than
         * 0.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(1, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(2, this.limit_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Same two optional terms. With offset 200 and limit 20, the total is 3 + 2 = 5 bytes,
            // since 200 needs two varint bytes.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limit_);
            return size;
        }
        /**
         * Tags 8 and 16 are fields 1 and 2; other tags are skipped.
         */
        public GetFriendMessageListReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  16:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetFriendMessageListReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetFriendMessageListReq().mergeFrom(input);
        }
        public static GetFriendMessageListReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFriendMessageListReq(), data);
        }
    }

    /**
     * Body with the response header (1), offset (2), limit (3) and a list of FriendMessage
     * entries. Each entry is written as its own field-4 entry with tag 34 rather than packed.
     */
    final class GetFriendMessageListResp  extends MessageNano {
        private static volatile GetFriendMessageListResp[] _emptyArray;
        public static GetFriendMessageListResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetFriendMessageListResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetFriendMessageListResp setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetFriendMessageListResp clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetFriendMessageListResp setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetFriendMessageListResp clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }


        /**
         * Starts as FriendMessage.emptyArray(). writeTo and the size count skip null entries, so
         * they disappear on a round trip.
         */
        public FriendMessage[] friendMessage;

        private int bitField0_;

        public GetFriendMessageListResp() {
            clear();
        }
        /**
         * Installs the shared empty FriendMessage array, so writeTo needs no special case for a
         * fresh message.
         */
        public GetFriendMessageListResp clear() {
            bitField0_ = 0;
            response = null;
            offset_ = 0;
            limit_ = 0;
            friendMessage = FriendMessage.emptyArray();
            cachedSize = -1;
            return this;
        }
        /**
         * Writes the header, offset and limit, then one field-4 entry per non-null element.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(2, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(3, this.limit_);
            // Entries are written in array order, which mergeFrom keeps when reading them back.
            if(this.friendMessage != null && this.friendMessage.length > 0){
                for(int _i = 0;_i < friendMessage.length ;_i++ ){
                    com.duowan.cydemex.protocol.nano.JFtsRelation.FriendMessage _friendMessage = this.friendMessage[_i];
                    if(_friendMessage != null)
                        output.writeMessage(4, _friendMessage);
                }
            }
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Counts each non-null element separately. Two elements with only uid 1 set each add 1
            // tag byte, 1 length byte and 2 content bytes, 8 in all.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(3, limit_);
            if(this.friendMessage != null && this.friendMessage.length > 0){
                for(int _i = 0;_i < friendMessage.length ;_i++ ){
                    com.duowan.cydemex.protocol.nano.JFtsRelation.FriendMessage _friendMessage = this.friendMessage[_i];
                    if(_friendMessage != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(4, _friendMessage);
                }
            }
            return size;
        }
        /**
         * Tag 10 is the header, 16 and 24 are the paging fields, and 34 starts a run of list
         * entries.
         */
        public GetFriendMessageListResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  24:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                case  34:
                {
                    // Counts this entry and any directly following tag-34 entries, then rewinds.
                    // With 1 message already held and a run of 2, newArray has length 3.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int j = friendMessage == null ? 0 : friendMessage.length;
                    FriendMessage[] newArray = new FriendMessage[j + i];
                    if(0 != j){
                        System.arraycopy(friendMessage, 0, newArray, 0, j);
                    }
                    // Each entry gets a fresh FriendMessage and is read within readMessage's
                    // length limit. It is followed by a readTag that the count guarantees is 34.
                    for (;j < newArray.length - 1; ++j) {
                        newArray[j] = new FriendMessage();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The last entry is read without consuming the next tag, which is left for the
                    // outer loop.
                    newArray[j] = new FriendMessage();
                    input.readMessage(newArray[j]);
                    // Appends to the existing entries; clear() empties the list when a replacement
                    // is wanted.
                    friendMessage = newArray;
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetFriendMessageListResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetFriendMessageListResp().mergeFrom(input);
        }
        public static GetFriendMessageListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFriendMessageListResp(), data);
        }
    }




    /**
     * Body with uid (field 1, bit 0x01) and a UserType code (field 2, bit 0x02), written as a
     * signed int32.
     */
    final class AddBlackListReq  extends MessageNano {
        private static volatile AddBlackListReq[] _emptyArray;
        public static AddBlackListReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new AddBlackListReq[0];
                }
            }
            return _emptyArray;
        }
        /**
         * Presence is bit 0x01, so setUid(0) still sends field 1.
         */
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public AddBlackListReq setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public AddBlackListReq clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }
        /**
         * JFtsRelation.UserType
         */
        private int userType_;
        public boolean hasUserType() {return (bitField0_ & 0x02) != 0;}
        public int getUserType() {return userType_;}
        /**
         * Stores any int, but mergeFrom keeps only 0 and 1, so another value is written by writeTo
         * yet dropped when the bytes are parsed back.
         */
        public AddBlackListReq setUserType(int v) {
            userType_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public AddBlackListReq clearUserType() {
            userType_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public AddBlackListReq() {
            clear();
        }
        /**
         * Resets both fields and their bits.
         */
        public AddBlackListReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            userType_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes uid, then userType, each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if((bitField0_ & 0x02) != 0)
                output.writeInt32(2, this.userType_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // With uid 1 and userType 1, each field adds a one-byte tag and a one-byte value, 4
            // bytes in total.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(2, userType_);
            return size;
        }
        /**
         * Tag 8 is field 1 and 16 is field 2; other tags are skipped.
         */
        public AddBlackListReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                // The userType value is read before it is filtered, so an unknown code still
                // consumes its bytes but leaves userType_ and bit 0x02 unchanged.
                case  16:
                {
                    int value = input.readInt32();
                    switch(value){
                    case 0:
                    case 1:
                        userType_ = value;
                        bitField0_ |= 0x02;
                        break;
                    }
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static AddBlackListReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new AddBlackListReq().mergeFrom(input);
        }
        public static AddBlackListReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddBlackListReq(), data);
        }
    }

    /**
     * Body with the response header (field 1) and uid (field 2, bit 0x01); its layout matches
     * AddFriendResp and RemoveBlackListResp.
     */
    final class AddBlackListResp  extends MessageNano {
        private static volatile AddBlackListResp[] _emptyArray;
        public static AddBlackListResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new AddBlackListResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public AddBlackListResp setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public AddBlackListResp clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int bitField0_;

        public AddBlackListResp() {
            clear();
        }
        /**
         * Nulls the header and resets uid and its bit.
         */
        public AddBlackListResp clear() {
            bitField0_ = 0;
            response = null;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Header first when non-null, then uid when bit 0x01 is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(2, this.uid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Same two terms; with only uid 300 set, the total is 1 tag byte plus 2 value bytes, 3
            // in all.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, uid_);
            return size;
        }
        /**
         * Tag 10 is the header, read into an existing instance if present; 16 is uid.
         */
        public AddBlackListResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static AddBlackListResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new AddBlackListResp().mergeFrom(input);
        }
        public static AddBlackListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddBlackListResp(), data);
        }
    }





    /**
     * Paging request with the same offset and limit layout as the friend-list requests.
     */
    final class GetBlackListReq  extends MessageNano {
        private static volatile GetBlackListReq[] _emptyArray;
        public static GetBlackListReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetBlackListReq[0];
                }
            }
            return _emptyArray;
        }
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetBlackListReq setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetBlackListReq clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetBlackListReq setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetBlackListReq clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public GetBlackListReq() {
            clear();
        }
        /**
         * Resets both values and their bits.
         */
        public GetBlackListReq clear() {
            bitField0_ = 0;
            offset_ = 0;
            limit_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Each field is written only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(1, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(2, this.limit_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Same two optional terms as writeTo; with neither set, the size is 0.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(1, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limit_);
            return size;
        }
        /**
         * Tags 8 and 16 are fields 1 and 2; other tags are skipped.
         */
        public GetBlackListReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  16:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetBlackListReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetBlackListReq().mergeFrom(input);
        }
        public static GetBlackListReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBlackListReq(), data);
        }
    }

    /**
     * Body with the response header (1), offset (2), limit (3) and a list of BlackFriendsInfo
     * entries, each written as its own tag-34 field.
     */
    final class GetBlackListResp  extends MessageNano {
        private static volatile GetBlackListResp[] _emptyArray;
        public static GetBlackListResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new GetBlackListResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private int offset_;
        public boolean hasOffset() {return (bitField0_ & 0x01) != 0;}
        public int getOffset() {return offset_;}
        public GetBlackListResp setOffset(int v) {
            offset_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public GetBlackListResp clearOffset() {
            offset_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int limit_;
        public boolean hasLimit() {return (bitField0_ & 0x02) != 0;}
        public int getLimit() {return limit_;}
        public GetBlackListResp setLimit(int v) {
            limit_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public GetBlackListResp clearLimit() {
            limit_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }


        /**
         * Starts as BlackFriendsInfo.emptyArray(); null entries are skipped on write and lost on a
         * round trip.
         */
        public BlackFriendsInfo[] blackFriendsInfo;

        private int bitField0_;

        public GetBlackListResp() {
            clear();
        }
        /**
         * Installs the shared empty BlackFriendsInfo array as the default list.
         */
        public GetBlackListResp clear() {
            bitField0_ = 0;
            response = null;
            offset_ = 0;
            limit_ = 0;
            blackFriendsInfo = BlackFriendsInfo.emptyArray();
            cachedSize = -1;
            return this;
        }
        /**
         * Writes the header, offset and limit, then one field-4 entry per non-null element, in
         * array order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt32(2, this.offset_);
            if((bitField0_ & 0x02) != 0)
                output.writeUInt32(3, this.limit_);
            if(this.blackFriendsInfo != null && this.blackFriendsInfo.length > 0){
                for(int _i = 0;_i < blackFriendsInfo.length ;_i++ ){
                    com.duowan.cydemex.protocol.nano.JFtsRelation.BlackFriendsInfo _blackFriendsInfo = this.blackFriendsInfo[_i];
                    if(_blackFriendsInfo != null)
                        output.writeMessage(4, _blackFriendsInfo);
                }
            }
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Counts the same terms. An element with uid 1, userType 0 and timeStamp 5 set has
            // size 6, so it adds 1 + 1 + 6 = 8 bytes.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, offset_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(3, limit_);
            if(this.blackFriendsInfo != null && this.blackFriendsInfo.length > 0){
                for(int _i = 0;_i < blackFriendsInfo.length ;_i++ ){
                    com.duowan.cydemex.protocol.nano.JFtsRelation.BlackFriendsInfo _blackFriendsInfo = this.blackFriendsInfo[_i];
                    if(_blackFriendsInfo != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(4, _blackFriendsInfo);
                }
            }
            return size;
        }
        /**
         * Tag 10 is the header, 16 and 24 are the paging fields, and 34 is a run of list entries.
         */
        public GetBlackListResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    offset_ = input.readUInt32();
                    bitField0_ |= 0x01;
                    break;
                case  24:
                    limit_ = input.readUInt32();
                    bitField0_ |= 0x02;
                    break;
                case  34:
                {
                    // Counts the run of consecutive tag-34 entries starting here, then rewinds;
                    // the array grows by that count.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int j = blackFriendsInfo == null ? 0 : blackFriendsInfo.length;
                    BlackFriendsInfo[] newArray = new BlackFriendsInfo[j + i];
                    if(0 != j){
                        System.arraycopy(blackFriendsInfo, 0, newArray, 0, j);
                    }
                    // Each entry except the last is followed by a readTag that the count
                    // guarantees is 34.
                    for (;j < newArray.length - 1; ++j) {
                        newArray[j] = new BlackFriendsInfo();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    newArray[j] = new BlackFriendsInfo();
                    input.readMessage(newArray[j]);
                    // Appends to any entries from an earlier mergeFrom rather than replacing them.
                    blackFriendsInfo = newArray;
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static GetBlackListResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new GetBlackListResp().mergeFrom(input);
        }
        public static GetBlackListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBlackListResp(), data);
        }
    }




    /**
     * Body with one optional uid (field 1, bit 0x01).
     */
    final class RemoveBlackListReq  extends MessageNano {
        private static volatile RemoveBlackListReq[] _emptyArray;
        public static RemoveBlackListReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new RemoveBlackListReq[0];
                }
            }
            return _emptyArray;
        }
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public RemoveBlackListReq setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public RemoveBlackListReq clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        private int bitField0_;

        public RemoveBlackListReq() {
            clear();
        }
        /**
         * Resets uid and its bit.
         */
        public RemoveBlackListReq clear() {
            bitField0_ = 0;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * With uid unset, nothing is written; with uid 300, the output is tag 8 followed by two
         * value bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            return size;
        }
        /**
         * Tag 8 is field 1; other tags are skipped.
         */
        public RemoveBlackListReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static RemoveBlackListReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new RemoveBlackListReq().mergeFrom(input);
        }
        public static RemoveBlackListReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoveBlackListReq(), data);
        }
    }


    /**
     * Body with the response header (field 1) and uid (field 2, bit 0x01).
     */
    final class RemoveBlackListResp  extends MessageNano {
        private static volatile RemoveBlackListResp[] _emptyArray;
        public static RemoveBlackListResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new RemoveBlackListResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public RemoveBlackListResp setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public RemoveBlackListResp clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }


        private int bitField0_;

        public RemoveBlackListResp() {
            clear();
        }
        /**
         * Nulls the header and resets uid and its bit.
         */
        public RemoveBlackListResp clear() {
            bitField0_ = 0;
            response = null;
            uid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Header first when non-null, then uid when bit 0x01 is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(2, this.uid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, uid_);
            return size;
        }
        /**
         * Tag 10 is the header, read into an existing instance if present; 16 is uid.
         */
        public RemoveBlackListResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static RemoveBlackListResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new RemoveBlackListResp().mergeFrom(input);
        }
        public static RemoveBlackListResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoveBlackListResp(), data);
        }
    }


    /**
     * Body with one optional hisUid (field 1, bit 0x01). The layout is identical to
     * GetSendMsgTicketReq and RemoveBlackListReq, so their bytes parse interchangeably.
     */
    final class CheckRelationInfoReq  extends MessageNano {
        private static volatile CheckRelationInfoReq[] _emptyArray;
        public static CheckRelationInfoReq[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new CheckRelationInfoReq[0];
                }
            }
            return _emptyArray;
        }
        private long hisUid_;
        public boolean hasHisUid() {return (bitField0_ & 0x01) != 0;}
        public long getHisUid() {return hisUid_;}
        public CheckRelationInfoReq setHisUid(long v) {
            hisUid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public CheckRelationInfoReq clearHisUid() {
            hisUid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        private int bitField0_;

        public CheckRelationInfoReq() {
            clear();
        }
        /**
         * Resets hisUid and its bit.
         */
        public CheckRelationInfoReq clear() {
            bitField0_ = 0;
            hisUid_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes field 1 only when bit 0x01 is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.hisUid_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, hisUid_);
            return size;
        }
        /**
         * Tag 8 is field 1; other tags are skipped.
         */
        public CheckRelationInfoReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    hisUid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static CheckRelationInfoReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new CheckRelationInfoReq().mergeFrom(input);
        }
        public static CheckRelationInfoReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRelationInfoReq(), data);
        }
    }


    /**
     * Body with the response header (1), hisUid (2, bit 0x01) and a FriendStatus code (3, bit
     * 0x02), written as a signed int32.
     */
    final class CheckRelationInfoResp  extends MessageNano {
        private static volatile CheckRelationInfoResp[] _emptyArray;
        public static CheckRelationInfoResp[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new CheckRelationInfoResp[0];
                }
            }
            return _emptyArray;
        }
        public ResponseHeader response;        //回应包头部
        private long hisUid_;
        public boolean hasHisUid() {return (bitField0_ & 0x01) != 0;}
        public long getHisUid() {return hisUid_;}
        public CheckRelationInfoResp setHisUid(long v) {
            hisUid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public CheckRelationInfoResp clearHisUid() {
            hisUid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Holds a FriendStatus code. setFriendStatus stores any int, while mergeFrom keeps only 0
         * to 4.
         */
        private int friendStatus_;
        /**
         * JFtsRelation.FriendStatus
         */
        public boolean hasFriendStatus() {return (bitField0_ & 0x02) != 0;}
        public int getFriendStatus() {return friendStatus_;}
        public CheckRelationInfoResp setFriendStatus(int v) {
            friendStatus_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public CheckRelationInfoResp clearFriendStatus() {
            friendStatus_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        private int bitField0_;

        public CheckRelationInfoResp() {
            clear();
        }
        /**
         * Resets all three fields and both bits.
         */
        public CheckRelationInfoResp clear() {
            bitField0_ = 0;
            response = null;
            hisUid_ = 0L;
            friendStatus_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes the header, hisUid and status in field order, each only when present.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(response != null)
                output.writeMessage(1, response);
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(2, this.hisUid_);
            if((bitField0_ & 0x02) != 0)
                output.writeInt32(3, this.friendStatus_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // With hisUid 1 and status 1 set and no header, the total is 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, response);
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(2, hisUid_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(3, friendStatus_);
            return size;
        }
        /**
         * Tag 10 is the header, 16 is hisUid and 24 is the status, which goes through a range
         * check.
         */
        public CheckRelationInfoResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  10:
                {
                    if(response == null){
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                }
                break;
                case  16:
                    hisUid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                // The code is read before it is filtered, so an unknown status consumes its bytes
                // but leaves friendStatus_ and bit 0x02 unchanged.
                case  24:
                {
                    int value = input.readInt32();
                    switch(value){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        friendStatus_ = value;
                        bitField0_ |= 0x02;
                        break;
                    }
                }
                break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static CheckRelationInfoResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new CheckRelationInfoResp().mergeFrom(input);
        }
        public static CheckRelationInfoResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRelationInfoResp(), data);
        }
    }

    /**
     * Blacklist entry with uid (field 1, bit 0x01), a UserType code (field 2, bit 0x02) and
     * timeStamp (field 3, bit 0x04).
     */
    final class BlackFriendsInfo  extends MessageNano {
        private static volatile BlackFriendsInfo[] _emptyArray;
        public static BlackFriendsInfo[] emptyArray() {
            if(_emptyArray == null){
                synchronized(InternalNano.LAZY_INIT_LOCK){
                    if(_emptyArray == null)
                        _emptyArray = new BlackFriendsInfo[0];
                }
            }
            return _emptyArray;
        }
        private long uid_;
        public boolean hasUid() {return (bitField0_ & 0x01) != 0;}
        public long getUid() {return uid_;}
        public BlackFriendsInfo setUid(long v) {
            uid_ = v;
            bitField0_ |= 0x01;
            return this;
        }
        public BlackFriendsInfo clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~(0x01));
            return this;
        }

        /**
         * Holds a UserType code; the setter accepts any int, but mergeFrom keeps only 0 and 1.
         */
        private int userType_;
        /**
         * JFtsRelation.UserType
         */
        public boolean hasUserType() {return (bitField0_ & 0x02) != 0;}
        public int getUserType() {return userType_;}
        public BlackFriendsInfo setUserType(int v) {
            userType_ = v;
            bitField0_ |= 0x02;
            return this;
        }
        public BlackFriendsInfo clearUserType() {
            userType_ = 0;
            bitField0_ = (bitField0_ & ~(0x02));
            return this;
        }

        /**
         * Field 3 under bit 0x04, unsigned 64-bit on the wire.
         */
        private long timeStamp_;
        public boolean hasTimeStamp() {return (bitField0_ & 0x04) != 0;}
        public long getTimeStamp() {return timeStamp_;}
        public BlackFriendsInfo setTimeStamp(long v) {
            timeStamp_ = v;
            bitField0_ |= 0x04;
            return this;
        }
        public BlackFriendsInfo clearTimeStamp() {
            timeStamp_ = 0;
            bitField0_ = (bitField0_ & ~(0x04));
            return this;
        }

        private int bitField0_;

        public BlackFriendsInfo() {
            clear();
        }
        /**
         * Resets all three fields and their bits.
         */
        public BlackFriendsInfo clear() {
            bitField0_ = 0;
            uid_ = 0L;
            userType_ = 0;
            timeStamp_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Writes fields 1 to 3 in order, each only when its bit is set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((bitField0_ & 0x01) != 0)
                output.writeUInt64(1, this.uid_);
            if((bitField0_ & 0x02) != 0)
                output.writeInt32(2, this.userType_);
            if((bitField0_ & 0x04) != 0)
                output.writeUInt64(3, this.timeStamp_);
            super.writeTo(output);
        }
        /**
         * 返回序列化包大小
         */
        protected int computeSerializedSize() {
            // Mirrors writeTo; with the three fields set to small values such as 1, 0 and 5, each
            // field costs 2 bytes, 6 in all.
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x01) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
            if((bitField0_ & 0x02) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(2, userType_);
            if((bitField0_ & 0x04) != 0)
                size += CodedOutputByteBufferNano.computeUInt64Size(3, timeStamp_);
            return size;
        }
        /**
         * Tags 8, 16 and 24 are fields 1 to 3; tag 16 goes through a range check.
         */
        public BlackFriendsInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while(true){
                int tag = input.readTag();
                switch(tag){
                case 0:
                    return this;
                case  8:
                    uid_ = input.readUInt64();
                    bitField0_ |= 0x01;
                    break;
                // The code is read before it is filtered, so an unknown one is consumed but leaves
                // userType_ and bit 0x02 unchanged.
                case  16:
                {
                    int value = input.readInt32();
                    switch(value){
                    case 0:
                    case 1:
                        userType_ = value;
                        bitField0_ |= 0x02;
                        break;
                    }
                }
                break;
                case  24:
                    timeStamp_ = input.readUInt64();
                    bitField0_ |= 0x04;
                    break;
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        break;
                    else
                        return this;
                }
            }
        }
        public static BlackFriendsInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException{
            return new BlackFriendsInfo().mergeFrom(input);
        }
        /**
         * Parses a complete byte array into a fresh entry; malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static BlackFriendsInfo parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlackFriendsInfo(), data);
        }
    }

}
