/*
 * Holds three optional Interval sub-messages (fields 1 to 3) and two strings (fields 4 and 5), and
 * converts them to and from protobuf wire format with the nano runtime. Null sub-messages and
 * empty strings are omitted on write and restored to those defaults by clear. writeTo and
 * computeSerializedSize therefore test the same conditions, which keeps the cached size equal to
 * the bytes actually written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DiffInfo extends MessageNano {
    public Interval fortune;
    public Interval subFortune;
    public Interval charm;
    public String nick;
    public String avatar;

    public DiffInfo() { clear(); }

    public DiffInfo clear() {
        fortune = null;
        subFortune = null;
        charm = null;
        // The empty string, not null, is the unset value; writeTo and computeSerializedSize
        // compare against it.
        nick = "";
        avatar = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (fortune != null) {
            out.writeMessage(1, fortune);
        }
        if (subFortune != null) {
            out.writeMessage(2, subFortune);
        }
        if (charm != null) {
            out.writeMessage(3, charm);
        }
        // Empty strings are not written, so a reader cannot tell an empty nick from an absent one.
        if (!nick.equals("")) {
            out.writeString(4, nick);
        }
        if (!avatar.equals("")) {
            out.writeString(5, avatar);
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here mirrors one in writeTo; if they drift apart, the reported size no longer
        // matches the bytes written.
        if (fortune != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, fortune);
        }
        if (subFortune != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, subFortune);
        }
        if (charm != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, charm);
        }
        if (!nick.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, nick);
        }
        if (!avatar.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, avatar);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public DiffInfo readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                // Tags 10, 18 and 26 are the length-delimited fields 1, 2 and 3.
                case 10:
                    // An existing instance is reused, so a repeated occurrence of the field merges
                    // into it instead of replacing it.
                    if (fortune == null) {
                        fortune = new Interval();
                    }
                    in.readMessage(fortune);
                    break;
                case 18:
                    if (subFortune == null) {
                        subFortune = new Interval();
                    }
                    in.readMessage(subFortune);
                    break;
                case 26:
                    if (charm == null) {
                        charm = new Interval();
                    }
                    in.readMessage(charm);
                    break;
                case 34:
                    // Strings are replaced on each occurrence, so the last one wins.
                    nick = in.readString();
                    break;
                case 42:
                    avatar = in.readString();
                    break;
            }
        }
    }
}
