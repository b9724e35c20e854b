/*
 * Holds an Interval2 in status at field 1 and a repeated list of Link entries in links at field 2.
 * readFrom merges the input into the current state, and mergeFrom delegates to it.
 * computeSerializedSize and writeTo visit the two fields in the same order and skip null values in
 * the same way.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ResultMessage extends MessageNano {
    public Interval2 status;
    /**
     * Empty rather than null after reset. Each decode grows the array rather than replacing it.
     */
    public Link[] links;

    public ResultMessage() {
        reset();
    }

    public ResultMessage reset() {
        this.status = null;
        this.links = Link.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public ResultMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 as a length-delimited message. An existing status object is
            // reused, so a second occurrence merges into it.
            if (tag == 10) {
                if (this.status == null) {
                    this.status = new Interval2();
                }
                input.readMessage(this.status);
            } else if (tag == 18) {
                // Counts the run of consecutive tag-18 records so the array is resized once for
                // the whole run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                Link[] items = this.links;
                int index = items == null ? 0 : items.length;
                Link[] expanded = new Link[(index + length)];
                if (index != 0) {
                    System.arraycopy(items, 0, expanded, 0, index);
                }
                while (true) {
                    int itemCount = expanded.length;
                    // Reads every record except the last, consuming the repeated tag after each
                    // one. With 3 existing links and a run of 2, the array has 5 slots: this loop
                    // fills slot 3 and slot 4 is filled below.
                    if (index >= itemCount - 1) {
                        break;
                    }
                    expanded[index] = new Link();
                    input.readMessage(expanded[index]);
                    input.readTag();
                    index++;
                }
                expanded[index] = new Link();
                // No tag is read after the last record, so the outer loop picks up whatever
                // follows.
                input.readMessage(expanded[index]);
                this.links = expanded;
            } else {
                // Unknown tags are skipped, and a false result stops decoding with the fields read
                // so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Interval2 interval2 = this.status;
        if (interval2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, interval2);
        }
        Link[] linkArr = this.links;
        if (linkArr == null || linkArr.length <= 0) {
            return size;
        }
        int index = 0;
        while (true) {
            Link[] linkArr2 = this.links;
            if (index >= linkArr2.length) {
                return size;
            }
            Link element = linkArr2[index];
            // Null slots are left out of both the size and the output, which keeps the two
            // consistent.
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
        Interval2 interval2 = this.status;
        if (interval2 != null) {
            output.writeMessage(1, interval2);
        }
        Link[] linkArr = this.links;
        if (linkArr != null && linkArr.length > 0) {
            int index = 0;
            while (true) {
                Link[] linkArr2 = this.links;
                if (index >= linkArr2.length) {
                    break;
                }
                Link element = linkArr2[index];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                index++;
            }
        }
        super.writeTo(output);
    }
}
