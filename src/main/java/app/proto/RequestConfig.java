/*
 * Converts a record to and from protocol buffer bytes: a nested message in field 1, three unsigned
 * ints in fields 2 to 4, a string label in field 5 and a boolean in field 6. Each scalar is left
 * out on write while it holds its default of 0, empty string or false. The nested message is left
 * out only while null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RequestConfig extends MessageNano {
    /**
     * null means absent; readFields creates one only on a field-1 entry and merges any further
     * entries into it.
     */
    public CommonHeader config;
    public boolean enabled;
    public String label;
    public int maxSize;
    public int retries;
    public int timeoutMs;

    public RequestConfig() {
        clear();
    }

    public RequestConfig clear() {
        this.config = null;
        this.retries = 0;
        this.timeoutMs = 0;
        this.maxSize = 0;
        this.label = "";
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public RequestConfig readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 16, 24, 32 and 48 are varints for fields 2, 3, 4 and 6, while 10 and 42 are
            // length-delimited for the message and the string.
            switch (tag) {
                case 10:
                    if (this.config == null) {
                        this.config = new CommonHeader();
                    }
                    input.readMessage(this.config);
                    break;
                case 16:
                    this.retries = input.readUInt32();
                    break;
                case 24:
                    this.timeoutMs = input.readUInt32();
                    break;
                case 32:
                    this.maxSize = input.readUInt32();
                    break;
                case 42:
                    this.label = input.readString();
                    break;
                case 48:
                    // readBool treats any nonzero varint as true.
                    this.enabled = input.readBool();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.config);
        }
        if (this.retries != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.retries);
        }
        if (this.timeoutMs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.timeoutMs);
        }
        if (this.maxSize != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.maxSize);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        // Only true is written, so false and absent look alike on the wire; true adds 2 bytes, one
        // tag byte and one data byte.
        return this.enabled ? size + CodedOutputByteBufferNano.computeBoolSize(6, this.enabled) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.config != null) {
            output.writeMessage(1, this.config);
        }
        if (this.retries != 0) {
            output.writeUInt32(2, this.retries);
        }
        if (this.timeoutMs != 0) {
            output.writeUInt32(3, this.timeoutMs);
        }
        if (this.maxSize != 0) {
            output.writeUInt32(4, this.maxSize);
        }
        // label must not be null, since equals is called on it here and in computeSerializedSize.
        if (!this.label.equals("")) {
            output.writeString(5, this.label);
        }
        if (this.enabled) {
            output.writeBool(6, this.enabled);
        }
        super.writeTo(output);
    }
}
