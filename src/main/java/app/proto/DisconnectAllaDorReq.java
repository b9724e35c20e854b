/*
 * Message with no fields of its own. Parsing reads and discards each field until the input ends,
 * and serialization is inherited from the superclass.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DisconnectAllaDorReq extends MessageNano {
	
    public DisconnectAllaDorReq() {
        clear();
    }

    public DisconnectAllaDorReq clear() {
        super.cachedSize = -1;
        return this;
    }

    public DisconnectAllaDorReq parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            // The check runs before the skip, so the end tag 0 is never passed to
            // parseUnknownField.
            if (tag == 0) break;
            // no known fields: skip everything until the end
        } while(WireFormatNano.parseUnknownField(in, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }
}
