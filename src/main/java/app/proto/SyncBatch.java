/*
 * Packs a time window, a label, a count and a repeated list of IndexedEntry messages into a
 * protobuf nano message. Although entries is declared first, it is field 4 and is written between
 * label and count, so the output follows field-number order 1 to 5. Defaults of zero, the empty
 * string and an empty entries array produce no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncBatch extends MessageNano {

    public IndexedEntry[] entries;
    public long startTime;
    public long endTime;
    public String label;
    public long count;

    public SyncBatch() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (startTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        if (endTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        // Relies on label being non-null, as reset leaves it.
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, label);
        // Each non-null entry contributes its own tag 34 and length prefix. Null elements are
        // skipped here and in writeTo alike, which keeps size and output in step.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                IndexedEntry el = entries[i];
                if (el != null) size += CodedOutputByteBufferNano.computeMessageSize(4, el);
            }
        }
        if (count != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, count);
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (startTime != 0) output.writeInt64(1, startTime);
        if (endTime != 0) output.writeInt64(2, endTime);
        if (!label.equals("")) output.writeString(3, label);
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                IndexedEntry el = entries[i];
                if (el != null) output.writeMessage(4, el);
            }
        }
        if (count != 0) output.writeInt64(5, count);
        super.writeTo(output);
    }

    public SyncBatch reset() {
        startTime = 0L; endTime = 0L; label = ""; entries = IndexedEntry.emptyArray(); count = 0L;
        cachedSize = -1; return this;
    }

    public SyncBatch mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            case 8: startTime = in.readInt64(); break;
            case 16: endTime = in.readInt64(); break;
            case 26: label = in.readString(); break;
            // grow the array and read the run of consecutive repeated entries
            case 34: { int n = WireFormatNano.getRepeatedFieldArrayLength(in, 34); int i = this.entries == null ? 0 : this.entries.length; IndexedEntry[] ar = new IndexedEntry[i + n]; if (i != 0) System.arraycopy(this.entries, 0, ar, 0, i);
                // Every element but the last is followed by readTag to consume the next tag 34 of
                // the run. The last is not, so the loop's next readTag sees the field after the
                // run.
                for (; i < ar.length - 1; i++) { ar[i] = new IndexedEntry(); in.readMessage(ar[i]); in.readTag(); } ar[i] = new IndexedEntry(); in.readMessage(ar[i]); this.entries = ar; break; }
            case 40: count = in.readInt64(); break;
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
