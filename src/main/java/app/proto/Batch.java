/*
 * Holds an optional nested header message as field 1 and a repeated list of Group messages as
 * field 2, and converts them to and from the protobuf wire format through the nano runtime.
 * computeSerializedSize and writeTo walk the fields in the same order and skip the same absent
 * values, so the reported size matches the bytes written. mergeFrom appends to the groups already
 * held instead of replacing them.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Batch extends MessageNano {
    public BaseResponse header = null;
    public Group[] groups = Group.emptyArray();

    public Batch() { clear(); }

    public Batch clear() {
        header = null;
        groups = Group.emptyArray();
        // Setting -1 marks the size cached by MessageNano as stale, so getSerializedSize
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (groups != null && groups.length > 0) {
            for (int i = 0; i < groups.length; i++) {
                final Group group = groups[i];
                // Null slots are skipped here and in writeTo alike, keeping size and output in
                // step.
                if (group != null) size += CodedOutputByteBufferNano.computeMessageSize(2, group);
            }
        }
        return size;
    }

    @Override public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            else if (tag == 10) {
                if (header == null) header = new BaseResponse();
                input.readMessage(header);
            } else if (tag == 18) {
                // Tag 18 is field 2 with wire type 2. This counts the field-2 entries that follow
                // back to back, so the array grows only once; for example, three in a row give 3.
                int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                Group[] newArr = new Group[(groups == null ? 0 : groups.length) + arrayLen];
                if (groups != null) System.arraycopy(groups, 0, newArr, 0, groups.length);
                int idx = groups == null ? 0 : groups.length;
                for (int i = idx; i < newArr.length - 1; i += 1) {
                    newArr[i] = new Group();
                    input.readMessage(newArr[i]);
                    // Reads the tag of the next group in the run. The last group is read after the
                    // loop without this step, so the outer loop reads the tag that follows the
                    // run.
                    input.readTag();
                }
                newArr[newArr.length - 1] = new Group();
                input.readMessage(newArr[newArr.length - 1]);
                groups = newArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (groups != null && groups.length > 0) {
            for (int i = 0; i < groups.length; i++) {
                final Group group = groups[i];
                if (group != null) output.writeMessage(2, group);
            }
        }
        super.writeTo(output);
    }
}
