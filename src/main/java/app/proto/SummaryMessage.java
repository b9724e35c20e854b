/*
 * Carries an optional Payload3 header, a repeated list of DetailMessage entries, and unsigned
 * limit and offset, converting them to and from the protobuf wire format via the nano runtime.
 * parseFrom merges: the header is merged into any existing instance, details are appended after
 * those already present, and the last limit or offset seen wins. Sizing and writing use the same
 * null and zero checks in field order 1 to 4, so both must change together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SummaryMessage extends MessageNano {
    public Payload3 header;
    public DetailMessage[] details;
    public int limit;
    public int offset;

    public SummaryMessage() {
        clear();
    }

    public SummaryMessage clear() {
        this.header = null;
        // details is reset to an empty array rather than null, so a freshly cleared message has
        // zero details.
        this.details = DetailMessage.emptyArray();
        this.limit = 0;
        this.offset = 0;
        super.cachedSize = -1;
        return this;
    }

    public SummaryMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 18 groups details entries that come in a row. With none present and 3 in a
                // row, the array has length 3: the loop reads slots 0 and 1, consuming the tag
                // after each, and slot 2 is read last, leaving the tag after it for the outer
                // readTag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.details == null ? 0 : this.details.length;
                DetailMessage[] newArray = new DetailMessage[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.details, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new DetailMessage();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new DetailMessage();
                input.readMessage(newArray[i]);
                this.details = newArray;
            } else if (tag == 24) {
                // Tags 24 and 32 are fields 3 and 4 encoded as varints.
                this.limit = input.readUInt32();
            } else if (tag == 32) {
                this.offset = input.readUInt32();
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
        if (this.details != null && this.details.length > 0) {
            for (int i = 0; i < this.details.length; i++) {
                DetailMessage element = this.details[i];
                // Null entries add nothing here, which matches writeTo, since it skips them too.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
        }
        if (this.offset != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.offset);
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
        if (this.details != null && this.details.length > 0) {
            for (int i = 0; i < this.details.length; i++) {
                DetailMessage element = this.details[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.limit != 0) {
            output.writeUInt32(3, this.limit);
        }
        if (this.offset != 0) {
            output.writeUInt32(4, this.offset);
        }
        super.writeTo(output);
    }
}
