/*
 * Holds an unsigned level as field 1 and a text string as field 2, with the nano read, size and
 * write methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Payload5 extends MessageNano {
    public int level;
    public String text;

    public Payload5() {
        this.clear();
    }

    public Payload5 clear() {
        this.level = 0;
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    public Payload5 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    // A later field-1 record overwrites the earlier value, and values above the
                    // signed int range read as negatives.
                    this.level = input.readUInt32();
                    break;
                }
                case 18: {
                    this.text = input.readString();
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
        int serializedSize = super.computeSerializedSize();
        // Unlike text, level is sized and written even when it is 0, so every serialized Payload5
        // carries field 1. A zero level costs two bytes: tag 8, then varint 0.
        serializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.level);
        // text must be non-null, because equals is called on it, and an empty string is omitted.
        if (!this.text.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field order and conditions here match computeSerializedSize, which keeps the cached size
        // in step with the output.
        output.writeUInt32(1, this.level);
        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }
        super.writeTo(output);
    }
}
