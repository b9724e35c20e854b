/*
 * Carries one subscribe broadcast as a nano protobuf message: a subscriber uid and three strings.
 * It has no clear() or emptyArray(). Fields take their defaults from their initialisers, and the
 * constructor only marks the size as uncomputed. writeTo and computeSerializedSize skip the same
 * default values, and mergeFrom overwrites whatever fields arrive.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user subscribed the room's compere (subscribe uri 514), shown as a line of the public chat.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (uint64, the subscriber)
 *   2 nick (string)
 *   3 content (string)
 *   4 iconUrl (string)
 * Fields at their defaults are not written.
 */
public final class CompereBeSubscribedBroadcast extends MessageNano {
    public long uid;
    /**
     * The strings must stay non-null, since writeTo calls isEmpty on them.
     */
    public String nick = "";
    public String content = "";
    public String iconUrl = "";

    public CompereBeSubscribedBroadcast() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // uid is an unsigned varint; a uid of 0 is never sent and reads back as 0.
        if (uid != 0L) output.writeUInt64(1, uid);
        if (!nick.isEmpty()) output.writeString(2, nick);
        if (!content.isEmpty()) output.writeString(3, content);
        if (!iconUrl.isEmpty()) output.writeString(4, iconUrl);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        if (!nick.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, nick);
        if (!content.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, content);
        if (!iconUrl.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, iconUrl);
        return size;
    }

    @Override
    public CompereBeSubscribedBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // With no clear() to reset it, a reused object keeps any field that new bytes
                    // leave out, so a fresh instance per message avoids stale values.
                    return this;
                case 8:
                    uid = input.readUInt64();
                    break;
                // Tags 18, 26 and 34 are fields 2 to 4 length-delimited (field times 8 plus 2);
                // tag 8 is field 1 as a varint.
                case 18:
                    nick = input.readString();
                    break;
                case 26:
                    content = input.readString();
                    break;
                case 34:
                    iconUrl = input.readString();
                    break;
                default:
                    // Unrecognised fields are skipped and not kept; an end-group tag ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
