/*
 * Holds an optional NamedValue header and two repeated lists of DistinguishedGuest messages, and
 * converts them to and from protobuf wire format through the nano runtime. readFrom consumes
 * tagged fields until the input ends and merges them into the current state, so parsing twice
 * appends to both lists. computeSerializedSize and writeTo both visit header (field 1), items
 * (field 2) and extras (field 3) in that order and skip the same empty values, which keeps the
 * computed size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle2 extends MessageNano {

    public DistinguishedGuest[] items;
    public DistinguishedGuest[] extras;
    public NamedValue header;

    public Bundle2() {
        clear();
    }

    /**
     * Resets all three fields and sets cachedSize to -1 so that a later size query recomputes
     * instead of reusing a stale value.
     */
    public Bundle2 clear() {
        header = null;
        items = DistinguishedGuest.emptyArray();
        extras = DistinguishedGuest.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Bundle2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // readTag returns 0 at end of input; tags 10, 18 and 26 encode fields 1, 2 and 3 as
            // length-delimited messages.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // An existing header is reused, so a second field-1 record merges into it.
                if (this.header == null) {
                    this.header = new NamedValue();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // The count covers this record plus the identical tags directly after it, without
                // consuming them. Example: with 2 items held and 3 back-to-back field-2 records,
                // newLength is 5; indices 2 and 3 are read in the loop, each followed by readTag
                // to consume the next repeated tag, and index 4 is read last, leaving the
                // following tag for the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.items == null ? 0 : this.items.length;
                int newLength = arrayLength + i;
                DistinguishedGuest[] newItems = new DistinguishedGuest[newLength];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newItems, 0, i);
                }
                while (i < newItems.length - 1) {
                    newItems[i] = new DistinguishedGuest();
                    input.readMessage(newItems[i]);
                    input.readTag();
                    i++;
                }
                newItems[i] = new DistinguishedGuest();
                input.readMessage(newItems[i]);
                this.items = newItems;
            } else if (tag == 26) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.extras == null ? 0 : this.extras.length;
                int newLength = arrayLength + i;
                DistinguishedGuest[] newExtras = new DistinguishedGuest[newLength];
                if (i != 0) {
                    System.arraycopy(this.extras, 0, newExtras, 0, i);
                }
                while (i < newExtras.length - 1) {
                    newExtras[i] = new DistinguishedGuest();
                    input.readMessage(newExtras[i]);
                    input.readTag();
                    i++;
                }
                newExtras[i] = new DistinguishedGuest();
                input.readMessage(newExtras[i]);
                this.extras = newExtras;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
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
        // Null elements are skipped here and in writeTo alike, so the size and the output agree.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                DistinguishedGuest item = this.items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int i = 0; i < this.extras.length; i++) {
                DistinguishedGuest extra = this.extras[i];
                if (extra != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                DistinguishedGuest item = this.items[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int i = 0; i < this.extras.length; i++) {
                DistinguishedGuest extra = this.extras[i];
                if (extra != null) {
                    output.writeMessage(3, extra);
                }
            }
        }
        super.writeTo(output);
    }
}
