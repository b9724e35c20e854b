/*
 * Holds a label and two 64-bit numbers at fields 1, 2 and 4 and converts them to and from the
 * protobuf nano wire format. Field 3 is not handled, so any field 3 found in the input is skipped
 * as unknown. Zero numbers and an empty label are treated as defaults and never written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record6 extends MessageNano {
    public String label;
    public long firstNumber;
    public long secondNumber;

    public Record6() {
        this.clear();
    }

    public Record6 clear() {
        this.firstNumber = 0L;
        this.label = "";
        this.secondNumber = 0L;
        this.cachedSize = -1;
        return this;
    }

    public Record6 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.firstNumber = input.readInt64();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                // Tag 32 is field 4 as a varint (4 * 8 + 0), and the reader and both output
                // methods must agree on that number.
                case 32:
                    this.secondNumber = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        if (this.firstNumber != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(1, this.firstNumber);
        }

        // label must be non-null, since equals is called on it. The empty string is the cleared
        // default and is left out.
        if (!this.label.equals("")) {
            cs += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        if (this.secondNumber != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(4, this.secondNumber);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.firstNumber != 0L) {
            output.writeInt64(1, this.firstNumber);
        }

        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }

        if (this.secondNumber != 0L) {
            output.writeInt64(4, this.secondNumber);
        }

        // The base output goes last, after the known fields, matching the order in which the size
        // was summed.
        super.writeTo(output);
    }
}
