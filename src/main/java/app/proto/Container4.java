/*
 * Holds a nano protobuf message with an optional Header4 as field 1, an optional KeyInfo as field
 * 2 and a repeated Item7 list as field 3. Through mergeFrom, readFields merges incoming data into
 * the current fields. computeSerializedSize and writeTo walk the fields in field-number order and
 * skip null or empty ones. The constructor runs clear, so items starts as an empty array, not
 * null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Container4 extends MessageNano {
    public Header4 header;
    public Item7[] items;
    public KeyInfo details;

    public Container4() {
        clear();
    }

    public Container4 clear() {
        this.header = null;
        this.details = null;
        this.items = Item7.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so it is worked out again on
        // next use.
        this.cachedSize = -1;
        return this;
    }

    public Container4 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                // A tag packs field number and wire type as (field << 3) | type, so 10, 18 and 26
                // are fields 1, 2 and 3 as length-delimited data. A repeated header merges into
                // the existing object.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header4();
                    }
                    in.readMessage(this.header);
                } else if (tag == 18) {
                    if (this.details == null) {
                        this.details = new KeyInfo();
                    }
                    in.readMessage(this.details);
                } else if (tag == 26) {
                    // Counts this entry plus any entries with the same tag that follow it
                    // directly, and appends them after the existing items. With 2 existing items
                    // and 3 incoming entries the array has 5 slots. The loop reads indices 2 and 3
                    // and consumes the next tag after each. Index 4 is read after the loop, so the
                    // tag that follows the run is left for the outer loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                    int i = 0;
                    int i2 = this.items == null ? 0 : this.items.length;
                    Item7[] newArray2 = new Item7[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.items, 0, newArray2, 0, i2);
                        i = i2;
                    }
                    while (i < newArray2.length - 1) {
                        newArray2[i] = new Item7();
                        in.readMessage(newArray2[i]);
                        in.readTag();
                        i++;
                    }
                    newArray2[i] = new Item7();
                    in.readMessage(newArray2[i]);
                    this.items = newArray2;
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
        if (this.details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.details);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item7 item = this.items[i];
                // Null slots in items are neither counted here nor written in writeTo, so the size
                // matches the output.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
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
        if (this.details != null) {
            output.writeMessage(2, this.details);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item7 item = this.items[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        super.writeTo(output);
    }
}
