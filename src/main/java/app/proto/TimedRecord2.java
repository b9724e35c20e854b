/*
 * Protobuf nano message with an optional header, two 64-bit numbers startTime and endTime, an
 * optional nested Record and a repeated list of Record messages, on fields 1 to 5 in that order.
 * mergeFields maps each wire tag to one field, and computeSerializedSize and writeTo emit the same
 * fields under the same conditions so the size matches the bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimedRecord2 extends MessageNano {

    public LabeledCount header;
    /**
     * Written as varints only when non-zero; negative values take ten bytes on the wire.
     */
    public long startTime;
    public long endTime;
    /**
     * Field 4 holds a single Record merged in place; field 5 holds the list.
     */
    public Record detail;
    public Record[] records;

    public TimedRecord2() { reset(); }

    public TimedRecord2 reset() {
        header = null;
        startTime = 0L;
        endTime = 0L;
        detail = null;
        records = Record.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        // A zero start or end time adds nothing, so a time of exactly 0 is indistinguishable from
        // one never set.
        if (startTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
        if (endTime != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Record e = records[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(5, e);
            }
        }
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public TimedRecord2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10: {
                    if (header == null) header = new LabeledCount();
                    input.readMessage(header);
                    break;
                }
                // Tag 16 is field 2 as a varint and tag 24 is field 3; a later occurrence
                // overwrites an earlier one.
                case 16: {
                    startTime = input.readInt64();
                    break;
                }
                case 24: {
                    endTime = input.readInt64();
                    break;
                }
                case 34: {
                    // Created on first sight only; later occurrences of tag 34 merge into the same
                    // object, so their fields combine.
                    if (detail == null) detail = new Record();
                    input.readMessage(detail);
                    break;
                }
                case 42: {
                    // Counts the consecutive tag-42 records ahead; with 1 record held and a run of
                    // 2, the new array has 3 slots, the old one copied into slot 0.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int start = records == null ? 0 : records.length;
                    Record[] nv = new Record[start + len];
                    if (start != 0) System.arraycopy(records, 0, nv, 0, start);
                    for (int i = start; i < nv.length - 1; i++) {
                        nv[i] = new Record();
                        input.readMessage(nv[i]);
                        input.readTag();
                    }
                    nv[nv.length - 1] = new Record();
                    // The final element is read without consuming the tag after it, which the
                    // outer loop then reads.
                    input.readMessage(nv[nv.length - 1]);
                    records = nv;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
        return this;
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (startTime != 0L) output.writeInt64(2, startTime);
        if (endTime != 0L) output.writeInt64(3, endTime);
        if (detail != null) output.writeMessage(4, detail);
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Record e = records[i];
                if (e != null) output.writeMessage(5, e);
            }
        }
        super.writeTo(output);
    }
}
