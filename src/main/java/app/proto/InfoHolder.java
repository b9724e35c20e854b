/*
 * Wraps a single optional nested message in the protobuf nano wire format. clear sets the nested
 * field to null, and null means the field is absent, so neither the size computation nor writeTo
 * emits it. readFields creates the nested instance on first sight and decodes into it.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class InfoHolder extends MessageNano {

    /** tag=1 */
    public Payload3 info;

    public InfoHolder() {
        clear();
    }

    public InfoHolder clear() {
        info = null;
        cachedSize = -1;
        return this;
    }

    public InfoHolder readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). If info already exists, the
                // decoded bytes merge into that instance instead of replacing it, so two
                // occurrences combine.
                case 10:
                    if (info == null)
                        info = new Payload3();
                    input.readMessage(info);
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
        // A null info adds nothing to the size, in line with writeTo skipping it.
        if (info != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (info != null)
            output.writeMessage(1, info);
        super.writeTo(output);
    }
}
