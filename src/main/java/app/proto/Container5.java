/*
 * Holds up to three optional nested messages under field numbers 1, 2 and 3, and each is null when
 * absent. Parsing reads tags until the end of input or an end-group tag. Each nested record is
 * merged into the instance already held. Size computation and writing both emit only the non-null
 * fields in field-number order, so the two must stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Container5 extends MessageNano {
    public Header7 primary;
    public Meta2 secondary;
    public SyleVelModel tertiary;

    public Container5() {
        clear();
    }

    public Container5 clear() {
        primary = null;
        secondary = null;
        tertiary = null;
        // Setting -1 marks the cached serialized size as not yet computed, so the next size
        // request recomputes it from the now-empty fields.
        cachedSize = -1;
        return this;
    }

    public Container5 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); 18 and 26
                // are fields 2 and 3 encoded the same way.
                case 10:
                    // Reusing an existing instance makes a repeated occurrence merge into the
                    // earlier one instead of replacing it.
                    if (primary == null) {
                        primary = new Header7();
                    }
                    input.readMessage(primary);
                    break;
                case 18:
                    if (secondary == null) {
                        secondary = new Meta2();
                    }
                    input.readMessage(secondary);
                    break;
                case 26:
                    if (tertiary == null) {
                        tertiary = new SyleVelModel();
                    }
                    input.readMessage(tertiary);
                    break;
                default:
                    // Unrecognized fields are skipped and not stored, so a parse-then-write round
                    // trip drops them; a false result means an end-group tag was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (primary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, primary);
        }
        if (secondary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, secondary);
        }
        if (tertiary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, tertiary);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (primary != null) {
            output.writeMessage(1, primary);
        }
        if (secondary != null) {
            output.writeMessage(2, secondary);
        }
        if (tertiary != null) {
            output.writeMessage(3, tertiary);
        }
        super.writeTo(output);
    }
}
