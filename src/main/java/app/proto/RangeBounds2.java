/*
 * Holds a start and an end as unsigned 32-bit numbers in protobuf fields 1 and 2, plus one shared
 * empty array of this type. parseFields, reached through mergeFrom, sets each bound as its tag
 * arrives. computeSerializedSize and writeTo drop any bound that is zero, so a range from 0 to 0
 * writes nothing of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RangeBounds2 extends
        MessageNano {

    /**
     * Volatile, so that a thread which sees a non-null reference also sees the fully built array
     * in emptyArray.
     */
    private static volatile RangeBounds2[] lazyArray;
    /**
     * <code>uint32 start = 1;</code>
     */
    public int start;
    /**
     * <code>uint32 end = 2;</code>
     */
    public int end;

    public RangeBounds2() {
        reset();
    }

    public static RangeBounds2[] emptyArray() {
        // Lazily initializes the empty array
        if (lazyArray == null) {
            // The second null check, made under the runtime's shared lock, keeps two racing
            // threads from each creating an array; both then receive the same instance.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (lazyArray == null) {
                    lazyArray = new RangeBounds2[0];
                }
            }
        }
        return lazyArray;
    }

    public RangeBounds2 reset() {
        start = 0;
        end = 0;
        // Resets the cached size so that stale lengths are not reused after the bounds change.
        cachedSize = -1;
        return this;
    }

    public RangeBounds2 parseFields(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, both varints.
                case 8: {
                    start =
                            input.readUInt32();
                    break;
                }
                case 16: {
                    end =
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
        if (start != 0) {
            // Each bound costs one tag byte plus its varint; an end of 1000 takes 1 + 2 = 3 bytes.
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(1, start);
        }
        if (end != 0) {
            size +=
                    CodedOutputByteBufferNano
                            .computeUInt32Size(2, end);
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
        if (start != 0) {
            output.writeUInt32(1, start);
        }
        if (end != 0) {
            output.writeUInt32(2, end);
        }
        // Base-class output follows the two bounds.
        super.writeTo(output);
    }
}
