/*
 * Holds an optional nested Interval2 in field 1 and a repeated list of LabeledEntry messages in
 * field 2, and moves them to and from the protobuf nano wire format. readFrom fills the fields
 * from a stream and merges into what the instance already holds. computeSerializedSize and writeTo
 * walk the same fields in field-number order and must stay in step, so the predicted size equals
 * the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Batch10 extends MessageNano {
    public Interval2 config;
    public LabeledEntry[] records;

    public Batch10() {
        clear();
    }

    public Batch10 clear() {
        config = null;
        records = LabeledEntry.emptyArray();
        // A cachedSize of -1 marks the memoized serialized size as stale, so it is recomputed on
        // the next request.
        cachedSize = -1;
        return this;
    }

    public Batch10 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 10 is field
            // 1 and 18 is field 2, both length-delimited; 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    // A repeated field 1 merges into the existing Interval2 instead of replacing
                    // it.
                    if (config == null) {
                        config = new Interval2();
                    }
                    input.readMessage(config);
                    break;
                case 18:
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int base = records == null ? 0 : records.length;
                    LabeledEntry[] arr = new LabeledEntry[base + len];
                    if (base != 0) {
                        System.arraycopy(records, 0, arr, 0, base);
                    }
                    // Records are appended after those already held. Each one but the last is
                    // followed by consuming the next tag, which is known to be 18; the last leaves
                    // its following tag for the main loop. With 2 held and 3 incoming, slots 2 and
                    // 3 are read here and slot 4 below.
                    for (int i = base; i < arr.length - 1; i++) {
                        arr[i] = new LabeledEntry();
                        input.readMessage(arr[i]);
                        input.readTag();
                    }
                    arr[arr.length - 1] = new LabeledEntry();
                    input.readMessage(arr[arr.length - 1]);
                    records = arr;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, config);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                LabeledEntry el = records[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, el);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (config != null) {
            output.writeMessage(1, config);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                LabeledEntry el = records[i];
                if (el != null) {
                    output.writeMessage(2, el);
                }
            }
        }
        super.writeTo(output);
    }
}
