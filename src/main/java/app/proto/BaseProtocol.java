/*
 * Top-level envelope message with two 32-bit codes, two 64-bit values and up to ten nested
 * sub-messages in fields 5 to 14. parseFrom builds a fresh instance and fills it from a byte array
 * through mergeFields. writeTo and computeSerializedSize must stay in step field by field, because
 * the size counted must match the bytes written. A nested message is absent while null and is then
 * neither sized nor written, while the first two fields are always emitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BaseProtocol extends MessageNano {
    /**
     * Read with readUInt32 into a Java int, so wire values above 2147483647 show up negative here
     * and in type.
     */
    public int uri;
    public int type;
    /**
     * Unsigned 64-bit values held in signed longs, so values of 2^63 and above read as negative,
     * here and in endTime.
     */
    public long ssid;
    public long endTime;
    /**
     * Each nested field stays null until its tag is read; mergeFields creates the instance the
     * first time it is seen.
     */
    public Event clientId;
    public UInt64Message body;
    public Envelope16 footer;
    public Metrics4 meta;
    public HeartbeatMessage heartbeat;
    public HeaderedLong popularGiftResp;
    public FlagMessage4 notes;
    public RedPacketsInfo links;
    public Tick images;
    public DetailHolderMessage summary;

    public BaseProtocol() { clear(); }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static BaseProtocol parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new BaseProtocol(), b); }

    public BaseProtocol clear() {
        uri = 0;
        type = 0;
        ssid = 0;
        endTime = 0;
        clientId = null;
        body = null;
        footer = null;
        meta = null;
        heartbeat = null;
        popularGiftResp = null;
        notes = null;
        links = null;
        images = null;
        summary = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Does not reset existing state. Scalars take the last value read, and a nested message seen
     * again is merged into the instance already held, so calling this on a used object combines
     * old and new contents.
     */
    public BaseProtocol mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            switch (t) {
                case 0: return this;
                // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type (field number
                // times 8).
                case 8: uri = input.readUInt32(); break;
                case 16: type = input.readUInt32(); break;
                case 24: ssid = input.readUInt64(); break;
                case 32: endTime = input.readUInt64(); break;
                // Tags 42 to 114 step by 8 from field 5 to field 14, each length-delimited; for
                // example 114 = 14*8+2.
                case 42: if (clientId == null) clientId = new Event(); input.readMessage(clientId); break;
                case 50: if (body == null) body = new UInt64Message(); input.readMessage(body); break;
                case 58: if (footer == null) footer = new Envelope16(); input.readMessage(footer); break;
                case 66: if (meta == null) meta = new Metrics4(); input.readMessage(meta); break;
                case 74: if (heartbeat == null) heartbeat = new HeartbeatMessage(); input.readMessage(heartbeat); break;
                case 82: if (popularGiftResp == null) popularGiftResp = new HeaderedLong(); input.readMessage(popularGiftResp); break;
                case 90: if (notes == null) notes = new FlagMessage4(); input.readMessage(notes); break;
                case 98: if (links == null) links = new RedPacketsInfo(); input.readMessage(links); break;
                case 106: if (images == null) images = new Tick(); input.readMessage(images); break;
                case 114: if (summary == null) summary = new DetailHolderMessage(); input.readMessage(summary); break;
                // Unknown fields are skipped and discarded; a false result, as for an end-group
                // tag, ends parsing.
                default: if (!WireFormatNano.parseUnknownField(input, t)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        // Uri and type are counted even when zero, unlike every other field. An otherwise
        // empty message still sizes to 4 bytes: a tag plus a one-byte varint for each.
        s += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        s += CodedOutputByteBufferNano.computeUInt32Size(2, type);
        // Zero and null values are left out here, matching the checks in writeTo.
        if (ssid != 0) s += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        if (endTime != 0) s += CodedOutputByteBufferNano.computeUInt64Size(4, endTime);
        if (clientId != null) s += CodedOutputByteBufferNano.computeMessageSize(5, clientId);
        if (body != null) s += CodedOutputByteBufferNano.computeMessageSize(6, body);
        if (footer != null) s += CodedOutputByteBufferNano.computeMessageSize(7, footer);
        if (meta != null) s += CodedOutputByteBufferNano.computeMessageSize(8, meta);
        if (heartbeat != null) s += CodedOutputByteBufferNano.computeMessageSize(9, heartbeat);
        if (popularGiftResp != null) s += CodedOutputByteBufferNano.computeMessageSize(10, popularGiftResp);
        if (notes != null) s += CodedOutputByteBufferNano.computeMessageSize(11, notes);
        if (links != null) s += CodedOutputByteBufferNano.computeMessageSize(12, links);
        if (images != null) s += CodedOutputByteBufferNano.computeMessageSize(13, images);
        if (summary != null) s += CodedOutputByteBufferNano.computeMessageSize(14, summary);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, just as computeSerializedSize counts them; changing the zero
        // handling on only one side would make the counted size disagree with the bytes written.
        output.writeUInt32(1, uri);
        output.writeUInt32(2, type);
        if (ssid != 0) output.writeUInt64(3, ssid);
        if (endTime != 0) output.writeUInt64(4, endTime);
        if (clientId != null) output.writeMessage(5, clientId);
        if (body != null) output.writeMessage(6, body);
        if (footer != null) output.writeMessage(7, footer);
        if (meta != null) output.writeMessage(8, meta);
        if (heartbeat != null) output.writeMessage(9, heartbeat);
        if (popularGiftResp != null) output.writeMessage(10, popularGiftResp);
        if (notes != null) output.writeMessage(11, notes);
        if (links != null) output.writeMessage(12, links);
        if (images != null) output.writeMessage(13, images);
        if (summary != null) output.writeMessage(14, summary);
        super.writeTo(output);
    }
}
