/*
 * Serializes a nested Header3 info (field 1) and a name string (field 2) as a protobuf-nano
 * message. parseFields reads tag 10 into info and tag 18 into name, and mergeFrom runs it. A null
 * info or an empty name is left out both when sizing and when writing, and the two must agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NamedInfo extends MessageNano {
    public Header3 info;
    public String name;

    public NamedInfo() {
        reset();
    }

    public NamedInfo reset() {
        this.info = null;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public NamedInfo parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10:
                    // Creating info only when it is absent means a second field 1 in the input
                    // merges into the first instead of replacing it.
                    if (this.info == null) {
                        this.info = new Header3();
                    }
                    input.readMessage(this.info);
                    break;
                case 18:
                    // readString decodes the length-delimited bytes as UTF-8.
                    this.name = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        // name is compared with equals, so it must not be null here or in writeTo. reset and
        // parsing only store non-null strings.
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }
}
