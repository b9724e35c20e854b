/*
 * Bundles a header, three int64 counters, two Author messages with Triple2 companions, further
 * Triple2 and Summary2 messages and a repeated list of Label4 entries into one protobuf nano
 * message. Fields are numbered 1 to 12 in declaration order. writeTo and computeSerializedSize
 * walk them in the same order and apply the same null and zero checks, so the computed size
 * matches the bytes written. mergeFields reverses the process, reusing existing nested objects and
 * appending to items.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionRecord extends MessageNano {

    public LabeledCount header;
    public long version;
    public long offset;
    public long limit;
    public Author origin;
    public Triple2 originDetail;
    public Author target;
    public Triple2 targetDetail;
    public Triple2 extra;
    public Summary2 status;
    public Triple2 signature;
    /**
     * Set to an empty array by reset; serialization still tolerates a null array and skips null
     * elements.
     */
    public Label4[] items;

    public SessionRecord() {
        reset();
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (version != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, version);
        if (offset != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, offset);
        if (limit != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, limit);
        if (origin != null) size += CodedOutputByteBufferNano.computeMessageSize(5, origin);
        if (originDetail != null) size += CodedOutputByteBufferNano.computeMessageSize(6, originDetail);
        if (target != null) size += CodedOutputByteBufferNano.computeMessageSize(7, target);
        if (targetDetail != null) size += CodedOutputByteBufferNano.computeMessageSize(8, targetDetail);
        if (extra != null) size += CodedOutputByteBufferNano.computeMessageSize(9, extra);
        if (status != null) size += CodedOutputByteBufferNano.computeMessageSize(10, status);
        if (signature != null) size += CodedOutputByteBufferNano.computeMessageSize(11, signature);
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Label4 el = items[i];
                if (el != null) size += CodedOutputByteBufferNano.computeMessageSize(12, el);
            }
        }
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return mergeFields(in);
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (version != 0) output.writeInt64(2, version);
        if (offset != 0) output.writeInt64(3, offset);
        if (limit != 0) output.writeInt64(4, limit);
        if (origin != null) output.writeMessage(5, origin);
        if (originDetail != null) output.writeMessage(6, originDetail);
        if (target != null) output.writeMessage(7, target);
        if (targetDetail != null) output.writeMessage(8, targetDetail);
        if (extra != null) output.writeMessage(9, extra);
        if (status != null) output.writeMessage(10, status);
        if (signature != null) output.writeMessage(11, signature);
        // Each non-null element is written as its own length-delimited field 12 entry, matching
        // how mergeFields reads them back one message at a time.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Label4 el = items[i];
                if (el != null) output.writeMessage(12, el);
            }
        }
        super.writeTo(output);
    }

    public SessionRecord reset() {
        header = null;
        version = 0L; offset = 0L; limit = 0L; origin = null; originDetail = null; target = null; targetDetail = null;
        // items starts as an array of length 0, so the first run of field 12 entries in
        // mergeFields begins filling at index 0.
        extra = null; status = null; signature = null; items = Label4.emptyArray();
        cachedSize = -1; return this;
    }

    public SessionRecord mergeFields(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) {
            case 0: return this;
            // Nested messages are created on first sight and then merged into, so two header
            // entries in the input combine rather than the second replacing the first.
            case 10: if (header == null) header = new LabeledCount();
                in.readMessage(header); break;
            // Scalar counters use varint tags 16, 24 and 32 for fields 2 to 4, and a later
            // occurrence overwrites an earlier one.
            case 16: version = in.readInt64(); break;
            case 24: offset = in.readInt64(); break;
            case 32: limit = in.readInt64(); break;
            case 42: if (origin == null) origin = new Author();
                in.readMessage(origin); break;
            case 50: if (originDetail == null) originDetail = new Triple2();
                in.readMessage(originDetail); break;
            case 58: if (target == null) target = new Author();
                in.readMessage(target); break;
            case 66: if (targetDetail == null) targetDetail = new Triple2();
                in.readMessage(targetDetail); break;
            case 74: if (extra == null) extra = new Triple2();
                in.readMessage(extra); break;
            case 82: if (status == null) status = new Summary2();
                in.readMessage(status); break;
            case 90: if (signature == null) signature = new Triple2();
                in.readMessage(signature); break;
            // grow the array and read the run of consecutive repeated entries
            case 98: { int n = WireFormatNano.getRepeatedFieldArrayLength(in, 98); int i = this.items == null ? 0 : this.items.length; Label4[] ar = new Label4[i + n]; if (i != 0) System.arraycopy(this.items, 0, ar, 0, i);
                // In that case the loop reads ar[2] and ar[3], consuming the next field 12 tag
                // after each. The last element ar[4] is read without reading a tag, so the main
                // loop's readTag sees whatever follows the run.
                for (; i < ar.length - 1; i++) { ar[i] = new Label4(); in.readMessage(ar[i]); in.readTag(); } ar[i] = new Label4(); in.readMessage(ar[i]); this.items = ar; break; }
            default: if (!WireFormatNano.parseUnknownField(in, t)) { return this; } break;
        }}
    }
}
