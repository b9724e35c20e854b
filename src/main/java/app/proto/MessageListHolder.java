/*
 * Holds a message with an optional Header2 in field 1 and a repeated LongBoolRecord list in field
 * 2, using the nano runtime. Parsing merges repeated header occurrences into one instance and
 * appends each run of list entries to the existing array. Writing emits the header and then each
 * non-null entry, in field order. computeSerializedSize must count exactly those bytes, since a
 * parent nesting this message uses that size as its length prefix.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MessageListHolder extends MessageNano {

    public Header2 header;

    public LongBoolRecord[] entries;

    public MessageListHolder() {
        clear();
    }

    public MessageListHolder clear() {
        header = null;
        // The shared empty array spares readers a null check and avoids an allocation on each
        // clear.
        entries = LongBoolRecord.emptyArray();
        cachedSize = -1;
        return this;
    }

    public MessageListHolder parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 10: {
                    // The header is created only when field 1 appears, so it stays null if absent,
                    // and later occurrences merge into it.
                    if (header == null) {
                        header = new Header2();
                    }
                    in.readMessage(header);
                    break;
                }
                case 18: {
                    // The count covers this tag-18 field and each identical tag right after it.
                    // For example, 1 existing entry and 2 such fields give a 3-slot array, with
                    // slot 1 read in the loop and slot 2 after it.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int i = entries == null ? 0 : entries.length;
                    LongBoolRecord[] newEntries = new LongBoolRecord[i + tag];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newEntries, 0, i);
                    }
                    while (i < newEntries.length - 1) {
                        newEntries[i] = new LongBoolRecord();
                        in.readMessage(newEntries[i]);
                        // Reads the repeated tag between entries. The last entry is read after the
                        // loop, leaving the next different tag for the outer readTag.
                        in.readTag();
                        i++;
                    }
                    newEntries[i] = new LongBoolRecord();
                    in.readMessage(newEntries[i]);
                    entries = newEntries;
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
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                LongBoolRecord item = entries[i];
                // Null entries are neither counted nor written, so they read back as absent.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (header != null) {
            out.writeMessage(1, header);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                LongBoolRecord item = entries[i];
                if (item != null) {
                    out.writeMessage(2, item);
                }
            }
        }
        super.writeTo(out);
    }
}
