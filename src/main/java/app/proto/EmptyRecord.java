/*
 * A message with no declared fields; readFields discards whatever it reads, and sizing and writing
 * are left to MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRecord extends MessageNano {
    public EmptyRecord() {
        reset();
    }

    public EmptyRecord reset() {
        cachedSize = -1;
        return this;
    }

    public EmptyRecord readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0)
                break;
            // Every nonzero tag is skipped; parseUnknownField returns false on an end-group tag,
            // which ends this message's input.
            if (!WireFormatNano.parseUnknownField(input, tag))
                break;
        }
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
