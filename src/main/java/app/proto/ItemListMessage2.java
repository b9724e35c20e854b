/*
 * Holds a repeated list of SessionReport submessages under field 1 and moves them to and from
 * protobuf wire format with the nano runtime. readFrom grows the array in batches, appending each
 * run of consecutive field-1 entries after the items already present. writeTo and
 * computeSerializedSize walk the same array and skip null slots, so they agree on which entries
 * count.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage2 extends MessageNano {
    public SessionReport[] items;

    public ItemListMessage2() { clear(); }

    public ItemListMessage2 clear() {
        // Clearing never leaves items null; readFrom still handles a null array that was set from
        // outside.
        this.items = SessionReport.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public ItemListMessage2 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Counts how many field-1 entries follow in a row, starting with the current
                    // one, without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
                    int i = (this.items == null) ? 0 : this.items.length;
                    SessionReport[] newArray = new SessionReport[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads its message and then consumes the next tag
                    // 10. The last entry is read without that step, leaving the outer loop to read
                    // the tag that follows. With 2 existing items and 3 new entries, newArray has
                    // 5 slots: indexes 2 and 3 are filled here and index 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SessionReport();
                        in.readMessage(newArray[i]);
                        in.readTag();
                        ++i;
                    }
                    newArray[i] = new SessionReport();
                    in.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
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
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                SessionReport element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                SessionReport element = this.items[i];
                if (element != null) {
                    out.writeMessage(1, element);
                }
            }
        }
        super.writeTo(out);
    }
}
