/*
 * Holds three unsigned integers and two strings as fields 1 to 5 of a nano-protobuf message.
 * clear, called from the constructor, sets the numbers to 0 and the strings to empty. mergeFrom
 * assigns a field whenever its tag is seen, so the last copy wins, and it skips unknown tags.
 * computeSerializedSize and writeTo test the same conditions in the same order and leave out zeros
 * and empty strings, so the size agrees with the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemMessage3 extends MessageNano {
    public int code;
    public String title;
    public int rank;
    public String summary;
    public int level;

    public ItemMessage3() {
        clear();
    }

    public ItemMessage3 clear() {
        code = 0;
        title = "";
        rank = 0;
        summary = "";
        level = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public ItemMessage3 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    code = input.readUInt32();
                    break;
                // Tags 18 and 34 are fields 2 and 4 with wire type 2, a length prefix followed by
                // UTF-8 bytes.
                case 18:
                    title = input.readString();
                    break;
                case 24:
                    rank = input.readUInt32();
                    break;
                case 34:
                    summary = input.readString();
                    break;
                case 40:
                    level = input.readUInt32();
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
        int result = super.computeSerializedSize();
        if (code != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(1, code);
        // The equals("") tests need title and summary to be non-null. clear and readString both
        // give non-null values, and any direct assignment must do the same.
        if (!title.equals(""))
            result += CodedOutputByteBufferNano.computeStringSize(2, title);
        if (rank != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(3, rank);
        if (!summary.equals(""))
            result += CodedOutputByteBufferNano.computeStringSize(4, summary);
        if (level != 0)
            result += CodedOutputByteBufferNano.computeUInt32Size(5, level);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0)
            output.writeUInt32(1, code);
        if (!title.equals(""))
            output.writeString(2, title);
        if (rank != 0)
            output.writeUInt32(3, rank);
        if (!summary.equals(""))
            output.writeString(4, summary);
        if (level != 0)
            output.writeUInt32(5, level);
        super.writeTo(output);
    }
}
