/*
 * Holds a protobuf nano message with a name string, an enumerated mode, an unsigned count and a
 * repeated Config2 submessage, as fields 1 to 4. mergeFields reads until the input ends, appending
 * segments, and writeTo and computeSerializedSize emit the fields in field-number order while
 * skipping empty or zero values and null segments. emptyArray supplies a single shared zero-length
 * array for use as a default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Session3 extends MessageNano {
    /**
     * volatile makes the array written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile Session3[] cachedEmptyArray;
    /**
     * Field numbers are name 1, mode 2, count 3 and segments 4; the output follows those numbers,
     * not the declaration order.
     */
    public int count;
    public String name;
    public Config2[] segments;
    public int mode;

    /**
     * Double-checked locking on the library lock means one array is created even if several
     * threads arrive at once, and every caller gets the same instance.
     */
    public static Session3[] emptyArray() {
        if (Session3.cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (Session3.cachedEmptyArray == null) {
                    Session3.cachedEmptyArray = new Session3[0];
                }
            }
        }
        return Session3.cachedEmptyArray;
    }

    public Session3 reset() {
        this.name = "";
        this.mode = 0;
        this.count = 0;
        this.segments = Config2.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public Session3() {
        this.reset();
    }

    public Session3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.name = input.readString();
                    continue;
                }
                case 16: {
                    // Only 0 to 8 and 10 to 15 are stored; any other value, 9 included, is
                    // consumed and mode keeps its previous value.
                    final int e = input.readInt32();
                    // unknown enum values are ignored
                    switch (e) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15: {
                            this.mode = e;
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
                case 24: {
                    this.count = input.readUInt32();
                    continue;
                }
                case 34: {
                    // Counts consecutive field-4 entries without consuming them; for example, with
                    // 2 segments held and 1 new entry, newArray has length 3 and the loop body
                    // does not run.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    final int i = (this.segments == null) ? 0 : this.segments.length;
                    final Config2[] newArray = new Config2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.segments, 0, newArray, 0, i);
                    }
                    int j = i;
                    // Each read but the last also consumes the following field-4 tag, so the tag
                    // after the final entry is left for the outer loop.
                    for (; j < newArray.length - 1; ++j) {
                        newArray[j] = new Config2();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    newArray[j] = new Config2();
                    input.readMessage(newArray[j]);
                    this.segments = newArray;
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // name must not be null, since both this method and writeTo call equals on it; reset sets
        // it to the empty string.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.count);
        }
        if (this.segments != null && this.segments.length > 0) {
            for (int i = 0; i < this.segments.length; ++i) {
                final Config2 element = this.segments[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.mode != 0) {
            output.writeInt32(2, this.mode);
        }
        if (this.count != 0) {
            output.writeUInt32(3, this.count);
        }
        if (this.segments != null && this.segments.length > 0) {
            for (int i = 0; i < this.segments.length; ++i) {
                final Config2 element = this.segments[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }
}
