/*
 * Holds two nested Snapshot messages and two integer fields, and converts them to and from the
 * protobuf nano wire format. mergeFields fills the fields from tagged input. computeSerializedSize
 * and writeTo emit fields 1 to 4 only when they are set: the messages when non-null and the
 * integers when non-zero. A shared zero-length array is created lazily for callers that need an
 * empty array of this type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Container3 extends MessageNano {
    /**
     * Volatile so that the double-checked lazy creation in emptyArray publishes a fully built
     * array to other threads.
     */
    private static volatile Container3[] emptyArrayCache;
    public Snapshot first;
    public Snapshot second;
    public int count;
    public int offset;

    public static Container3[] emptyArray() {
        if (emptyArrayCache == null) {
            // Locks and re-checks so that concurrent first calls store just one array; later calls
            // return it without locking.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Container3[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Container3() {
        clear();
    }

    public Container3 clear() {
        first = null;
        second = null;
        count = 0;
        offset = 0;
        super.cachedSize = -1;
        return this;
    }

    public Container3 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, length-delimited. If first already exists, the
            // read merges into it rather than replacing it, so a field repeated in the input
            // combines its parts.
            if (tag == 10) {
                if (first == null) {
                    first = new Snapshot();
                }
                input.readMessage(first);
            } else if (tag == 18) {
                if (second == null) {
                    second = new Snapshot();
                }
                input.readMessage(second);
            } else if (tag == 24) {
                // count is written as an unsigned varint, so a negative int is treated as a large
                // unsigned value and takes five bytes.
                count = input.readUInt32();
            } else if (tag == 32) {
                // offset uses zigzag encoding, so small negatives stay short: -1 maps to 1 and
                // takes one byte, and 1 maps to 2.
                offset = input.readSInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (first != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, first);
        }
        if (second != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, second);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(4, offset);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (first != null) {
            output.writeMessage(1, first);
        }
        if (second != null) {
            output.writeMessage(2, second);
        }
        if (count != 0) {
            output.writeUInt32(3, count);
        }
        if (offset != 0) {
            output.writeSInt32(4, offset);
        }
        super.writeTo(output);
    }
}
