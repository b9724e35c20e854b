package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is implicitly public and static because it is declared inside an interface.
 */
public interface FtsRoom {
    /**
     * Envelope carrying a header, a uri and one field for each request, response and broadcast
     * message.
     */
    final class FtsRoomProto extends MessageNano {
        /**
         * volatile makes the lazily created array visible to other threads once it is published.
         */
        private static volatile FtsRoomProto[] _emptyArray;
        public FtsCommon.PHeader header;
        public int uri;

        /**
         * Returns one shared zero-length array, created on first use. The second null check under
         * the lock stops two threads that both saw null from each creating one.
         */
        public static FtsRoomProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FtsRoomProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserCreateRoomReq createRoomReq;
        public PUserCreateRoomRes createRoomRes;
        public PUserLoginRoomReq userLoginRoomReq;
        public PUserLoginRoomRes userLoginRoomRes;
        public PUserLogoutRoomReq userLogoutRoomReq;
        public PUserLogoutRoomRes userLogoutRoomRes;
        public PGetRoomInfoReq getRoomInfoReq;
        public PGetRoomInfoRes getRoomInfoRes;
        public PUpdateRoomInfoReq updateRoomInfoReq;
        public PUpdateRoomInfoRes updateRoomInfoRes;
        public PGetRoomListReq getRoomListReq;
        public PGetRoomListRes getRoomListRes;
        public PGetRoomParticipantReq getRoomParticipantReq;
        public PGetRoomParticipantRes getRoomParticipantRes;
        public PUserChangeSeatReq userChangeSeatReq;
        public PUserChangeSeatRes userChangeSeatRes;
        public PSetSeatUserStatusReq setSeatUserStatusReq;
        public PSetSeatUserStatusRes setSeatUserStatusRes;
        public PKickUserOutRoomReq kickUserOutRoomReq;
        public PKickUserOutRoomRes kickUserOutRoomRes;
        public PReportRoomReq reportRoomReq;
        public PReportRoomRes reportRoomRes;
        public PHeartbeatReq heartBeatReq;
        public PHeartbeatRes heartBeatRes;
        public PChangeRoomStatReq changeRoomStatReq;
        public PChangeRoomStatRes changeRoomStatRes;
        public PGetLabelsReq getLabelsReq;
        public PGetLabelsRes getLabelsRes;
        public PGetRandomNameReq getRandomNameReq;
        public PGetRandomNameRes getRandomNameRes;
        public PGetRoomInfoByUidReq getRoomInfoByUidReq;
        public PGetRoomInfoByUidRes getRoomInfoByUidRes;
        public PVerifyCallbackReq verifyCallbackReq;
        public PVerifyCallbackRes verifyCallbackRes;
        public PGetRoomInfoByVidReq getRoomInfoByVidReq;
        public PGetRoomInfoByVidRes getRoomInfoByVidRes;
        public PMasterChangeSeatReq masterChangeSeatReq;
        public PMasterChangeSeatRes masterChangeSeatRes;
        public PMasterSetSeatStatusReq masterSetSeatStatusReq;
        public PMasterSetSeatStatusRes masterSetSeatStatusRes;
        public PUserInOutRoomBroadcast userInOutRoomBroadcast;
        public PRoomInfoUpdatedBroadcast roomInfoUpdatedBroadcast;
        public PSeatsInfoBroadcast seatsInfoBroadcast;
        public PChangeRoomStatBroadcast changeRoomStatBroadcast;
        public PTopicBroadcast topicBroadcast;

        public FtsRoomProto() {
            clear();
        }

        /**
         * uri resets to 1 rather than 0, and every payload message goes back to null.
         */
        public FtsRoomProto clear() {
            uri = 1;
            header = null;
            createRoomReq = null;
            createRoomRes = null;
            userLoginRoomReq = null;
            userLoginRoomRes = null;
            userLogoutRoomReq = null;
            userLogoutRoomRes = null;
            getRoomInfoReq = null;
            getRoomInfoRes = null;
            updateRoomInfoReq = null;
            updateRoomInfoRes = null;
            getRoomListReq = null;
            getRoomListRes = null;
            getRoomParticipantReq = null;
            getRoomParticipantRes = null;
            userChangeSeatReq = null;
            userChangeSeatRes = null;
            setSeatUserStatusReq = null;
            setSeatUserStatusRes = null;
            kickUserOutRoomReq = null;
            kickUserOutRoomRes = null;
            reportRoomReq = null;
            reportRoomRes = null;
            heartBeatReq = null;
            heartBeatRes = null;
            changeRoomStatReq = null;
            changeRoomStatRes = null;
            getLabelsReq = null;
            getLabelsRes = null;
            getRandomNameReq = null;
            getRandomNameRes = null;
            getRoomInfoByUidReq = null;
            getRoomInfoByUidRes = null;
            verifyCallbackReq = null;
            verifyCallbackRes = null;
            getRoomInfoByVidReq = null;
            getRoomInfoByVidRes = null;
            masterChangeSeatReq = null;
            masterChangeSeatRes = null;
            masterSetSeatStatusReq = null;
            masterSetSeatStatusRes = null;
            userInOutRoomBroadcast = null;
            roomInfoUpdatedBroadcast = null;
            seatsInfoBroadcast = null;
            changeRoomStatBroadcast = null;
            topicBroadcast = null;
            cachedSize = -1;
            return this;
        }
    }

