/*
 * Holds a title, summary, url and source string plus start and end times as 64-bit values, mapped
 * to fields 1 to 6 of protobuf wire format. Each field is written only when it differs from its
 * default, so an all-default Record2 produces no bytes of its own. readFrom overwrites each field
 * when it appears, so the last occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record2 extends MessageNano {

    public long startTime;
    public long endTime;
    public String summary;
    public String url;
    public String title;
    public String source;

    public Record2() {
        clear();
    }

    public Record2 clear() {
        title = "";
        summary = "";
        startTime = 0L;
        endTime = 0L;
        url = "";
        source = "";
        cachedSize = -1;
        return this;
    }

    public Record2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tags 10, 18, 42 and 50 are length-delimited strings (fields 1, 2, 5 and 6), and tags
            // 24 and 32 are varints (fields 3 and 4).
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.title = input.readString();
            } else if (tag == 18) {
                this.summary = input.readString();
            } else if (tag == 24) {
                this.startTime = input.readInt64();
            } else if (tag == 32) {
                this.endTime = input.readInt64();
            } else if (tag == 42) {
                this.url = input.readString();
            } else if (tag == 50) {
                this.source = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: with only title "ab" set, the size is 4 bytes: one tag byte, one length byte
        // and two UTF-8 bytes.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.summary);
        }
        // A negative time costs 11 bytes, a 10-byte varint plus its tag, because int64 values are
        // sign-extended before encoding.
        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTime);
        }
        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.source);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The field order matches computeSerializedSize, and the string fields must be non-null
        // because equals is called on them.
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.summary.equals("")) {
            output.writeString(2, this.summary);
        }
        if (this.startTime != 0L) {
            output.writeInt64(3, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(4, this.endTime);
        }
        if (!this.url.equals("")) {
            output.writeString(5, this.url);
        }
        if (!this.source.equals("")) {
            output.writeString(6, this.source);
        }
        super.writeTo(output);
    }
}
