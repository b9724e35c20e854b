/*
 * Message with one optional nested message under field 1 and two repeated message fields under
 * fields 2 and 3. Parsing appends to the existing arrays rather than replacing them. Each array
 * grows once per run of consecutive records that share a tag. Size computation and writing walk
 * the arrays in the same order and skip null slots, so the written bytes match the computed size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ListResponse extends MessageNano {
    public Interval2 owner;
    public MicCardMode[] entries;
    public BaseActivityModel[] notes;

    public ListResponse() {
        clear();
    }

    public ListResponse clear() {
        owner = null;
        // Repeated fields start as zero-length arrays rather than null, so the emptiness checks
        // see length 0 after clear.
        entries = MicCardMode.emptyArray();
        notes = BaseActivityModel.emptyArray();
        cachedSize = -1;
        return this;
    }

    public ListResponse mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (owner == null) {
                        owner = new Interval2();
                    }
                    input.readMessage(owner);
                    break;
                case 18: {
                    // The helper counts how many consecutive records carry tag 18 and rewinds to
                    // the first one, so the array is sized once for the whole run; for example, 2
                    // existing entries and a run of 3 records give next = 5.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int current = entries == null ? 0 : entries.length;
                    int next = current + count;
                    MicCardMode[] values = new MicCardMode[next];
                    if (current != 0) {
                        System.arraycopy(entries, 0, values, 0, current);
                    }
                    // Each record except the last is followed by reading the next tag, which
                    // consumes the tag 18 of the next record in the run. The last record is read
                    // without it, so the outer loop reads the tag that follows the run. With
                    // current 2 and next 5, indexes 2 and 3 are filled here and index 4 below.
                    while (current < next - 1) {
                        values[current] = new MicCardMode();
                        input.readMessage(values[current]);
                        input.readTag();
                        current++;
                    }
                    values[current] = new MicCardMode();
                    input.readMessage(values[current]);
                    entries = values;
                    break;
                }
                case 26: {
                    // Uses the same run-counting and append scheme as field 2, with tag 26 for
                    // field 3.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int current = notes == null ? 0 : notes.length;
                    int next = current + count;
                    BaseActivityModel[] values = new BaseActivityModel[next];
                    if (current != 0) {
                        System.arraycopy(notes, 0, values, 0, current);
                    }
                    while (current < next - 1) {
                        values[current] = new BaseActivityModel();
                        input.readMessage(values[current]);
                        input.readTag();
                        current++;
                    }
                    values[current] = new BaseActivityModel();
                    input.readMessage(values[current]);
                    notes = values;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (owner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, owner);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                MicCardMode item = entries[i];
                // Null slots are skipped here and in writeTo alike, so they add no bytes and the
                // cached size stays consistent with the output.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        if (notes != null && notes.length > 0) {
            for (int i = 0; i < notes.length; i++) {
                BaseActivityModel item = notes[i];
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
        if (owner != null) {
            output.writeMessage(1, owner);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                MicCardMode item = entries[i];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (notes != null && notes.length > 0) {
            for (int i = 0; i < notes.length; i++) {
                BaseActivityModel item = notes[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        super.writeTo(output);
    }
}
