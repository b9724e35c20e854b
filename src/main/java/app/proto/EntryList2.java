/*
 * Holds a repeated list of ItemMessage2 submessages under field 1 as a protobuf nano message.
 * readFrom appends each run of consecutive field-1 entries to the entries array, growing it with
 * one copy per run. writeTo and computeSerializedSize walk the same array and skip null slots, so
 * the size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EntryList2 extends MessageNano {
    public ItemMessage2[] entries;

    public EntryList2() {
        clear();
    }

    public EntryList2 clear() {
        entries = ItemMessage2.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    public EntryList2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts how many field-1 tags follow back to back, starting with the one just
                    // read, without consuming input; for example, with 2 entries held and a run of
                    // 3, tmp gets length 5, slots 0-1 are copied and slots 2-4 are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int entriesLength = (entries == null) ? 0 : entries.length;
                    ItemMessage2[] tmp = new ItemMessage2[arrayLength + entriesLength];
                    if (entriesLength != 0) {
                        System.arraycopy(entries, 0, tmp, 0, entriesLength);
                    }
                    // Each element but the last is followed by a readTag that consumes the next
                    // field-1 tag of the run, which the count guarantees is there.
                    for (int i = entriesLength; i < tmp.length - 1; i++) {
                        tmp[i] = new ItemMessage2();
                        input.readMessage(tmp[i]);
                        input.readTag();
                    }
                    // the last element is read without consuming the tag that follows it
                    tmp[tmp.length - 1] = new ItemMessage2();
                    input.readMessage(tmp[tmp.length - 1]);
                    // Entries are appended, never replaced, so reading into a non-empty list keeps
                    // the old elements in front.
                    entries = tmp;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage2 element = entries[i];
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                ItemMessage2 element = entries[i];
                if (element != null) output.writeMessage(1, element);
            }
        }
        super.writeTo(output);
    }
}
