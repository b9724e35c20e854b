/*
 * Defines a nano protobuf request message with no fields: readFields skips every field in the
 * input, and the base class covers size and writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GetPlayInfoReq extends MessageNano {
    public GetPlayInfoReq() {
        clear();
    }

    public GetPlayInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    public GetPlayInfoReq readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            // Tag 0 means the input is exhausted; an end-group tag makes skipping return false and
            // ends parsing as well.
            tag = in.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(in, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
