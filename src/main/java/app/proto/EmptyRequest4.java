/*
 * Message with no fields. parseFields discards each field until the input ends or a skip reports
 * false, and writing is left to the superclass.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyRequest4 extends MessageNano {
	
    public EmptyRequest4() {
        clear();
    }

    public EmptyRequest4 clear() {
        super.cachedSize = -1;
        return this;
    }

    public EmptyRequest4 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            // Stopping on tag 0 before skipping keeps the end marker away from parseUnknownField.
            if (tag == 0) break;
            // no known fields: skip everything until the end
        } while(WireFormatNano.parseUnknownField(in, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }
}
