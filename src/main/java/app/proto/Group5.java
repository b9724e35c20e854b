/*
 * Protocol buffer nano message holding two int64 fields and a repeated Item8 sub-message field.
 * mergeFields decodes tags from the input into the fields, and computeSerializedSize and writeTo
 * encode them as fields 1, 2 and 3. Both of those skip zero scalars and null items, so they must
 * stay in step for the cached size to match the written bytes. clear resets each field to a
 * default that is not written and marks the size as not yet computed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Group5 extends MessageNano {
    public long version;
    public long size;
    public Item8[] items;

    public Group5() {
        clear();
    }

    public Group5 clear() {
        version = 0;
        size = 0;
        items = Item8.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Group5 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type, tag 16 is field 2 varint, and tag 26 is
            // field 3 length-delimited.
            if (number == 8) {
                version = input.readInt64();
            } else if (number == 16) {
                size = input.readInt64();
            } else if (number != 26) {
                if (!WireFormatNano.parseUnknownField(input, number)) {
                    return this;
                }
            } else {
                // Counts how many tag-26 records follow back to back, then rewinds, so the array
                // grows once per run. Elements are appended after any already held, e.g. 2 held
                // items plus a run of 3 gives length 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = items == null ? 0 : items.length;
                Item8[] newItems = new Item8[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(items, 0, newItems, 0, i);
                }
                // Every element except the last consumes the tag that follows it, which the count
                // showed is another 26; the last leaves the next tag for the outer loop.
                for (; i < newItems.length - 1; i++) {
                    newItems[i] = new Item8();
                    input.readMessage(newItems[i]);
                    input.readTag();
                }
                newItems[i] = new Item8();
                input.readMessage(newItems[i]);
                items = newItems;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, version);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item8 item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (version != 0) {
            output.writeInt64(1, version);
        }
        if (size != 0) {
            output.writeInt64(2, size);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item8 item = items[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        super.writeTo(output);
    }
}
