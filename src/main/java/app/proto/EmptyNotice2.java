/*
 * Message with no fields. Its parser discards every field it meets, and its size and output come
 * from the superclass.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyNotice2 extends MessageNano {
	
    public EmptyNotice2() {
        clear();
    }

    public EmptyNotice2 clear() {
        super.cachedSize = -1;
        return this;
    }

    public EmptyNotice2 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            // no known fields: skip everything until the end
        } while(!(tag == 0 || !WireFormatNano.parseUnknownField(in, tag)));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }
}
