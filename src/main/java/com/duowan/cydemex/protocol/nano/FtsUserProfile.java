/*
 * Defines nano-protobuf message classes for a user-profile protocol. The envelope message carries
 * version, uri, subchannel and context scalars, a source-platform sub-message and six optional
 * request/response bodies for batch profile lookup, photo lookup and profile-detail lookup. The
 * other classes are the messages those bodies embed: profile, extra profile, photo, activity,
 * dating intent, index and response header. In every class a scalar pairs with a has-flag and a
 * sub-message with a null check, and writeTo, computeSerializedSize and mergeFrom test the same
 * conditions, so a field is sized and emitted only when set. parseFrom builds a cleared instance
 * and hands it to mergeFrom, which overwrites scalars, merges into existing sub-messages and
 * appends to repeated arrays.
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
 * Acts only as a namespace: classes and interfaces nested in an interface are implicitly static,
 * so callers name them as FtsUserProfile.UserProfile and so on, with no outer instance.
 */
public interface FtsUserProfile {
    /**
     * Envelope message. It has four header scalars at fields 1 to 4, the source PlatformInfo at
     * field 5, and six body slots at fields 10 to 15. No code here ties the body slot that is
     * filled to uri_ or limits the message to one body. writeTo emits every non-null slot, and
     * mergeFrom fills whichever slots appear on the wire.
     */
    public final static class FtsUserProfileMsg extends MessageNano {
        /**
         * Shared zero-length array, created on first request. It is volatile so the double-checked
         * lock in emptyArray publishes the fully built array to other threads.
         */
        private static volatile FtsUserProfileMsg[] _emptyArray;
        /**
         * Returns one shared zero-length instance after the first call. The outer null check skips
         * locking once the array exists. The inner check, made under the library's shared
         * InternalNano.LAZY_INIT_LOCK, stops two racing threads from each storing a different
         * array.
         */
        public static FtsUserProfileMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsUserProfileMsg[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Holds only the value. Whether field 1 is written depends on hasVersion, so setVersion(0)
         * still puts a 0 on the wire, while a cleared version is left off.
         */
        private int version_ ;
        private boolean hasVersion;
        /**
         * Field number 1 with varint wire type gives the tag (1 << 3) | 0 = 8, the value matched
         * by case 8 in mergeFrom. If this constant changes, that case label must change with it or
         * the field no longer round-trips.
         */
        private static final int VERSION_FIELD_NUMBER = 1;
        public boolean hasVersion(){return hasVersion;};     
        public int getVersion(){ return this.version_;};
        /**
         * Marks the field present and returns this, so setters chain, e.g. new
         * FtsUserProfileMsg().setVersion(1).setUri(2). writeUInt32 writes the int's bit pattern as
         * an unsigned varint. A negative value therefore takes five bytes but reads back unchanged
         * through readUInt32.
         */
        public FtsUserProfileMsg setVersion(int version) {
            this.version_ = version;
            hasVersion = true;
            return this;
        }
        /**
         * Restores the default of 0 and drops the flag, so writeTo and computeSerializedSize skip
         * field 1 again.
         */
        public FtsUserProfileMsg clearVersion(){
            version_ = VERSION_DEFAULT;
            hasVersion = false;
            return this;
        };
        private static final int VERSION_DEFAULT = 0 ;
        
        //PktType
        private int uri_ ;
        /**
         * Presence flag for uri_. All three serialization methods check this flag, not whether
         * uri_ is non-zero.
         */
        private boolean hasUri;
        /**
         * Field 2 with varint wire type gives the tag (2 << 3) | 0 = 16, the value matched by case
         * 16 in mergeFrom.
         */
        private static final int URI_FIELD_NUMBER = 2;
        public boolean hasUri(){return hasUri;};     
        public int getUri(){ return this.uri_;};
        /**
         * Stores any int without a range check and marks it present. Like version, the value is
         * encoded as an unsigned 32-bit varint.
         */
        public FtsUserProfileMsg setUri(int uri) {
            this.uri_ = uri;
            hasUri = true;

            return this;
        }
        /**
         * Resets uri_ to 0 and clears the flag, so field 2 is left off the wire.
         */
        public FtsUserProfileMsg clearUri(){
            uri_ = URI_DEFAULT;
            hasUri = false;
            return this;
        };
        private static final int URI_DEFAULT = 0 ;
        
        //频道
        private long subchannel_ ;
        /**
         * Presence flag for subchannel_, a long written as an unsigned 64-bit varint.
         */
        private boolean hasSubchannel;
        /**
         * Field 3 gives the tag 24. SUBCHANNEL_DEFAULT below is an int constant widened to long
         * when assigned.
         */
        private static final int SUBCHANNEL_FIELD_NUMBER = 3;
        public boolean hasSubchannel(){return hasSubchannel;};     
        public long getSubchannel(){ return this.subchannel_;};
        /**
         * A negative long is encoded by writeUInt64 as a ten-byte unsigned varint and comes back
         * as the same long through readUInt64. Small non-negative values take one byte.
         */
        public FtsUserProfileMsg setSubchannel(long subchannel) {
            this.subchannel_ = subchannel;
            hasSubchannel = true;
            return this;
        }
        /**
         * Resets subchannel_ to 0 and clears its flag.
         */
        public FtsUserProfileMsg clearSubchannel(){
            subchannel_ = SUBCHANNEL_DEFAULT;
            hasSubchannel = false;
            return this;
        };
        private static final int SUBCHANNEL_DEFAULT = 0 ;
        
        //上下文
        private long context_ ;
        /**
         * Presence flag for context_. It is encoded the same way as subchannel_, as an unsigned
         * 64-bit varint.
         */
        private boolean hasContext;
        /**
         * Field 4 gives the tag (4 << 3) | 0 = 32, matched by case 32 in mergeFrom.
         */
        private static final int CONTEXT_FIELD_NUMBER = 4;
        public boolean hasContext(){return hasContext;};     
        public long getContext(){ return this.context_;};
        /**
         * Marks context present. Any long is accepted, and writeTo emits it as field 4.
         */
        public FtsUserProfileMsg setContext(long context) {
            this.context_ = context;
            hasContext = true;
            return this;
        }
        public FtsUserProfileMsg clearContext(){
            context_ = CONTEXT_DEFAULT;
            hasContext = false;
            return this;
        };
        private static final int CONTEXT_DEFAULT = 0 ;
        
        //来源平台信息
        public FriendCommon.PlatformInfo from;
        /**
         * Field 5 is a length-delimited message, so its tag is (5 << 3) | 2 = 42. The from field
         * has no has-flag: it is present exactly when the reference is non-null.
         */
        private static final int FROM_FIELD_NUMBER = 5;
        /**
         * Calls clear() so every scalar starts at its default with its flag false, every
         * sub-message slot is null and cachedSize is -1 before any setter or mergeFrom runs.
         */
        public FtsUserProfileMsg() {
            clear();
        }

        /**
         * Returns this, so one instance can be reset and reused, e.g.
         * msg.clear().mergeFrom(input). Sub-messages are dropped by setting the references to null
         * rather than cleared in place, so objects a caller still holds keep their contents. In
         * the library, a cachedSize of -1 marks the serialized size as not yet computed.
         */
        public FtsUserProfileMsg clear() {
            version_ = VERSION_DEFAULT;
            hasVersion=false;
            uri_ = URI_DEFAULT;
            hasUri=false;
            subchannel_ = SUBCHANNEL_DEFAULT;
            hasSubchannel=false;
            context_ = CONTEXT_DEFAULT;
            hasContext=false;
            from = null;
            batchGetUserProfileReq = null;
            batchGetUserProfileResp = null;
            getUserPhotoReq = null;
            getUserPhotoResp = null;
            getUserProfileDetailReq = null;
            getUserProfileDetailResp = null;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits fields in ascending field-number order, each only when its flag is true or its
         * reference non-null, then calls super.writeTo last. Nested messages are length-prefixed
         * from their computed sizes, so the conditions here must stay identical to those in
         * computeSerializedSize or the bytes written will not match the sizes announced.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasVersion)
                output.writeUInt32(VERSION_FIELD_NUMBER, version_);
            if(hasUri)
                output.writeUInt32(URI_FIELD_NUMBER, uri_);
            if(hasSubchannel)
                output.writeUInt64(SUBCHANNEL_FIELD_NUMBER, subchannel_);
            if(hasContext)
                output.writeUInt64(CONTEXT_FIELD_NUMBER, context_);
            if(from != null)
                output.writeMessage(FROM_FIELD_NUMBER, from);
            if(batchGetUserProfileReq != null)
                output.writeMessage(BATCHGETUSERPROFILEREQ_FIELD_NUMBER, batchGetUserProfileReq);
            if(batchGetUserProfileResp != null)
                output.writeMessage(BATCHGETUSERPROFILERESP_FIELD_NUMBER, batchGetUserProfileResp);
            if(getUserPhotoReq != null)
                output.writeMessage(GETUSERPHOTOREQ_FIELD_NUMBER, getUserPhotoReq);
            if(getUserPhotoResp != null)
                output.writeMessage(GETUSERPHOTORESP_FIELD_NUMBER, getUserPhotoResp);
            if(getUserProfileDetailReq != null)
                output.writeMessage(GETUSERPROFILEDETAILREQ_FIELD_NUMBER, getUserProfileDetailReq);
            if(getUserProfileDetailResp != null)
                output.writeMessage(GETUSERPROFILEDETAILRESP_FIELD_NUMBER, getUserProfileDetailResp);
            super.writeTo(output);
        }
        
