/*
 * Maps a seven-field record (two unsigned ints, two strings, three int64s) to and from protocol
 * buffer bytes. readFields overwrites each field as its tag appears and leaves the others as they
 * were. computeSerializedSize and writeTo skip every field still at its default of 0 or empty
 * string, so both must test the same fields under the same conditions. The static emptyArray hands
 * out one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LogRecord extends MessageNano {
    /**
     * volatile so that a thread seeing a non-null reference also sees the fully built array, which
     * the double-checked lock in emptyArray relies on.
     */
    private static volatile LogRecord[] emptyArrayCache;
    public long duration;
    public long endTime;
    public int level;
    public String message;
    public int code;
    public long startTime;
    public String tag;

    public static LogRecord[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the library's shared lock, since another thread may have
                // filled the cache between the first check and taking the lock.
                if (emptyArrayCache == null) {
                    emptyArrayCache = new LogRecord[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public LogRecord() {
        clear();
    }

    /**
     * Resets every field to its wire default, so a cleared record writes none of its own fields.
     */
    public LogRecord clear() {
        this.level = 0;
        this.tag = "";
        this.message = "";
        this.code = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.duration = 0L;
        this.cachedSize = -1;
        return this;
    }

    public LogRecord readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus the wire type: 8, 32, 40, 48 and 56 are
            // varints for fields 1 and 4 to 7, while 18 and 26 are length-delimited strings for
            // fields 2 and 3.
            switch (tag) {
                case 8:
                    // readUInt32 returns the raw 32-bit varint, so values above Integer.MAX_VALUE
                    // land in level and code as negative ints and are written back with the same
                    // bits by writeUInt32.
                    this.level = input.readUInt32();
                    break;
                case 18:
                    this.tag = input.readString();
                    break;
                case 26:
                    this.message = input.readString();
                    break;
                case 32:
                    this.code = input.readUInt32();
                    break;
                case 40:
                    this.startTime = input.readInt64();
                    break;
                case 48:
                    this.endTime = input.readInt64();
                    break;
                case 56:
                    this.duration = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.level);
        }
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
        }
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
        }
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.code);
        }
        if (this.startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
        }
        // Fields are counted under the same conditions as writeTo writes them; for example level 3
        // alone adds 2 bytes, one tag byte and one data byte.
        return this.duration != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(7, this.duration) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The order here fixes the byte order of the output; each condition must match
        // computeSerializedSize so the precomputed size is exact.
        if (this.level != 0) {
            output.writeUInt32(1, this.level);
        }
        if (!this.tag.equals("")) {
            output.writeString(2, this.tag);
        }
        if (!this.message.equals("")) {
            output.writeString(3, this.message);
        }
        if (this.code != 0) {
            output.writeUInt32(4, this.code);
        }
        if (this.startTime != 0) {
            output.writeInt64(5, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeInt64(6, this.endTime);
        }
        if (this.duration != 0) {
            output.writeInt64(7, this.duration);
        }
        super.writeTo(output);
    }
}
