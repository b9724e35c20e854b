/*
 * Holds an optional header, a list of unsigned page ids, a more-pages flag and a page count in the
 * protobuf wire format. The parser accepts the id list both one element per tag (tag 16) and
 * packed into one length-delimited block (tag 18). Both forms append to any ids already held.
 * writeTo always emits the unpacked form, and computeSerializedSize charges one tag byte per id to
 * match. Zero, false and null values are left out of both size and output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PageIndex extends MessageNano {
    public ResultHeader header;
    public int[] pageIds;
    public boolean hasMore;
    public int pageCount;

    public PageIndex() {
        reset();
    }

    public PageIndex reset() {
        this.header = null;
        // The id list starts as a shared empty array, so parse and write can take its length
        // without a null check.
        this.pageIds = WireFormatNano.EMPTY_INT_ARRAY;
        this.hasMore = false;
        this.pageCount = 0;
        this.cachedSize = -1;
        return this;
    }

    public PageIndex parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (this.header == null) {
                    this.header = new ResultHeader();
                }
                input.readMessage(this.header);
            } else if (tag == 16) {
                // repeated uint32.
                int arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                int[] values = this.pageIds;
                // The null check lets a caller-cleared list be treated as empty before appending.
                int oldLength = values == null ? 0 : values.length;
                int newLength = arrayLimit + oldLength;
                int[] filledArray = new int[newLength];
                int index = oldLength;
                if (oldLength != 0) {
                    System.arraycopy(values, 0, filledArray, 0, oldLength);
                }
                // Each id except the last consumes the next repeated tag 16. The last leaves the
                // following tag for the outer readTag.
                for (; index < newLength - 1; index++) {
                    filledArray[index] = input.readUInt32();
                    input.readTag(); // Consume the repeated tag before the next element.
                }
                filledArray[index] = input.readUInt32();
                this.pageIds = filledArray;
            } else if (tag == 18) {
                // packed repeated uint32.
                int limit = input.pushLimit(input.readRawVarint32());
                int start = input.getPosition();
                int count = 0;
                // This first pass only counts varints so the array can be sized exactly. The
                // position is then rewound and the same bytes are read again into it.
                while (input.getBytesUntilLimit() > 0) {
                    input.readUInt32();
                    count++;
                }
                input.rewindToPosition(start);
                int[] values2 = this.pageIds;
                int oldLength2 = values2 == null ? 0 : values2.length;
                // For example, 2 held ids and a packed block of 3 varints give 5 ids, with the new
                // ones at indices 2 to 4. An empty block adds none.
                int newLength2 = oldLength2 + count;
                int[] filledArray2 = new int[newLength2];
                if (oldLength2 != 0) {
                    System.arraycopy(values2, 0, filledArray2, 0, oldLength2);
                }
                int i = oldLength2;
                while (i < newLength2) {
                    filledArray2[i] = input.readUInt32();
                    i++;
                }
                this.pageIds = filledArray2;
                // Restoring the outer limit lets the parse loop continue with the fields after the
                // block.
                input.popLimit(limit);
            } else if (tag == 24) {
                // Tag 24 is field 3, a varint bool.
                this.hasMore = input.readBool();
            } else if (tag == 32) {
                // Tag 32 is field 4, a varint.
                this.pageCount = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, resultHeader);
        }
        int[] iArr = this.pageIds;
        if (iArr != null && iArr.length > 0) {
            int dataSize = 0;
            int i = 0;
            int[] iArr2;
            while (true) {
                iArr2 = this.pageIds;
                if (i >= iArr2.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(iArr2[i]);
                i++;
            }
            // Each id is written with its own tag 16, which takes one byte, hence length times 1.
            // For example, ids 3 and 300 cost 1 + 2 data bytes plus 2 tag bytes, 5 in total.
            size = size + dataSize + (iArr2.length * 1);
        }
        boolean z = this.hasMore;
        if (z) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, z);
        }
        int i2 = this.pageCount;
        return i2 != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(4, i2) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            output.writeMessage(1, resultHeader);
        }
        int[] iArr = this.pageIds;
        if (iArr != null && iArr.length > 0) {
            int i = 0;
            while (true) {
                int[] iArr2 = this.pageIds;
                if (i >= iArr2.length) {
                    break;
                }
                // One tag per id (unpacked), matching the size computed above.
                output.writeUInt32(2, iArr2[i]);
                i++;
            }
        }
        boolean z = this.hasMore;
        if (z) {
            // Only true is written, since false is the default.
            output.writeBool(3, z);
        }
        int i2 = this.pageCount;
        if (i2 != 0) {
            output.writeUInt32(4, i2);
        }
        super.writeTo(output);
    }
}
