/*
 * Stands for a field-less protobuf message. parseFrom walks the input and throws away each field,
 * clear resets only the cached size, and mergeFrom is a direct call to parseFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyNotice extends MessageNano {

    public EmptyNotice() {
        clear();
    }

    public EmptyNotice clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Any tag other than 0 is skipped through parseUnknownField, so no data from the input is ever
     * stored here.
     */
    public EmptyNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }
}
