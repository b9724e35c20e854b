/*
 * Carries the details of one seal broadcast as eleven scalar and string fields numbered 1 to 11.
 * clear() resets every field to zero or "". writeTo emits only the fields that differ from those
 * values, and computeSerializedSize applies the same tests so the size it reports matches the
 * bytes written. mergeFrom reads each known tag into its field and skips any other, so a field the
 * sender left at zero or "" reads back the same as one it never sent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Who got a seal, its level, the base url of its art and the giver's extension text.
 */
public final class SealBroadcastInfo extends MessageNano {
    /**
     * Sent as uint64 but held in a signed long, so an id above 2^63-1 reads as a negative number.
     * The same holds for senderUid.
     */
    public long targetUid;
    /**
     * A negative level is written as a ten-byte varint plus the tag, because int32 values are
     * sign-extended to 64 bits. giftId behaves the same way.
     */
    public int level;
    public String imageBaseUrl;
    public String ixbeBexExt;
    // the sender, the receiver's nicks (plain and audited), the gift and its extension json
    public long senderUid;
    public String senderNick;
    public String senderNickAudit;
    public String targetNick;
    public String targetNickAudit;
    public int giftId;
    public String expandJson;

    public SealBroadcastInfo() {
        clear();
    }

    public static SealBroadcastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SealBroadcastInfo(), data);
    }

    /**
     * Strings are reset to "" rather than null because writeTo and computeSerializedSize call
     * equals on them. A cachedSize of -1 marks the size as not yet computed.
     */
    public SealBroadcastInfo clear() {
        targetUid = 0L;
        level = 0;
        imageBaseUrl = "";
        ixbeBexExt = "";
        senderUid = 0L;
        senderNick = "";
        senderNickAudit = "";
        targetNick = "";
        targetNickAudit = "";
        giftId = 0;
        expandJson = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order. A zero id is skipped, so a zero id and a
        // missing id cannot be told apart.
        if (targetUid != 0) {
            output.writeUInt64(1, targetUid);
        }
        if (level != 0) {
            output.writeInt32(2, level);
        }
        if (!imageBaseUrl.equals("")) {
            output.writeString(3, imageBaseUrl);
        }
        if (!ixbeBexExt.equals("")) {
            output.writeString(4, ixbeBexExt);
        }
        if (senderUid != 0) {
            output.writeUInt64(5, senderUid);
        }
        if (!senderNick.equals("")) {
            output.writeString(6, senderNick);
        }
        if (!senderNickAudit.equals("")) {
            output.writeString(7, senderNickAudit);
        }
        if (!targetNick.equals("")) {
            output.writeString(8, targetNick);
        }
        if (!targetNickAudit.equals("")) {
            output.writeString(9, targetNickAudit);
        }
        if (giftId != 0) {
            output.writeInt32(10, giftId);
        }
        if (!expandJson.equals("")) {
            output.writeString(11, expandJson);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each test here mirrors one in writeTo. If one is changed without the other, the length
        // prefix a parent writes for this message disagrees with the bytes. Example: targetUid 5
        // and level 2 alone give 4 bytes, one tag byte and one value byte each.
        int size = super.computeSerializedSize();
        if (targetUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, targetUid);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
        }
        if (!imageBaseUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imageBaseUrl);
        }
        if (!ixbeBexExt.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, ixbeBexExt);
        }
        if (senderUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, senderUid);
        }
        if (!senderNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, senderNick);
        }
        if (!senderNickAudit.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, senderNickAudit);
        }
        if (!targetNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, targetNick);
        }
        if (!targetNickAudit.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, targetNickAudit);
        }
        if (giftId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, giftId);
        }
        if (!expandJson.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, expandJson);
        }
        return size;
    }

    @Override
    public SealBroadcastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, plus the wire type. So 8 is
            // field 1 as a varint, 26 is field 3 length-delimited, and 90 is field 11
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // If a field appears twice, it overwrites the earlier value, so the last
                    // occurrence wins.
                    targetUid = input.readUInt64();
                    break;
                case 16:
                    level = input.readInt32();
                    break;
                case 26:
                    imageBaseUrl = input.readString();
                    break;
                case 34:
                    ixbeBexExt = input.readString();
                    break;
                case 40:
                    senderUid = input.readUInt64();
                    break;
                case 50:
                    senderNick = input.readString();
                    break;
                case 58:
                    senderNickAudit = input.readString();
                    break;
                case 66:
                    targetNick = input.readString();
                    break;
                case 74:
                    targetNickAudit = input.readString();
                    break;
                case 80:
                    giftId = input.readInt32();
                    break;
                case 90:
                    expandJson = input.readString();
                    break;
                default:
                    // Unknown tags are skipped together with their payload. parseUnknownField
                    // returns false on an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
