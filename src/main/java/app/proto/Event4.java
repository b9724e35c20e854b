/*
 * Carries one event of four long values and two strings in protobuf nano form. mergeFields matches
 * each tag to a field. computeSerializedSize and writeTo emit fields 1 to 6 in order and leave out
 * zeros and empty strings. clear sets the defaults that those checks compare against.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Event4 extends MessageNano {
    private static volatile Event4[] emptyArrayCache;
    public long time;
    public String kind;
    public long sequence;
    public String detail;
    public long startOffset;
    public long endOffset;

    public static Event4[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Event4[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Event4() {
        clear();
    }

    public Event4 clear() {
        time = 0L;
        // Strings default to empty, not null, because the size and write steps call equals on kind
        // and detail; callers must keep both non-null.
        kind = "";
        sequence = 0L;
        detail = "";
        startOffset = 0L;
        endOffset = 0L;
        super.cachedSize = -1;
        return this;
    }

    public Event4 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Varint longs use tags 8, 24, 40 and 48 for fields 1, 3, 5 and 6. Strings use field
            // times 8 plus 2, so field 2 gives 18 and field 4 gives 34.
            if (tag == 8) {
                time = input.readInt64();
            } else if (tag == 18) {
                kind = input.readString();
            } else if (tag == 24) {
                sequence = input.readInt64();
            } else if (tag == 34) {
                detail = input.readString();
            } else if (tag == 40) {
                startOffset = input.readInt64();
            } else if (tag == 48) {
                endOffset = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (time != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, time);
        }
        // An empty string counts as unset and adds nothing. This matches the check in writeTo, so
        // the computed size equals the bytes written.
        if (!kind.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, kind);
        }
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, sequence);
        }
        if (!detail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, detail);
        }
        if (startOffset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, startOffset);
        }
        if (endOffset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, endOffset);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (time != 0L) {
            output.writeInt64(1, time);
        }
        if (!kind.equals("")) {
            output.writeString(2, kind);
        }
        if (sequence != 0L) {
            output.writeInt64(3, sequence);
        }
        if (!detail.equals("")) {
            output.writeString(4, detail);
        }
        if (startOffset != 0L) {
            output.writeInt64(5, startOffset);
        }
        if (endOffset != 0L) {
            output.writeInt64(6, endOffset);
        }
        super.writeTo(output);
    }
}
