/*
 * Holds an optional Header3 as field 1 and a repeated list of EntryInfo messages as field 2, both
 * embedded messages, and converts them to and from the protobuf nano wire format. Reading merges a
 * repeated header into one instance and appends entries to the existing array. Writing emits the
 * header first and then each non-null entry in array order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message116 extends MessageNano {
    public EntryInfo[] entries;
    public Header3 header;

    public Message116() {
        reset();
    }

    public Message116 reset() {
        this.header = null;
        this.entries = EntryInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public Message116 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new Header3();
                }
                input.readMessage(this.header);
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this entry and each directly following tag-18 entry, then rewinds; with
                // two entries already held and three new ones back to back, the array becomes
                // length 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int currentLength = (this.entries == null) ? 0 : this.entries.length;
                EntryInfo[] newEntries = new EntryInfo[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.entries, 0, newEntries, 0, currentLength);
                }
                // Each entry but the last also reads the next tag, which is known to be 18; the
                // last leaves the following tag for the outer loop.
                for (int i = currentLength; i < newEntries.length - 1; i++) {
                    newEntries[i] = new EntryInfo();
                    input.readMessage(newEntries[i]);
                    input.readTag();
                }
                newEntries[newEntries.length - 1] = new EntryInfo();
                input.readMessage(newEntries[newEntries.length - 1]);
                this.entries = newEntries;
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
                EntryInfo element = this.entries[i];
                // Null slots are skipped here and in writeTo alike, so they are dropped on a round
                // trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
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
                EntryInfo element = this.entries[i];
                if (element != null) {
                    // This must test the same elements as computeSerializedSize so that the cached
                    // size matches the output.
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
