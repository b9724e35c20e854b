/*
 * Combines a nested ResultHeader with a boolean, two unsigned integers and a restricted enum-like
 * integer as fields 1 to 5, and converts them to and from protobuf wire format with the nano
 * runtime. readFrom, which mergeFrom also reaches, consumes tags until the input ends and leaves
 * fields missing from the input untouched. writeTo and computeSerializedSize apply the same
 * presence test to each field, treating null, false or zero as absent. Both go in field order, so
 * the size and the output agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordMessage4 extends MessageNano {
    public ResultHeader detail;
    public boolean active;
    public int level;

    /**
     * Only values 0 to 8 or 10 to 15 are taken from input; see the tag 32 case.
     */
    public int kind;           // requires_enum
    public int total;

    public RecordMessage4() { clear(); }

    public RecordMessage4 clear() {
        this.detail = null;
        this.active = false;
        this.level = 0;
        this.kind = 0;
        this.total = 0;
        // Resetting to -1 forces the size to be recomputed for the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    public RecordMessage4 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Reuses an existing detail, so repeated field-1 entries merge into one
                    // object.
                    if (this.detail == null) {
                        this.detail = new ResultHeader();
                    }
                    in.readMessage(this.detail);
                    break;
                }
                case 16: {
                    this.active = in.readBool();
                    break;
                }
                case 24: {
                    // readUInt32 returns a Java int, so an input above 2147483647 shows up here as
                    // a negative number.
                    this.level = in.readUInt32();
                    break;
                }
                // Tag 32 is field 4 varint (4 << 3 | 0); a value such as 9 is discarded and kind
                // keeps its previous value.
                case 32: {
                    int value = in.readInt32();
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 10: case 11: case 12: case 13: case 14: case 15:
                            this.kind = value;
                            break;
                    }
                    break;
                }
                case 40: {
                    this.total = in.readUInt32();
                    break;
                }
                default: {
                    // Other tags are skipped; a false result ends parsing early with the fields
                    // read so far.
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
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        // Omitted when false; when true it adds two bytes, tag 16 and one value byte.
        if (this.active) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.active);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.level);
        }
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.kind);
        }
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.total);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.detail != null) {
            out.writeMessage(1, this.detail);
        }
        if (this.active) {
            out.writeBool(2, this.active);
        }
        if (this.level != 0) {
            out.writeUInt32(3, this.level);
        }
        if (this.kind != 0) {
            out.writeInt32(4, this.kind);
        }
        if (this.total != 0) {
            out.writeUInt32(5, this.total);
        }
        super.writeTo(out);
    }
}
