/*
 * Converts a record with a nested header message (field 1), two strings (fields 2 and 3) and three
 * unsigned ints (fields 4 to 6) to and from protocol buffer bytes. The nested message is read and
 * written through the library's message calls, which handle its length prefix. The scalar fields
 * are left out at their default of 0 or empty string.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RedPacketsInfo extends MessageNano {
    /**
     * null means absent; clear sets it so, and computeSerializedSize and writeTo then skip field
     * 1.
     */
    public DetailMessage header;
    public int major;
    public int minor;
    public int patch;
    public String label;
    public String name;

    public RedPacketsInfo() {
        clear();
    }

    public RedPacketsInfo clear() {
        this.header = null;
        this.name = "";
        this.label = "";
        this.major = 0;
        this.minor = 0;
        this.patch = 0;
        this.cachedSize = -1;
        return this;
    }

    public RedPacketsInfo readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // An existing header is reused, so a second field-1 entry merges into the
                    // first instead of replacing it; a new one is created only when none is held.
                    if (this.header == null) {
                        this.header = new DetailMessage();
                    }
                    // readMessage reads the length prefix and parses the nested bytes within that
                    // limit into header.
                    input.readMessage(this.header);
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.label = input.readString();
                    break;
                case 32:
                    this.major = input.readUInt32();
                    break;
                case 40:
                    this.minor = input.readUInt32();
                    break;
                case 48:
                    this.patch = input.readUInt32();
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
        if (this.header != null) {
            // computeMessageSize adds the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        if (this.major != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.major);
        }
        if (this.minor != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.minor);
        }
        // For example patch 300 alone adds 3 bytes: one tag byte and a two-byte varint.
        return this.patch != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(6, this.patch) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written first, matching the order in which computeSerializedSize counts it.
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        if (this.major != 0) {
            output.writeUInt32(4, this.major);
        }
        if (this.minor != 0) {
            output.writeUInt32(5, this.minor);
        }
        if (this.patch != 0) {
            output.writeUInt32(6, this.patch);
        }
        super.writeTo(output);
    }
}
