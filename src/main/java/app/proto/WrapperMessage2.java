/*
 * Wraps one optional nested message at field 1 and reads and writes it in the protobuf wire
 * format; a null inner produces no bytes beyond what the base class adds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WrapperMessage2 extends MessageNano {
    public Settings2 inner;

    public WrapperMessage2() {
        clear();
    }

    public WrapperMessage2 clear() {
        inner = null;
        // Marks the cached size as stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public WrapperMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Anything other than tag 10 (field 1, length-delimited) is skipped; a false result,
            // meaning an end-group tag, ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing inner object is merged into rather than replaced, so several
                // occurrences of field 1 combine.
                if (inner == null) {
                    inner = new Settings2();
                }
                input.readMessage(inner);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (inner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, inner);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (inner != null) {
            output.writeMessage(1, inner);
        }
        super.writeTo(output);
    }
}
