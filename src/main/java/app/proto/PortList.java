/*
 * Keeps two repeated lists of Port messages, inputs as field 1 and outputs as field 2, and moves
 * them through the nano wire format. mergeFields grows each array by the run of identical tags
 * found at the cursor and appends to what is already there. If records of the two lists are
 * interleaved, a list is read in several runs, each appending again. Writing emits all inputs
 * before any outputs and skips null slots, and computeSerializedSize follows the same walk.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PortList extends MessageNano {
    public Port[] inputs;
    public Port[] outputs;

    public PortList() {
        this.clear();
    }

    public PortList clear() {
        // Both lists start empty rather than null, so a new message adds zero bytes for these
        // fields.
        this.inputs = Port.emptyArray();
        this.outputs = Port.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public PortList mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // The count includes the tag already read by the outer loop, so it is at least
                    // 1, and the input position is restored after counting.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.inputs == null ? 0 : this.inputs.length;
                    // Example: inputs holds 1 Port and four tag-10 records follow in a row. The
                    // new array has 5 slots, the loop fills slots 1 to 3, and slot 4 is read after
                    // it.
                    Port[] newArray = new Port[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.inputs, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new Port();
                        input.readMessage(newArray[length]);
                        // Consumes the next element's tag, which the earlier count guarantees is
                        // another tag 10. The last element skips this step, so the outer readTag
                        // sees the following field.
                        input.readTag();
                        ++length;
                    }
                    newArray[length] = new Port();
                    input.readMessage(newArray[length]);
                    // The old array is replaced only after all elements are read, so if a read
                    // throws, inputs still holds its previous contents.
                    this.inputs = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.outputs == null ? 0 : this.outputs.length;
                    Port[] newArray = new Port[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.outputs, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new Port();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        ++length;
                    }
                    newArray[length] = new Port();
                    input.readMessage(newArray[length]);
                    this.outputs = newArray;
                    break;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.inputs != null && this.inputs.length > 0) {
            for (int i = 0; i < this.inputs.length; ++i) {
                Port element = this.inputs[i];
                if (element == null) continue;
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        if (this.outputs != null && this.outputs.length > 0) {
            for (int i = 0; i < this.outputs.length; ++i) {
                Port element = this.outputs[i];
                if (element == null) continue;
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.inputs != null && this.inputs.length > 0) {
            for (int i = 0; i < this.inputs.length; ++i) {
                Port element = this.inputs[i];
                if (element == null) continue;
                output.writeMessage(1, element);
            }
        }
        if (this.outputs != null && this.outputs.length > 0) {
            for (int i = 0; i < this.outputs.length; ++i) {
                Port element = this.outputs[i];
                if (element == null) continue;
                output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }
}
