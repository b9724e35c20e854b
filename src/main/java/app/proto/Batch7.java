/*
 * Parses, serializes and sizes a protobuf nano message with an optional ResultHeader on field 1
 * and repeated ModeOption messages on field 2. readFrom fills the public fields tag by tag.
 * writeTo and computeSerializedSize apply the same null checks in the same field order, so the
 * computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Batch7 extends MessageNano {
    public ResultHeader header;
    /**
     * clear sets an empty array here, but readFrom, writeTo and computeSerializedSize each also
     * accept a null array.
     */
    public ModeOption[] fields;

    public Batch7() {
        clear();
    }

    public Batch7 clear() {
        header = null;
        fields = ModeOption.emptyArray();
        // Setting -1 marks the cached size as not yet computed, so the next size query measures
        // the message again after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public Batch7 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and tag 18 is
            // field 2 in the same way; readTag returns 0 once the input is exhausted.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive field-2 tags, including the one just read, so
                    // the array grows once per run; e.g. 2 existing entries and a run of 3 give a
                    // 5-slot array with new entries at indexes 2 to 4.
                    int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentLength = fields == null ? 0 : fields.length;
                    ModeOption[] newFields = new ModeOption[currentLength + arraySize];
                    if (currentLength != 0) {
                        System.arraycopy(fields, 0, newFields, 0, currentLength);
                    }
                    int i = currentLength;
                    while (i < newFields.length - 1) {
                        newFields[i] = new ModeOption();
                        input.readMessage(newFields[i]);
                        // Consumes the next field-2 tag of the run; the last element skips this so
                        // that the outer loop reads the following tag itself.
                        input.readTag();
                        i++;
                    }
                    newFields[i] = new ModeOption();
                    input.readMessage(newFields[i]);
                    fields = newFields;
                }
            } else {
                // A repeated field-1 occurrence merges into the existing header instead of
                // replacing it.
                if (header == null) {
                    header = new ResultHeader();
                }
                input.readMessage(header);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (fields != null && fields.length > 0) {
            for (int i = 0; i < fields.length; i++) {
                ModeOption field = fields[i];
                // Null array slots are skipped, and computeSerializedSize skips them the same way.
                if (field != null) {
                    output.writeMessage(2, field);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (fields != null && fields.length > 0) {
            for (int i = 0; i < fields.length; i++) {
                ModeOption field = fields[i];
                if (field != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, field);
                }
            }
        }
        return size;
    }
}
