/*
 * Represents a protobuf message with no declared fields: parsing consumes and discards whatever
 * fields it meets, and clear only resets the cached size. mergeFrom delegates to parseFrom, so
 * both behave the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyAck extends MessageNano {

    public EmptyAck() {
        clear();
    }

    public EmptyAck clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Every non-zero tag goes to parseUnknownField, so the input's contents are skipped and the
     * instance stays empty.
     */
    public EmptyAck parseFrom(CodedInputByteBufferNano input) throws IOException {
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
