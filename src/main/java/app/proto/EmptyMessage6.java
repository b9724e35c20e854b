/*
 * Holds a protobuf message with no declared fields: parsing skips whatever arrives, and nothing of
 * its own is written out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage6 extends MessageNano {
    public EmptyMessage6() { clear(); }

    public EmptyMessage6 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage6 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            if (tag == 0) return this;
            // A false return means an end-group tag was read, which ends this message's parse.
            if (!WireFormatNano.parseUnknownField(in, tag)) return this;
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
