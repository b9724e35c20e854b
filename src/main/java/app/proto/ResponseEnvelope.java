/*
 * Protobuf nano message with an optional LabeledCount header (field 1) and a repeated ItemRecord2
 * list (field 2). mergeFrom appends each run of consecutive field-2 entries to the existing array.
 * computeSerializedSize and writeTo emit one field-2 record per non-null element, in array order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ResponseEnvelope extends MessageNano {
    public LabeledCount header;
    public ItemRecord2[] items;

    public ResponseEnvelope() {
        clear();
    }

    public ResponseEnvelope clear() {
        header = null;
        // A shared empty array rather than null, so the length checks below see zero elements.
        items = ItemRecord2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        if (header != null) {
            computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // Null slots are skipped here and in writeTo alike, so the computed size stays equal to
        // the bytes written.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemRecord2 msg = items[i];
                if (msg != null) {
                    computed += CodedOutputByteBufferNano.computeMessageSize(2, msg);
                }
            }
        }

        return computed;
    }

    @Override
    public ResponseEnvelope mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                if (header == null) {
                    header = new LabeledCount();
                }
                input.readMessage(header);
                continue;
            }
            if (tag == 18) {
                // Counts how many field-18 records follow back to back, starting with the one
                // whose tag was just read. The input is then rewound, so the array can be sized
                // once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int initialLength = items == null ? 0 : items.length;
                // Example: 2 existing items and a run of 3 records give a 5-slot array. Indices 0
                // and 1 are copied, and 2 to 4 are filled below.
                ItemRecord2[] newArray = new ItemRecord2[initialLength + arrayLength];
                if (initialLength != 0) {
                    System.arraycopy(items, 0, newArray, 0, initialLength);
                }
                // Each element except the last is followed by another tag 18 in the run. readTag
                // consumes that tag so the next readMessage starts at the payload.
                while (initialLength < newArray.length - 1) {
                    newArray[initialLength] = new ItemRecord2();
                    input.readMessage(newArray[initialLength]);
                    input.readTag();
                    initialLength++;
                }

                // The last element is read without consuming the following tag. The outer loop
                // then reads that tag and dispatches it.
                newArray[initialLength] = new ItemRecord2();
                input.readMessage(newArray[initialLength]);
                items = newArray;
                continue;
            }

            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemRecord2 msg = items[i];
                if (msg != null) {
                    output.writeMessage(2, msg);
                }
            }
        }
        super.writeTo(output);
    }
}
