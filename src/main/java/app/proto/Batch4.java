/*
 * Holds a repeated list of Sample5 messages under field 2 and moves it to and from the protobuf
 * nano wire format. readFields appends decoded pages to whatever pages already holds, so mergeFrom
 * merges rather than replaces, while clear resets the list to empty. computeSerializedSize and
 * writeTo walk the same array and both skip null entries, so the computed size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Batch4 extends MessageNano {

    public Sample5[] pages;

    public Batch4() {
        clear();
    }

    public Batch4 clear() {
        pages = Sample5.emptyArray();
        // Minus one marks the cached size as not yet computed, so the next size query recomputes
        // it.
        cachedSize = -1;
        return this;
    }

    public Batch4 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 18) {
                // Tag 18 is field 2 with the length-delimited wire type; the library counts how
                // many of these tags follow in a row, so the array grows once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                Sample5[] next = pages == null ? new Sample5[0] : pages;
                int offset = next.length;
                int newLength = offset + arrayLength;
                Sample5[] expanded = new Sample5[newLength];
                if (offset != 0) {
                    System.arraycopy(next, 0, expanded, 0, offset);
                }
                // All but the last element are followed by another tag 18, which readTag consumes;
                // the tag after the last element is left for the outer loop. For example, 2
                // existing pages and 3 incoming give newLength 5: indices 2 and 3 are read here
                // and index 4 below.
                for (int i = offset; i < newLength - 1; i++) {
                    expanded[i] = new Sample5();
                    input.readMessage(expanded[i]);
                    input.readTag();
                }
                expanded[newLength - 1] = new Sample5();
                input.readMessage(expanded[newLength - 1]);
                pages = expanded;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (pages != null && pages.length > 0) {
            for (Sample5 page : pages) {
                if (page != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, page);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (pages != null && pages.length > 0) {
            for (Sample5 page : pages) {
                if (page != null) {
                    output.writeMessage(2, page);
                }
            }
        }
        super.writeTo(output);
    }
}
