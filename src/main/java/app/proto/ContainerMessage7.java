/*
 * Decodes and encodes a two-field protobuf nano message: field 1 holds one nested IndexMessage2 in
 * header, and field 2 holds a repeated list of ModeOption entries in nodes. readFrom reads tags
 * until the input ends and merges into whatever the instance already holds; mergeFrom just
 * delegates to it. computeSerializedSize and writeTo visit the fields in the same order and skip
 * the same absent values, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ContainerMessage7 extends MessageNano {
    public IndexMessage2 header;
    /**
     * Never null after reset, and readFrom appends to it rather than replacing it, so call reset
     * first to decode a fresh message.
     */
    public ModeOption[] nodes;

    public ContainerMessage7() {
        reset();
    }

    public ContainerMessage7 reset() {
        this.header = null;
        this.nodes = ModeOption.emptyArray();
        // A cachedSize of -1 marks the serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public ContainerMessage7 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type. An existing header is reused,
            // so a repeated field 1 merges into the same object.
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new IndexMessage2();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // Counts the consecutive records with tag 18, starting at the current one, so the
                // array is grown once for the whole run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                ModeOption[] items = this.nodes;
                int index = items == null ? 0 : items.length;
                ModeOption[] expanded = new ModeOption[(index + length)];
                if (index != 0) {
                    System.arraycopy(items, 0, expanded, 0, index);
                }
                while (true) {
                    int itemCount = expanded.length;
                    // Reads every record of the run except the last, consuming the repeated tag
                    // after each one. With 2 existing nodes and a run of 3, the array has 5 slots
                    // and this loop fills slots 2 and 3.
                    if (index >= itemCount - 1) {
                        break;
                    }
                    expanded[index] = new ModeOption();
                    input.readMessage(expanded[index]);
                    input.readTag();
                    index++;
                }
                // The final record is read without consuming a tag, so the outer loop's readTag
                // sees whatever follows the run.
                expanded[index] = new ModeOption();
                input.readMessage(expanded[index]);
                this.nodes = expanded;
            } else {
                // Other tags are skipped. A false result, which an end-group tag gives, stops
                // decoding.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        IndexMessage2 indexMessage2 = this.header;
        if (indexMessage2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, indexMessage2);
        }
        ModeOption[] modeOptionArr = this.nodes;
        if (modeOptionArr == null || modeOptionArr.length <= 0) {
            return size;
        }
        int index = 0;
        while (true) {
            ModeOption[] modeOptionArr2 = this.nodes;
            if (index >= modeOptionArr2.length) {
                return size;
            }
            ModeOption element = modeOptionArr2[index];
            // Null slots are skipped here and in writeTo alike, which keeps the computed size
            // equal to the written length.
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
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
        IndexMessage2 indexMessage2 = this.header;
        if (indexMessage2 != null) {
            output.writeMessage(1, indexMessage2);
        }
        ModeOption[] modeOptionArr = this.nodes;
        if (modeOptionArr != null && modeOptionArr.length > 0) {
            int index = 0;
            while (true) {
                ModeOption[] modeOptionArr2 = this.nodes;
                if (index >= modeOptionArr2.length) {
                    break;
                }
                ModeOption element = modeOptionArr2[index];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
