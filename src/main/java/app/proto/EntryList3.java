/*
 * Holds a header and a list of EntryDetail messages, and converts them to and from the protobuf
 * wire format via the nano runtime. parseFrom appends each run of field-2 entries to the existing
 * array. computeSerializedSize and writeTo walk the array in order and skip null slots. clear sets
 * the list to EntryDetail.emptyArray() rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EntryList3 extends MessageNano {
    public CommonHeader header;
    public EntryDetail[] entries;

    public EntryList3() {
        clear();
    }

    public EntryList3 clear() {
        header = null;
        entries = EntryDetail.emptyArray();
        cachedSize = -1;
        return this;
    }

    public EntryList3 parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // getRepeatedFieldArrayLength counts how many tag-18 fields follow back to
                    // back from here, including the one just read, without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New entries are appended after any already present; for example, 2 existing
                    // entries and a run of 3 give an array of 5, with the new ones in slots 2 to
                    // 4.
                    int i = entries == null ? 0 : entries.length;
                    EntryDetail[] newArray = new EntryDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }

                    // Each entry except the last is followed by readTag to consume the next tag 18
                    // of the run. The final entry reads no tag, leaving the following tag for the
                    // outer loop.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new EntryDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new EntryDetail();
                    input.readMessage(newArray[i]);
                    entries = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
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

        // Null slots are skipped here and in writeTo alike, so the size sum matches what is
        // written.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; ++i) {
                EntryDetail entry = entries[i];
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }

        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; ++i) {
                EntryDetail entry = entries[i];
                if (entry != null) {
                    output.writeMessage(2, entry);
                }
            }
        }
        super.writeTo(output);
    }
}
