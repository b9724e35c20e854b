/*
 * Carries a nested header (field 1), a repeated list of item messages (field 2), a title string
 * (3), an unsigned 64-bit sequence (4) and a note string (5). mergeFields decodes a stream into
 * these fields and appends items to any already held. computeSerializedSize and writeTo walk the
 * same fields in the same order and omit null, empty-string, zero and empty-array values, so those
 * decode back to the defaults set by clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemBundle3 extends MessageNano {

    public ErrorInfo header;
    public PropsItem[] items;
    public String title;
    public long sequence;
    public String note;

    public ItemBundle3() { clear(); }

    public ItemBundle3 clear() {
        this.header = null;
        // Starts from an empty array, so a freshly cleared bundle serializes no field-2 entries.
        this.items = PropsItem.emptyArray();
        this.title = "";
        this.sequence = 0L;
        this.note = "";
        this.cachedSize = -1;
        return this;
    }

    public ItemBundle3 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    if (this.header == null) {
                        this.header = new ErrorInfo();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, starting with this one,
                    // without consuming them. For example, with 2 items already held and 3
                    // consecutive entries, newArray has length 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index = this.items == null ? 0 : this.items.length;
                    PropsItem[] newArray = new PropsItem[index + arrayLength];
                    if (index != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, index);
                    }
                    // Reads all but the last new entry, and each readTag call consumes the
                    // repeated tag 18 in front of the next entry. In the example, indices 2 and 3
                    // are read here and index 4 is read below without touching the tag after it,
                    // which the outer loop reads next.
                    while (index < newArray.length - 1) {
                        newArray[index] = new PropsItem();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        ++index;
                    }
                    newArray[index] = new PropsItem();
                    input.readMessage(newArray[index]);
                    this.items = newArray;
                    break;
                }
                case 26: {
                    // When a string or scalar field repeats, the last value seen wins.
                    this.title = input.readString();
                    break;
                }
                case 32: {
                    this.sequence = input.readUInt64();
                    break;
                }
                case 42: {
                    this.note = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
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
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                PropsItem item = this.items[i];
                // Null slots are skipped here and in writeTo alike, which keeps the computed size
                // equal to the bytes written.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        // title and note must be non-null, because equals is called on them directly.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (this.sequence != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.sequence);
        }
        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.note);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                PropsItem item = this.items[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (this.sequence != 0L) {
            output.writeUInt64(4, this.sequence);
        }
        if (!this.note.equals("")) {
            output.writeString(5, this.note);
        }
        super.writeTo(output);
    }
}
