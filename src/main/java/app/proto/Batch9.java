/*
 * Holds one protobuf nano message with three varint numbers and a repeated Task submessage, and
 * converts it to and from the wire format. mergeFields reads tags until the input ends and fills
 * the fields, appending to records rather than replacing them. computeSerializedSize and writeTo
 * walk the same fields in field-number order and skip zero values and null records, so the
 * computed size matches the bytes written. reset restores the defaults, and the constructor calls
 * it so a new instance starts empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Batch9 extends MessageNano {
    public int code; //1
    public int priority; //2
    public int size; //3
    /**
     * Starts as the shared empty array from Task.emptyArray; mergeFields and both writers also
     * accept null here.
     */
    public Task[] records; //4

    public Batch9() {
        this.reset();
    }

    public Batch9 reset() {
        this.code = 0;
        this.priority = 0;
        this.size = 0;
        this.records = Task.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so the base class recomputes it
        // the next time it is asked.
        this.cachedSize = -1;
        return this;
    }

    public Batch9 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is (field << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as varints, 34
            // is field 4 length-delimited, and readTag returns 0 when the input ends.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.code = input.readUInt32();
                    continue;
                }
                case 16: {
                    // Only values 0 to 7 are stored; any other number is consumed and dropped, and
                    // priority keeps its previous value.
                    final int e = input.readInt32();
                    // unknown enum values are ignored
                    switch (e) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7: {
                            this.priority = e;
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
                case 24: {
                    this.size = input.readUInt32();
                    continue;
                }
                case 34: {
                    // Counts the field-4 entries that follow back to back without consuming them;
                    // for example, with 2 records held and 3 in a row in the stream, newArray has
                    // length 5 and the old 2 are copied to the front.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    final int i = (this.records == null) ? 0 : this.records.length;
                    final Task[] newArray = new Task[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.records, 0, newArray, 0, i);
                    }
                    int j = i;
                    // Each entry but the last is read, then the field-4 tag that comes after it is
                    // consumed; the last entry leaves the next tag for the outer readTag.
                    for (; j < newArray.length - 1; ++j) {
                        newArray[j] = new Task();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    newArray[j] = new Task();
                    input.readMessage(newArray[j]);
                    this.records = newArray;
                    continue;
                }
                default: {
                    // Skips fields with other numbers; false, returned at an end-group tag, ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
        }
        if (this.priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.size);
        }
        // Null elements are skipped here and in writeTo alike, which keeps the size in step with
        // the output.
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; ++i) {
                final Task element = this.records[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeUInt32(1, this.code);
        }
        if (this.priority != 0) {
            output.writeInt32(2, this.priority);
        }
        if (this.size != 0) {
            output.writeUInt32(3, this.size);
        }
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; ++i) {
                final Task element = this.records[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }
}
