/*
 * Holds a repeated list of ModeOption messages as field 1. readFields grows records by each run of
 * consecutive field-1 entries and keeps the entries already present. computeSerializedSize and
 * writeTo visit the array in order, skip nulls and emit one length-prefixed message per entry.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordList2 extends MessageNano {

    public ModeOption[] records;

    public RecordList2() { clear(); }

    public RecordList2 clear() {
        records = ModeOption.emptyArray();
        cachedSize = -1;
        return this;
    }

    public RecordList2 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    // append the run of consecutive repeated entries to the existing array
                    int n = 0;
                    if (records != null) n = records.length;
                    // With records empty and a run of 4 entries, the array has length 4: the loop
                    // fills slots 0 to 2, reading the next tag after each, and slot 3 is filled
                    // below.
                    ModeOption[] arr = new ModeOption[n + WireFormatNano.getRepeatedFieldArrayLength(in, 10)];
                    if (n != 0) {
                        System.arraycopy(records, 0, arr, 0, n);
                    }
                    while (n < arr.length - 1) {
                        arr[n] = new ModeOption();
                        in.readMessage(arr[n]);
                        // Without this call the next entry's tag would stay in the stream, and
                        // readMessage would misread it as a length.
                        in.readTag();
                        ++n;
                    }
                    arr[n] = new ModeOption();
                    // The final entry is not followed by readTag, so the outer loop reads the next
                    // tag, which may belong to a different field.
                    in.readMessage(arr[n]);
                    records = arr;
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
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; ++i) {
                ModeOption el = records[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, el);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; ++i) {
                ModeOption el = records[i];
                if (el != null) {
                    out.writeMessage(1, el);
                }
            }
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
