/*
 * Models a protobuf message that declares no fields. Parsing reads and drops every field present,
 * clear just marks the cached size as unknown, and mergeFrom simply forwards to parseFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyEvent extends MessageNano {

    public EmptyEvent() {
        clear();
    }

    public EmptyEvent clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * With no known tags, the loop only skips fields until readTag returns 0 or parseUnknownField
     * returns false, keeping nothing.
     */
    public EmptyEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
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
