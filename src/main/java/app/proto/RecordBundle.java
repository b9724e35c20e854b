/*
 * Holds an optional Payload3 in field 1 and a repeated list of ModeOption messages in field 2.
 * Each run of field-2 entries in the input is appended to records and never replaces earlier
 * entries, so repeated mergeFrom calls accumulate. Size and write walk records in order, skip null
 * slots and apply identical checks, so a parent's length prefix stays correct.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordBundle extends MessageNano {

    public Payload3 item;
    public ModeOption[] records;

    public RecordBundle() { clear(); }

    public RecordBundle clear() {
        item = null;
        // Starts from an empty array instead of null, so the length checks below see 0 entries.
        records = ModeOption.emptyArray();
        cachedSize = -1;
        return this;
    }

    public RecordBundle readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    if (item == null) item = new Payload3();
                    in.readMessage(item);
                    break;
                }
                case 18: {
                    // append the run of consecutive repeated entries to the existing array
                    int n = 0;
                    if (records != null) n = records.length;
                    // The library counts how many consecutive field-2 tags start here, including
                    // the one just read, and then rewinds. For example, 2 existing records and a
                    // run of 3 give an array of 5, with slots 0 and 1 copied over.
                    ModeOption[] arr = new ModeOption[n + WireFormatNano.getRepeatedFieldArrayLength(in, 18)];
                    if (n != 0) {
                        System.arraycopy(records, 0, arr, 0, n);
                    }
                    while (n < arr.length - 1) {
                        arr[n] = new ModeOption();
                        in.readMessage(arr[n]);
                        // Consumes the next entry's tag so that readMessage sees its body. The
                        // last entry is read after the loop without this call, which leaves the
                        // following tag for the outer readTag.
                        in.readTag();
                        ++n;
                    }
                    arr[n] = new ModeOption();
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
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        if (records != null && records.length > 0) {
            // Null slots are skipped, so a hand-built array may contain gaps without breaking
            // encoding.
            for (int i = 0; i < records.length; ++i) {
                ModeOption el = records[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, el);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (item != null) {
            out.writeMessage(1, item);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; ++i) {
                ModeOption el = records[i];
                if (el != null) {
                    out.writeMessage(2, el);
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
