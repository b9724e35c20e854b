/*
 * Pairs a nested header message (field 1) with a name string (field 2). Parsing reads both tags
 * and skips any others. The size and write methods emit the header only when present and the name
 * only when non-empty, in ascending field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NamedRef extends MessageNano {
    public ErrorInfo header;
    public String name;

    public NamedRef() { clear(); }

    public NamedRef clear() {
        this.header = null;
        // name starts as an empty string, not null, because computeSerializedSize and writeTo call
        // equals on it and would throw on null.
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public NamedRef mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // A second field-1 entry merges into the header already held rather than
                    // replacing it.
                    if (this.header == null) {
                        this.header = new ErrorInfo();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 18: {
                    // A repeated field-2 entry overwrites the earlier name.
                    this.name = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base size, which MessageNano sets to zero, then adds each present
        // field's tag, length prefix and payload.
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }
}
