/*
 * Holds one optional Interval2 message as field 1 and a repeated list of LabeledEntry messages as
 * field 2, and moves them to and from the protobuf nano wire format. mergeFields reads tags until
 * the input ends and merges into the current object instead of replacing it. computeSerializedSize
 * and writeTo apply the same skip rules, so the size they report matches the bytes written. The
 * constructor relies on clear to set the defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Bundle9 extends MessageNano {
    public LabeledEntry[] items;
    public Interval2 header;

    public Bundle9() {
        this.clear();
    }

    public Bundle9 clear() {
        this.header = null;
        // Starts from an empty array rather than null, so a freshly cleared message has an empty
        // list that mergeFields can append to.
        this.items = LabeledEntry.emptyArray();
        // A value of -1 marks the cached size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public Bundle9 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // A second field-1 record merges into the existing Interval2 instead of
                    // replacing it, because readMessage fills the object it is given.
                    if (this.header == null) {
                        this.header = new Interval2();
                    }
                    input.readMessage(this.header);
                    break;
                case 18: {
                    // Counts this tag-18 record plus those directly after it, then leaves the
                    // input where it was. Example: with 2 items held and 3 records in a row, the
                    // new array has 5 slots. The loop reads slots 2 and 3, calling readTag after
                    // each to step over the next tag, and slot 4 is read after the loop, so the
                    // outer readTag sees the next field.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.items == null ? 0 : this.items.length;
                    LabeledEntry[] newArray = new LabeledEntry[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new LabeledEntry();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        ++length;
                    }
                    newArray[length] = new LabeledEntry();
                    input.readMessage(newArray[length]);
                    this.items = newArray;
                    break;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.header != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                LabeledEntry element = this.items[i];
                if (element == null) continue;
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                LabeledEntry element = this.items[i];
                if (element == null) continue;
                output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }
}
