/*
 * Holds one repeated field of Sample4 entries at field 1 in items. readFrom appends decoded
 * entries, and computeSerializedSize and writeTo iterate the array in order, skipping null slots
 * in both so the size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ListMessage2 extends MessageNano {
    /**
     * Reset to an empty array; a decode adds to what is already there.
     */
    public Sample4[] items;

    public ListMessage2() {
        reset();
    }

    public ListMessage2 reset() {
        this.items = Sample4.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public ListMessage2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. Every other tag is skipped, and a false skip
            // result ends decoding.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts the consecutive tag-10 records starting at the current one, so the array
                // grows once per run rather than once per entry.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Sample4[] items2 = this.items;
                int index = items2 == null ? 0 : items2.length;
                Sample4[] expanded = new Sample4[(index + length)];
                if (index != 0) {
                    System.arraycopy(items2, 0, expanded, 0, index);
                }
                while (true) {
                    int itemCount = expanded.length;
                    // Every record except the last is read here, and a readTag after each one
                    // consumes the next repeated tag. With 0 existing items and a run of 3, slots
                    // 0 and 1 are filled here and slot 2 below.
                    if (index >= itemCount - 1) {
                        break;
                    }
                    expanded[index] = new Sample4();
                    input.readMessage(expanded[index]);
                    input.readTag();
                    index++;
                }
                expanded[index] = new Sample4();
                // The tag following the run is left for the outer loop to read.
                input.readMessage(expanded[index]);
                this.items = expanded;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Sample4[] sample4Arr = this.items;
        // A null or empty array adds nothing beyond the base size.
        if (sample4Arr == null || sample4Arr.length <= 0) {
            return size;
        }
        int index = 0;
        while (true) {
            Sample4[] sample4Arr2 = this.items;
            if (index >= sample4Arr2.length) {
                return size;
            }
            Sample4 element = sample4Arr2[index];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
            index++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        Sample4[] sample4Arr = this.items;
        if (sample4Arr != null && sample4Arr.length > 0) {
            int index = 0;
            while (true) {
                Sample4[] sample4Arr2 = this.items;
                if (index >= sample4Arr2.length) {
                    break;
                }
                Sample4 element = sample4Arr2[index];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
