/*
 * Holds an unsigned 64-bit id and three strings under fields 1 to 4, and converts them to and from
 * protocol buffer wire format, omitting zero and empty values. parseFields reads until the end of
 * input. computeSerializedSize and writeTo apply identical tests so that the precomputed length
 * matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class PageRecord extends MessageNano {
    public long id;
    public String label;
    public String summary;
    public String detail;

    public PageRecord() {
        this.clear();
    }

    public PageRecord clear() {
        this.id = 0L;
        this.label = "";
        this.summary = "";
        this.detail = "";
        this.cachedSize = -1;
        return this;
    }

    public PageRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The id is read as an unsigned varint into a signed long. Ids above
                    // Long.MAX_VALUE therefore appear negative in Java but keep their bit pattern
                    // on the wire.
                    this.id = input.readUInt64();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                case 26:
                    this.summary = input.readString();
                    break;
                case 34:
                    this.detail = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: id = 300 takes a tag byte plus two varint bytes, 3 bytes. A negative long,
        // meaning a value of 2^63 or more when read as unsigned, takes the maximum 10 value bytes.
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
        }

        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        if (!this.summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.summary);
        }

        if (!this.detail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.detail);
        }

        return size;
    }

    /**
     * Fields missing from the input keep their prior values, since nothing is cleared before
     * parsing.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeUInt64(1, this.id);
        }

        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }

        if (!this.summary.equals("")) {
            output.writeString(3, this.summary);
        }

        if (!this.detail.equals("")) {
            output.writeString(4, this.detail);
        }

        super.writeTo(output);
    }
}
