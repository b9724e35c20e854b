/*
 * Holds one level record of four integers and moves it to and from the protobuf nano wire format.
 * mergeFields reads tagged values into the fields. computeSerializedSize and writeTo emit only the
 * fields that differ from zero, in field-number order 1 to 4. Three accessors return the long
 * fields under other names. clear resets everything and is run by the constructor, so a new
 * instance starts at all zeros.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class BountyLevelInfo extends MessageNano {
    public int level;
    public long min;
    public long max;
    public long total;

    public BountyLevelInfo() {
        clear();
    }

    public BountyLevelInfo clear() {
        level = 0;
        min = 0L;
        max = 0L;
        total = 0L;
        // Marks the cached size as not yet computed, so the next size query after a reset
        // recomputes it instead of reusing an old length.
        super.cachedSize = -1;
        return this;
    }

    public BountyLevelInfo mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag packs the field number and wire type as number shifted left three bits plus
            // type: 8 is field 1 as a varint, 16 is field 2, 24 is field 3 and 32 is field 4.
            if (tag == 8) {
                level = input.readInt32();
            } else if (tag == 16) {
                min = input.readInt64();
            } else if (tag == 24) {
                max = input.readInt64();
            } else if (tag == 32) {
                total = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here must match the one in writeTo; if they differ, the computed size
        // disagrees with the bytes actually written.
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, level);
        }
        if (min != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, min);
        }
        if (max != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, max);
        }
        if (total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, total);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (level != 0) {
            output.writeInt32(1, level);
        }
        if (min != 0L) {
            output.writeInt64(2, min);
        }
        if (max != 0L) {
            output.writeInt64(3, max);
        }
        if (total != 0L) {
            output.writeInt64(4, total);
        }
        super.writeTo(output);
    }

    /** min under the name its callers use. */
    public long getBountyId() {
        // Returns the value read under tag 16 in mergeFields, which is field 2 on the wire.
        return min;
    }

    /** total under the name its callers use. */
    public long getAmount() {
        return total;
    }

    /** max under the name its callers use. */
    public long getTimestamp() {
        return max;
    }
}
