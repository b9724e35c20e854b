/*
 * Holds a nano protobuf message with an optional Header4 as field 1 and a repeated GameTypeItem
 * list as field 2. Through mergeFrom, readFields merges into an existing header and appends
 * entries instead of replacing them. computeSerializedSize and writeTo go through the same fields
 * in the same order and both skip null entries, so the computed size matches what is written. The
 * constructor calls clear, which leaves entries as an empty array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Listing extends MessageNano {
    public Header4 header;
    public GameTypeItem[] entries;

    public Listing() {
        clear();
    }

    public Listing clear() {
        this.header = null;
        this.entries = GameTypeItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public Listing readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header4();
                    }
                    in.readMessage(this.header);
                } else if (tag == 18) {
                    // Tag 18 is field 2 as length-delimited data. The count covers this entry and
                    // any entries with the same tag that follow it directly. With one existing
                    // entry and two incoming, the array grows to 3. Index 1 is read in the loop,
                    // which then consumes the next tag, and index 2 is read after the loop, so the
                    // following tag is left to the outer loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int i = 0;
                    int i2 = this.entries == null ? 0 : this.entries.length;
                    GameTypeItem[] newArray2 = new GameTypeItem[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.entries, 0, newArray2, 0, i2);
                        i = i2;
                    }
                    while (i < newArray2.length - 1) {
                        newArray2[i] = new GameTypeItem();
                        in.readMessage(newArray2[i]);
                        in.readTag();
                        i++;
                    }
                    newArray2[i] = new GameTypeItem();
                    in.readMessage(newArray2[i]);
                    this.entries = newArray2;
                } else if (!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
            } else {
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
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                GameTypeItem item = this.entries[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                GameTypeItem item = this.entries[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        super.writeTo(output);
    }
}
