/*
 * Holds an index, two strings and two 64-bit values under fields 1 to 5, and converts them to and
 * from protocol buffer wire format. It also offers two shared zero-length arrays: one created when
 * the class loads and one created on first use. Serialization omits zero and empty values and
 * keeps field-number order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RecordEntry extends MessageNano {
    /**
     * A zero-length array has no elements to change, so one instance can be handed to every
     * caller.
     */
    private static final RecordEntry[] EMPTY_ARRAY = new RecordEntry[0];

    public static RecordEntry[] getEmptyArray() {
        return EMPTY_ARRAY;
    }

    /**
     * volatile makes the array written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile RecordEntry[] _emptyArray;
    public long index;
    public String first;
    public String second;
    public long start;
    public long end;

    public RecordEntry() {
        this.clear();
    }

    /**
     * Double-checked initialization: the unlocked check avoids taking the lock after the first
     * call. The check inside the lock stops two threads that both saw null from each creating an
     * array. This returns a different array object than getEmptyArray.
     */
    public static RecordEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordEntry[0];
                }
            }
        }

        return _emptyArray;
    }

    public RecordEntry clear() {
        this.index = 0L;
        this.first = "";
        this.second = "";
        this.start = 0L;
        this.end = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tags 8, 32 and 40 are fields 1, 4 and 5 as varints; 18 and 26 are fields 2 and 3 as
     * length-delimited strings.
     */
    public RecordEntry parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.index = input.readInt64();
                    break;
                case 18:
                    this.first = input.readString();
                    break;
                case 26:
                    this.second = input.readString();
                    break;
                case 32:
                    this.start = input.readInt64();
                    break;
                case 40:
                    this.end = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Example: with only first = "x" set, the message takes a tag byte, a length byte and one
     * character byte, 3 bytes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.index != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.index);
        }

        if (!this.first.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.first);
        }

        if (!this.second.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.second);
        }

        if (this.start != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.start);
        }

        if (this.end != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.end);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != 0L) {
            output.writeInt64(1, this.index);
        }

        if (!this.first.equals("")) {
            output.writeString(2, this.first);
        }

        if (!this.second.equals("")) {
            output.writeString(3, this.second);
        }

        if (this.start != 0L) {
            output.writeInt64(4, this.start);
        }

        if (this.end != 0L) {
            output.writeInt64(5, this.end);
        }

        super.writeTo(output);
    }
}
