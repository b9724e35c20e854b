/*
 * Holds four 32-bit integers encoded as uint32 plus a string label as fields 1 to 5 of a protobuf
 * nano message. Zero numbers and an empty label are omitted, and computeSerializedSize and writeTo
 * walk the fields in the same order so that the written bytes match the size. mergeFrom maps tags
 * 8, 16, 24, 32 and 42 back to the fields. The Java ints carry the raw 32 bits, so values of 2^31
 * and above appear negative.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class UIntStringRecord extends MessageNano {

    public int major = 0;
    public int minor = 0;
    public int patch = 0;
    public int build = 0;
    public String label = "";

    public UIntStringRecord() { reset(); }

    public UIntStringRecord reset() {
        this.major = 0;
        this.minor = 0;
        this.patch = 0;
        this.build = 0;
        // label must not be null afterward, because equals is called on it during serialization.
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.major != 0) {
            // uint32 treats the int as unsigned. For example, 300 costs 1 + 2 = 3 bytes, and -1 is
            // sent as 4294967295 at 1 + 5 = 6 bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.major);
        }
        if (this.minor != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.minor);
        }
        if (this.patch != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.patch);
        }
        if (this.build != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.build);
        }
        // The label cost is tag plus length prefix plus UTF-8 bytes. For example, "rc" costs 1 + 1
        // + 2 = 4 bytes.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.major != 0) {
            output.writeUInt32(1, this.major);
        }
        if (this.minor != 0) {
            output.writeUInt32(2, this.minor);
        }
        if (this.patch != 0) {
            output.writeUInt32(3, this.patch);
        }
        if (this.build != 0) {
            output.writeUInt32(4, this.build);
        }
        if (!this.label.equals("")) {
            output.writeString(5, this.label);
        }
        super.writeTo(output);
    }

    @Override
    public UIntStringRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // readUInt32 returns the low 32 bits as an int, so a received 4294967295 becomes
                // -1 in major.
                case 8:
                    this.major = input.readUInt32();
                    break;
                case 16:
                    this.minor = input.readUInt32();
                    break;
                case 24:
                    this.patch = input.readUInt32();
                    break;
                case 32:
                    this.build = input.readUInt32();
                    break;
                // Tag 42 is field 5 with wire type 2, a length-delimited string.
                case 42:
                    this.label = input.readString();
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
}
