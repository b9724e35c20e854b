/*
 * Carries two strings and a flag in protobuf nano wire format. parseFields reads them by tag.
 * computeSerializedSize and writeTo agree that title and active are always emitted, while summary
 * is emitted only when non-empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StatusMessage extends MessageNano {
    public String title;
    public boolean active;
    /**
     * Must not be null, because computeSerializedSize and writeTo both call equals on it. clear
     * and parseFields store only strings here.
     */
    public String summary;

    public StatusMessage() {
        clear();
    }

    public StatusMessage clear() {
        this.title = "";
        this.active = false;
        this.summary = "";
        this.cachedSize = -1;
        return this;
    }

    public StatusMessage parseFields(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    this.title = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.active = codedInputByteBufferNano.readBool();
                } else if (readTag != 26) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.summary = codedInputByteBufferNano.readString();
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // A cleared message still sizes to 4 bytes: a tag and a zero length for the empty title,
        // plus a tag and one byte for false.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.title) + CodedOutputByteBufferNano.computeBoolSize(2, this.active);
        return !this.summary.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.summary) : computeSerializedSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        return parseFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        codedOutputByteBufferNano.writeString(1, this.title);
        codedOutputByteBufferNano.writeBool(2, this.active);
        if (!this.summary.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.summary);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
