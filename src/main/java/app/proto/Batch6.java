/*
 * Holds a header message, an unsigned count and a list of detail messages, and converts them to
 * and from the protobuf wire format. parseFields reads tags until the input ends or an
 * unknown-field skip reports a stop. Each pass of the parse loop fills or merges a field in place,
 * so parsing into a used object appends to its list. computeSerializedSize and writeTo both skip a
 * null header, a zero total and null list entries in the same field order, so the computed size
 * matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Batch6 extends MessageNano {
    public ResultHeader header;
    public int total;
    public Detail4[] details;

    public Batch6() {
        reset();
    }

    public Batch6 reset() {
        this.header = null;
        this.total = 0;
        this.details = Detail4.emptyArray();
        // -1 marks the cached size as not computed, so a later size query recomputes it after
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public Batch6 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // An existing header is reused, so a second occurrence of field 1 merges into it
                // rather than replacing it.
                if (this.header == null) {
                    this.header = new ResultHeader();
                }
                input.readMessage(this.header);
            } else if (tag == 16) {
                this.total = input.readUInt32();
            } else if (tag == 26) {
                // The helper counts how many field-3 elements follow back to back and rewinds, so
                // arrayLimit is at least 1 for the element whose tag was just read.
                int arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                Detail4[] values = this.details;
                int oldLength = values == null ? 0 : values.length;
                // Elements are appended after any already held. For example, 2 held plus a run of
                // 3 gives 5, and indices 2 to 4 are filled.
                int newLength = arrayLimit + oldLength;
                Detail4[] filledArray = new Detail4[newLength];
                int index = oldLength;
                if (oldLength != 0) {
                    System.arraycopy(values, 0, filledArray, 0, oldLength);
                }
                // Every element but the last is followed by reading its successor's tag. The last
                // is read outside the loop, so the tag after the run is left for the outer
                // readTag.
                for (; index < newLength - 1; index++) {
                    filledArray[index] = new Detail4();
                    input.readMessage(filledArray[index]);
                    input.readTag(); // Consume the repeated tag before the next element.
                }
                filledArray[index] = new Detail4();
                input.readMessage(filledArray[index]);
                this.details = filledArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, resultHeader);
        }
        int i = this.total;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, i);
        }
        Detail4[] detail4Arr = this.details;
        // Null list entries add nothing here and are also skipped by writeTo, so they do not
        // survive a round trip.
        if (detail4Arr != null && detail4Arr.length > 0) {
            int i2 = 0;
            while (true) {
                Detail4[] detail4Arr2 = this.details;
                if (i2 >= detail4Arr2.length) {
                    break;
                }
                Detail4 detail4 = detail4Arr2[i2];
                if (detail4 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, detail4);
                }
                i2++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            output.writeMessage(1, resultHeader);
        }
        int i = this.total;
        if (i != 0) {
            output.writeUInt32(2, i);
        }
        Detail4[] detail4Arr = this.details;
        if (detail4Arr != null && detail4Arr.length > 0) {
            int i2 = 0;
            while (true) {
                Detail4[] detail4Arr2 = this.details;
                if (i2 >= detail4Arr2.length) {
                    break;
                }
                Detail4 detail4 = detail4Arr2[i2];
                if (detail4 != null) {
                    output.writeMessage(3, detail4);
                }
                i2++;
            }
        }
        // The base class call comes last, after all known fields.
        super.writeTo(output);
    }
}
