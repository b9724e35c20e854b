/*
 * Pairs an optional NamedValue header (field 1) with a repeated list of Entry messages (field 2)
 * and converts them to and from protobuf wire format. readFrom merges into the current state: a
 * second header record is merged into the existing header, and each run of entries is appended to
 * the array. computeSerializedSize and writeTo emit the header and then the entries, with
 * identical null checks.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Group2 extends MessageNano {

    public NamedValue header;
    public Entry[] entries;

    public Group2() {
        clear();
    }

    public Group2 clear() {
        header = null;
        // Starts from Entry's shared zero-length array rather than null; the null checks below
        // still tolerate a caller setting entries to null.
        entries = Entry.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Group2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                if (this.header == null) {
                    this.header = new NamedValue();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // Counts this record and the identical tags directly after it; the loop reads all
                // but the last and consumes the tag that follows each, so the final read leaves
                // the next tag for the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
        // An unset header adds nothing, but a default NamedValue header still costs 4 bytes:
        // NamedValue always writes its count (2 bytes), and one tag byte and one length byte are
        // added here.
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Entry entry = this.entries[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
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
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Entry entry = this.entries[i];
                if (entry != null) {
                    output.writeMessage(2, entry);
                }
            }
        }
        super.writeTo(output);
    }
}
