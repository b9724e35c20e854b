/*
 * Wraps a single repeated list of Entry messages stored as field 1 (tag 10). readFrom appends each
 * run of consecutive field-1 records to the existing array. computeSerializedSize and writeTo both
 * walk the array in order and skip null slots, so the size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EntryList extends MessageNano {

    public Entry[] entries;

    public EntryList() {
        clear();
    }

    public EntryList clear() {
        // Uses Entry's shared empty array, so a cleared list allocates nothing.
        entries = Entry.emptyArray();
        cachedSize = -1;
        return this;
    }

    public EntryList readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // The run length includes the current record. For example, an empty list followed
                // by 3 back-to-back field-1 records yields an array of 3: the loop fills indices 0
                // and 1 and consumes the tag after each, and index 2 is read after the loop with
                // no tag consumed.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.entries == null ? 0 : this.entries.length;
                int newLength = arrayLength + i;
                Entry[] newEntries = new Entry[newLength];
                if (i != 0) {
                    System.arraycopy(this.entries, 0, newEntries, 0, i);
                }
                while (i < newEntries.length - 1) {
                    newEntries[i] = new Entry();
                    input.readMessage(newEntries[i]);
                    input.readTag();
                    i++;
                }
                newEntries[i] = new Entry();
                input.readMessage(newEntries[i]);
                this.entries = newEntries;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Entry entry = this.entries[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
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
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Entry entry = this.entries[i];
                if (entry != null) {
                    output.writeMessage(1, entry);
                }
            }
        }
        super.writeTo(output);
    }
}
