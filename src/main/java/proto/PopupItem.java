/*
 * Holds a popup's id, kind, content kind and content string and converts them to and from protobuf
 * nano bytes. Zeros and the empty string are skipped on write.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A revenue popup of the live room: its id (1), how often it shows (2: 1 first room entry, 2 once a
 * day, 3 once), what it holds (3: 1 a web page) and the page url (4).
 */
public final class PopupItem extends MessageNano {
    public long id;
    public int type;
    public int contentType;
    /**
     * Starts as the empty string rather than null, so the equals check in writeTo and
     * computeSerializedSize works on a fresh instance. An empty value is never written.
     */
    public String content = "";

    public PopupItem() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0L) output.writeUInt64(1, id);
        // Worked size: type 2 and contentType 1 each take one tag byte and one value byte. A popup
        // with only those set encodes to just those 4 bytes.
        if (type != 0) output.writeUInt32(2, type);
        if (contentType != 0) output.writeUInt32(3, contentType);
        if (!content.equals("")) output.writeString(4, content);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
        if (type != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
        if (contentType != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, contentType);
        if (!content.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, content);
        return size;
    }

    @Override
    public PopupItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 8) {
                id = input.readUInt64();
            } else if (tag == 16) {
                type = input.readUInt32();
            } else if (tag == 24) {
                contentType = input.readUInt32();
            } else if (tag == 34) {
                // readString decodes the length-prefixed bytes as UTF-8 and replaces any earlier
                // value.
                content = input.readString();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
