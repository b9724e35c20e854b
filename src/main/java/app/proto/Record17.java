/*
 * Nine fields (five strings and four int64 values) converted to and from the protobuf wire format.
 * parseFields overwrites each field it meets. computeSerializedSize and writeTo skip empty strings
 * and zero numbers in the same field order 1 to 9, so the size they compute matches the output.
 * Both call equals on every string field, so those fields must be non-null when a size is computed
 * or the message is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record17 extends MessageNano {
    public String title;
    public String summary;
    public String path;
    public String source;
    public long firstSeen;
    public long lastSeen;
    public long byteCount;
    public long lastAccess;
    public String note;

    public Record17() {
        reset();
    }

    public Record17 reset() {
        // Strings default to "" and numbers to 0. These are the values that serialization omits.
        this.title = "";
        this.summary = "";
        this.path = "";
        this.source = "";
        this.firstSeen = 0L;
        this.lastSeen = 0L;
        this.byteCount = 0L;
        this.lastAccess = 0L;
        this.note = "";
        this.cachedSize = -1;
        return this;
    }

    public Record17 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                this.title = input.readString();
            } else if (tag == 18) {
                this.summary = input.readString();
            } else if (tag == 26) {
                this.path = input.readString();
            } else if (tag == 34) {
                this.source = input.readString();
            } else if (tag == 40) {
                this.firstSeen = input.readInt64();
            } else if (tag == 48) {
                this.lastSeen = input.readInt64();
            } else if (tag == 56) {
                this.byteCount = input.readInt64();
            } else if (tag == 64) {
                this.lastAccess = input.readInt64();
            } else if (tag == 74) {
                this.note = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty string contributes nothing, mirroring the equals("") checks in writeTo.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.summary);
        }
        if (!this.path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.source);
        }
        // A negative value is still non-zero and is counted. As an int64 varint, a value such as
        // -1 takes ten bytes after the tag.
        long j = this.firstSeen;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, j);
        }
        long j2 = this.lastSeen;
        if (j2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, j2);
        }
        long j3 = this.byteCount;
        if (j3 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, j3);
        }
        long j4 = this.lastAccess;
        if (j4 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, j4);
        }
        // The note field is last, so its size is added in the return expression.
        return !this.note.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(9, this.note) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields are written in ascending number order, the same order the size is computed in.
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.summary.equals("")) {
            output.writeString(2, this.summary);
        }
        if (!this.path.equals("")) {
            output.writeString(3, this.path);
        }
        if (!this.source.equals("")) {
            output.writeString(4, this.source);
        }
        long j = this.firstSeen;
        if (j != 0) {
            output.writeInt64(5, j);
        }
        long j2 = this.lastSeen;
        if (j2 != 0) {
            output.writeInt64(6, j2);
        }
        long j3 = this.byteCount;
        if (j3 != 0) {
            output.writeInt64(7, j3);
        }
        long j4 = this.lastAccess;
        if (j4 != 0) {
            output.writeInt64(8, j4);
        }
        if (!this.note.equals("")) {
            output.writeString(9, this.note);
        }
        // The base class call runs after field 9.
        super.writeTo(output);
    }
}
