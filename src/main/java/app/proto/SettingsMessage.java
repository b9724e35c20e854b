/*
 * Stores a boolean, two unsigned integers and a restricted enum-like mode as fields 1 to 4,
 * reading and writing them in protobuf wire format through the nano runtime. readFrom, which
 * mergeFrom calls, loops until readTag reports the end and overwrites only the fields that appear
 * in the input. writeTo and computeSerializedSize both leave out false or zero fields, so the size
 * matches the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettingsMessage extends MessageNano {
    public boolean enabled;
    public int count;

    /**
     * Filled from input only with 0 to 8 or 10 to 15; other numbers are ignored.
     */
    public int mode;           // requires_enum
    public int limit;

    public SettingsMessage() { clear(); }

    public SettingsMessage clear() {
        this.enabled = false;
        this.count = 0;
        this.mode = 0;
        this.limit = 0;
        // Invalidates the cached size so it reflects the reset fields.
        this.cachedSize = -1;
        return this;
    }

    public SettingsMessage readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            // readTag returns 0 once the input has no more bytes.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    this.enabled = in.readBool();
                    break;
                }
                case 16: {
                    this.count = in.readUInt32();
                    break;
                }
                // Tag 24 is field 3 varint; an incoming 9 or 20, for example, is dropped and mode
                // stays as it was.
                case 24: {
                    int value = in.readInt32();
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 10: case 11: case 12: case 13: case 14: case 15:
                            this.mode = value;
                            break;
                    }
                    break;
                }
                case 32: {
                    this.limit = in.readUInt32();
                    break;
                }
                default: {
                    // Other fields are skipped; a false return ends parsing with the values read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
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
        int size = super.computeSerializedSize();
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        // count = 150 adds a tag byte plus a two-byte varint, 3 bytes in all.
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
        }
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.limit);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.enabled) {
            out.writeBool(1, this.enabled);
        }
        if (this.count != 0) {
            out.writeUInt32(2, this.count);
        }
        if (this.mode != 0) {
            out.writeInt32(3, this.mode);
        }
        if (this.limit != 0) {
            out.writeUInt32(4, this.limit);
        }
        super.writeTo(out);
    }
}
