/*
 * Encodes the VR gift envelope: four header values as unsigned varints, plus four optional nested
 * bodies at fields 10 to 13. writeTo and computeSerializedSize test the same conditions in the
 * same order, and mergeFrom dispatches on each tag through an if-else chain. There is no clear
 * method or shared empty array, so a new instance simply starts at Java's defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The envelope of the VR gift service: uri (1), version (2), sub channel (3), uid (4), and one body:
 * the support toggle (10, uri 8001), the support uids query (11, uri 8004), its answer (12, uri 8005)
 * or the support uids broadcast (13, uri 8003).
 */
public final class GarneRioMessage extends MessageNano {
    /**
     * Held as an int but written as an unsigned varint. A negative value is encoded from its
     * 32-bit unsigned pattern in 5 bytes rather than 10, and it reads back as the same int.
     */
    public int uri;
    public int version;
    /**
     * Written as uint64. A negative long still takes 10 bytes and round-trips to the same value.
     */
    public long ssid;
    public long uid;
    public Toggle2 toggle2;
    public ArGiftSupportUidsReq arGiftSupportUidsReq;
    public ArGiftSupportUidsResp arGiftSupportUidsResp;
    public ArGiftSupportBroadcast arGiftSupportBroadcast;

    /**
     * Only marks the size as uncomputed; every field stays 0 or null until it is set or parsed.
     */
    public GarneRioMessage() {
        cachedSize = -1;
    }

    /**
     * Parses a whole byte array into a new envelope and throws InvalidProtocolBufferNanoException
     * on malformed or truncated data.
     */
    public static GarneRioMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GarneRioMessage(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skipped when 0, so uri 0 and an absent uri read back the same way.
        if (uri != 0) output.writeUInt32(1, uri);
        if (version != 0) output.writeUInt32(2, version);
        if (ssid != 0L) output.writeUInt64(3, ssid);
        if (uid != 0L) output.writeUInt64(4, uid);
        // Each body is written only when non-null. Any combination of the four may be present,
        // since nothing here makes them exclusive.
        if (toggle2 != null) output.writeMessage(10, toggle2);
        if (arGiftSupportUidsReq != null) output.writeMessage(11, arGiftSupportUidsReq);
        if (arGiftSupportUidsResp != null) output.writeMessage(12, arGiftSupportUidsResp);
        if (arGiftSupportBroadcast != null) output.writeMessage(13, arGiftSupportBroadcast);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The MessageNano base returns 0. Example: uri 8001 needs a 2-byte varint, so field 1
        // costs 3 bytes with its tag.
        int size = super.computeSerializedSize();
        if (uri != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, uri);
        if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(4, uid);
        if (toggle2 != null) size += CodedOutputByteBufferNano.computeMessageSize(10, toggle2);
        if (arGiftSupportUidsReq != null) size += CodedOutputByteBufferNano.computeMessageSize(11, arGiftSupportUidsReq);
        if (arGiftSupportUidsResp != null) size += CodedOutputByteBufferNano.computeMessageSize(12, arGiftSupportUidsResp);
        if (arGiftSupportBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(13, arGiftSupportBroadcast);
        return size;
    }

    @Override
    public GarneRioMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, so the value is the field
            // number times 8.
            if (tag == 8) {
                uri = input.readUInt32();
            } else if (tag == 16) {
                version = input.readUInt32();
            } else if (tag == 24) {
                ssid = input.readUInt64();
            } else if (tag == 32) {
                uid = input.readUInt64();
            } else if (tag == 82) {
                // 82 = 10<<3 | 2. An existing toggle is merged into rather than replaced, so
                // repeated occurrences combine.
                if (toggle2 == null) toggle2 = new Toggle2();
                input.readMessage(toggle2);
            } else if (tag == 90) {
                if (arGiftSupportUidsReq == null) arGiftSupportUidsReq = new ArGiftSupportUidsReq();
                input.readMessage(arGiftSupportUidsReq);
            } else if (tag == 98) {
                if (arGiftSupportUidsResp == null) arGiftSupportUidsResp = new ArGiftSupportUidsResp();
                input.readMessage(arGiftSupportUidsResp);
            } else if (tag == 106) {
                if (arGiftSupportBroadcast == null) arGiftSupportBroadcast = new ArGiftSupportBroadcast();
                input.readMessage(arGiftSupportBroadcast);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
