/*
 * Carries a nested ResultInfo as field 1 and a ZigZag-encoded int as field 2, and reads or writes
 * them as protobuf-nano wire bytes. Parsing loops over tags until the input ends, merging into the
 * instance it is called on. writeTo and computeSerializedSize skip the same unset fields, so the
 * size they report agrees with the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AgreeSoundSetResult extends
        MessageNano {
    public ResultInfo name;
    public int priority;

    public AgreeSoundSetResult() {
        clear();
    }

    public AgreeSoundSetResult clear() {
        name = null;
        priority = 0;
        cachedSize = -1;
        return this;
    }

    public AgreeSoundSetResult mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Fields this class does not know are skipped; a false return, which an
                    // end-group tag gives, ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (name == null) {
                        name = new ResultInfo();
                    }
                    input.readMessage(name);
                    break;
                }
                case 16: {
                    // ZigZag decoding turns wire value 3 into -2 and 4 into 2, so negative
                    // priorities stay short.
                    priority = input.readSInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    name);
        }
        // A priority of 0 is omitted, which makes it indistinguishable from an absent field after
        // a round trip.
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2,
                    priority);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (name != null) {
            output.writeMessage(1, name);
        }
        if (priority != 0) {
            output.writeSInt32(2, priority);
        }
        super.writeTo(output);
    }
}
