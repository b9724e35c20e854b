/*
 * Holds an optional Payload3 header and a repeated list of Link records, and converts them to and
 * from the protobuf wire format through the nano runtime. parseFrom merges tagged fields into the
 * current object, while computeSerializedSize and writeTo walk the same fields in the same order.
 * Parsing into a used object therefore keeps the old header and appends to the old records unless
 * clear runs first.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchMessage extends MessageNano {
    public Payload3 header;
    public Link[] records;

    public BatchMessage() {
        clear();
    }

    /**
     * Setting cachedSize to -1 makes the library recompute the size instead of reusing a stale
     * one; records becomes an empty array rather than null.
     */
    public BatchMessage clear() {
        this.header = null;
        this.records = Link.emptyArray();
        super.cachedSize = -1;
        return this;
    }

    public BatchMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                if (this.header == null) {
                    this.header = new Payload3();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // The library counts the tag-18 entries that follow in a row, so the array grows
                // only once. For example, 2 existing records and 3 incoming give a length-5 array:
                // the loop fills slots 2 and 3, consuming each following tag, and slot 4 is read
                // last.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.records == null ? 0 : this.records.length;
                Link[] newArray = new Link[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.records, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new Link();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Link();
                input.readMessage(newArray[i]);
                this.records = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        // Null entries are skipped here and in writeTo, so the computed size matches the bytes
        // written.
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                Link element = this.records[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                Link element = this.records[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
