/*
 * Reads and writes a single string field, text, as field 1 of a protobuf nano message. It starts
 * as the empty string and is left off the wire while it stays empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The stream cut-off notice that StreamAuthMsg carries as field 13 (uri 3713): the text shown to
 * the user (1). Other fields are skipped.
 */
public final class Config3 extends MessageNano {
    private static volatile Config3[] _emptyArray;

    public static Config3[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Config3[0];
                }
            }
        }
        return _emptyArray;
    }

    public String text = "";

    /**
     * This class has no clear(). The constructor only marks the size as not yet computed, and text
     * keeps its initializer.
     */
    public Config3() {
        cachedSize = -1;
    }

    @Override
    public Config3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 with wire type 2 (length-delimited). If tag 10 repeats, text keeps
            // the last value read. Any other non-zero tag is skipped, unless it is an end-group
            // tag, which stops the parse.
            if (tag == 10) {
                text = input.readString();
                continue;
            }
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) output.writeString(1, text);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, text);
        return size;
    }
}
