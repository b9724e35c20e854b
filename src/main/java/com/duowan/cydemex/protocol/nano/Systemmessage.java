/*
 * Defines the protocol-buffer messages for fetching system messages, built on the nano runtime.
 * SystemMessageProto is an envelope holding a version, a uri selector and, optionally, a
 * PCS_GetSystemMsgReq request or a PSC_GetSystemMsgRes response. The request carries an app id, a
 * uid and the id of the last message already stored locally; the response carries a status and a
 * list of SystemMsg entries. Every message class follows the same pattern: clear sets the
 * defaults, writeTo and computeSerializedSize must emit and count exactly the same fields under
 * the same conditions, and mergeFrom reads tags until end of input. The static parseFrom methods
 * create a fresh instance and merge into it, so callers never see data left over from a previous
 * parse.
 */
package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The outer interface only groups the nested message classes and constant sets; it declares no
 * methods of its own.
 */
public interface Systemmessage {

    public final static class SystemMessageProto extends
            MessageNano {
        /**
         * The field is volatile because of the double-checked locking in emptyArray, so another
         * thread never sees a half-published reference.
         */
        private static volatile SystemMessageProto[] _emptyArray;

        /**
         * Returns one zero-length array that is shared by every caller and created on first use;
         * callers must not expect a fresh array.
         */
        public static SystemMessageProto[] emptyArray() {
            if (_emptyArray == null) {
                // The lock is shared across the nano runtime. The second null check inside it
                // stops two threads that both passed the first check from each creating an array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemMessageProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * These values, 0, 1 and 2, are the only ones mergeFrom stores into uri.
         */
        public interface ProtoType
        {
            int INVALID_PROTOCOL = 0;
            int PCSGETSYSTEMREQ = 0x1;
            int PSCGETSYSTEMRES = 0x2;
        }
        
        // optional uint32 version = 1[default = 1];
        public int version;

        // optional int32 uri = 2;
        public int uri;

        // optional PCS_GetSystemMsgReq getsystemmsgreq = 3;
        public PCS_GetSystemMsgReq getSystemMsgReq;

        // optional PSC_GetSystemMsgRes getsystemmsgres = 4;
        public PSC_GetSystemMsgRes getSystemMsgRes;

        /**
         * Going through clear makes a new envelope start with version 1, uri 0 and both
         * sub-messages null.
         */
        public SystemMessageProto() {
            clear();
        }

        public SystemMessageProto clear() {
            version = 1;
            uri = 0;
            getSystemMsgReq = null;
            getSystemMsgRes = null;
            // A value of -1 marks the cached size as unknown, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // version and uri are written even when they hold their defaults, while the
            // sub-messages are written only when non-null. A fresh envelope therefore serializes
            // to 4 bytes: tag 0x08 with value 1, then tag 0x10 with value 0.
            output.writeUInt32(1, version);
            output.writeInt32(2, uri);
            if (getSystemMsgReq != null) {
                output.writeMessage(3, getSystemMsgReq);
            }
            if (getSystemMsgRes != null) {
                output.writeMessage(4, getSystemMsgRes);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size must match writeTo byte for byte. When this message is nested in another,
            // its length prefix comes from this count, and a mismatch would corrupt the enclosing
            // stream.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, version);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, uri);
            if (getSystemMsgReq != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, getSystemMsgReq);
            }
            if (getSystemMsgRes != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4,
                        getSystemMsgRes);
            }
            return size;
        }

        @Override
        public SystemMessageProto mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each tag is the field number shifted left by 3, OR'd with the wire type. For
            // example, 8 is field 1 as a varint, and 26 is field 3 as a length-delimited message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the input, which ends the parse normally.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped. A false result means an end-group tag
                        // was reached, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(
                                input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        version = input.readUInt32();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // A uri value other than 0, 1 or 2 is read and then discarded, and uri
                        // keeps whatever value it held before.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                uri = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // An existing sub-message is reused, so a second occurrence of field 3
                        // merges into the same object instead of replacing it.
                        if (getSystemMsgReq == null) {
                            getSystemMsgReq = new PCS_GetSystemMsgReq();
                        }
                        input.readMessage(getSystemMsgReq);
                        break;
                    }
                    case 34: {
                        if (getSystemMsgRes == null) {
                            getSystemMsgRes = new PSC_GetSystemMsgRes();
                        }
                        input.readMessage(getSystemMsgRes);
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the stream ends or an end-group tag appears; the result is always a new
         * instance.
         */
        public static SystemMessageProto parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SystemMessageProto().mergeFrom(input);
        }

        public static SystemMessageProto parseFrom(byte[] bytes)
                throws InvalidProtocolBufferNanoException {
            // The byte-array form runs the same merge over the whole array and reports malformed
            // input as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SystemMessageProto(), bytes);
        }
    }

