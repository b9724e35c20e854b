/*
 * Encodes and decodes an optional nested IndexMessage2 meta (field 1) and four uint32 counts,
 * rowCount, colCount, pageCount and pageSize (fields 2 to 5). parseFields maps each tag to its
 * field and is what mergeFrom runs. computeSerializedSize and writeTo walk the same fields in
 * field-number order, skipping a null meta and zero counts. Keeping the conditions of those two
 * methods in step keeps the cached size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class MetricsRecord extends MessageNano {
    public int colCount;
    public IndexMessage2 meta;
    public int pageCount;
    public int pageSize;
    public int rowCount;

    public MetricsRecord() {
        reset();
    }

    public MetricsRecord reset() {
        this.meta = null;
        this.rowCount = 0;
        this.colCount = 0;
        this.pageCount = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
        return this;
    }

    public MetricsRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 10 is field 1, length-delimited. Tags 16, 24, 32 and 40 are fields 2 to 5 with
            // the varint wire type, each tag being the field number times 8.
            switch (tag) {
                case 10:
                    // An existing meta is kept and merged into when field 1 appears again.
                    if (this.meta == null) {
                        this.meta = new IndexMessage2();
                    }
                    input.readMessage(this.meta);
                    break;
                case 16:
                    // readUInt32 returns values above 2147483647 as negative ints.
                    this.rowCount = input.readUInt32();
                    break;
                case 24:
                    this.colCount = input.readUInt32();
                    break;
                case 32:
                    this.pageCount = input.readUInt32();
                    break;
                case 40:
                    this.pageSize = input.readUInt32();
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
        // With rowCount 10, colCount 3, no meta and the other counts zero, only two fields are
        // counted. Each is a tag byte plus a one-byte varint, for 4 bytes in all.
        int size = super.computeSerializedSize();
        if (this.meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
        }
        if (this.rowCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.rowCount);
        }
        if (this.colCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.colCount);
        }
        if (this.pageCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.pageCount);
        }
        if (this.pageSize != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.pageSize);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, which parseFields accepts but does
        // not require.
        if (this.meta != null) {
            output.writeMessage(1, this.meta);
        }
        if (this.rowCount != 0) {
            output.writeUInt32(2, this.rowCount);
        }
        if (this.colCount != 0) {
            output.writeUInt32(3, this.colCount);
        }
        if (this.pageCount != 0) {
            output.writeUInt32(4, this.pageCount);
        }
        if (this.pageSize != 0) {
            output.writeUInt32(5, this.pageSize);
        }
        super.writeTo(output);
    }
}
