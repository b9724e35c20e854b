/*
 * Holds three unsigned 32-bit numbers, two strings and an unsigned 64-bit offset, and converts
 * them to and from the protocol buffer wire format as fields 1 to 6. readFields loops over tags
 * until the end of input, overwriting the fields it finds and skipping the rest.
 * computeSerializedSize and writeTo omit each field at its default and must share the same
 * conditions. host and path must be non-null for either output method to run.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusMessage3 extends MessageNano {
    public int code;
    public int flags;
    /**
     * Shares its name with the local variable in computeSerializedSize, which is why that method
     * and writeTo refer to it as this.size.
     */
    public int size;
    public String host;
    public String path;
    /**
     * Read as unsigned 64-bit into a signed long, so values past Long.MAX_VALUE appear negative.
     */
    public long offset;

    public StatusMessage3() {
        clear();
    }

    public StatusMessage3 clear() {
        code = 0;
        flags = 0;
        size = 0;
        host = "";
        path = "";
        offset = 0L;
        cachedSize = -1;
        return this;
    }

    /**
     * Fields absent from the input keep their earlier values, so a reused instance needs clear
     * first.
     */
    public StatusMessage3 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    code = input.readUInt32();
                    break;
                case 16:
                    flags = input.readUInt32();
                    break;
                case 24:
                    size = input.readUInt32();
                    break;
                case 34:
                    host = input.readString();
                    break;
                case 42:
                    path = input.readString();
                    break;
                // Tag 48 is field 6 as a varint (6 << 3 | 0).
                case 48:
                    offset = input.readUInt64();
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
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, flags);
        }
        // Without the this. prefix the check would test the running local total instead of the
        // field.
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.size);
        }
        if (!host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, host);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, path);
        }
        if (offset != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, offset);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            output.writeUInt32(1, code);
        }
        if (flags != 0) {
            output.writeUInt32(2, flags);
        }
        if (this.size != 0) {
            output.writeUInt32(3, this.size);
        }
        if (!host.equals("")) {
            output.writeString(4, host);
        }
        if (!path.equals("")) {
            output.writeString(5, path);
        }
        if (offset != 0L) {
            output.writeUInt64(6, offset);
        }
        super.writeTo(output);
    }
}