    /**
     * These codes fill the response's resstatus. The response parser accepts only these two and
     * ignores any other status number.
     */
    public interface ResStatus {
        int OK = 1;
        int FAIL_SYS_ERROR = 2;
    }

    /**
     * This id is both the request's default appid and the only appid the request parser will
     * store.
     */
    public interface Appid {
        int kAppidXunhuanSystemMsg = 1001;
    }

    // ================请求===============//
    //请求信令
    public final static class PCS_GetSystemMsgReq extends
            MessageNano {
        /**
         * This is the same lazily created shared empty array as in the envelope, here typed for
         * requests.
         */
        private static volatile PCS_GetSystemMsgReq[] _emptyArray;

        public static PCS_GetSystemMsgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PCS_GetSystemMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        //App统一标识 @see Appid
        public int appid;
        /**
         * uid is sent as an unsigned 32-bit varint; reading it back with readUInt32 returns the
         * same 32 bits as an int.
         */
        public int uid;
        //上一次拉取到本地的消息的消息id
        public long lastmsgid;

        /**
         * Because of clear, a new request already carries appid 1001, with uid and lastmsgid at 0.
         */
        public PCS_GetSystemMsgReq() {
            clear();
        }

        public PCS_GetSystemMsgReq clear() {
            // Defaulting to the Appid constant means callers need to set only uid and lastmsgid.
            appid = Appid.kAppidXunhuanSystemMsg;
            uid = 0;
            lastmsgid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // All three fields are always written, even when zero, so the receiver always gets an
            // explicit appid, uid and lastmsgid.
            output.writeInt32(1, appid);
            output.writeUInt32(2, uid);
            output.writeUInt64(3, lastmsgid);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For a fresh request, appid 1001 needs a two-byte varint plus its tag, which is 3
            // bytes. The zero uid and zero lastmsgid take 2 bytes each, giving 7 bytes in total.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, appid);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, uid);
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(3, lastmsgid);
            return size;
        }

        @Override
        public PCS_GetSystemMsgReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Only the value 1001 is stored. Any other appid on the wire is dropped,
                        // leaving the previous value, which is 1001 after clear.
                        int value = input.readInt32();
                        switch (value) {
                            case Appid.kAppidXunhuanSystemMsg:
                                appid = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        uid = input.readUInt32();
                        break;
                    }
                    case 24: {
                        // The unsigned 64-bit value is held in a signed long, so ids at or above
                        // 2^63 appear negative in Java.
                        lastmsgid = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance is filled, so a request parsed without field 1 still reports appid
         * 1001.
         */
        public static PCS_GetSystemMsgReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PCS_GetSystemMsgReq().mergeFrom(input);
        }

        public static PCS_GetSystemMsgReq parseFrom(byte[] bytes)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PCS_GetSystemMsgReq(), bytes);
        }
    }


    public final static class PSC_GetSystemMsgRes extends
            MessageNano {
        private static volatile PSC_GetSystemMsgRes[] _emptyArray;

        /**
         * This is the same shared empty array pattern, typed for responses.
         */
        public static PSC_GetSystemMsgRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PSC_GetSystemMsgRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        //res status @see ResStatus
        public int resstatus;
        /**
         * After clear this holds the shared empty array rather than null. The writer also
         * tolerates null and null entries.
         */
        public SystemMsg[] systemmsg;

        public PSC_GetSystemMsgRes() {
            clear();
        }

        public PSC_GetSystemMsgRes clear() {
            // A response that is built or parsed without field 1 reports OK.
            resstatus = ResStatus.OK;
            systemmsg = SystemMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The status is always written. Each non-null entry is then written as its own field-2
            // length-delimited message, in array order, and null entries are skipped.
            output.writeInt32(1, resstatus);
            if (systemmsg != null && systemmsg.length > 0) {
                for (int i = 0; i < systemmsg.length; i++) {
                    SystemMsg systemmsgEntry = systemmsg[i];
                    if (systemmsgEntry == null)
                        continue;
                    output.writeMessage(2, systemmsgEntry);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, resstatus);
            // The same null checks and skipping as in writeTo keep the counted size equal to the
            // written size.
            if (systemmsg != null && systemmsg.length > 0) {
                for (int i = 0; i < systemmsg.length; i++) {
                    SystemMsg systemmsgEntry = systemmsg[i];
                    if (systemmsgEntry == null)
                        continue;
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, systemmsgEntry);
                }
            }
            return size;
        }

        @Override
        public PSC_GetSystemMsgRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Only OK (1) and FAIL_SYS_ERROR (2) are stored; any other status is read
                        // and discarded.
                        int value = input.readInt32();
                        switch (value) {
                            case ResStatus.OK:
                            case ResStatus.FAIL_SYS_ERROR:
                                resstatus = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // The runtime counts how many consecutive field-2 records start here,
                        // including the current one, so the array is grown once per run rather
                        // than once per entry.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Existing entries are kept and the new ones are appended. With 2 entries
                        // already present and a run of 3, the new array has length 5, indices 0
                        // and 1 are copied, and indices 2 to 4 are filled from the input.
                        int i = systemmsg == null ? 0
                                : systemmsg.length;
                        SystemMsg[] newArray =
                                new SystemMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(systemmsg, 0, newArray, 0, i);
                        }
                        // The tag after each entry except the last is consumed here, since the
                        // count guarantees it is another field-2 tag. The last entry is read
                        // without doing this, so the outer loop's readTag sees whatever follows
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SystemMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SystemMsg();
                        input.readMessage(newArray[i]);
                        // A newly allocated array is always assigned, so the shared empty array is
                        // never written into.
                        systemmsg = newArray;
                        break;
                    }
                }
            }
        }

        public static PSC_GetSystemMsgRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PSC_GetSystemMsgRes().mergeFrom(input);
        }

        public static PSC_GetSystemMsgRes parseFrom(byte[] bytes)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PSC_GetSystemMsgRes(), bytes);
        }
    }

    //==============请求响应====================//
    public final static class SystemMsg extends
            MessageNano {
        private static volatile SystemMsg[] _emptyArray;

        /**
         * This is the same shared empty array pattern, typed for system messages;
         * PSC_GetSystemMsgRes.clear uses it as its default list.
         */
        public static SystemMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This holds the value of field 6. Whether the field is present is tracked separately by
         * bit 0 of bitField0_, because 0 is a valid time.
         */
        private long endtime_;
        //系统下发消息id
        public long msgid;
        /**
         * title starts as an empty string after clear, as does content.
         */
        public String title;

        //消息类型
        public int contentType;
        //消息内容
        public String content;
        /**
         * As in the request, uid is carried as an unsigned 32-bit varint.
         */
        public int uid;
        // optional uint64 endtime = 6;
        private int bitField0_;

        public SystemMsg() {
            clear();
        }
        public SystemMsg clear() {
            // Resetting the bit field marks endtime as absent, so a cleared message writes no
            // field 6.
            bitField0_ = 0;
            msgid = 0L;
            title = "";
            contentType = 0;
            content = "";
            uid = 0;
            endtime_ = 0L;
            cachedSize = -1;
            return this;
        }
        /**
         * Setting the presence bit makes writeTo emit field 6 even when the value is 0.
         */
        public SystemMsg setEndtime(long value) {
            endtime_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        /**
         * Both the value and the presence bit are reset, so the message looks as if endtime was
         * never set.
         */
        public SystemMsg clearEndtime() {
            endtime_ = 0L;
            bitField0_ &= (~0x00000001);
            return this;
        }
        /**
         * The getter returns 0 when endtime is unset, so only hasEndtime can tell an unset endtime
         * from an explicit 0.
         */
        public long getEndtime() {
            return endtime_;
        }
        public boolean hasEndtime() {
            return (bitField0_ & 0x00000001) != 0;
        }
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields 1 to 5 are always written, including empty strings and zeros; only endtime
            // depends on its presence bit.
            output.writeUInt64(1, msgid);
            output.writeString(2, title);
            output.writeUInt32(3, contentType);
            output.writeString(4, content);
            output.writeUInt32(5, uid);
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt64(6, endtime_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // A fresh message counts 2 bytes for each of the five always-written fields, 10 bytes
            // in all. After setEndtime(0) the total is 12 bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(1, msgid);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, title);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(3, contentType);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, content);
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(5, uid);
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(6, endtime_);
            }
            return size;
        }

        @Override
        public SystemMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        msgid = input.readUInt64();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 24: {
                        contentType = input.readUInt32();
                        break;
                    }
                    case 34: {
                        content = input.readString();
                        break;
                    }
                    case 40: {
                        uid = input.readUInt32();
                        break;
                    }
                    // Tag 48 is field 6 as a varint. Setting the bit here means a parsed endtime,
                    // even 0, is written again on re-serialization.
                    case 48: {
                        endtime_ = input.readUInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }

        /**
         * The stream form returns a new message filled from the input; fields missing from the
         * input keep their clear defaults.
         */
        public static SystemMsg parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SystemMsg().mergeFrom(input);
        }

        /**
         * The byte-array form reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static SystemMsg parseFrom(byte[] bytes)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemMsg(), bytes);
        }
    }
}
