/*
 * Holds eight scalar and string fields plus a nested Metadata2 message, and converts them to and
 * from the nano wire format. mergeFields switches on each tag and overwrites scalar and string
 * fields, so a later occurrence of a field wins, while field 9 merges into any existing Metadata2.
 * computeSerializedSize and writeTo walk the fields in number order with identical skip
 * conditions: zero numbers, empty strings and a null extra are all omitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Document5 extends MessageNano {
    public long createdAt;
    public String title;
    public String author;
    public String summary;
    public int pageCount;
    public String url;
    public long sizeBytes;
    public String mimeType;
    public Metadata2 extra;

    public Document5() {
        this.clear();
    }

    /**
     * Strings are reset to "" rather than null. The size and write methods call equals on each
     * string, so those fields must stay non-null.
     */
    public Document5 clear() {
        this.createdAt = 0L;
        this.title = "";
        this.author = "";
        this.summary = "";
        this.pageCount = 0;
        this.url = "";
        this.sizeBytes = 0L;
        this.mimeType = "";
        this.extra = null;
        this.cachedSize = -1;
        return this;
    }

    public Document5 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each case value is the field number shifted left by three plus the wire type. Fields
            // 1, 5 and 7 use varint (0) and the rest use length-delimited (2). For example, 40 is
            // 5 << 3 | 0.
            switch (tag) {
                case 8: {
                    // readInt64 keeps the sign, and a negative value takes ten bytes on the wire.
                    this.createdAt = input.readInt64();
                    break;
                }
                case 18: {
                    this.title = input.readString();
                    break;
                }
                case 26: {
                    this.author = input.readString();
                    break;
                }
                case 34: {
                    this.summary = input.readString();
                    break;
                }
                case 40: {
                    // pageCount and sizeBytes are unsigned on the wire but held in signed Java
                    // types, so values past the signed maximum read back as negatives and are
                    // written back unchanged.
                    this.pageCount = input.readUInt32();
                    break;
                }
                case 50: {
                    this.url = input.readString();
                    break;
                }
                case 56: {
                    this.sizeBytes = input.readUInt64();
                    break;
                }
                case 66: {
                    this.mimeType = input.readString();
                    break;
                }
                case 74: {
                    // An existing extra is reused, so repeated field-9 records merge rather than
                    // replace each other.
                    if (this.extra == null) {
                        this.extra = new Metadata2();
                    }
                    input.readMessage(this.extra);
                    break;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each check here must match the one in writeTo. If they differ, the cached size disagrees
        // with the bytes written.
        int serializedSize = super.computeSerializedSize();
        if (this.createdAt != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.createdAt);
        }
        if (!this.title.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.author.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.author);
        }
        if (!this.summary.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.summary);
        }
        if (this.pageCount != 0) {
            serializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.pageCount);
        }
        if (!this.url.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.url);
        }
        if (this.sizeBytes != 0L) {
            serializedSize += CodedOutputByteBufferNano.computeUInt64Size(7, this.sizeBytes);
        }
        if (!this.mimeType.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.mimeType);
        }
        if (this.extra != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.extra);
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.createdAt != 0L) {
            output.writeInt64(1, this.createdAt);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.author.equals("")) {
            output.writeString(3, this.author);
        }
        if (!this.summary.equals("")) {
            output.writeString(4, this.summary);
        }
        if (this.pageCount != 0) {
            output.writeUInt32(5, this.pageCount);
        }
        if (!this.url.equals("")) {
            output.writeString(6, this.url);
        }
        if (this.sizeBytes != 0L) {
            output.writeUInt64(7, this.sizeBytes);
        }
        if (!this.mimeType.equals("")) {
            output.writeString(8, this.mimeType);
        }
        // extra is sent whenever it is non-null, even if none of its fields are set, which gives
        // an empty length-delimited record.
        if (this.extra != null) {
            output.writeMessage(9, this.extra);
        }
        super.writeTo(output);
    }
}
