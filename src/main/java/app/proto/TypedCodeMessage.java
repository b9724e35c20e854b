/*
 * Holds an enumerated mode whose default is 1, an unsigned version and a string tag, and converts
 * them to and from the protocol buffer wire format as fields 1 to 3. readFields accepts only a
 * fixed set of mode values and keeps the current mode for any other. computeSerializedSize and
 * writeTo skip each field at its default, so mode is omitted when it equals 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypedCodeMessage extends MessageNano {
    public int mode;
    public int version;
    /**
     * Shares its name with the tag variable in readFields, so that method assigns it through
     * this.tag; it must not be null for the output methods.
     */
    public String tag;

    public TypedCodeMessage() {
        clear();
    }

    public TypedCodeMessage clear() {
        // The default here is 1, not 0, and the output methods test against 1 to match.
        mode = 1;
        version = 0;
        tag = "";
        cachedSize = -1;
        return this;
    }

    public TypedCodeMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // values outside the known enum set are ignored
                    switch (value) {
                        // Accepted values are 1 to 14, 17 and 18; 0, 15, 16 or anything else
                        // leaves mode as it was, so a fresh message that reads 0 keeps mode 1.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 17:
                        case 18:
                            mode = value;
                            break;
                    }
                    break;
                case 16:
                    version = input.readUInt32();
                    break;
                case 26:
                    this.tag = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A mode of 1 is omitted, so a message read with mode 1 sent explicitly is written back
        // with no field 1 at all.
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        }
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        }
        if (!tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tag);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mode != 1) {
            output.writeInt32(1, mode);
        }
        if (version != 0) {
            output.writeUInt32(2, version);
        }
        if (!tag.equals("")) {
            output.writeString(3, tag);
        }
        super.writeTo(output);
    }
}
