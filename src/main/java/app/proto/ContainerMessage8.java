/*
 * Holds an optional SubMessage header (field 1) and a list of EntryMessage2 entries (field 2), and
 * converts them to and from the protobuf wire format. writeTo and computeSerializedSize apply the
 * same null tests, so null entries are neither written nor counted. mergeFrom adds to the current
 * state rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContainerMessage8 extends MessageNano {
    public SubMessage header;
    public EntryMessage2[] entries;

    public ContainerMessage8() {
        clear();
    }

    public ContainerMessage8 clear() {
        header = null;
        // A shared zero-length array rather than null, so entries.length can be read without a
        // null check after clear.
        entries = EntryMessage2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                EntryMessage2 entry = entries[i];
                if (entry != null) {
                    output.writeMessage(2, entry);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                EntryMessage2 entry = entries[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                }
            }
        }
        return size;
    }

    @Override
    public ContainerMessage8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a later header on the wire merges into the
                // existing object instead of replacing it.
                case 10:
                    if (header == null) {
                        header = new SubMessage();
                    }
                    input.readMessage(header);
                    break;
                case 18:
                    // Counts the run of consecutive tag-18 records without consuming them; e.g.
                    // with 2 entries already held and 3 on the wire, newArray has length 5 and the
                    // old 2 are copied first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = entries == null ? 0 : entries.length;
                    EntryMessage2[] newArray = new EntryMessage2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }
                    // In that example, slots 2 and 3 are each read and followed by readTag, which
                    // consumes the next tag 18; slot 4 is read below without it, leaving the
                    // following tag for the loop's own readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EntryMessage2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new EntryMessage2();
                    input.readMessage(newArray[i]);
                    entries = newArray;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
