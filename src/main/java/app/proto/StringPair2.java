/*
 * Holds two strings, first and second, as protobuf fields 1 and 2. parseFields, reached through
 * mergeFrom, reads each one as a length-delimited string. computeSerializedSize and writeTo skip
 * any string that is empty, so when both are empty the message produces no output of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StringPair2 extends
        MessageNano {

    /**
     * <code>string first = 1;</code>
     */
    public String first;
    /**
     * <code>string second = 2;</code>
     */
    public String second;

    public StringPair2() {
        reset();
    }

    public StringPair2 reset() {
        // Resets to empty strings, not null, because the size and write paths call equals on them.
        first = "";
        second = "";
        cachedSize = -1;
        return this;
    }

    public StringPair2 parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 and tag 18 is field 2, each (field << 3) | 2, the
                // length-delimited type.
                case 10: {
                    first =
                            input.readString();
                    break;
                }
                case 18: {
                    second =
                            input.readString();
                    break;
                }
                default: {
                    // Skips undeclared fields; a false result ends parsing with what has been read
                    // so far.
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
        if (!first.equals("")) {
            // Counts the tag, the length varint and the UTF-8 bytes: a first value of ab costs
            // four bytes.
            size +=
                    CodedOutputByteBufferNano
                            .computeStringSize(1, first);
        }
        if (!second.equals("")) {
            size +=
                    CodedOutputByteBufferNano
                            .computeStringSize(2, second);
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
        if (!first.equals("")) {
            output.writeString(1, first);
        }
        if (!second.equals("")) {
            output.writeString(2, second);
        }
        super.writeTo(output);
    }
}
