/*
 * Carries a nested stamp message, an enum-like kind and a note string, and converts them to and
 * from the protobuf wire format. readFields fills the fields, and computeSerializedSize and
 * writeTo emit fields 1 to 3 in order, skipping default values. A stamp that is already present is
 * merged into on read rather than replaced.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Envelope16 extends MessageNano {

    /**
     * Field 1; null means absent and nothing is written for it.
     */
    public CounterMessage4 stamp;

    public int kind;

    public String note;

    public Envelope16() {
        reset();
    }

    public Envelope16 reset() {
        this.stamp = null;
        this.kind = 0;
        this.note = "";
        this.cachedSize = -1;
        return this;
    }

    public Envelope16 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (stamp == null) {
                        stamp = new CounterMessage4();
                    }
                    input.readMessage(stamp);
                    break;
                }
                case 16: {
                    int value = input.readInt32();
                    // Only values 0 through 3 are accepted. Any other number, for example 7, is
                    // dropped and kind keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            kind = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 26: {
                    note = input.readString();
                    break;
                }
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
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (stamp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, stamp);
        }
        // A kind of 0 is the default and takes no bytes on the wire.
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
        }
        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.note);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (stamp != null) {
            output.writeMessage(1, stamp);
        }
        if (kind != 0) {
            output.writeInt32(2, kind);
        }
        // The conditions here mirror computeSerializedSize, so the length prefix written by an
        // enclosing message stays correct.
        if (!this.note.equals("")) {
            output.writeString(3, this.note);
        }
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
