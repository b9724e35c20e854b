/*
 * Holds a flat record of four strings and six int64 values at fields 1 to 10, encoded with
 * protobuf nano. readFrom reads tags until the input ends, stores each known field and skips
 * unknown ones. computeSerializedSize and writeTo test each field against its default (0 or the
 * empty string) in field-number order. A field left at its default costs no bytes and reads back
 * as that default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DetailedEvent extends MessageNano {
    public long eventTime;
    public String eventName;
    public String eventSource;
    public long threadId;
    public String category;
    public String message;
    public long startNanos;
    public long endNanos;
    public long cpuTime;
    public long memoryUsage;

    public DetailedEvent() {
        clear();
    }

    /**
     * Resets every field to the value that writeTo treats as absent. readFrom does not call this,
     * so reading into a reused instance keeps any field that the new input lacks.
     */
    public DetailedEvent clear() {
        this.eventTime = 0L;
        this.eventName = "";
        this.eventSource = "";
        this.threadId = 0L;
        this.category = "";
        this.message = "";
        this.startNanos = 0L;
        this.endNanos = 0L;
        this.cpuTime = 0L;
        this.memoryUsage = 0L;
        this.cachedSize = -1;
        return this;
    }

    public DetailedEvent readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tags pair field number and wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited, and so on up to 80 for field 10 varint. A known field number sent
            // with a different wire type falls to the default branch and is skipped.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.eventTime = input.readInt64();
                    break;
                case 18:
                    this.eventName = input.readString();
                    break;
                case 26:
                    this.eventSource = input.readString();
                    break;
                case 32:
                    this.threadId = input.readInt64();
                    break;
                case 42:
                    this.category = input.readString();
                    break;
                case 50:
                    this.message = input.readString();
                    break;
                case 56:
                    this.startNanos = input.readInt64();
                    break;
                case 64:
                    this.endNanos = input.readInt64();
                    break;
                case 72:
                    this.cpuTime = input.readInt64();
                    break;
                case 80:
                    this.memoryUsage = input.readInt64();
                    break;
                default:
                    // parseUnknownField skips the payload of the unknown field. It returns false
                    // at an end-group tag, which ends this read early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An int64 costs one tag byte plus its varint: an eventTime of 1000 takes 1 + 2 = 3 bytes,
        // while any negative value takes 10 varint bytes, 11 in all.
        if (this.eventTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.eventTime);
        }
        // String fields must not be null here or in writeTo. For an eventName of "run",
        // computeStringSize gives 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in total.
        if (!this.eventName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.eventName);
        }
        if (!this.eventSource.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.eventSource);
        }
        if (this.threadId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.threadId);
        }
        if (!this.category.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.category);
        }
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.message);
        }
        if (this.startNanos != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.startNanos);
        }
        if (this.endNanos != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.endNanos);
        }
        if (this.cpuTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.cpuTime);
        }
        // Returning here gives the same result as adding to size, because this is the last field
        // checked.
        if (this.memoryUsage != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(10, this.memoryUsage);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields are written in the order the size pass counted them and under identical tests. If
        // one test changes, the other must change too, or the declared size will not match the
        // bytes written.
        if (this.eventTime != 0) {
            output.writeInt64(1, this.eventTime);
        }
        if (!this.eventName.equals("")) {
            output.writeString(2, this.eventName);
        }
        if (!this.eventSource.equals("")) {
            output.writeString(3, this.eventSource);
        }
        if (this.threadId != 0) {
            output.writeInt64(4, this.threadId);
        }
        if (!this.category.equals("")) {
            output.writeString(5, this.category);
        }
        if (!this.message.equals("")) {
            output.writeString(6, this.message);
        }
        if (this.startNanos != 0) {
            output.writeInt64(7, this.startNanos);
        }
        if (this.endNanos != 0) {
            output.writeInt64(8, this.endNanos);
        }
        if (this.cpuTime != 0) {
            output.writeInt64(9, this.cpuTime);
        }
        if (this.memoryUsage != 0) {
            output.writeInt64(10, this.memoryUsage);
        }
        super.writeTo(output);
    }
}
