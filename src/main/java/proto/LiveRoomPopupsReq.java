/*
 * Pairs an outer envelope with a nested answer type and encodes both with protobuf nano. writeTo
 * writes every non-null field in field-number order, so if both the query at field 10 and the
 * answer at field 11 are set, both go out. On parse, a body is created only when its tag appears.
 * Whether firstEnter or data is non-null therefore shows which body arrived.
 */
package proto;

import app.proto.Event;
import app.proto.ResultInfo;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the message-center service, for the popups query and its answer alike: uri (1),
 * version (2), sub channel (3), the client header (4), and one body: the query (10, uri 9006) or
 * the answer (11, uri 9007).
 */
public final class LiveRoomPopupsReq extends MessageNano {

    /** The answer: its result (1, code 0 = success) and the popup to show (2). */
    public static final class PopupsData extends MessageNano {
        public ResultInfo result;
        public PopupItem popup;

        /**
         * A cachedSize of -1 marks the size as not yet computed, so the first size request runs
         * computeSerializedSize.
         */
        public PopupsData() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) output.writeMessage(1, result);
            if (popup != null) output.writeMessage(2, popup);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            if (popup != null) size += CodedOutputByteBufferNano.computeMessageSize(2, popup);
            return size;
        }

        @Override
        public PopupsData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A nested result
                // or popup met twice is merged into the instance created the first time.
                if (tag == 10) {
                    if (result == null) result = new ResultInfo();
                    input.readMessage(result);
                } else if (tag == 18) {
                    if (popup == null) popup = new PopupItem();
                    input.readMessage(popup);
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public int uri;
    public int version;
    /**
     * ssid travels as an unsigned 64-bit varint but is held in a signed long, so values at or
     * above 2^63 appear negative in Java.
     */
    public long ssid;
    public Event clientInfo;
    public PopupsFirstEnterInfo firstEnter;
    public PopupsData data;

    public LiveRoomPopupsReq() {
        cachedSize = -1;
    }

    /**
     * Merges the bytes into a new instance, so fields absent from the input keep their defaults.
     * Malformed input throws InvalidProtocolBufferNanoException.
     */
    public static LiveRoomPopupsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveRoomPopupsReq(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Worked size: uri 9006 is below 16384, so it takes a two-byte varint and 3 bytes with its
        // tag.
        if (uri != 0) output.writeUInt32(1, uri);
        if (version != 0) output.writeUInt32(2, version);
        if (ssid != 0L) output.writeUInt64(3, ssid);
        if (clientInfo != null) output.writeMessage(4, clientInfo);
        if (firstEnter != null) output.writeMessage(10, firstEnter);
        if (data != null) output.writeMessage(11, data);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        if (clientInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(4, clientInfo);
        if (firstEnter != null) size += CodedOutputByteBufferNano.computeMessageSize(10, firstEnter);
        if (data != null) size += CodedOutputByteBufferNano.computeMessageSize(11, data);
        return size;
    }

    @Override
    public LiveRoomPopupsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 82 and 90 are fields 10 and 11 with the length-delimited wire type (10 × 8 + 2
            // and 11 × 8 + 2). Any other tag is skipped and parsing goes on.
            if (tag == 8) {
                uri = input.readUInt32();
            } else if (tag == 16) {
                version = input.readUInt32();
            } else if (tag == 24) {
                ssid = input.readUInt64();
            } else if (tag == 34) {
                if (clientInfo == null) clientInfo = new Event();
                input.readMessage(clientInfo);
            } else if (tag == 82) {
                if (firstEnter == null) firstEnter = new PopupsFirstEnterInfo();
                input.readMessage(firstEnter);
            } else if (tag == 90) {
                if (data == null) data = new PopupsData();
                input.readMessage(data);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
