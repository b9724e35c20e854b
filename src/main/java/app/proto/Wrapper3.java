/*
 * Wraps one optional nested KeyInfo3 as field 1 in protobuf wire format. A null header is left out
 * of both size and output, so the two agree. Parsing reads until the stream ends and merges a
 * repeated field 1 into the same header object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Wrapper3 extends MessageNano {
    public KeyInfo3 header;

    public Wrapper3() {
        reset();
    }

    public Wrapper3 reset() {
        header = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The cost is a tag byte, a varint length prefix and the header's own bytes; a 10-byte
        // header gives 12.
        if (header != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Wrapper3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type.
                case 10:
                    if (header == null)
                        header = new KeyInfo3();
                    // readMessage limits parsing to the length prefix, so the header cannot read
                    // past its own bytes.
                    input.readMessage(header);
                    break;
                default:
                    // Unrecognised fields are skipped, not kept; a false result ends parsing
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (header != null)
            output.writeMessage(1, header);
        super.writeTo(output);
    }
}
