/*
 * Bundles an optional Payload3 header, a repeated list of LevelMessage items, unsigned limit and
 * offset, and a two-value enabled enum, and converts them to and from the protobuf wire format.
 * parseFrom merges into the existing object: it appends items and overwrites scalars. It returns
 * at the end of input or on an unknown field that cannot be skipped. computeSerializedSize and
 * writeTo check the same conditions in field order 1 to 5, so a new field must be added to both
 * with matching tests.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReportMessage extends MessageNano {
    public Payload3 header;
    public LevelMessage[] items;
    public int limit;
    public int offset;
    public int enabled;

    public ReportMessage() {
        clear();
    }

    public ReportMessage clear() {
        this.header = null;
        // items starts as an empty array rather than null, though the size and write loops also
        // tolerate null.
        this.items = LevelMessage.emptyArray();
        this.limit = 0;
        this.offset = 0;
        this.enabled = 0;
        super.cachedSize = -1;
        return this;
    }

    public ReportMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.header == null) {
                        this.header = new Payload3();
                    }
                    input.readMessage(this.header);
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited, and counting the entries that follow in
                    // a row lets the array grow once. With 1 existing item and 2 incoming, the new
                    // array has length 3: the loop reads slot 1 and consumes the next tag, and
                    // slot 2 is read after the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.items == null ? 0 : this.items.length;
                    LevelMessage[] newArray = new LevelMessage[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LevelMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LevelMessage();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                case 24:
                    this.limit = input.readUInt32();
                    break;
                case 32:
                    this.offset = input.readUInt32();
                    break;
                case 40:
                    // Tag 40 is field 5 as a varint, read signed because it carries an enum
                    // number.
                    int value = input.readInt32();
                    // unknown enum values are ignored
                    switch (value) {
                        case 0:
                        case 1:
                            // Only 0 and 1 are stored; a value such as 2 is read and dropped,
                            // leaving enabled at whatever it held before.
                            this.enabled = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // A true result means the unknown field was skipped, and the loop continues
                    // with the next tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                LevelMessage element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
        }
        if (this.offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.offset);
        }
        // enabled is sized and written with signed int32 encoding, matching the readInt32 used
        // when parsing.
        if (this.enabled != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.enabled);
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
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                LevelMessage element = this.items[i];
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
        if (this.enabled != 0) {
            output.writeInt32(5, this.enabled);
        }
        super.writeTo(output);
    }
}
