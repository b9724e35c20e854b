/*
 * Protocol buffer nano message combining an int64 count, three strings, two optional Triple2
 * sub-messages and a repeated IndexedEntry field, numbered 1 to 7. mergeFields dispatches on the
 * wire tag, merging nested messages into any instance already present and appending repeated
 * entries. computeSerializedSize and writeTo then walk the fields in the same order, with the same
 * skip rules for zero, empty, null and empty-array values. Keeping those two methods matched lets
 * the cached size agree with the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Trailer extends MessageNano {
    public long count;
    public String label;
    public String source;
    public String note;
    /**
     * null means absent: the field is left off the wire, and parsing creates the instance only
     * when field 5 appears.
     */
    public Triple2 head;
    public Triple2 tail;
    public IndexedEntry[] entries;

    public Trailer() {
        clear();
    }

    /**
     * Resets to the values that encode as nothing; entries gets the shared empty array rather than
     * null, though the encoders also accept null.
     */
    public Trailer clear() {
        count = 0;
        label = "";
        source = "";
        note = "";
        head = null;
        tail = null;
        entries = IndexedEntry.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Trailer mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            switch (number) {
                case 8:
                    count = input.readInt64();
                    break;
                case 18:
                    label = input.readString();
                    break;
                case 26:
                    source = input.readString();
                    break;
                case 34:
                    note = input.readString();
                    break;
                case 42:
                    // An existing head is merged into rather than replaced, so two field-5 records
                    // in one input combine their fields; the strings above simply take the last
                    // value seen.
                    if (head == null) {
                        head = new Triple2();
                    }
                    input.readMessage(head);
                    break;
                case 50:
                    if (tail == null) {
                        tail = new Triple2();
                    }
                    input.readMessage(tail);
                    break;
                case 58:
                    // Tag 58 is field 7 length-delimited; the helper counts consecutive 58 tags
                    // and rewinds. For example, 1 held entry and 4 incoming give a 5-slot array
                    // with the old entry copied to slot 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = entries == null ? 0 : entries.length;
                    IndexedEntry[] newEntries = new IndexedEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newEntries, 0, i);
                    }
                    // Between elements the repeated tag is consumed here; after the last one, the
                    // outer loop reads the next tag itself.
                    for (; i < newEntries.length - 1; i++) {
                        newEntries[i] = new IndexedEntry();
                        input.readMessage(newEntries[i]);
                        input.readTag();
                    }
                    newEntries[i] = new IndexedEntry();
                    input.readMessage(newEntries[i]);
                    entries = newEntries;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, number)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, count);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (!source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, source);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, note);
        }
        // Each nested message adds its tag, a length prefix and its own serialized size, which the
        // library computes and caches on the sub-message.
        if (head != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, head);
        }
        if (tail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, tail);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                IndexedEntry item = entries[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, item);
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
        if (count != 0) {
            output.writeInt64(1, count);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (!source.equals("")) {
            output.writeString(3, source);
        }
        if (!note.equals("")) {
            output.writeString(4, note);
        }
        if (head != null) {
            output.writeMessage(5, head);
        }
        if (tail != null) {
            output.writeMessage(6, tail);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                IndexedEntry item = entries[i];
                if (item != null) {
                    output.writeMessage(7, item);
                }
            }
        }
        super.writeTo(output);
    }
}
