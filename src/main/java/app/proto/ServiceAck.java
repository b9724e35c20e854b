/*
 * Holds one packet with a uint32 uri and type, two TextValue messages and four optional nested
 * broadcast messages, and converts it to and from the protobuf wire format. parseFrom and parse
 * start from a cleared instance and run mergeFrom over the bytes. writeTo and
 * computeSerializedSize walk the same fields in the same order and must agree, because an
 * enclosing message prefixes this one with the computed size. Null or zero fields are left out on
 * write, except uri.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The broadcast service's packet: uri (1) says which broadcast it is, type (2) its kind, and
 * payload (3) the broadcast's text (uri 1008 carries a json for the web pages); magicBean (4) the
 * magic beans issued to the user (uri 1032).
 */
public final class ServiceAck extends MessageNano {
    /**
     * Written on every writeTo even when zero, so a serialized ServiceAck always holds at least
     * two bytes: tag 8 and a one-byte varint.
     */
    public int uri;
    /**
     * The broadcasts the room's broadcast models handle: the props effect (10, uri 1037), a photo
     * line (11, type 1045), a charm gift effect (12, type 1062) and a starlight notice (13, type
     * 1058).
     */
    public PropsAppServiceBroadcast propsAppServiceBroadcast;
    public proto.BraveTixScreenBroadcast braveTixScreenBroadcast;
    public proto.PropsTargetAnimBroadcast propsTargetAnimBroadcast;
    public ShineNotice selviVikNotice;
    /**
     * Only written when nonzero, so a type of 0 and an absent type read back the same.
     */
    public int type;
    public TextValue payload;
    public TextValue magicBean;

    public ServiceAck() {
        clear();
    }

    /**
     * The new instance has already run clear(), so any field missing from data keeps its default;
     * malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static ServiceAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ServiceAck(), data);
    }

    public static ServiceAck parse(byte[] data) throws InvalidProtocolBufferNanoException {
        return parseFrom(data);
    }

    /**
     * Setting cachedSize back to -1 makes the next size query recompute instead of returning a
     * length measured before the fields changed.
     */
    public ServiceAck clear() {
        uri = 0;
        propsAppServiceBroadcast = null;
        braveTixScreenBroadcast = null;
        propsTargetAnimBroadcast = null;
        selviVikNotice = null;
        type = 0;
        payload = null;
        magicBean = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out as 1, then 10 to 13, then 2 to 4; readers accept any order, and mergeFrom
        // here matches by tag, not position.
        output.writeUInt32(1, uri);
        if (propsAppServiceBroadcast != null) output.writeMessage(10, propsAppServiceBroadcast);
        if (braveTixScreenBroadcast != null) output.writeMessage(11, braveTixScreenBroadcast);
        if (propsTargetAnimBroadcast != null) output.writeMessage(12, propsTargetAnimBroadcast);
        if (selviVikNotice != null) output.writeMessage(13, selviVikNotice);
        if (type != 0) output.writeUInt32(2, type);
        if (payload != null) output.writeMessage(3, payload);
        if (magicBean != null) output.writeMessage(4, magicBean);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each line mirrors one in writeTo; changing one without the other makes an enclosing
        // message's length prefix disagree with the bytes that follow.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (propsAppServiceBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(10, propsAppServiceBroadcast);
        if (braveTixScreenBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(11, braveTixScreenBroadcast);
        if (propsTargetAnimBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(12, propsTargetAnimBroadcast);
        if (selviVikNotice != null) size += CodedOutputByteBufferNano.computeMessageSize(13, selviVikNotice);
        if (type != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
        if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(3, payload);
        if (magicBean != null) size += CodedOutputByteBufferNano.computeMessageSize(4, magicBean);
        return size;
    }

    @Override
    public ServiceAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint (1<<3|0), 82 is field 10 length-delimited (10<<3|2).
            switch (tag) {
                case 0: return this;
                case 8: uri = input.readUInt32(); break;
                case 82:
                    // A second field 10, or a parse into an uncleared object, merges into the
                    // existing message rather than replacing it.
                    if (propsAppServiceBroadcast == null) propsAppServiceBroadcast = new PropsAppServiceBroadcast();
                    input.readMessage(propsAppServiceBroadcast);
                    break;
                case 90:
                    if (braveTixScreenBroadcast == null) braveTixScreenBroadcast = new proto.BraveTixScreenBroadcast();
                    input.readMessage(braveTixScreenBroadcast);
                    break;
                case 98:
                    if (propsTargetAnimBroadcast == null) propsTargetAnimBroadcast = new proto.PropsTargetAnimBroadcast();
                    input.readMessage(propsTargetAnimBroadcast);
                    break;
                case 106:
                    if (selviVikNotice == null) selviVikNotice = new ShineNotice();
                    input.readMessage(selviVikNotice);
                    break;
                case 16: type = input.readUInt32(); break;
                case 26:
                    if (payload == null) payload = new TextValue();
                    input.readMessage(payload);
                    break;
                case 34:
                    if (magicBean == null) magicBean = new TextValue();
                    input.readMessage(magicBean);
                    break;
                default:
                    // Unknown tags are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