    final class PUserCreateRoomReq extends MessageNano {
        private static volatile PUserCreateRoomReq[] _emptyArray;
        private int bitField0_;
        private String roomName_;
        public FtsCommon.Label[] labels;

        public static PUserCreateRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserCreateRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null is rejected so that a set presence bit always comes with a real string for writeTo.
         */
        public PUserCreateRoomReq setRoomName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            roomName_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clearing both resets the value and drops the presence bit, so the field disappears from
         * the output and hasRoomName turns false.
         */
        public PUserCreateRoomReq clearRoomName() {
            roomName_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasRoomName() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getRoomName() {
            return roomName_;
        }

        public PUserCreateRoomReq() {
            clear();
        }

        /**
         * Restores every field to its default. The constructor calls this, so defaults are defined
         * only here.
         */
        public PUserCreateRoomReq clear() {
            bitField0_ = 0;
            roomName_ = "";
            // labels starts as the shared zero-length array rather than null, so callers can
            // iterate it without a null check.
            labels = FtsCommon.Label.emptyArray();
            // A cachedSize of -1 makes the next size query recompute instead of reusing a size
            // from before the clear.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // roomName is written only when its presence bit is set, so an explicitly set "" is
            // still sent while a cleared name is not.
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, roomName_);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    // Null entries in labels are silently left out of the output, so a round trip
                    // can return fewer labels than were set.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * This must test exactly the same fields and conditions as writeTo, including skipping
         * null labels. Otherwise the cached size disagrees with the bytes actually written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, roomName_);
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    FtsCommon.Label element = labels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public PUserCreateRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, ORed with the wire type. Here
                // 10 is field 1 length-delimited and 18 is field 2 length-delimited. readTag
                // returns 0 at end of input, which ends the merge.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    roomName_ = input.readString();
                    bitField0_ |= 0x1;
                    continue;
                }
                if (tag == 18) {
                    // Counts how many consecutive tag-18 entries start here, then rewinds, so one
                    // array can hold the whole run. Example: 2 labels kept from an earlier merge
                    // plus 3 on the wire give an array of 5, with 2 copied and 3 parsed.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New elements are appended after any labels already present, so merging twice
                    // accumulates labels instead of replacing them.
                    int i = labels == null ? 0 : labels.length;
                    FtsCommon.Label[] newArray = new FtsCommon.Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(labels, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // tag-18 header, which the counted run says is there.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FtsCommon.Label();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming a tag, so the outer loop's
                    // readTag sees whatever field follows the run.
                    newArray[i] = new FtsCommon.Label();
                    input.readMessage(newArray[i]);
                    labels = newArray;
                    continue;
                }
                // An unrecognised field is skipped. A false return, as for an end-group tag, ends
                // this message instead.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh instance, so nothing from an earlier message is merged in.
         */
        public static PUserCreateRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserCreateRoomReq().mergeFrom(input);
        }

