/*
 * Stores a priority and a text string as a protobuf nano message, with a lazily created shared
 * empty array for callers. Reading maps tag 8 to priority and tag 18 to text. Sizing and writing
 * skip a zero priority and an empty text, in field order 1 then 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Label3 extends MessageNano {
    private static volatile Label3[] emptyArrayCache;
    public int priority;
    public String text;

    /**
     * Double-checked lazy creation: the volatile field, plus the re-check under the shared nano
     * lock, builds one array and makes it visible to every thread.
     */
    public static Label3[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Label3[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Label3() {
        clear();
    }

    public Label3 clear() {
        priority = 0;
        text = "";
        super.cachedSize = -1;
        return this;
    }

    public Label3 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // priority is a plain int32 varint rather than zigzag, so a negative value is
                // sign-extended and written in ten bytes.
                priority = input.readInt32();
            } else if (tag == 18) {
                text = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, priority);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (priority != 0) {
            output.writeInt32(1, priority);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        super.writeTo(output);
    }
}
