/*
 * Models a protobuf-nano message with no fields: mergeFields reads and discards every field until
 * the input ends or an end-group tag stops it. Since writeTo and computeSerializedSize are not
 * overridden, an instance serialises to whatever MessageNano writes by default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Marker extends
        MessageNano {

    public Marker() {
        clear();
    }

    public Marker clear() {
        cachedSize = -1;
        return this;
    }

    public Marker mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }
}