        /**
         * The byte-array form starts from a fresh instance. Parse failures surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static PUserCreateRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserCreateRoomReq(), data);
        }
    }

    final class PUserCreateRoomRes extends MessageNano {
        private static volatile PUserCreateRoomRes[] _emptyArray;
        public FtsCommon.RoomInfo roomInfo;

        public static PUserCreateRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserCreateRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserCreateRoomRes() {
            clear();
        }

        public PUserCreateRoomRes clear() {
            roomInfo = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
            }
            return size;
        }

        /**
         * A response with no field 1 leaves roomInfo null, so readers must check it before use.
         */
        public PUserCreateRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing roomInfo is merged into rather than replaced. A repeated field 1
                    // therefore combines with the earlier value instead of overwriting it.
                    if (roomInfo == null) {
                        roomInfo = new FtsCommon.RoomInfo();
                    }
                    input.readMessage(roomInfo);
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PUserCreateRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserCreateRoomRes().mergeFrom(input);
        }

        public static PUserCreateRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserCreateRoomRes(), data);
        }
    }

    final class PUserLoginRoomReq extends MessageNano {
        private static volatile PUserLoginRoomReq[] _emptyArray;
        private int bitField0_;
        private String passwd_;
        private int province_;
        private int city_;
        public FtsCommon.RoomId roomid;

        public static PUserLoginRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLoginRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserLoginRoomReq setPasswd(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            passwd_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public PUserLoginRoomReq clearPasswd() {
            passwd_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasPasswd() {
            return (bitField0_ & 0x1) != 0;
        }

        public String getPasswd() {
            return passwd_;
        }

        /**
         * Setting any value, including 0, sets the presence bit, so 0 is then sent explicitly.
         */
        public PUserLoginRoomReq setProvince(int value) {
            province_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public PUserLoginRoomReq clearProvince() {
            province_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public boolean hasProvince() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getProvince() {
            return province_;
        }

        public PUserLoginRoomReq setCity(int value) {
            city_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public PUserLoginRoomReq clearCity() {
            city_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public boolean hasCity() {
            return (bitField0_ & 0x4) != 0;
        }

        public int getCity() {
            return city_;
        }

        public PUserLoginRoomReq() {
            clear();
        }

        public PUserLoginRoomReq clear() {
            bitField0_ = 0;
            roomid = null;
            passwd_ = "";
            province_ = 0;
            city_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order, each only when present. A null
         * roomid is omitted entirely.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomid != null) {
                output.writeMessage(1, roomid);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(2, passwd_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // province and city are unsigned 32-bit on the wire but held in a Java int. A wire
                // value of 4294967295 therefore reads back as -1, and negative ints are written as
                // large unsigned values.
                output.writeUInt32(3, province_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(4, city_);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomid != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomid);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, passwd_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, province_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, city_);
            }
            return size;
        }

        /**
         * Unknown tags are skipped, so a newer sender's extra fields do not break parsing here.
         */
        public PUserLoginRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Field tags 10 and 18 are length-delimited (fields 1 and 2). Tags 24 and 32 are
                // varints (fields 3 and 4).
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                city_ = input.readUInt32();
                                bitField0_ |= 0x4;
                            }
                        } else {
                            province_ = input.readUInt32();
                            bitField0_ |= 0x2;
                        }
                    } else {
                        passwd_ = input.readString();
                        bitField0_ |= 0x1;
                    }
                } else {
                    // Like roomInfo in the responses, an existing roomid is merged into, so a
                    // second occurrence updates fields instead of replacing the object.
                    if (roomid == null) {
                        roomid = new FtsCommon.RoomId();
                    }
                    input.readMessage(roomid);
                }
            }
        }

        public static PUserLoginRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserLoginRoomReq().mergeFrom(input);
        }

        public static PUserLoginRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLoginRoomReq(), data);
        }
    }

    final class PUserLoginRoomRes extends MessageNano {
        private static volatile PUserLoginRoomRes[] _emptyArray;
        private int bitField0_;
        private int masterHeartbeat_;
        private int guestHeartbeat_;
        private int userHeartbeat_;
        public FtsCommon.RoomInfo roomInfo;

        public static PUserLoginRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserLoginRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Each heartbeat value has its own presence bit: 0x1 master, 0x2 guest, 0x4 user. The bits
         * must match those tested in writeTo and computeSerializedSize.
         */
        public PUserLoginRoomRes setMasterHeartbeat(int value) {
            masterHeartbeat_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public PUserLoginRoomRes clearMasterHeartbeat() {
            masterHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public boolean hasMasterHeartbeat() {
            return (bitField0_ & 0x1) != 0;
        }

        public int getMasterHeartbeat() {
            return masterHeartbeat_;
        }

        public PUserLoginRoomRes setGuestHeartbeat(int value) {
            guestHeartbeat_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public PUserLoginRoomRes clearGuestHeartbeat() {
            guestHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public boolean hasGuestHeartbeat() {
            return (bitField0_ & 0x2) != 0;
        }

        public int getGuestHeartbeat() {
            return guestHeartbeat_;
        }

        public PUserLoginRoomRes setUserHeartbeat(int value) {
            userHeartbeat_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public PUserLoginRoomRes clearUserHeartbeat() {
            userHeartbeat_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public boolean hasUserHeartbeat() {
            return (bitField0_ & 0x4) != 0;
        }

        public int getUserHeartbeat() {
            return userHeartbeat_;
        }

        public PUserLoginRoomRes() {
            clear();
        }

        public PUserLoginRoomRes clear() {
            bitField0_ = 0;
            roomInfo = null;
            masterHeartbeat_ = 0;
            guestHeartbeat_ = 0;
            userHeartbeat_ = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomInfo != null) {
                output.writeMessage(1, roomInfo);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(2, masterHeartbeat_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(3, guestHeartbeat_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(4, userHeartbeat_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field. A field added to one must be added to the other.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, masterHeartbeat_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, guestHeartbeat_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, userHeartbeat_);
            }
            return size;
        }

        /**
         * Heartbeat fields left absent on the wire keep the default 0 with their presence bit
         * clear. Use the has methods to tell "absent" from "sent as 0".
         */
        public PUserLoginRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 (length-delimited). Tags 16, 24 and 32 are the varint fields
                // 2, 3 and 4.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                userHeartbeat_ = input.readUInt32();
                                bitField0_ |= 0x4;
                            }
                        } else {
                            guestHeartbeat_ = input.readUInt32();
                            bitField0_ |= 0x2;
                        }
                    } else {
                        masterHeartbeat_ = input.readUInt32();
                        bitField0_ |= 0x1;
                    }
                } else {
                    if (roomInfo == null) {
                        roomInfo = new FtsCommon.RoomInfo();
                    }
                    input.readMessage(roomInfo);
                }
            }
        }

        public static PUserLoginRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PUserLoginRoomRes().mergeFrom(input);
        }

        public static PUserLoginRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserLoginRoomRes(), data);
        }
    }

}
