/*
 * Holds a name, a count and a timestamp and converts them to and from the protobuf wire format as
 * fields 1, 2 and 3. Fields still at their default (empty string, zero) are left out of both the
 * size calculation and the output, so computeSerializedSize and writeTo must test the same
 * conditions for the reported size to match the bytes written. readFields reads tag by tag until
 * the input ends, overwriting each field it meets and skipping the rest, and mergeFrom simply
 * delegates to it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountRecord extends MessageNano {
    /**
     * Shared zero-length array, built on first request; volatile so that a thread passing the
     * unlocked null test in emptyArray sees a fully published array.
     */
    private static volatile CountRecord[] cache;
    public String name;
    public int count;
    public long timestamp;

    public CountRecord() {
        reset();
    }

    public static CountRecord[] emptyArray() {
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new CountRecord[0];
                }
            }
        }
        return cache;
    }

    public CountRecord reset() {
        name = "";
        count = 0;
        timestamp = 0L;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it from the reset values.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // name must be non-null here because equals is called on it; reset sets it to the empty
        // string.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (count != 0) {
            // count is written as an unsigned varint, so a negative int takes the full five bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (count != 0) {
            output.writeUInt32(2, count);
        }
        if (timestamp != 0L) {
            output.writeInt64(3, timestamp);
        }
        super.writeTo(output);
    }

    public CountRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag gives 0 once the input is used up. Each tag is the field number shifted left
            // by three plus the wire type: 10 is field 1 length-delimited, 16 and 24 are fields 2
            // and 3 as varints.
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                name = input.readString();
            } else if (tag == 16) {
                count = input.readUInt32();
            } else if (tag == 24) {
                timestamp = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
