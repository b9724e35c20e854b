/*
 * Holds a timestamp, a version, a mode and an unsigned limit as protobuf fields 1 to 4. The
 * version defaults to 1 rather than 0. parseFields keeps only versions 1 to 4 and modes 0 or 1; it
 * reads and skips any other value and leaves the field as it was. computeSerializedSize and
 * writeTo compare each field with its reset default, so a version of 1 is never written, and an
 * omitted version reads back as whatever the target held, which is 1 after reset.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ServerConfig extends
        MessageNano {

    /**
     * <code>int64 timestamp = 1;</code>
     */
    public long timestamp;
    /**
     * <code>int32 version = 2;</code>
     */
    public int version;
    /**
     * <code>int32 mode = 3;</code>
     */
    public int mode;
    /**
     * <code>uint32 limit = 4;</code>
     */
    public int limit;

    public ServerConfig() {
        reset();
    }

    public ServerConfig reset() {
        timestamp = 0L;
        // Version 1 is the default; the size and write methods test against 1, so they must change
        // along with this line.
        version = 1;
        mode = 0;
        limit = 0;
        cachedSize = -1;
        return this;
    }

    public ServerConfig parseFields(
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

                    // Read as a signed int32; values outside 1 to 4 are read off the wire but
                    // dropped, so an input of 7 leaves version unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            version = value;
                            break;
                        }
                    }
                    break;
                }
                case 24: {

                    // Only 0 and 1 are kept for mode; a value of 2, for example, is consumed and
                    // ignored.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1: {
                            mode = value;
                            break;
                        }
                    }
                    break;
                }
                case 32: {
                    limit =
                            input.readUInt32();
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
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt64Size(1, timestamp);
        }
        // Compared with 1, the reset default; a version of 2 costs one tag byte plus one varint
        // byte.
        if (version != 1) {
            size +=
                    CodedOutputByteBufferNano
                            .computeInt32Size(2, version);
        }
        if (mode != 0) {
            // int32 is sign-extended, so a negative mode set in code would be sized as a ten-byte
            // varint.
            size +=
                    CodedOutputByteBufferNano
                            .computeInt32Size(3, mode);
        }
        if (limit != 0) {
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(4, limit);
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
        if (version != 1) {
            output.writeInt32(2, version);
        }
        if (mode != 0) {
            output.writeInt32(3, mode);
        }
        if (limit != 0) {
            output.writeUInt32(4, limit);
        }
        super.writeTo(output);
    }
}
