/*
 * Holds a start and end long plus a label and a value string as a protobuf nano message. Parsing
 * reads tags for fields 1 to 4 and skips any others. Sizing and writing emit the same fields in
 * order and omit zeros and empty strings, so an all-default instance adds nothing beyond what the
 * base class writes. A lazily created shared empty array is also offered.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Span2 extends MessageNano {
    private static volatile Span2[] emptyArrayCache;
    public long start;
    public long end;
    public String label;
    public String value;

    public static Span2[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Span2[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Span2() {
        clear();
    }

    /**
     * mergeFields only overwrites fields that are present in the input. A caller that reuses an
     * instance for another parse calls this first to restore the defaults and drop the cached
     * size.
     */
    public Span2 clear() {
        start = 0L;
        end = 0L;
        label = "";
        value = "";
        super.cachedSize = -1;
        return this;
    }

    public Span2 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // start and end are int64 varints; large values cost more bytes, and any negative
                // value takes ten.
                start = input.readInt64();
            } else if (tag == 16) {
                end = input.readInt64();
            } else if (tag == 26) {
                label = input.readString();
            } else if (tag == 34) {
                value = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (start != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, start);
        }
        if (end != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, end);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, value);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (start != 0L) {
            output.writeInt64(1, start);
        }
        if (end != 0L) {
            output.writeInt64(2, end);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (!value.equals("")) {
            output.writeString(4, value);
        }
        super.writeTo(output);
    }
}
