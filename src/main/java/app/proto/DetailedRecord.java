/*
 * Encodes and decodes a three-field protobuf-nano message: a nested IndexMessage2 detail (field
 * 1), a title string (field 2) and an int64 updatedAt (field 3). mergeFrom runs parseFields, which
 * fills the fields from the input. computeSerializedSize and writeTo both skip a null detail, an
 * empty title and a zero updatedAt, and their conditions must stay identical or the cached size
 * will not match the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class DetailedRecord extends MessageNano {
    public IndexMessage2 detail;
    public String title;
    public long updatedAt;

    public DetailedRecord() {
        reset();
    }

    /**
     * Sets cachedSize to -1 so the next size query recomputes rather than reusing a stale value.
     */
    public DetailedRecord reset() {
        this.detail = null;
        this.title = "";
        this.updatedAt = 0;
        this.cachedSize = -1;
        return this;
    }

    public DetailedRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type. Here 10 is
            // field 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint, and
            // 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10:
                    // Reusing an existing detail makes a repeated field 1 merge into it rather
                    // than replace it.
                    if (this.detail == null) {
                        this.detail = new IndexMessage2();
                    }
                    input.readMessage(this.detail);
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 24:
                    this.updatedAt = input.readInt64();
                    break;
                default:
                    // Unrecognized fields are skipped and not stored, so re-serializing drops
                    // them. A false result ends parsing early, keeping the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Detail with index 5, title "ab" and updatedAt 1 gives 4 + 4 + 2 = 10 bytes. Each
        // length-delimited field costs a tag byte, a length byte and its payload.
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.updatedAt != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.updatedAt);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (this.updatedAt != 0) {
            output.writeInt64(3, this.updatedAt);
        }
        super.writeTo(output);
    }
}
