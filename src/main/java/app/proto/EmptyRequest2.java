/*
 * Represents a protobuf message without fields, used only as a typed empty value. Parsing skips
 * every field it reads, clear marks the size as not computed, and mergeFrom passes straight
 * through to parseFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyRequest2 extends MessageNano {

    public EmptyRequest2() {
        clear();
    }

    public EmptyRequest2 clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * All input fields are unknown to this type and are skipped until the input ends or
     * parseUnknownField returns false.
     */
    public EmptyRequest2 parseFrom(CodedInputByteBufferNano input) throws IOException {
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