        /**
         * Starts from the base-class size and adds tag plus encoded value for each field that
         * writeTo would emit. A nested message adds its tag, a length prefix and its body.
         * Example: with only version set to 1, this adds a one-byte tag and a one-byte varint, 2
         * bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasVersion)
                size += CodedOutputByteBufferNano.computeUInt32Size(VERSION_FIELD_NUMBER, version_);
            if(hasUri)
                size += CodedOutputByteBufferNano.computeUInt32Size(URI_FIELD_NUMBER, uri_);
            if(hasSubchannel)
                size += CodedOutputByteBufferNano.computeUInt64Size(SUBCHANNEL_FIELD_NUMBER, subchannel_);
            if(hasContext)
                size += CodedOutputByteBufferNano.computeUInt64Size(CONTEXT_FIELD_NUMBER, context_);
            if(from != null)
                size += CodedOutputByteBufferNano.computeMessageSize(FROM_FIELD_NUMBER, from);
            if(batchGetUserProfileReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(BATCHGETUSERPROFILEREQ_FIELD_NUMBER, batchGetUserProfileReq);
            if(batchGetUserProfileResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(BATCHGETUSERPROFILERESP_FIELD_NUMBER, batchGetUserProfileResp);
            if(getUserPhotoReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(GETUSERPHOTOREQ_FIELD_NUMBER, getUserPhotoReq);
            if(getUserPhotoResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(GETUSERPHOTORESP_FIELD_NUMBER, getUserPhotoResp);
            if(getUserProfileDetailReq != null)
                size += CodedOutputByteBufferNano.computeMessageSize(GETUSERPROFILEDETAILREQ_FIELD_NUMBER, getUserProfileDetailReq);
            if(getUserProfileDetailResp != null)
                size += CodedOutputByteBufferNano.computeMessageSize(GETUSERPROFILEDETAILRESP_FIELD_NUMBER, getUserProfileDetailResp);
            return size;
        }
        
        /**
         * Loops over tags until readTag returns 0. That happens at the end of the buffer or at the
         * current pushed limit, which is how a nested message read through readMessage stops. A
         * scalar seen twice keeps the last value. A sub-message seen twice merges into the
         * existing object. Calling mergeFrom on a populated instance layers the new data over the
         * old rather than replacing it.
         */
        @Override
        public FtsUserProfileMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                // A tag of 0 cannot be a valid field, so readTag uses it to signal the end of
                // input. The method returns the same instance it was called on.
                case 0:
                    return this;
                // Sits first in the source, but Java takes default only when no case label
                // matches, so its position has no effect. parseUnknownField skips the unrecognized
                // field and returns false on an end-group tag, which ends this message's parse.
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Matches only field 1 sent as a varint. Field 1 arriving with any other wire type
                // has a different tag, falls into default and is skipped.
                case 8:
                    version_ = input.readUInt32();
                    hasVersion = true;
                    break;
                case 16:
                    uri_ = input.readUInt32();
                    hasUri = true;
                    break;
                case 24:
                    subchannel_ = input.readUInt64();
                    hasSubchannel = true;
                    break;
                case 32:
                    context_ = input.readUInt64();
                    hasContext = true;
                    break;
                // Creates the PlatformInfo only the first time field 5 appears. A later occurrence
                // merges into the same object, following protobuf's rule for singular message
                // fields.
                case 42:
                    if (from == null) {
                        from = new FriendCommon.PlatformInfo();
                    }
                    input.readMessage(from);
                    break;
                // Body tags run from 82 to 122 in steps of 8, because each field number from 10 to
                // 15 is shifted left by 3 and gets wire type 2: 10 << 3 | 2 = 82 and 15 << 3 | 2 =
                // 122.
                case 82:
                    if (batchGetUserProfileReq == null) {
                        batchGetUserProfileReq = new BatchGetUserProfileReq();
                    }
                    input.readMessage(batchGetUserProfileReq);
                    break;
                case 90:
                    if (batchGetUserProfileResp == null) {
                        batchGetUserProfileResp = new BatchGetUserProfileResp();
                    }
                    input.readMessage(batchGetUserProfileResp);
                    break;
                case 98:
                    if (getUserPhotoReq == null) {
                        getUserPhotoReq = new GetUserPhotoReq();
                    }
                    input.readMessage(getUserPhotoReq);
                    break;
                case 106:
                    if (getUserPhotoResp == null) {
                        getUserPhotoResp = new GetUserPhotoResp();
                    }
                    input.readMessage(getUserPhotoResp);
                    break;
                case 114:
                    if (getUserProfileDetailReq == null) {
                        getUserProfileDetailReq = new GetUserProfileDetailReq();
                    }
                    input.readMessage(getUserProfileDetailReq);
                    break;
                case 122:
                    if (getUserProfileDetailResp == null) {
                        getUserProfileDetailResp = new GetUserProfileDetailResp();
                    }
                    input.readMessage(getUserProfileDetailResp);
                    break;
                }
            }
        }
        
        /**
         * Reads until the stream ends or reaches its current limit. No field is required, so empty
         * input gives a message with every flag false and every body null.
         */
        public static FtsUserProfileMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FtsUserProfileMsg().mergeFrom(input);
        }
        /**
         * Wraps the whole array, runs mergeFrom on a fresh instance and reports malformed bytes,
         * such as a truncated varint, as InvalidProtocolBufferNanoException.
         */
        public static FtsUserProfileMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FtsUserProfileMsg(), data);
        }

        //批量查询
        public BatchGetUserProfileReq batchGetUserProfileReq;
        /**
         * The body field numbers 10 to 15 must stay in step with mergeFrom's case labels: field 10
         * gives the tag 82.
         */
        private static final int BATCHGETUSERPROFILEREQ_FIELD_NUMBER = 10;
         //批量查询回包
        public BatchGetUserProfileResp batchGetUserProfileResp;
        /**
         * Field 11, length-delimited, gives the tag 90 read by the matching case in mergeFrom.
         */
        private static final int BATCHGETUSERPROFILERESP_FIELD_NUMBER = 11;
         //请求照片
        public GetUserPhotoReq getUserPhotoReq;
        /**
         * Field 12 gives the tag 98.
         */
        private static final int GETUSERPHOTOREQ_FIELD_NUMBER = 12;
         //请求照片回包
        public GetUserPhotoResp getUserPhotoResp;
        /**
         * Field 13 gives the tag 106.
         */
        private static final int GETUSERPHOTORESP_FIELD_NUMBER = 13;
         //请求用户档案扩展信息
        public GetUserProfileDetailReq getUserProfileDetailReq;
        /**
         * Field 14 gives the tag 114.
         */
        private static final int GETUSERPROFILEDETAILREQ_FIELD_NUMBER = 14;
         //请求用户档案扩展信息回包
        public GetUserProfileDetailResp getUserProfileDetailResp;
        /**
         * Field 15 gives the tag 122, the highest tag this envelope recognizes. Any higher field
         * is skipped through parseUnknownField.
         */
        private static final int GETUSERPROFILEDETAILRESP_FIELD_NUMBER = 15;
    }
    /**
     * Response body for the profile-detail lookup. It carries an optional response header, a
     * UserProfile and a UserProfileExtra. All three are nested messages whose presence is null
     * versus non-null, and the class has no scalar fields or has-flags.
     */
    public final static class GetUserProfileDetailResp extends MessageNano {
        private static volatile GetUserProfileDetailResp[] _emptyArray;
        /**
         * Lazily creates and then reuses one zero-length array, using the same double-checked lock
         * as the other message classes.
         */
        public static GetUserProfileDetailResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserProfileDetailResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //响应头
        public ResponseHeader response;
        /**
         * Field 1, length-delimited, gives the tag 10 matched in mergeFrom.
         */
        private static final int RESPONSE_FIELD_NUMBER = 1;
        /**
         * Starts with all three sub-messages null through clear().
         */
        public GetUserProfileDetailResp() {
            clear();
        }

        /**
         * Drops the references to the sub-messages without clearing the objects themselves, and
         * marks the size as uncomputed.
         */
        public GetUserProfileDetailResp clear() {
            response = null;
            userProfile = null;
            userProfileExtra = null;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes the response header, profile and extra in field order 1, 2, 3, even though the
         * last two are declared further down the class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(response != null)
                output.writeMessage(RESPONSE_FIELD_NUMBER, response);
            if(userProfile != null)
                output.writeMessage(USERPROFILE_FIELD_NUMBER, userProfile);
            if(userProfileExtra != null)
                output.writeMessage(USERPROFILEEXTRA_FIELD_NUMBER, userProfileExtra);
            super.writeTo(output);
        }
        
        /**
         * Each present sub-message adds one tag byte, a length varint and its own computed size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(RESPONSE_FIELD_NUMBER, response);
            if(userProfile != null)
                size += CodedOutputByteBufferNano.computeMessageSize(USERPROFILE_FIELD_NUMBER, userProfile);
            if(userProfileExtra != null)
                size += CodedOutputByteBufferNano.computeMessageSize(USERPROFILEEXTRA_FIELD_NUMBER, userProfileExtra);
            return size;
        }
        
        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2. Repeated occurrences of
         * a field merge into the sub-message already parsed.
         */
        @Override
        public GetUserProfileDetailResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Creates the header on first sight only, so a second header on the wire merges
                // field by field into the first.
                case 10:
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                    break;
                case 18:
                    if (userProfile == null) {
                        userProfile = new UserProfile();
                    }
                    input.readMessage(userProfile);
                    break;
                case 26:
                    if (userProfileExtra == null) {
                        userProfileExtra = new UserProfileExtra();
                    }
                    input.readMessage(userProfileExtra);
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh instance from the stream. With empty input, all three sub-messages stay
         * null.
         */
        public static GetUserProfileDetailResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserProfileDetailResp().mergeFrom(input);
        }
        public static GetUserProfileDetailResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserProfileDetailResp(), data);
        }

        //用户信息
        public UserProfile userProfile;
        /**
         * Field 2 gives the tag (2 << 3) | 2 = 18.
         */
        private static final int USERPROFILE_FIELD_NUMBER = 2;
         //扩展用户信息
        public UserProfileExtra userProfileExtra;
        /**
         * Field 3 gives the tag 26.
         */
        private static final int USERPROFILEEXTRA_FIELD_NUMBER = 3;
    }
    /**
     * Request for the profile-detail lookup: one user id and a role. The role is the one field in
     * the file whose parse is restricted to a fixed set of values.
     */
    public final static class GetUserProfileDetailReq extends MessageNano {
        private static volatile GetUserProfileDetailReq[] _emptyArray;
        public static GetUserProfileDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserProfileDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //用户id
        private long uid_ ;
        /**
         * Presence flag for uid_. The uid is written as a signed 64-bit varint, so a negative id
         * takes ten bytes.
         */
        private boolean hasUid;
        /**
         * Field 1 gives the tag 8, matched by case 8 in mergeFrom.
         */
        private static final int UID_FIELD_NUMBER = 1;
        public boolean hasUid(){return hasUid;};     
        public long getUid(){ return this.uid_;};
        /**
         * Marks the uid present. The value is not validated.
         */
        public GetUserProfileDetailReq setUid(long uid) {
            this.uid_ = uid;
            hasUid = true;
            return this;
        }
        /**
         * Resets uid_ to 0 and clears the flag.
         */
        public GetUserProfileDetailReq clearUid(){
            uid_ = UID_DEFAULT;
            hasUid = false;
            return this;
        };
        private static final int UID_DEFAULT = 0 ;
        
        //请求端角色
        private int role_ ;
        /**
         * Presence flag for role_, separate from its value, because the value defaults to 1 rather
         * than 0.
         */
        private boolean hasRole;
        /**
         * Field 2 gives the tag 16.
         */
        private static final int ROLE_FIELD_NUMBER = 2;
        public boolean hasRole(){return hasRole;};     
        public int getRole(){ return this.role_;};
        /**
         * Accepts any int. mergeFrom keeps only 1 to 4, so a role outside that range that is
         * written here is dropped when read back, and the reader sees hasRole false and getRole 1.
         */
        public GetUserProfileDetailReq setRole(int role) {
            this.role_ = role;
            hasRole = true;
            return this;
        }
        /**
         * Restores role_ to 1, not 0, and clears the flag.
         */
        public GetUserProfileDetailReq clearRole(){
            role_ = ROLE_DEFAULT;
            hasRole = false;
            return this;
        };
        /**
         * Unlike every other default in this file, this one is 1. getRole therefore returns 1 when
         * no role was set or accepted, while hasRole reports false.
         */
        private static final int ROLE_DEFAULT = 1 ;
        
        /**
         * Calls clear() so role_ starts at 1 with hasRole false.
         */
        public GetUserProfileDetailReq() {
            clear();
        }

        /**
         * Resets uid_ to 0 and role_ to 1 and clears both flags.
         */
        public GetUserProfileDetailReq clear() {
            uid_ = UID_DEFAULT;
            hasUid=false;
            role_ = ROLE_DEFAULT;
            hasRole=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes the uid with writeInt64 and the role with writeInt32. writeInt32 sign-extends a
         * negative int, so it takes ten bytes on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasUid)
                output.writeInt64(UID_FIELD_NUMBER, uid_);
            if(hasRole)
                output.writeInt32(ROLE_FIELD_NUMBER, role_);
            super.writeTo(output);
        }
        
        /**
         * Sizes each field the same way writeTo encodes it. Example: uid 7 and role 2 give 2 + 2 =
         * 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasUid)
                size += CodedOutputByteBufferNano.computeInt64Size(UID_FIELD_NUMBER, uid_);
            if(hasRole)
                size += CodedOutputByteBufferNano.computeInt32Size(ROLE_FIELD_NUMBER, role_);
            return size;
        }
        
        /**
         * Uses the same tag loop as the other messages, except that field 2 goes through a value
         * filter before it is stored.
         */
        @Override
        public GetUserProfileDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Stores the uid as a signed 64-bit value and marks it present.
                case 8:
                    uid_ = input.readInt64();
                    hasUid = true;
                    break;
                // Reads into a local and commits only 1, 2, 3 or 4. Example: the value 5 leaves
                // role_ and hasRole as they were, so on a fresh instance getRole stays 1 and
                // hasRole false. The rejected varint is consumed and discarded, not kept as an
                // unknown field.
                case 16:
                    int value = input.readInt32();
                    switch(value) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        role_ = value;
                        hasRole = true;
                        break;
                    default:
                        //未知角色直接忽略
                        break;
                    }
                    // Ends case 16 whether or not the role was accepted, so the loop goes on with
                    // the next tag.
                    break;
                }
            }
        }
        
        /**
         * Creates a cleared request, so on empty input role defaults to 1 with hasRole false.
         */
        public static GetUserProfileDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserProfileDetailReq().mergeFrom(input);
        }
        public static GetUserProfileDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserProfileDetailReq(), data);
        }
    }
    /**
     * Response body for the photo lookup: an optional header followed by a repeated list of
     * PhotoInfo messages at field 2.
     */
    public final static class GetUserPhotoResp extends MessageNano {
        private static volatile GetUserPhotoResp[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
        public static GetUserPhotoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPhotoResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //响应头
        public ResponseHeader response;
        /**
         * Field 1 gives the tag 10.
         */
        private static final int RESPONSE_FIELD_NUMBER = 1;
        /**
         * Calls clear(), which leaves photoInfo as the shared empty array rather than null.
         */
        public GetUserPhotoResp() {
            clear();
        }

        /**
         * Replaces the photo list with the shared empty array from PhotoInfo.emptyArray. The list
         * is never null after clear(), but writeTo and computeSerializedSize also accept null if a
         * caller assigns it to the public field.
         */
        public GetUserPhotoResp clear() {
            response = null;
            photoInfo = PhotoInfo.emptyArray();
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes one field-2 entry for each non-null photo, in array order. Null elements are
         * skipped without error, so the count read back can be smaller than the array length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(response != null)
                output.writeMessage(RESPONSE_FIELD_NUMBER, response);
            if(photoInfo != null) {
                for(int i = 0; i < photoInfo.length; ++i) {
                    if(photoInfo[i] != null) {
                        output.writeMessage(PHOTOINFO_FIELD_NUMBER, photoInfo[i]);
                    }
                }
            }
            super.writeTo(output);
        }
        
        /**
         * Adds a tag, a length prefix and a body for each non-null photo. Null elements are
         * skipped exactly as writeTo skips them, so the sizes agree.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(RESPONSE_FIELD_NUMBER, response);
            if(photoInfo != null) {
                for(int i = 0; i < photoInfo.length; ++i) {
                    if(photoInfo[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(PHOTOINFO_FIELD_NUMBER, photoInfo[i]);
                    }
                }
            }
            return size;
        }
        
        /**
         * Appends photos to any already present, so merging two encodings concatenates their
         * lists.
         */
        @Override
        public GetUserPhotoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10:
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                    break;
                // Tag 18 is field 2 with wire type 2. The case reads a whole run of consecutive
                // photo entries in one pass instead of one per loop iteration.
                case 18:
                    // Counts this entry plus every identical tag that follows back to back, then
                    // rewinds to the current entry. Example: three consecutive photos give 3.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing length, or 0 when a caller has set the field to null, so new
                    // entries go after the old ones.
                    int i = photoInfo == null ? 0 : photoInfo.length;
                    // Example: 2 existing and 3 incoming photos give an array of 5 slots; the
                    // first 2 are copied and slots 2 to 4 are filled below.
                    PhotoInfo[] newArray = new PhotoInfo[i + length];
                    if(i != 0) {
                        System.arraycopy(photoInfo, 0, newArray, 0, i);
                    }
                    // Each pass reads one photo and then consumes the next tag, which the count
                    // guarantees is another 18. The last photo is read outside the loop, so the
                    // tag that follows the run is left for the outer readTag.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new PhotoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the final entry of the run. This runs even when length is 1, so a
                    // single photo skips the loop entirely.
                    newArray[i] = new PhotoInfo();
                    input.readMessage(newArray[i]);
                    // Replaces the array rather than growing it in place, so a reference a caller
                    // took to the old array keeps the old contents.
                    photoInfo = newArray;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh response. With no photo entries, photoInfo is the shared empty array.
         */
        public static GetUserPhotoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserPhotoResp().mergeFrom(input);
        }
        public static GetUserPhotoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPhotoResp(), data);
        }

        //用户照片
        public PhotoInfo[] photoInfo;
        /**
         * Field 2 gives the tag 18, the tag counted by getRepeatedFieldArrayLength in mergeFrom.
         */
        private static final int PHOTOINFO_FIELD_NUMBER = 2;
    }
    /**
     * Request for the photo lookup, carrying a single optional uid.
     */
    public final static class GetUserPhotoReq extends MessageNano {
        private static volatile GetUserPhotoReq[] _emptyArray;
        public static GetUserPhotoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPhotoReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //用户id
        private long uid_ ;
        /**
         * Presence flag for uid_, so a uid of 0 can still be sent explicitly.
         */
        private boolean hasUid;
        /**
         * Field 1 gives the tag 8.
         */
        private static final int UID_FIELD_NUMBER = 1;
        public boolean hasUid(){return hasUid;};     
        public long getUid(){ return this.uid_;};
        /**
         * Marks the uid present. Any long is accepted and written as a signed varint.
         */
        public GetUserPhotoReq setUid(long uid) {
            this.uid_ = uid;
            hasUid = true;
            return this;
        }
        /**
         * Resets uid_ to 0 and clears the flag.
         */
        public GetUserPhotoReq clearUid(){
            uid_ = UID_DEFAULT;
            hasUid = false;
            return this;
        };
        private static final int UID_DEFAULT = 0 ;
        
        /**
         * Calls clear() so the request starts empty.
         */
        public GetUserPhotoReq() {
            clear();
        }

        /**
         * Resets the uid and its flag and marks the size as uncomputed.
         */
        public GetUserPhotoReq clear() {
            uid_ = UID_DEFAULT;
            hasUid=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits field 1 only when the flag is set. An unset request serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasUid)
                output.writeInt64(UID_FIELD_NUMBER, uid_);
            super.writeTo(output);
        }
        
        /**
         * Example: uid 1 gives a one-byte tag and a one-byte varint, 2 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasUid)
                size += CodedOutputByteBufferNano.computeInt64Size(UID_FIELD_NUMBER, uid_);
            return size;
        }
        
        /**
         * Recognizes only tag 8. Every other field goes to parseUnknownField.
         */
        @Override
        public GetUserPhotoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A later occurrence of field 1 overwrites an earlier one.
                case 8:
                    uid_ = input.readInt64();
                    hasUid = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh request from the stream.
         */
        public static GetUserPhotoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserPhotoReq().mergeFrom(input);
        }
        public static GetUserPhotoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPhotoReq(), data);
        }
        
    }
    /**
     * Response body for the batch lookup: an optional header and a repeated list of UserProfile
     * messages at field 2.
     */
    public final static class BatchGetUserProfileResp extends MessageNano {
        private static volatile BatchGetUserProfileResp[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
        public static BatchGetUserProfileResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetUserProfileResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //响应头
        public ResponseHeader response;
        /**
         * Field 1 gives the tag 10.
         */
        private static final int RESPONSE_FIELD_NUMBER = 1;
        /**
         * Calls clear() so userProfile starts as the shared empty array.
         */
        public BatchGetUserProfileResp() {
            clear();
        }

        /**
         * Uses UserProfile.emptyArray, so a cleared response allocates no array of its own.
         */
        public BatchGetUserProfileResp clear() {
            response = null;
            userProfile = UserProfile.emptyArray();
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes one field-2 entry per non-null profile, in array order. Null elements are
         * skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(response != null)
                output.writeMessage(RESPONSE_FIELD_NUMBER, response);
            if(userProfile != null) {
                for(int i = 0; i < userProfile.length; ++i) {
                    if(userProfile[i] != null) {
                        output.writeMessage(USERPROFILE_FIELD_NUMBER, userProfile[i]);
                    }
                }
            }
            super.writeTo(output);
        }
        
        /**
         * Counts only the non-null profiles, matching the elements writeTo actually emits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(response != null)
                size += CodedOutputByteBufferNano.computeMessageSize(RESPONSE_FIELD_NUMBER, response);
            if(userProfile != null) {
                for(int i = 0; i < userProfile.length; ++i) {
                    if(userProfile[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(USERPROFILE_FIELD_NUMBER, userProfile[i]);
                    }
                }
            }
            return size;
        }
        
        /**
         * Appends parsed profiles to the existing array, so merging two responses concatenates
         * their lists.
         */
        @Override
        public BatchGetUserProfileResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10:
                    if (response == null) {
                        response = new ResponseHeader();
                    }
                    input.readMessage(response);
                    break;
                // Reads a run of consecutive profiles in one pass. Example: 1 existing profile and
                // 4 incoming give an array of 5, with slots 1 to 4 filled from the stream.
                case 18:
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = userProfile == null ? 0 : userProfile.length;
                    UserProfile[] newArray = new UserProfile[i + length];
                    if(i != 0) {
                        System.arraycopy(userProfile, 0, newArray, 0, i);
                    }
                    // Consumes the tag between profiles. The last profile, read after the loop,
                    // leaves the tag that follows the run for the outer loop.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new UserProfile();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserProfile();
                    input.readMessage(newArray[i]);
                    // Installs a new array, so a reference a caller held to the previous array is
                    // not changed.
                    userProfile = newArray;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh response. With no entries, the list stays the shared empty array.
         */
        public static BatchGetUserProfileResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetUserProfileResp().mergeFrom(input);
        }
        public static BatchGetUserProfileResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetUserProfileResp(), data);
        }

        //用户资料
        public UserProfile[] userProfile;
        /**
         * Field 2 gives the tag 18.
         */
        private static final int USERPROFILE_FIELD_NUMBER = 2;
    }
    /**
     * Batch request holding a list of uids. It writes the unpacked form but reads both the packed
     * and unpacked encodings of field 1.
     */
    public final static class BatchGetUserProfileReq extends MessageNano {
        private static volatile BatchGetUserProfileReq[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
        public static BatchGetUserProfileReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetUserProfileReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //用户id
        public long[] uid;
        /**
         * Field 1 gives the tag 8 in unpacked form and 10 in packed form. mergeFrom handles both.
         */
        private static final int UID_FIELD_NUMBER = 1;
        /**
         * Calls clear() so uid starts as the library's shared empty long array.
         */
        public BatchGetUserProfileReq() {
            clear();
        }

        /**
         * Uses WireFormatNano.EMPTY_LONG_ARRAY, so a cleared request shares one empty array.
         */
        public BatchGetUserProfileReq clear() {
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes each uid with its own tag, including zeros, because a long element cannot be
         * null. No packed form is produced.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(uid != null) {
                for(int i = 0; i < uid.length; ++i) {
                    output.writeInt64(UID_FIELD_NUMBER, uid[i]);
                }
            }
            super.writeTo(output);
        }
        
        /**
         * Adds the varint length of each uid plus one tag byte apiece, since tag 8 fits in one
         * byte. Example: uids {5, 300} give 1 + 2 value bytes plus 2 tag bytes, 5 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(uid != null) {
                int length = 0;
                for(int i = 0; i < uid.length; ++i) {
                    length += CodedOutputByteBufferNano.computeInt64SizeNoTag(uid[i]);
                }
                size += length;
                // Counts one tag byte per element, the same as the per-element tags writeTo emits.
                size += 1 * uid.length;
            }
            return size;
        }
        
        /**
         * Appends uids from either encoding to those already present, so mixed packed and unpacked
         * runs all accumulate.
         */
        @Override
        public BatchGetUserProfileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Unpacked run: reads each varint and consumes the tag between elements, leaving
                // the tag after the last element for the outer readTag.
                case 8: {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = uid == null ? 0 : uid.length;
                    long[] newArray = new long[i + length];
                    if(i != 0) {
                        System.arraycopy(uid, 0, newArray, 0, i);
                    }
                    // Reads all but the last uid and consumes the tag before each following
                    // element.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    // Reads the final uid of the run without consuming a tag.
                    newArray[i] = input.readInt64();
                    uid = newArray;
                    break;
                }
                // Packed form: a single length-delimited field whose payload is varints laid back
                // to back.
                case 10: {
                    // Limits reading to the payload length, so readTag and getBytesUntilLimit stop
                    // at its end. The previous limit is kept for popLimit.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int length = 0;
                    int start = input.getPosition();
                    // First pass counts the elements by decoding each varint. Example: the 3-byte
                    // payload 05 AC 02 holds two values, 5 and 300.
                    while(input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        length++;
                    }
                    // Rewinds to the start of the payload, so the second pass can store the values
                    // counted in the first.
                    input.rewindToPosition(start);
                    int i = uid == null ? 0 : uid.length;
                    long[] newArray = new long[i + length];
                    if(i != 0) {
                        System.arraycopy(uid, 0, newArray, 0, i);
                    }
                    // Fills every new slot, including the last, because no tags are interleaved in
                    // packed data.
                    for(; i < newArray.length; ++i) {
                        newArray[i] = input.readInt64();
                    }
                    uid = newArray;
                    // Restores the outer limit so parsing goes on past the packed run.
                    input.popLimit(limit);
                    break;
                }
                }
            }
        }
        
        /**
         * Parses a fresh request. With no uids, uid stays the shared empty long array.
         */
        public static BatchGetUserProfileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetUserProfileReq().mergeFrom(input);
        }
        public static BatchGetUserProfileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetUserProfileReq(), data);
        }
        
    }
    /**
     * Four unsigned 64-bit counters, each with its own has-flag, embedded in UserProfileExtra at
     * field 9.
     */
    public final static class MakingFriendsIndex extends MessageNano {
        private static volatile MakingFriendsIndex[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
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
        
        //上帝指数
        private long godindex_ ;
        /**
         * Presence flag, so a zero value can still be sent explicitly.
         */
        private boolean hasGodindex;
        /**
         * Field 1 gives the tag 8.
         */
        private static final int GODINDEX_FIELD_NUMBER = 1;
        public boolean hasGodindex(){return hasGodindex;};     
        public long getGodindex(){ return this.godindex_;};
        /**
         * Marks present. A negative long is written as a ten-byte unsigned varint and reads back
         * as the same long.
         */
        public MakingFriendsIndex setGodindex(long godindex) {
            this.godindex_ = godindex;
            hasGodindex = true;
            return this;
        }
        /**
         * Resets the value to 0 and clears the flag.
         */
        public MakingFriendsIndex clearGodindex(){
            godindex_ = GODINDEX_DEFAULT;
            hasGodindex = false;
            return this;
        };
        private static final int GODINDEX_DEFAULT = 0 ;
        
        //魅力指数
        private long charmindex_ ;
        /**
         * Presence flag for charmindex_.
         */
        private boolean hasCharmindex;
        /**
         * Field 2 gives the tag 16.
         */
        private static final int CHARMINDEX_FIELD_NUMBER = 2;
        public boolean hasCharmindex(){return hasCharmindex;};     
        public long getCharmindex(){ return this.charmindex_;};
        /**
         * Marks present and returns this for chaining.
         */
        public MakingFriendsIndex setCharmindex(long charmindex) {
            this.charmindex_ = charmindex;
            hasCharmindex = true;
            return this;
        }
        /**
         * Restores 0 and removes the field from output.
         */
        public MakingFriendsIndex clearCharmindex(){
            charmindex_ = CHARMINDEX_DEFAULT;
            hasCharmindex = false;
            return this;
        };
        private static final int CHARMINDEX_DEFAULT = 0 ;
        
        //吸引力
        private long attract_ ;
        /**
         * Presence flag for attract_.
         */
        private boolean hasAttract;
        /**
         * Field 3 gives the tag 24.
         */
        private static final int ATTRACT_FIELD_NUMBER = 3;
        public boolean hasAttract(){return hasAttract;};     
        public long getAttract(){ return this.attract_;};
        /**
         * Marks present. The long is written as an unsigned varint.
         */
        public MakingFriendsIndex setAttract(long attract) {
            this.attract_ = attract;
            hasAttract = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public MakingFriendsIndex clearAttract(){
            attract_ = ATTRACT_DEFAULT;
            hasAttract = false;
            return this;
        };
        private static final int ATTRACT_DEFAULT = 0 ;
        
        //人气值
        private long present_ ;
        /**
         * Presence flag for present_.
         */
        private boolean hasPresent;
        /**
         * Field 4 gives the tag 32.
         */
        private static final int PRESENT_FIELD_NUMBER = 4;
        public boolean hasPresent(){return hasPresent;};     
        public long getPresent(){ return this.present_;};
        /**
         * Marks present and returns this.
         */
        public MakingFriendsIndex setPresent(long present) {
            this.present_ = present;
            hasPresent = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public MakingFriendsIndex clearPresent(){
            present_ = PRESENT_DEFAULT;
            hasPresent = false;
            return this;
        };
        private static final int PRESENT_DEFAULT = 0 ;
        
        /**
         * Calls clear() so all four counters start at 0 and absent.
         */
        public MakingFriendsIndex() {
            clear();
        }

        /**
         * Zeroes all four counters, clears their flags and marks the size as uncomputed.
         */
        public MakingFriendsIndex clear() {
            godindex_ = GODINDEX_DEFAULT;
            hasGodindex=false;
            charmindex_ = CHARMINDEX_DEFAULT;
            hasCharmindex=false;
            attract_ = ATTRACT_DEFAULT;
            hasAttract=false;
            present_ = PRESENT_DEFAULT;
            hasPresent=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits each counter only when its flag is set, in field order 1 to 4.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasGodindex)
                output.writeUInt64(GODINDEX_FIELD_NUMBER, godindex_);
            if(hasCharmindex)
                output.writeUInt64(CHARMINDEX_FIELD_NUMBER, charmindex_);
            if(hasAttract)
                output.writeUInt64(ATTRACT_FIELD_NUMBER, attract_);
            if(hasPresent)
                output.writeUInt64(PRESENT_FIELD_NUMBER, present_);
            super.writeTo(output);
        }
        
        /**
         * Example: only godindex set to 150 gives a one-byte tag and a two-byte varint, 3 bytes in
         * all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasGodindex)
                size += CodedOutputByteBufferNano.computeUInt64Size(GODINDEX_FIELD_NUMBER, godindex_);
            if(hasCharmindex)
                size += CodedOutputByteBufferNano.computeUInt64Size(CHARMINDEX_FIELD_NUMBER, charmindex_);
            if(hasAttract)
                size += CodedOutputByteBufferNano.computeUInt64Size(ATTRACT_FIELD_NUMBER, attract_);
            if(hasPresent)
                size += CodedOutputByteBufferNano.computeUInt64Size(PRESENT_FIELD_NUMBER, present_);
            return size;
        }
        
        /**
         * Each of the four varint tags overwrites its counter. Any other tag is skipped.
         */
        @Override
        public MakingFriendsIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A repeated occurrence of field 1 keeps the last value read.
                case 8:
                    godindex_ = input.readUInt64();
                    hasGodindex = true;
                    break;
                case 16:
                    charmindex_ = input.readUInt64();
                    hasCharmindex = true;
                    break;
                case 24:
                    attract_ = input.readUInt64();
                    hasAttract = true;
                    break;
                case 32:
                    present_ = input.readUInt64();
                    hasPresent = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh index message from the stream.
         */
        public static MakingFriendsIndex parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MakingFriendsIndex().mergeFrom(input);
        }
        public static MakingFriendsIndex parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MakingFriendsIndex(), data);
        }
        
    }
    /**
     * Extended profile data. It mixes strings, signed and zigzag integers, and nested messages,
     * including the repeated photo list at field 10. It is carried by GetUserProfileDetailResp at
     * field 3.
     */
    public final static class UserProfileExtra extends MessageNano {
        private static volatile UserProfileExtra[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
        public static UserProfileExtra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserProfileExtra[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //皮肤下载地址
        private String skinUrl_ ;
        /**
         * Presence flag for skinUrl_, so an empty string can be sent and told apart from an absent
         * one.
         */
        private boolean hasSkinUrl;
        /**
         * Field 1, length-delimited, gives the tag 10.
         */
        private static final int SKINURL_FIELD_NUMBER = 1;
        public boolean hasSkinUrl(){return hasSkinUrl;};     
        public String getSkinUrl(){ return this.skinUrl_;};
        /**
         * Throws NullPointerException on null before any state changes. writeTo could not encode a
         * null string.
         */
        public UserProfileExtra setSkinUrl(String skinUrl) {
            if(skinUrl == null) throw new NullPointerException();
            this.skinUrl_ = skinUrl;
            hasSkinUrl = true;
            return this;
        }
        /**
         * Restores the empty-string default and clears the flag.
         */
        public UserProfileExtra clearSkinUrl(){
            skinUrl_ = SKINURL_DEFAULT;
            hasSkinUrl = false;
            return this;
        };
        private static final String SKINURL_DEFAULT = "" ;
        
        //vip等级
        private int vipLevel_ ;
        /**
         * Presence flag for vipLevel_.
         */
        private boolean hasVipLevel;
        /**
         * Field 2 gives the tag 16. The value is written with writeInt32, so a negative level
         * takes ten bytes.
         */
        private static final int VIPLEVEL_FIELD_NUMBER = 2;
        public boolean hasVipLevel(){return hasVipLevel;};     
        public int getVipLevel(){ return this.vipLevel_;};
        /**
         * Marks present. No range is enforced.
         */
        public UserProfileExtra setVipLevel(int vipLevel) {
            this.vipLevel_ = vipLevel;
            hasVipLevel = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearVipLevel(){
            vipLevel_ = VIPLEVEL_DEFAULT;
            hasVipLevel = false;
            return this;
        };
        private static final int VIPLEVEL_DEFAULT = 0 ;
        
        //vip开通类型
        private int vipCostType_ ;
        /**
         * Presence flag for vipCostType_.
         */
        private boolean hasVipCostType;
        /**
         * Field 3 gives the tag 24.
         */
        private static final int VIPCOSTTYPE_FIELD_NUMBER = 3;
        public boolean hasVipCostType(){return hasVipCostType;};     
        public int getVipCostType(){ return this.vipCostType_;};
        /**
         * Stores any int. VipCostType below defines int constants for cost types, but this setter
         * does not check the value against them.
         */
        public UserProfileExtra setVipCostType(int vipCostType) {
            this.vipCostType_ = vipCostType;
            hasVipCostType = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearVipCostType(){
            vipCostType_ = VIPCOSTTYPE_DEFAULT;
            hasVipCostType = false;
            return this;
        };
        private static final int VIPCOSTTYPE_DEFAULT = 0 ;
        
        //贵族信息
        public FriendCommon.NobleInfo nobleInfo;
        /**
         * Field 4, a nested message, gives the tag 34. It is present when nobleInfo is non-null.
         */
        private static final int NOBLEINFO_FIELD_NUMBER = 4;
        //魅力值
        private long charm_ ;
        /**
         * Presence flag for charm_, which is encoded with zigzag sint64.
         */
        private boolean hasCharm;
        /**
         * Field 5 gives the tag 40.
         */
        private static final int CHARM_FIELD_NUMBER = 5;
        public boolean hasCharm(){return hasCharm;};     
        public long getCharm(){ return this.charm_;};
        /**
         * writeSInt64 zigzag-encodes the value, so small negatives stay short: -1 encodes as 1 and
         * takes one byte instead of the ten a plain int64 would need.
         */
        public UserProfileExtra setCharm(long charm) {
            this.charm_ = charm;
            hasCharm = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearCharm(){
            charm_ = CHARM_DEFAULT;
            hasCharm = false;
            return this;
        };
        private static final int CHARM_DEFAULT = 0 ;
        
        //hi次数
        private long hiCount_ ;
        /**
         * Presence flag for hiCount_, which is also zigzag-encoded.
         */
        private boolean hasHiCount;
        /**
         * Field 6 gives the tag 48.
         */
        private static final int HICOUNT_FIELD_NUMBER = 6;
        public boolean hasHiCount(){return hasHiCount;};     
        public long getHiCount(){ return this.hiCount_;};
        /**
         * Marks present. Example: 2 zigzag-encodes to 4 and -2 to 3, each one byte.
         */
        public UserProfileExtra setHiCount(long hiCount) {
            this.hiCount_ = hiCount;
            hasHiCount = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearHiCount(){
            hiCount_ = HICOUNT_DEFAULT;
            hasHiCount = false;
            return this;
        };
        private static final int HICOUNT_DEFAULT = 0 ;
        
        //牵线次数
        private long assist_ ;
        /**
         * Presence flag for assist_, which is zigzag-encoded.
         */
        private boolean hasAssist;
        /**
         * Field 7 gives the tag 56.
         */
        private static final int ASSIST_FIELD_NUMBER = 7;
        public boolean hasAssist(){return hasAssist;};     
        public long getAssist(){ return this.assist_;};
        /**
         * Marks present and returns this for chaining.
         */
        public UserProfileExtra setAssist(long assist) {
            this.assist_ = assist;
            hasAssist = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearAssist(){
            assist_ = ASSIST_DEFAULT;
            hasAssist = false;
            return this;
        };
        private static final int ASSIST_DEFAULT = 0 ;
        
        //阅读量
        private long readNum_ ;
        /**
         * Presence flag for readNum_, which is zigzag-encoded.
         */
        private boolean hasReadNum;
        /**
         * Field 8 gives the tag 64.
         */
        private static final int READNUM_FIELD_NUMBER = 8;
        public boolean hasReadNum(){return hasReadNum;};     
        public long getReadNum(){ return this.readNum_;};
        /**
         * Marks present and returns this.
         */
        public UserProfileExtra setReadNum(long readNum) {
            this.readNum_ = readNum;
            hasReadNum = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearReadNum(){
            readNum_ = READNUM_DEFAULT;
            hasReadNum = false;
            return this;
        };
        private static final int READNUM_DEFAULT = 0 ;
        
        //交友指数
        public MakingFriendsIndex index;
        /**
         * Field 9 gives the tag 74. It holds a MakingFriendsIndex defined in this file.
         */
        private static final int INDEX_FIELD_NUMBER = 9;
        //相册
        public PhotoInfo[] photoList;
        /**
         * Field 10 gives the tag 82. It is repeated, so mergeFrom appends to the existing list.
         */
        private static final int PHOTOLIST_FIELD_NUMBER = 10;
        //档案完整度
        private long completeIndex_ ;
        /**
         * Presence flag for completeIndex_, which is written as a plain signed int64, not zigzag.
         */
        private boolean hasCompleteIndex;
        /**
         * Field 11 gives the tag 88.
         */
        private static final int COMPLETEINDEX_FIELD_NUMBER = 11;
        public boolean hasCompleteIndex(){return hasCompleteIndex;};     
        public long getCompleteIndex(){ return this.completeIndex_;};
        /**
         * Marks present. A negative value takes ten bytes, because this field does not use the
         * zigzag encoding of fields 5 to 8.
         */
        public UserProfileExtra setCompleteIndex(long completeIndex) {
            this.completeIndex_ = completeIndex;
            hasCompleteIndex = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfileExtra clearCompleteIndex(){
            completeIndex_ = COMPLETEINDEX_DEFAULT;
            hasCompleteIndex = false;
            return this;
        };
        private static final int COMPLETEINDEX_DEFAULT = 0 ;
        
        //用户等级
        public FriendCommon.UserLevelInfo levelInfo;
        /**
         * Field 12 gives the tag 98.
         */
        private static final int LEVELINFO_FIELD_NUMBER = 12;
        //主播等级
        public FriendCommon.CompereLevelInfo comprereLevelInfo;
        /**
         * Field 13 gives the tag 106. The field name is spelled comprereLevelInfo while its type
         * is CompereLevelInfo.
         */
        private static final int COMPRERELEVELINFO_FIELD_NUMBER = 13;
        //用户活跃信息
        public UserActInfo userActInfo;
        /**
         * Field 14 gives the tag 114, the last field of this message.
         */
        private static final int USERACTINFO_FIELD_NUMBER = 14;
        /**
         * Calls clear() so scalars start at their defaults, references are null and photoList is
         * the shared empty array.
         */
        public UserProfileExtra() {
            clear();
        }

        /**
         * Resets all fourteen fields. The sub-message references are nulled, and photoList is
         * pointed back at PhotoInfo.emptyArray rather than emptied in place.
         */
        public UserProfileExtra clear() {
            skinUrl_ = SKINURL_DEFAULT;
            hasSkinUrl=false;
            vipLevel_ = VIPLEVEL_DEFAULT;
            hasVipLevel=false;
            vipCostType_ = VIPCOSTTYPE_DEFAULT;
            hasVipCostType=false;
            nobleInfo = null;
            charm_ = CHARM_DEFAULT;
            hasCharm=false;
            hiCount_ = HICOUNT_DEFAULT;
            hasHiCount=false;
            assist_ = ASSIST_DEFAULT;
            hasAssist=false;
            readNum_ = READNUM_DEFAULT;
            hasReadNum=false;
            index = null;
            photoList = PhotoInfo.emptyArray();
            completeIndex_ = COMPLETEINDEX_DEFAULT;
            hasCompleteIndex=false;
            levelInfo = null;
            comprereLevelInfo = null;
            userActInfo = null;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits fields 1 to 14 in order. Fields 5 to 8 use writeSInt64 and field 11 uses
         * writeInt64, so changing either encoding means changing both computeSerializedSize and
         * mergeFrom to match.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasSkinUrl)
                output.writeString(SKINURL_FIELD_NUMBER, skinUrl_);
            if(hasVipLevel)
                output.writeInt32(VIPLEVEL_FIELD_NUMBER, vipLevel_);
            if(hasVipCostType)
                output.writeInt32(VIPCOSTTYPE_FIELD_NUMBER, vipCostType_);
            if(nobleInfo != null)
                output.writeMessage(NOBLEINFO_FIELD_NUMBER, nobleInfo);
            if(hasCharm)
                output.writeSInt64(CHARM_FIELD_NUMBER, charm_);
            if(hasHiCount)
                output.writeSInt64(HICOUNT_FIELD_NUMBER, hiCount_);
            if(hasAssist)
                output.writeSInt64(ASSIST_FIELD_NUMBER, assist_);
            if(hasReadNum)
                output.writeSInt64(READNUM_FIELD_NUMBER, readNum_);
            if(index != null)
                output.writeMessage(INDEX_FIELD_NUMBER, index);
            if(photoList != null) {
                for(int i = 0; i < photoList.length; ++i) {
                    if(photoList[i] != null) {
                        output.writeMessage(PHOTOLIST_FIELD_NUMBER, photoList[i]);
                    }
                }
            }
            if(hasCompleteIndex)
                output.writeInt64(COMPLETEINDEX_FIELD_NUMBER, completeIndex_);
            if(levelInfo != null)
                output.writeMessage(LEVELINFO_FIELD_NUMBER, levelInfo);
            if(comprereLevelInfo != null)
                output.writeMessage(COMPRERELEVELINFO_FIELD_NUMBER, comprereLevelInfo);
            if(userActInfo != null)
                output.writeMessage(USERACTINFO_FIELD_NUMBER, userActInfo);
            super.writeTo(output);
        }
        
        /**
         * Mirrors writeTo field by field. Example: skinUrl "abc" alone gives a 1-byte tag, a
         * 1-byte length and 3 UTF-8 bytes, 5 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasSkinUrl)
                size += CodedOutputByteBufferNano.computeStringSize(SKINURL_FIELD_NUMBER, skinUrl_);
            if(hasVipLevel)
                size += CodedOutputByteBufferNano.computeInt32Size(VIPLEVEL_FIELD_NUMBER, vipLevel_);
            if(hasVipCostType)
                size += CodedOutputByteBufferNano.computeInt32Size(VIPCOSTTYPE_FIELD_NUMBER, vipCostType_);
            if(nobleInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(NOBLEINFO_FIELD_NUMBER, nobleInfo);
            if(hasCharm)
                size += CodedOutputByteBufferNano.computeSInt64Size(CHARM_FIELD_NUMBER, charm_);
            if(hasHiCount)
                size += CodedOutputByteBufferNano.computeSInt64Size(HICOUNT_FIELD_NUMBER, hiCount_);
            if(hasAssist)
                size += CodedOutputByteBufferNano.computeSInt64Size(ASSIST_FIELD_NUMBER, assist_);
            if(hasReadNum)
                size += CodedOutputByteBufferNano.computeSInt64Size(READNUM_FIELD_NUMBER, readNum_);
            if(index != null)
                size += CodedOutputByteBufferNano.computeMessageSize(INDEX_FIELD_NUMBER, index);
            if(photoList != null) {
                for(int i = 0; i < photoList.length; ++i) {
                    if(photoList[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(PHOTOLIST_FIELD_NUMBER, photoList[i]);
                    }
                }
            }
            if(hasCompleteIndex)
                size += CodedOutputByteBufferNano.computeInt64Size(COMPLETEINDEX_FIELD_NUMBER, completeIndex_);
            if(levelInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(LEVELINFO_FIELD_NUMBER, levelInfo);
            if(comprereLevelInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(COMPRERELEVELINFO_FIELD_NUMBER, comprereLevelInfo);
            if(userActInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(USERACTINFO_FIELD_NUMBER, userActInfo);
            return size;
        }
        
        /**
         * Tags step by field and wire type: 10 is string field 1, 40 to 64 are the sint64 fields 5
         * to 8, and 82 is the repeated photo list.
         */
        @Override
        public UserProfileExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Reads a UTF-8 string and marks it present. A later occurrence overwrites an
                // earlier one.
                case 10:
                    skinUrl_ = input.readString();
                    hasSkinUrl = true;
                    break;
                case 16:
                    vipLevel_ = input.readInt32();
                    hasVipLevel = true;
                    break;
                case 24:
                    vipCostType_ = input.readInt32();
                    hasVipCostType = true;
                    break;
                // Creates the NobleInfo on first sight and otherwise merges into the existing one.
                case 34:
                    if (nobleInfo == null) {
                        nobleInfo = new FriendCommon.NobleInfo();
                    }
                    input.readMessage(nobleInfo);
                    break;
                // readSInt64 undoes the zigzag encoding, so this must stay paired with writeSInt64
                // in writeTo.
                case 40:
                    charm_ = input.readSInt64();
                    hasCharm = true;
                    break;
                case 48:
                    hiCount_ = input.readSInt64();
                    hasHiCount = true;
                    break;
                case 56:
                    assist_ = input.readSInt64();
                    hasAssist = true;
                    break;
                case 64:
                    readNum_ = input.readSInt64();
                    hasReadNum = true;
                    break;
                // Creates the index on first sight. A repeated field 9 merges its counters into
                // the same object.
                case 74:
                    if (index == null) {
                        index = new MakingFriendsIndex();
                    }
                    input.readMessage(index);
                    break;
                // Reads a run of consecutive photos in one pass and appends them after any already
                // in photoList.
                case 82:
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = photoList == null ? 0 : photoList.length;
                    PhotoInfo[] newArray = new PhotoInfo[i + length];
                    if(i != 0) {
                        System.arraycopy(photoList, 0, newArray, 0, i);
                    }
                    // Consumes the tag between photos, leaving the tag after the last one for the
                    // outer loop.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new PhotoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PhotoInfo();
                    input.readMessage(newArray[i]);
                    // Installs a fresh array, so a reference a caller held to the old list is not
                    // changed.
                    photoList = newArray;
                    break;
                // Plain readInt64, matching the writeInt64 used for field 11.
                case 88:
                    completeIndex_ = input.readInt64();
                    hasCompleteIndex = true;
                    break;
                // Creates the level info on first sight and otherwise merges into it.
                case 98:
                    if (levelInfo == null) {
                        levelInfo = new FriendCommon.UserLevelInfo();
                    }
                    input.readMessage(levelInfo);
                    break;
                // Merges into the existing comprereLevelInfo if one is present.
                case 106:
                    if (comprereLevelInfo == null) {
                        comprereLevelInfo = new FriendCommon.CompereLevelInfo();
                    }
                    input.readMessage(comprereLevelInfo);
                    break;
                // Creates the UserActInfo on first sight and otherwise merges into it.
                case 114:
                    if (userActInfo == null) {
                        userActInfo = new UserActInfo();
                    }
                    input.readMessage(userActInfo);
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh extra-profile message from the stream.
         */
        public static UserProfileExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfileExtra().mergeFrom(input);
        }
        public static UserProfileExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfileExtra(), data);
        }
    }
    /**
     * Core profile record. It has scalars, strings, a nested dating intent, avatar photo and
     * location, and three repeated string lists. Fields 16 to 18 need two-byte tags because their
     * numbers exceed 15.
     */
    public final static class UserProfile extends MessageNano {
        private static volatile UserProfile[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type, used by
         * BatchGetUserProfileResp.clear.
         */
        public static UserProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserProfile[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        //用户id
        private long uid_ ;
        /**
         * Presence flag for uid_, which is written as a signed int64.
         */
        private boolean hasUid;
        /**
         * Field 1 gives the tag 8.
         */
        private static final int UID_FIELD_NUMBER = 1;
        public boolean hasUid(){return hasUid;};     
        public long getUid(){ return this.uid_;};
        /**
         * Marks present and returns this for chaining.
         */
        public UserProfile setUid(long uid) {
            this.uid_ = uid;
            hasUid = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearUid(){
            uid_ = UID_DEFAULT;
            hasUid = false;
            return this;
        };
        private static final int UID_DEFAULT = 0 ;
        
        //身高
        private int height_ ;
        /**
         * Presence flag for height_, which is written with writeInt32.
         */
        private boolean hasHeight;
        /**
         * Field 2 gives the tag 16.
         */
        private static final int HEIGHT_FIELD_NUMBER = 2;
        public boolean hasHeight(){return hasHeight;};     
        public int getHeight(){ return this.height_;};
        /**
         * Marks present. No range check is made.
         */
        public UserProfile setHeight(int height) {
            this.height_ = height;
            hasHeight = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearHeight(){
            height_ = HEIGHT_DEFAULT;
            hasHeight = false;
            return this;
        };
        private static final int HEIGHT_DEFAULT = 0 ;
        
        //体重
        private int weight_ ;
        /**
         * Presence flag for weight_.
         */
        private boolean hasWeight;
        /**
         * Field 3 gives the tag 24.
         */
        private static final int WEIGHT_FIELD_NUMBER = 3;
        public boolean hasWeight(){return hasWeight;};     
        public int getWeight(){ return this.weight_;};
        /**
         * Marks present and returns this.
         */
        public UserProfile setWeight(int weight) {
            this.weight_ = weight;
            hasWeight = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearWeight(){
            weight_ = WEIGHT_DEFAULT;
            hasWeight = false;
            return this;
        };
        private static final int WEIGHT_DEFAULT = 0 ;
        
        //交友宣言
        private String datingMotto_ ;
        /**
         * Presence flag for datingMotto_, so an empty motto can still be sent.
         */
        private boolean hasDatingMotto;
        /**
         * Field 4, a string, gives the tag 34.
         */
        private static final int DATINGMOTTO_FIELD_NUMBER = 4;
        public boolean hasDatingMotto(){return hasDatingMotto;};     
        public String getDatingMotto(){ return this.datingMotto_;};
        /**
         * Rejects null with NullPointerException before storing anything.
         */
        public UserProfile setDatingMotto(String datingMotto) {
            if(datingMotto == null) throw new NullPointerException();
            this.datingMotto_ = datingMotto;
            hasDatingMotto = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public UserProfile clearDatingMotto(){
            datingMotto_ = DATINGMOTTO_DEFAULT;
            hasDatingMotto = false;
            return this;
        };
        private static final String DATINGMOTTO_DEFAULT = "" ;
        
        //交友意向
        public DatingIntent datingIntent;
        /**
         * Field 5 gives the tag 42. It is present when datingIntent is non-null.
         */
        private static final int DATINGINTENT_FIELD_NUMBER = 5;
        //个人标签
        public String[] tag;
        /**
         * Field 6 gives the tag 50. clear() sets the array to the library's shared empty string
         * array.
         */
        private static final int TAG_FIELD_NUMBER = 6;
        //擅长
        public String[] goodat;
        /**
         * Field 7 gives the tag 58.
         */
        private static final int GOODAT_FIELD_NUMBER = 7;
        //兴趣
        public String[] interest;
        /**
         * Field 8 gives the tag 66.
         */
        private static final int INTEREST_FIELD_NUMBER = 8;
        //签名
        private String sign_ ;
        /**
         * Presence flag for sign_.
         */
        private boolean hasSign;
        /**
         * Field 9 gives the tag 74.
         */
        private static final int SIGN_FIELD_NUMBER = 9;
        public boolean hasSign(){return hasSign;};     
        public String getSign(){ return this.sign_;};
        /**
         * Rejects null, because writeTo cannot encode it.
         */
        public UserProfile setSign(String sign) {
            if(sign == null) throw new NullPointerException();
            this.sign_ = sign;
            hasSign = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public UserProfile clearSign(){
            sign_ = SIGN_DEFAULT;
            hasSign = false;
            return this;
        };
        private static final String SIGN_DEFAULT = "" ;
        
        //imid
        private long imid_ ;
        /**
         * Presence flag for imid_, which is written as a signed int64.
         */
        private boolean hasImid;
        /**
         * Field 10 gives the tag 80.
         */
        private static final int IMID_FIELD_NUMBER = 10;
        public boolean hasImid(){return hasImid;};     
        public long getImid(){ return this.imid_;};
        /**
         * Marks present and returns this.
         */
        public UserProfile setImid(long imid) {
            this.imid_ = imid;
            hasImid = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearImid(){
            imid_ = IMID_DEFAULT;
            hasImid = false;
            return this;
        };
        private static final int IMID_DEFAULT = 0 ;
        
        //照片信息
        public PhotoInfo avatarInfo;
        /**
         * Field 11 gives the tag 90. It reuses the PhotoInfo message that also makes up the photo
         * lists elsewhere.
         */
        private static final int AVATARINFO_FIELD_NUMBER = 11;
        //昵称
        private String nick_ ;
        /**
         * Presence flag for nick_.
         */
        private boolean hasNick;
        /**
         * Field 12 gives the tag 98.
         */
        private static final int NICK_FIELD_NUMBER = 12;
        public boolean hasNick(){return hasNick;};     
        public String getNick(){ return this.nick_;};
        /**
         * Throws on null and otherwise marks the nickname present.
         */
        public UserProfile setNick(String nick) {
            if(nick == null) throw new NullPointerException();
            this.nick_ = nick;
            hasNick = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public UserProfile clearNick(){
            nick_ = NICK_DEFAULT;
            hasNick = false;
            return this;
        };
        private static final String NICK_DEFAULT = "" ;
        
        //性别
        private int sex_ ;
        /**
         * Presence flag for sex_, so 0 can be sent explicitly.
         */
        private boolean hasSex;
        /**
         * Field 13 gives the tag 104.
         */
        private static final int SEX_FIELD_NUMBER = 13;
        public boolean hasSex(){return hasSex;};     
        public int getSex(){ return this.sex_;};
        /**
         * Stores any int. The values are not checked against a fixed set.
         */
        public UserProfile setSex(int sex) {
            this.sex_ = sex;
            hasSex = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearSex(){
            sex_ = SEX_DEFAULT;
            hasSex = false;
            return this;
        };
        private static final int SEX_DEFAULT = 0 ;
        
        //生日
        private String birthday_ ;
        /**
         * Presence flag for birthday_. The field is a plain string, and its format is not parsed
         * here.
         */
        private boolean hasBirthday;
        /**
         * Field 14 gives the tag 114.
         */
        private static final int BIRTHDAY_FIELD_NUMBER = 14;
        public boolean hasBirthday(){return hasBirthday;};     
        public String getBirthday(){ return this.birthday_;};
        /**
         * Rejects null and marks the string present.
         */
        public UserProfile setBirthday(String birthday) {
            if(birthday == null) throw new NullPointerException();
            this.birthday_ = birthday;
            hasBirthday = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public UserProfile clearBirthday(){
            birthday_ = BIRTHDAY_DEFAULT;
            hasBirthday = false;
            return this;
        };
        private static final String BIRTHDAY_DEFAULT = "" ;
        
        //国籍
        private int country_ ;
        /**
         * Presence flag for country_.
         */
        private boolean hasCountry;
        /**
         * Field 15 gives the tag 120, the last tag that fits in one byte.
         */
        private static final int COUNTRY_FIELD_NUMBER = 15;
        public boolean hasCountry(){return hasCountry;};     
        public int getCountry(){ return this.country_;};
        /**
         * Marks present and returns this.
         */
        public UserProfile setCountry(int country) {
            this.country_ = country;
            hasCountry = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearCountry(){
            country_ = COUNTRY_DEFAULT;
            hasCountry = false;
            return this;
        };
        private static final int COUNTRY_DEFAULT = 0 ;
        
        //所在省份
        private int province_ ;
        /**
         * Presence flag for province_.
         */
        private boolean hasProvince;
        /**
         * Field 16 gives the tag 128, which needs a two-byte varint. Example: province 5 costs 2 +
         * 1 = 3 bytes.
         */
        private static final int PROVINCE_FIELD_NUMBER = 16;
        public boolean hasProvince(){return hasProvince;};     
        public int getProvince(){ return this.province_;};
        /**
         * Marks present and returns this.
         */
        public UserProfile setProvince(int province) {
            this.province_ = province;
            hasProvince = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearProvince(){
            province_ = PROVINCE_DEFAULT;
            hasProvince = false;
            return this;
        };
        private static final int PROVINCE_DEFAULT = 0 ;
        
        //所在城市
        private int city_ ;
        /**
         * Presence flag for city_.
         */
        private boolean hasCity;
        /**
         * Field 17 gives the tag 136, also two bytes on the wire.
         */
        private static final int CITY_FIELD_NUMBER = 17;
        public boolean hasCity(){return hasCity;};     
        public int getCity(){ return this.city_;};
        /**
         * Marks present and returns this.
         */
        public UserProfile setCity(int city) {
            this.city_ = city;
            hasCity = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserProfile clearCity(){
            city_ = CITY_DEFAULT;
            hasCity = false;
            return this;
        };
        private static final int CITY_DEFAULT = 0 ;
        
        //定位信息
        public FriendCommon.LBSInfo lbsInfo;
        /**
         * Field 18, a nested message, gives the tag 146. It is present when lbsInfo is non-null.
         */
        private static final int LBSINFO_FIELD_NUMBER = 18;
        /**
         * Calls clear() so the string lists start as the shared empty string array and all
         * references are null.
         */
        public UserProfile() {
            clear();
        }

        /**
         * Resets all eighteen fields. The three lists point back at
         * WireFormatNano.EMPTY_STRING_ARRAY and the sub-messages are nulled rather than cleared.
         */
        public UserProfile clear() {
            uid_ = UID_DEFAULT;
            hasUid=false;
            height_ = HEIGHT_DEFAULT;
            hasHeight=false;
            weight_ = WEIGHT_DEFAULT;
            hasWeight=false;
            datingMotto_ = DATINGMOTTO_DEFAULT;
            hasDatingMotto=false;
            datingIntent = null;
            tag = WireFormatNano.EMPTY_STRING_ARRAY;
            goodat = WireFormatNano.EMPTY_STRING_ARRAY;
            interest = WireFormatNano.EMPTY_STRING_ARRAY;
            sign_ = SIGN_DEFAULT;
            hasSign=false;
            imid_ = IMID_DEFAULT;
            hasImid=false;
            avatarInfo = null;
            nick_ = NICK_DEFAULT;
            hasNick=false;
            sex_ = SEX_DEFAULT;
            hasSex=false;
            birthday_ = BIRTHDAY_DEFAULT;
            hasBirthday=false;
            country_ = COUNTRY_DEFAULT;
            hasCountry=false;
            province_ = PROVINCE_DEFAULT;
            hasProvince=false;
            city_ = CITY_DEFAULT;
            hasCity=false;
            lbsInfo = null;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes fields 1 to 18 in order. Each list writes one tagged string per non-null element,
         * so a null element is silently left out and the list read back is shorter.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasUid)
                output.writeInt64(UID_FIELD_NUMBER, uid_);
            if(hasHeight)
                output.writeInt32(HEIGHT_FIELD_NUMBER, height_);
            if(hasWeight)
                output.writeInt32(WEIGHT_FIELD_NUMBER, weight_);
            if(hasDatingMotto)
                output.writeString(DATINGMOTTO_FIELD_NUMBER, datingMotto_);
            if(datingIntent != null)
                output.writeMessage(DATINGINTENT_FIELD_NUMBER, datingIntent);
            if(tag != null) {
                for(int i = 0; i < tag.length; ++i) {
                    if(tag[i] != null) {
                        output.writeString(TAG_FIELD_NUMBER, tag[i]);
                    }
                }
            }
            if(goodat != null) {
                for(int i = 0; i < goodat.length; ++i) {
                    if(goodat[i] != null) {
                        output.writeString(GOODAT_FIELD_NUMBER, goodat[i]);
                    }
                }
            }
            if(interest != null) {
                for(int i = 0; i < interest.length; ++i) {
                    if(interest[i] != null) {
                        output.writeString(INTEREST_FIELD_NUMBER, interest[i]);
                    }
                }
            }
            if(hasSign)
                output.writeString(SIGN_FIELD_NUMBER, sign_);
            if(hasImid)
                output.writeInt64(IMID_FIELD_NUMBER, imid_);
            if(avatarInfo != null)
                output.writeMessage(AVATARINFO_FIELD_NUMBER, avatarInfo);
            if(hasNick)
                output.writeString(NICK_FIELD_NUMBER, nick_);
            if(hasSex)
                output.writeInt32(SEX_FIELD_NUMBER, sex_);
            if(hasBirthday)
                output.writeString(BIRTHDAY_FIELD_NUMBER, birthday_);
            if(hasCountry)
                output.writeInt32(COUNTRY_FIELD_NUMBER, country_);
            if(hasProvince)
                output.writeInt32(PROVINCE_FIELD_NUMBER, province_);
            if(hasCity)
                output.writeInt32(CITY_FIELD_NUMBER, city_);
            if(lbsInfo != null)
                output.writeMessage(LBSINFO_FIELD_NUMBER, lbsInfo);
            super.writeTo(output);
        }
        
        /**
         * Repeated string lists are sized as the total UTF-8 payload with length prefixes, plus
         * one tag byte for each non-null element. Tags 50, 58 and 66 each fit in one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasUid)
                size += CodedOutputByteBufferNano.computeInt64Size(UID_FIELD_NUMBER, uid_);
            if(hasHeight)
                size += CodedOutputByteBufferNano.computeInt32Size(HEIGHT_FIELD_NUMBER, height_);
            if(hasWeight)
                size += CodedOutputByteBufferNano.computeInt32Size(WEIGHT_FIELD_NUMBER, weight_);
            if(hasDatingMotto)
                size += CodedOutputByteBufferNano.computeStringSize(DATINGMOTTO_FIELD_NUMBER, datingMotto_);
            if(datingIntent != null)
                size += CodedOutputByteBufferNano.computeMessageSize(DATINGINTENT_FIELD_NUMBER, datingIntent);
            // Example: tag {"ab", null, "c"} counts 2 elements, with 3 + 2 payload bytes and 2 tag
            // bytes, 7 in all. The null is excluded, just as writeTo skips it.
            if(tag != null) {
                int length = 0;
                int count = 0;
                for(int i = 0; i < tag.length; ++i) {
                    String value = tag[i];
                    if(value != null) {
                        count++;
                        length += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                    }
                }
                size += length;
                // Counts one byte per non-null string for its field-6 tag. That holds only while
                // the field number stays at 15 or below.
                size += 1 * count;
            }
            if(goodat != null) {
                int length = 0;
                int count = 0;
                for(int i = 0; i < goodat.length; ++i) {
                    String value = goodat[i];
                    if(value != null) {
                        count++;
                        length += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                    }
                }
                size += length;
                // One tag byte per non-null goodat entry, for field 7.
                size += 1 * count;
            }
            if(interest != null) {
                int length = 0;
                int count = 0;
                for(int i = 0; i < interest.length; ++i) {
                    String value = interest[i];
                    if(value != null) {
                        count++;
                        length += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                    }
                }
                size += length;
                // One tag byte per non-null interest entry, for field 8.
                size += 1 * count;
            }
            if(hasSign)
                size += CodedOutputByteBufferNano.computeStringSize(SIGN_FIELD_NUMBER, sign_);
            if(hasImid)
                size += CodedOutputByteBufferNano.computeInt64Size(IMID_FIELD_NUMBER, imid_);
            if(avatarInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(AVATARINFO_FIELD_NUMBER, avatarInfo);
            if(hasNick)
                size += CodedOutputByteBufferNano.computeStringSize(NICK_FIELD_NUMBER, nick_);
            if(hasSex)
                size += CodedOutputByteBufferNano.computeInt32Size(SEX_FIELD_NUMBER, sex_);
            if(hasBirthday)
                size += CodedOutputByteBufferNano.computeStringSize(BIRTHDAY_FIELD_NUMBER, birthday_);
            if(hasCountry)
                size += CodedOutputByteBufferNano.computeInt32Size(COUNTRY_FIELD_NUMBER, country_);
            if(hasProvince)
                size += CodedOutputByteBufferNano.computeInt32Size(PROVINCE_FIELD_NUMBER, province_);
            if(hasCity)
                size += CodedOutputByteBufferNano.computeInt32Size(CITY_FIELD_NUMBER, city_);
            if(lbsInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(LBSINFO_FIELD_NUMBER, lbsInfo);
            return size;
        }
        
        /**
         * The local variable tag holds the wire tag and hides the tag field, so the field-6 case
         * below reaches the array as this.tag.
         */
        @Override
        public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Stores the uid as a signed 64-bit value. A later occurrence overwrites it.
                case 8:
                    uid_ = input.readInt64();
                    hasUid = true;
                    break;
                case 16:
                    height_ = input.readInt32();
                    hasHeight = true;
                    break;
                case 24:
                    weight_ = input.readInt32();
                    hasWeight = true;
                    break;
                // Reads a UTF-8 string for field 4 and marks it present.
                case 34:
                    datingMotto_ = input.readString();
                    hasDatingMotto = true;
                    break;
                // Creates the DatingIntent on first sight and otherwise merges into it.
                case 42:
                    if (datingIntent == null) {
                        datingIntent = new DatingIntent();
                    }
                    input.readMessage(datingIntent);
                    break;
                // Reads a run of consecutive field-6 strings in one pass and appends them to
                // this.tag. Example: 1 existing and 2 incoming give an array of 3.
                case 50:
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Must use this.tag, because the bare name tag here means the int wire tag.
                    int i = this.tag == null ? 0 : this.tag.length;
                    String[] newArray = new String[i + length];
                    if(i != 0) {
                        System.arraycopy(this.tag, 0, newArray, 0, i);
                    }
                    // Reads each string and consumes the tag before the next one, leaving the tag
                    // after the run for the outer readTag.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.tag = newArray;
                    break;
                // Handles the goodat list the same way. The suffix 1 on the locals only keeps
                // their names distinct within the shared switch scope.
                case 58:
                    int length1 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i1 = goodat == null ? 0 : goodat.length;
                    String[] newArray1 = new String[i1 + length1];
                    if(i1 != 0) {
                        System.arraycopy(goodat, 0, newArray1, 0, i1);
                    }
                    for(; i1 < newArray1.length - 1; ++i1) {
                        newArray1[i1] = input.readString();
                        input.readTag();
                    }
                    newArray1[i1] = input.readString();
                    goodat = newArray1;
                    break;
                // Handles the interest list. The locals carry the suffix 2 for the same scoping
                // reason.
                case 66:
                    int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i2 = interest == null ? 0 : interest.length;
                    String[] newArray2 = new String[i2 + length2];
                    if(i2 != 0) {
                        System.arraycopy(interest, 0, newArray2, 0, i2);
                    }
                    for(; i2 < newArray2.length - 1; ++i2) {
                        newArray2[i2] = input.readString();
                        input.readTag();
                    }
                    newArray2[i2] = input.readString();
                    interest = newArray2;
                    break;
                case 74:
                    sign_ = input.readString();
                    hasSign = true;
                    break;
                case 80:
                    imid_ = input.readInt64();
                    hasImid = true;
                    break;
                // Creates the avatar PhotoInfo on first sight and otherwise merges into it.
                case 90:
                    if (avatarInfo == null) {
                        avatarInfo = new PhotoInfo();
                    }
                    input.readMessage(avatarInfo);
                    break;
                case 98:
                    nick_ = input.readString();
                    hasNick = true;
                    break;
                case 104:
                    sex_ = input.readInt32();
                    hasSex = true;
                    break;
                case 114:
                    birthday_ = input.readString();
                    hasBirthday = true;
                    break;
                case 120:
                    country_ = input.readInt32();
                    hasCountry = true;
                    break;
                // Two-byte tag 128 for field 16. readTag returns the full decoded value, so the
                // case label is simply 128.
                case 128:
                    province_ = input.readInt32();
                    hasProvince = true;
                    break;
                // Tag 136 for field 17, also two bytes on the wire.
                case 136:
                    city_ = input.readInt32();
                    hasCity = true;
                    break;
                // Tag 146 for field 18. It creates the LBSInfo on first sight and otherwise merges
                // into it.
                case 146:
                    if (lbsInfo == null) {
                        lbsInfo = new FriendCommon.LBSInfo();
                    }
                    input.readMessage(lbsInfo);
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh profile. Lists not present on the wire stay as the shared empty string
         * array.
         */
        public static UserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfile().mergeFrom(input);
        }
        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfile(), data);
        }
    }
    /**
     * Activity snapshot embedded in UserProfileExtra at field 14: one unsigned 32-bit status and
     * two unsigned 64-bit channel ids.
     */
    public final static class UserActInfo extends MessageNano {
        private static volatile UserActInfo[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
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
        
        //活跃状态
        private int actStatus_ ;
        /**
         * Presence flag for actStatus_, so a status of 0 can still be sent.
         */
        private boolean hasActStatus;
        /**
         * Field 1 gives the tag 8.
         */
        private static final int ACTSTATUS_FIELD_NUMBER = 1;
        public boolean hasActStatus(){return hasActStatus;};     
        public int getActStatus(){ return this.actStatus_;};
        /**
         * Marks present. The int is written as an unsigned varint.
         */
        public UserActInfo setActStatus(int actStatus) {
            this.actStatus_ = actStatus;
            hasActStatus = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserActInfo clearActStatus(){
            actStatus_ = ACTSTATUS_DEFAULT;
            hasActStatus = false;
            return this;
        };
        private static final int ACTSTATUS_DEFAULT = 0 ;
        
        //用户所在的主频道
        private long sid_ ;
        /**
         * Presence flag for sid_.
         */
        private boolean hasSid;
        /**
         * Field 2 gives the tag 16.
         */
        private static final int SID_FIELD_NUMBER = 2;
        public boolean hasSid(){return hasSid;};     
        public long getSid(){ return this.sid_;};
        /**
         * Marks present. A negative long takes ten bytes as an unsigned varint.
         */
        public UserActInfo setSid(long sid) {
            this.sid_ = sid;
            hasSid = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserActInfo clearSid(){
            sid_ = SID_DEFAULT;
            hasSid = false;
            return this;
        };
        private static final int SID_DEFAULT = 0 ;
        
        //用户所在的子频道
        private long ssid_ ;
        /**
         * Presence flag for ssid_.
         */
        private boolean hasSsid;
        /**
         * Field 3 gives the tag 24.
         */
        private static final int SSID_FIELD_NUMBER = 3;
        public boolean hasSsid(){return hasSsid;};     
        public long getSsid(){ return this.ssid_;};
        /**
         * Marks present and returns this.
         */
        public UserActInfo setSsid(long ssid) {
            this.ssid_ = ssid;
            hasSsid = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public UserActInfo clearSsid(){
            ssid_ = SSID_DEFAULT;
            hasSsid = false;
            return this;
        };
        private static final int SSID_DEFAULT = 0 ;
        
        /**
         * Calls clear() so all three fields start at 0 and absent.
         */
        public UserActInfo() {
            clear();
        }

        /**
         * Zeroes all three fields, clears their flags and marks the size as uncomputed.
         */
        public UserActInfo clear() {
            actStatus_ = ACTSTATUS_DEFAULT;
            hasActStatus=false;
            sid_ = SID_DEFAULT;
            hasSid=false;
            ssid_ = SSID_DEFAULT;
            hasSsid=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits each field only when its flag is set, in field order 1 to 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasActStatus)
                output.writeUInt32(ACTSTATUS_FIELD_NUMBER, actStatus_);
            if(hasSid)
                output.writeUInt64(SID_FIELD_NUMBER, sid_);
            if(hasSsid)
                output.writeUInt64(SSID_FIELD_NUMBER, ssid_);
            super.writeTo(output);
        }
        
        /**
         * Example: status 1 and sid 1000 give 2 + 3 = 5 bytes, since 1000 needs a two-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasActStatus)
                size += CodedOutputByteBufferNano.computeUInt32Size(ACTSTATUS_FIELD_NUMBER, actStatus_);
            if(hasSid)
                size += CodedOutputByteBufferNano.computeUInt64Size(SID_FIELD_NUMBER, sid_);
            if(hasSsid)
                size += CodedOutputByteBufferNano.computeUInt64Size(SSID_FIELD_NUMBER, ssid_);
            return size;
        }
        
        /**
         * Tags 8, 16 and 24 overwrite their fields. Any other tag is skipped.
         */
        @Override
        public UserActInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8:
                    actStatus_ = input.readUInt32();
                    hasActStatus = true;
                    break;
                case 16:
                    sid_ = input.readUInt64();
                    hasSid = true;
                    break;
                case 24:
                    ssid_ = input.readUInt64();
                    hasSsid = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh activity message from the stream.
         */
        public static UserActInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserActInfo().mergeFrom(input);
        }
        public static UserActInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserActInfo(), data);
        }
        
    }
    /**
     * One photo: a URL, an unsigned review status, width and height, and a high-definition flag.
     * It is used singly as an avatar and in the repeated lists of three other messages.
     */
    public final static class PhotoInfo extends MessageNano {
        private static volatile PhotoInfo[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. Three clear() methods in this file use it
         * as the empty photo list.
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
        
        //照片url
        private String url_ ;
        /**
         * Presence flag for url_, so an empty URL is distinct from an absent one.
         */
        private boolean hasUrl;
        /**
         * Field 1, a string, gives the tag 10.
         */
        private static final int URL_FIELD_NUMBER = 1;
        public boolean hasUrl(){return hasUrl;};     
        public String getUrl(){ return this.url_;};
        /**
         * Rejects null with NullPointerException and leaves the previous value in place.
         */
        public PhotoInfo setUrl(String url) {
            if(url == null) throw new NullPointerException();
            this.url_ = url;
            hasUrl = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public PhotoInfo clearUrl(){
            url_ = URL_DEFAULT;
            hasUrl = false;
            return this;
        };
        private static final String URL_DEFAULT = "" ;
        
        //审核状态
        private int reviewStatus_ ;
        /**
         * Presence flag for reviewStatus_.
         */
        private boolean hasReviewStatus;
        /**
         * Field 2 gives the tag 16.
         */
        private static final int REVIEWSTATUS_FIELD_NUMBER = 2;
        public boolean hasReviewStatus(){return hasReviewStatus;};     
        public int getReviewStatus(){ return this.reviewStatus_;};
        /**
         * Marks present. The int is written as an unsigned varint.
         */
        public PhotoInfo setReviewStatus(int reviewStatus) {
            this.reviewStatus_ = reviewStatus;
            hasReviewStatus = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public PhotoInfo clearReviewStatus(){
            reviewStatus_ = REVIEWSTATUS_DEFAULT;
            hasReviewStatus = false;
            return this;
        };
        private static final int REVIEWSTATUS_DEFAULT = 0 ;
        
        //图片宽度
        private int photoWidth_ ;
        /**
         * Presence flag for photoWidth_.
         */
        private boolean hasPhotoWidth;
        /**
         * Field 3 gives the tag 24.
         */
        private static final int PHOTOWIDTH_FIELD_NUMBER = 3;
        public boolean hasPhotoWidth(){return hasPhotoWidth;};     
        public int getPhotoWidth(){ return this.photoWidth_;};
        /**
         * Marks present. A negative width encodes in five bytes and reads back as the same int.
         */
        public PhotoInfo setPhotoWidth(int photoWidth) {
            this.photoWidth_ = photoWidth;
            hasPhotoWidth = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public PhotoInfo clearPhotoWidth(){
            photoWidth_ = PHOTOWIDTH_DEFAULT;
            hasPhotoWidth = false;
            return this;
        };
        private static final int PHOTOWIDTH_DEFAULT = 0 ;
        
        //图片高度
        private int photoHeight_ ;
        /**
         * Presence flag for photoHeight_.
         */
        private boolean hasPhotoHeight;
        /**
         * Field 4 gives the tag 32.
         */
        private static final int PHOTOHEIGHT_FIELD_NUMBER = 4;
        public boolean hasPhotoHeight(){return hasPhotoHeight;};     
        public int getPhotoHeight(){ return this.photoHeight_;};
        /**
         * Marks present and returns this.
         */
        public PhotoInfo setPhotoHeight(int photoHeight) {
            this.photoHeight_ = photoHeight;
            hasPhotoHeight = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public PhotoInfo clearPhotoHeight(){
            photoHeight_ = PHOTOHEIGHT_DEFAULT;
            hasPhotoHeight = false;
            return this;
        };
        private static final int PHOTOHEIGHT_DEFAULT = 0 ;
        
        //是否高清图
        private boolean hdPhoto_ ;
        /**
         * Presence flag that lets false be sent explicitly: setHdPhoto(false) writes field 5 with
         * value 0, and a reader can tell that from an absent field through hasHdPhoto.
         */
        private boolean hasHdPhoto;
        /**
         * Field 5 gives the tag 40.
         */
        private static final int HDPHOTO_FIELD_NUMBER = 5;
        public boolean hasHdPhoto(){return hasHdPhoto;};     
        public boolean getHdPhoto(){ return this.hdPhoto_;};
        /**
         * Marks present whatever the boolean value.
         */
        public PhotoInfo setHdPhoto(boolean hdPhoto) {
            this.hdPhoto_ = hdPhoto;
            hasHdPhoto = true;
            return this;
        }
        /**
         * Restores false and clears the flag.
         */
        public PhotoInfo clearHdPhoto(){
            hdPhoto_ = HDPHOTO_DEFAULT;
            hasHdPhoto = false;
            return this;
        };
        /**
         * False is also the value getHdPhoto returns when the field never appeared.
         */
        private static final boolean HDPHOTO_DEFAULT = false ;
        
        /**
         * Calls clear() so every field starts at its default and absent.
         */
        public PhotoInfo() {
            clear();
        }

        /**
         * Resets all five fields, clears their flags and marks the size as uncomputed.
         */
        public PhotoInfo clear() {
            url_ = URL_DEFAULT;
            hasUrl=false;
            reviewStatus_ = REVIEWSTATUS_DEFAULT;
            hasReviewStatus=false;
            photoWidth_ = PHOTOWIDTH_DEFAULT;
            hasPhotoWidth=false;
            photoHeight_ = PHOTOHEIGHT_DEFAULT;
            hasPhotoHeight=false;
            hdPhoto_ = HDPHOTO_DEFAULT;
            hasHdPhoto=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Emits each field when flagged, in field order. The boolean takes one value byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasUrl)
                output.writeString(URL_FIELD_NUMBER, url_);
            if(hasReviewStatus)
                output.writeUInt32(REVIEWSTATUS_FIELD_NUMBER, reviewStatus_);
            if(hasPhotoWidth)
                output.writeUInt32(PHOTOWIDTH_FIELD_NUMBER, photoWidth_);
            if(hasPhotoHeight)
                output.writeUInt32(PHOTOHEIGHT_FIELD_NUMBER, photoHeight_);
            if(hasHdPhoto)
                output.writeBool(HDPHOTO_FIELD_NUMBER, hdPhoto_);
            super.writeTo(output);
        }
        
        /**
         * Example: url "ab" and hdPhoto true give 1 + 1 + 2 = 4 bytes for the string, plus 2 for
         * the bool, 6 in all.
         */
        @Override
        protected int computeSerializedSize() {
             int size = super.computeSerializedSize();
            if(hasUrl)
                size += CodedOutputByteBufferNano.computeStringSize(URL_FIELD_NUMBER, url_);
            if(hasReviewStatus)
                size += CodedOutputByteBufferNano.computeUInt32Size(REVIEWSTATUS_FIELD_NUMBER, reviewStatus_);
            if(hasPhotoWidth)
                size += CodedOutputByteBufferNano.computeUInt32Size(PHOTOWIDTH_FIELD_NUMBER, photoWidth_);
            if(hasPhotoHeight)
                size += CodedOutputByteBufferNano.computeUInt32Size(PHOTOHEIGHT_FIELD_NUMBER, photoHeight_);
            if(hasHdPhoto)
                size += CodedOutputByteBufferNano.computeBoolSize(HDPHOTO_FIELD_NUMBER, hdPhoto_);
            return size;
        }
        
        /**
         * Tags 10 to 40 map to fields 1 to 5. A later occurrence of a field overwrites the earlier
         * one.
         */
        @Override
        public PhotoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Reads a UTF-8 string and marks it present.
                case 10:
                    url_ = input.readString();
                    hasUrl = true;
                    break;
                case 16:
                    reviewStatus_ = input.readUInt32();
                    hasReviewStatus = true;
                    break;
                case 24:
                    photoWidth_ = input.readUInt32();
                    hasPhotoWidth = true;
                    break;
                case 32:
                    photoHeight_ = input.readUInt32();
                    hasPhotoHeight = true;
                    break;
                // readBool treats any non-zero varint as true.
                case 40:
                    hdPhoto_ = input.readBool();
                    hasHdPhoto = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh photo from the stream.
         */
        public static PhotoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PhotoInfo().mergeFrom(input);
        }
        public static PhotoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoInfo(), data);
        }
        
    }
    /**
     * Three optional free-text strings embedded in UserProfile at field 5.
     */
    public final static class DatingIntent extends MessageNano {
        private static volatile DatingIntent[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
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
        
        //交友昵称
        private String mynick_ ;
        /**
         * Presence flag for mynick_.
         */
        private boolean hasMynick;
        /**
         * Field 1 gives the tag 10.
         */
        private static final int MYNICK_FIELD_NUMBER = 1;
        public boolean hasMynick(){return hasMynick;};     
        public String getMynick(){ return this.mynick_;};
        /**
         * Rejects null and marks the string present.
         */
        public DatingIntent setMynick(String mynick) {
            if(mynick == null) throw new NullPointerException();
            this.mynick_ = mynick;
            hasMynick = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public DatingIntent clearMynick(){
            mynick_ = MYNICK_DEFAULT;
            hasMynick = false;
            return this;
        };
        private static final String MYNICK_DEFAULT = "" ;
        
        //寻找对象
        private String looking_ ;
        /**
         * Presence flag for looking_.
         */
        private boolean hasLooking;
        /**
         * Field 2 gives the tag 18.
         */
        private static final int LOOKING_FIELD_NUMBER = 2;
        public boolean hasLooking(){return hasLooking;};     
        public String getLooking(){ return this.looking_;};
        /**
         * Rejects null before storing.
         */
        public DatingIntent setLooking(String looking) {
            if(looking == null) throw new NullPointerException();
            this.looking_ = looking;
            hasLooking = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public DatingIntent clearLooking(){
            looking_ = LOOKING_DEFAULT;
            hasLooking = false;
            return this;
        };
        private static final String LOOKING_DEFAULT = "" ;
        
        //我想干嘛
        private String todo_ ;
        private boolean hasTodo;
        /**
         * Field 3 gives the tag 26.
         */
        private static final int TODO_FIELD_NUMBER = 3;
        public boolean hasTodo(){return hasTodo;};     
        public String getTodo(){ return this.todo_;};
        /**
         * Rejects null and marks the string present.
         */
        public DatingIntent setTodo(String todo) {
            if(todo == null) throw new NullPointerException();
            this.todo_ = todo;
            hasTodo = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public DatingIntent clearTodo(){
            todo_ = TODO_DEFAULT;
            hasTodo = false;
            return this;
        };
        private static final String TODO_DEFAULT = "" ;
        
        /**
         * Calls clear() so all three strings start empty and absent.
         */
        public DatingIntent() {
            clear();
        }

        /**
         * Restores all three strings to empty, clears their flags and marks the size as
         * uncomputed.
         */
        public DatingIntent clear() {
            mynick_ = MYNICK_DEFAULT;
            hasMynick=false;
            looking_ = LOOKING_DEFAULT;
            hasLooking=false;
            todo_ = TODO_DEFAULT;
            hasTodo=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes each flagged string in field order, including empty strings whose flag is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasMynick)
                output.writeString(MYNICK_FIELD_NUMBER, mynick_);
            if(hasLooking)
                output.writeString(LOOKING_FIELD_NUMBER, looking_);
            if(hasTodo)
                output.writeString(TODO_FIELD_NUMBER, todo_);
            super.writeTo(output);
        }
        
        /**
         * Each string adds a tag byte, a length varint and its UTF-8 bytes. A CJK character takes
         * three bytes, so a two-character value adds 1 + 1 + 6 = 8.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasMynick)
                size += CodedOutputByteBufferNano.computeStringSize(MYNICK_FIELD_NUMBER, mynick_);
            if(hasLooking)
                size += CodedOutputByteBufferNano.computeStringSize(LOOKING_FIELD_NUMBER, looking_);
            if(hasTodo)
                size += CodedOutputByteBufferNano.computeStringSize(TODO_FIELD_NUMBER, todo_);
            return size;
        }
        
        /**
         * String tags 10, 18 and 26 overwrite their fields. Unknown tags are skipped.
         */
        @Override
        public DatingIntent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10:
                    mynick_ = input.readString();
                    hasMynick = true;
                    break;
                case 18:
                    looking_ = input.readString();
                    hasLooking = true;
                    break;
                case 26:
                    todo_ = input.readString();
                    hasTodo = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh dating intent from the stream.
         */
        public static DatingIntent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DatingIntent().mergeFrom(input);
        }
        public static DatingIntent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DatingIntent(), data);
        }
        
    }
    /**
     * Status header shared by all three response bodies: an unsigned return code and a message
     * string, each with its own has-flag.
     */
    public final static class ResponseHeader extends MessageNano {
        private static volatile ResponseHeader[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array of this type.
         */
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
        
        //返回码
        private int respCode_ ;
        /**
         * Presence flag, so a code of 0 is sent only after setRespCode or after parsing one.
         */
        private boolean hasRespCode;
        /**
         * Field 1 gives the tag 8.
         */
        private static final int RESPCODE_FIELD_NUMBER = 1;
        public boolean hasRespCode(){return hasRespCode;};     
        public int getRespCode(){ return this.respCode_;};
        /**
         * Marks present. The int is written as an unsigned varint, so a negative code reads back
         * unchanged but takes five bytes.
         */
        public ResponseHeader setRespCode(int respCode) {
            this.respCode_ = respCode;
            hasRespCode = true;
            return this;
        }
        /**
         * Restores 0 and clears the flag.
         */
        public ResponseHeader clearRespCode(){
            respCode_ = RESPCODE_DEFAULT;
            hasRespCode = false;
            return this;
        };
        private static final int RESPCODE_DEFAULT = 0 ;
        
        //返回信息
        private String respMsg_ ;
        /**
         * Presence flag for respMsg_.
         */
        private boolean hasRespMsg;
        /**
         * Field 2, a string, gives the tag 18.
         */
        private static final int RESPMSG_FIELD_NUMBER = 2;
        public boolean hasRespMsg(){return hasRespMsg;};     
        public String getRespMsg(){ return this.respMsg_;};
        /**
         * Rejects null before changing any state.
         */
        public ResponseHeader setRespMsg(String respMsg) {
            if(respMsg == null) throw new NullPointerException();
            this.respMsg_ = respMsg;
            hasRespMsg = true;
            return this;
        }
        /**
         * Restores the empty string and clears the flag.
         */
        public ResponseHeader clearRespMsg(){
            respMsg_ = RESPMSG_DEFAULT;
            hasRespMsg = false;
            return this;
        };
        private static final String RESPMSG_DEFAULT = "" ;
        
        /**
         * Calls clear() so both fields start at their defaults and absent.
         */
        public ResponseHeader() {
            clear();
        }

        /**
         * Resets both fields, clears their flags and marks the size as uncomputed.
         */
        public ResponseHeader clear() {
            respCode_ = RESPCODE_DEFAULT;
            hasRespCode=false;
            respMsg_ = RESPMSG_DEFAULT;
            hasRespMsg=false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes the code and then the message, each only when flagged.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(hasRespCode)
                output.writeUInt32(RESPCODE_FIELD_NUMBER, respCode_);
            if(hasRespMsg)
                output.writeString(RESPMSG_FIELD_NUMBER, respMsg_);
            super.writeTo(output);
        }
        
        /**
         * Example: code 0 set with message "ok" gives 2 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(hasRespCode)
                size += CodedOutputByteBufferNano.computeUInt32Size(RESPCODE_FIELD_NUMBER, respCode_);
            if(hasRespMsg)
                size += CodedOutputByteBufferNano.computeStringSize(RESPMSG_FIELD_NUMBER, respMsg_);
            return size;
        }
        
        /**
         * Tag 8 sets the code and tag 18 sets the message. Anything else is skipped.
         */
        @Override
        public ResponseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8:
                    respCode_ = input.readUInt32();
                    hasRespCode = true;
                    break;
                case 18:
                    respMsg_ = input.readString();
                    hasRespMsg = true;
                    break;
                }
            }
        }
        
        /**
         * Parses a fresh header from the stream.
         */
        public static ResponseHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResponseHeader().mergeFrom(input);
        }
        public static ResponseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResponseHeader(), data);
        }
        
    }

    /**
     * Constants declared in an interface are implicitly public static final. This interface gives
     * two values; vipCostType_ is a plain int field and does not refer to these names.
     */
    public interface VipCostType {
        //月度费用
        int kCostTypeMonth = 0;

        //年度费用
        int kCostTypeYear = 1;

    }

    /**
     * Packet type codes written in hexadecimal. After kInvalid_Protocol, which is 0, the six codes
     * are consecutive, and each response code is one greater than its request code.
     */
    public interface PacketType {
        //无效协议
        int kInvalid_Protocol = 0;

        //获取档案信息
        int kBatchGetUserProfileReq = 0xE75;

        //获取档案信息回包
        int kBatchGetUserProfileResp = 0xE76;

        //请求照片
        int kGetUserPhotoReq = 0xE77;

        //请求照片回包
        int kGetUserPhotoResp = 0xE78;

        //请求用户档案扩展信息
        int kGetUserProfileDetailReq = 0xE79;

        //请求用户档案扩展信息回包
        int kGetUserProfileDetailResp = 0xE7A;

    }
}
