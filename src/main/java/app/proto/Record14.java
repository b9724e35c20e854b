/*
 * Represents one record of a timestamp, three strings and a duration in protobuf nano form.
 * mergeFields assigns each recognised tag to its field and skips the rest. computeSerializedSize
 * and writeTo emit fields 1 to 5 in the same order and only when they hold non-default values.
 * clear supplies those defaults and is run first by the constructor.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record14 extends MessageNano {
    private static volatile Record14[] emptyArrayCache;
    public long timestamp;
    public String name;
    public String host;
    public String path;
    public long duration;

    public static Record14[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Record14[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Record14() {
        clear();
    }

    public Record14 clear() {
        timestamp = 0L;
        // Strings are reset to empty rather than null because the size and write steps call equals
        // on them.
        name = "";
        host = "";
        path = "";
        duration = 0L;
        super.cachedSize = -1;
        return this;
    }

    public Record14 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags combine field number and wire type. 8 and 40 are fields 1 and 5 as varints; 18,
            // 26 and 34 are fields 2, 3 and 4 as length-delimited strings.
            if (tag == 8) {
                timestamp = input.readInt64();
            } else if (tag == 18) {
                // If a field appears more than once in the input, each occurrence overwrites the
                // earlier value, so the last one wins.
                name = input.readString();
            } else if (tag == 26) {
                host = input.readString();
            } else if (tag == 34) {
                path = input.readString();
            } else if (tag == 40) {
                duration = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Keep these conditions identical to writeTo: the result must equal the number of bytes
        // writeTo produces, because it is used as this message's length.
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, host);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, path);
        }
        if (duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, duration);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!host.equals("")) {
            output.writeString(3, host);
        }
        if (!path.equals("")) {
            output.writeString(4, path);
        }
        if (duration != 0L) {
            output.writeInt64(5, duration);
        }
        super.writeTo(output);
    }
}
