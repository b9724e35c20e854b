/*
 * Holds an optional Info under field 1 and a repeated list of Record13 nodes under field 2. The
 * constructor calls clear() to set nodes to a shared empty array and info to null. writeTo emits
 * info, then each non-null node, and computeSerializedSize adds up the same pieces in the same
 * order so the two stay consistent. mergeFrom reads tags until end of input; a repeated info is
 * merged into the existing one, while nodes are appended after any already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Container2 extends MessageNano {
    public Info info;
    public Record13[] nodes;

    public Container2() {
        clear();
    }

    public Container2 clear() {
        this.info = null;
        this.nodes = Record13.emptyArray();
        // Resetting the cached size to -1 forces the next size request to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        // The null check lets nodes be null; nothing is written for it, the same as for an empty
        // array.
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i0 = 0; i0 < this.nodes.length; i0++) {
                Record13 element = this.nodes[i0];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i0 = 0; i0 < this.nodes.length; i0++) {
                Record13 element = this.nodes[i0];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public Container2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    if (this.info == null) {
                        this.info = new Info();
                    }
                    input.readMessage(this.info);
                    break;
                }
                case 18: {
                    // Tag 18 is field 2 with the length-delimited wire type ((2 << 3) | 2). The
                    // helper peeks ahead to count consecutive tag-18 entries so the array is grown
                    // once for the whole run.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentCount = this.nodes == null ? 0 : this.nodes.length;
                    Record13[] merged = new Record13[currentCount + repeatedLength];
                    if (currentCount != 0) {
                        System.arraycopy(this.nodes, 0, merged, 0, currentCount);
                    }
                    int mergeIndex = currentCount;
                    while (true) {
                        if (mergeIndex < merged.length - 1) {
                            merged[mergeIndex] = new Record13();
                            input.readMessage(merged[mergeIndex]);
                            // Reads past the tag of the next element in the run; the final element
                            // is read without it, leaving the outer loop to read the following
                            // tag.
                            input.readTag();
                            mergeIndex++;
                        } else {
                            merged[mergeIndex] = new Record13();
                            input.readMessage(merged[mergeIndex]);
                            this.nodes = merged;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false result (an end-group tag) stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
