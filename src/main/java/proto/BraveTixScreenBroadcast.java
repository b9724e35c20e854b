/*
 * Carries one photo broadcast: an outer message holding a nested Screen plus two strings, each
 * converted to and from protobuf wire bytes by the nano runtime. Writing takes lengths from
 * computeSerializedSize and bytes from writeTo, so both must skip the same default-valued fields.
 * Reading runs mergeFrom, which loops on tags until the input ends. The outer message creates its
 * Screen only when field 1 first arrives.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A photo a user took in the room (broadcast service, type 1045), shown as an image line of the
 * public chat.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 braveTixScreen (Screen: the photo)
 *   2 level (string, the photo's rank)
 *   3 expand (string, the sender's expand JSON)
 * Fields at their defaults are not written.
 */
public final class BraveTixScreenBroadcast extends MessageNano {

    /** The photo: who took it (1), its size (2, 3) and url (4). */
    public static final class Screen extends MessageNano {
        public long uid;
        public int width;
        public int height;
        public String photoUrl = "";

        public Screen() {
            // Marks the size cache as not yet computed; the fields keep their Java defaults and
            // the empty-string initializer, so a fresh Screen writes zero bytes.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // uid goes out as an unsigned varint; zero is skipped because a reader that finds no
            // field 1 keeps the same zero.
            if (uid != 0L) output.writeUInt64(1, uid);
            if (width != 0) output.writeInt32(2, width);
            if (height != 0) output.writeInt32(3, height);
            if (!photoUrl.isEmpty()) output.writeString(4, photoUrl);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            if (width != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            if (height != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            // Each term mirrors a writeTo line; if one differed, the length prefix the outer
            // message writes ahead of this Screen would not match its bytes.
            if (!photoUrl.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, photoUrl);
            return size;
        }

        @Override
        public Screen mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // A tag is the field number shifted left three bits plus the wire type: 8, 16
                    // and 24 are fields 1 to 3 as varints, and 34 is field 4 as length-delimited
                    // (4*8+2).
                    case 8: uid = input.readUInt64(); break;
                    case 16: width = input.readInt32(); break;
                    case 24: height = input.readInt32(); break;
                    case 34: photoUrl = input.readString(); break;
                    // The bytes of any other tag are skipped and not kept; a false return ends the
                    // read.
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
                }
            }
        }
    }

    public Screen braveTixScreen;
    public String level = "";
    public String expand = "";

    public BraveTixScreenBroadcast() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (braveTixScreen != null) output.writeMessage(1, braveTixScreen);
        if (!level.isEmpty()) output.writeString(2, level);
        if (!expand.isEmpty()) output.writeString(3, expand);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (braveTixScreen != null) size += CodedOutputByteBufferNano.computeMessageSize(1, braveTixScreen);
        if (!level.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, level);
        if (!expand.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, expand);
        return size;
    }

    @Override
    public BraveTixScreenBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10:
                    // An existing Screen is reused, so a second field 1 on the wire merges into
                    // the first instead of replacing it: scalars it carries overwrite, and the
                    // ones it lacks stay.
                    if (braveTixScreen == null) braveTixScreen = new Screen();
                    input.readMessage(braveTixScreen);
                    break;
                case 18: level = input.readString(); break;
                case 26: expand = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
            }
        }
    }
}
