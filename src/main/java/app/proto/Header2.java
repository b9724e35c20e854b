/*
 * A two-field nano protobuf message holding an unsigned code and a name; it is encoded and decoded
 * like its sibling messages, except that code is always written.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Header2 extends MessageNano {
    public int code;
    public String name;

    public Header2() {
        reset();
    }

    public Header2 reset() {
        code = 0;
        name = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // code is counted even when it is 0, so an empty Header2 still serializes to 2 bytes: tag
        // 8 and a zero varint.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, code);
        if (!name.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        return size;
    }

    @Override
    public Header2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    code = input.readUInt32();
                    break;
                case 18:
                    // A later field 2 replaces the name; name must stay non-null because
                    // computeSerializedSize and writeTo call equals on it.
                    name = input.readString();
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Matches the unconditional count of code in computeSerializedSize.
        output.writeUInt32(1, code);
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        super.writeTo(output);
    }
}
