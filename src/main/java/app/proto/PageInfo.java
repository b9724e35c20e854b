/*
 * Holds a signed 64-bit timestamp and two unsigned 32-bit numbers, count and offset, and maps them
 * to and from protobuf fields 1 to 3. parseFields, reached through mergeFrom, assigns each field
 * as its tag arrives and overwrites any earlier value. computeSerializedSize and writeTo leave out
 * every field that still holds zero, which keeps the computed size and the written output in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PageInfo extends
        MessageNano {

    /**
     * <code>int64 timestamp = 1;</code>
     */
    public long timestamp;
    /**
     * <code>uint32 count = 2;</code>
     */
    public int count;
    /**
     * <code>uint32 offset = 3;</code>
     */
    public int offset;

    public PageInfo() {
        reset();
    }

    public PageInfo reset() {
        timestamp = 0L;
        count = 0;
        offset = 0;
        // Marks the cached size as unknown so it is recomputed after the fields change.
        cachedSize = -1;
        return this;
    }

    public PageInfo parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number times eight plus the wire type, so 8, 16 and 24 are
                // fields 1, 2 and 3 as varints.
                case 8: {
                    timestamp =
                            input.readInt64();
                    break;
                }
                case 16: {
                    count =
                            input.readUInt32();
                    break;
                }
                case 24: {
                    offset =
                            input.readUInt32();
                    break;
                }
                default: {
                    // Skips any field this class does not declare; a false result ends parsing
                    // early with the values read so far.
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
        if (count != 0) {
            // uint32 values are sized as unsigned varints, so an offset of 128 needs two bytes
            // plus one tag byte; a negative Java int stands for a value of 2^31 or more and takes
            // five bytes.
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(2, count);
        }
        if (offset != 0) {
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(3, offset);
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
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        if (offset != 0) {
            output.writeUInt32(3, offset);
        }
        // Lets the base class add its own output after the declared fields.
        super.writeTo(output);
    }
}
