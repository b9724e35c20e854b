/*
 * Carries a request made of a timestamp, a count, a label, a level and a text, encoded as protobuf
 * fields 1 to 5. Fields arrive through mergeFrom into parseFields in any order, and later
 * occurrences replace earlier ones. On output, computeSerializedSize and writeTo leave out numeric
 * fields equal to zero and strings that are empty. The two methods mirror each other field by
 * field, so a reset request adds nothing of its own to the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PageRequest extends
        MessageNano {

    /**
     * <code>int64 timestamp = 1;</code>
     */
    public long timestamp;
    /**
     * <code>uint32 count = 2;</code>
     */
    public int count;
    /**
     * <code>string label = 3;</code>
     */
    public String label;
    /**
     * <code>uint32 level = 4;</code>
     */
    public int level;
    /**
     * <code>string text = 5;</code>
     */
    public String text;

    public PageRequest() {
        reset();
    }

    public PageRequest reset() {
        timestamp = 0L;
        count = 0;
        // Strings start empty rather than null because the size and write methods call equals on
        // them.
        label = "";
        level = 0;
        text = "";
        cachedSize = -1;
        return this;
    }

    public PageRequest parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    timestamp =
                            input.readInt64();
                    break;
                }
                case 16: {
                    count =
                            input.readUInt32();
                    break;
                }
                // Tag 26 is field 3 with the length-delimited wire type, (3 << 3) | 2, which is
                // the encoding used for strings.
                case 26: {
                    label =
                            input.readString();
                    break;
                }
                // Tag 32 is field 4 as a varint.
                case 32: {
                    level =
                            input.readUInt32();
                    break;
                }
                // Tag 42 is field 5, another length-delimited string.
                case 42: {
                    text =
                            input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false result stops parsing and returns what
                    // was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(1, timestamp);
        }
        if (count != 0) {
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(2, count);
        }
        if (!label.equals("")) {
            // A string's size is one tag byte, a varint length and the UTF-8 bytes, so a label of
            // five ASCII characters costs seven bytes.
            size +=
                    CodedOutputByteBufferNano
                            .computeStringSize(3, label);
        }
        if (level != 0) {
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(4, level);
        }
        if (!text.equals("")) {
            size +=
                    CodedOutputByteBufferNano
                            .computeStringSize(5, text);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        // The write order follows field number, the same order in which computeSerializedSize
        // counts the fields.
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (level != 0) {
            output.writeUInt32(4, level);
        }
        if (!text.equals("")) {
            output.writeString(5, text);
        }
        super.writeTo(output);
    }
}
