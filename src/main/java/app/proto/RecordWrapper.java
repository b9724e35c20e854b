/*
 * Holds a message with a ResultHeader in field 1, an unsigned 32-bit count in field 2 and a string
 * label in field 3, in the nano runtime's style. Parsing loops over tags until the input ends,
 * merging into the existing payload and overwriting the scalars. Writing skips null, zero and
 * empty values and emits the rest in field order, and computeSerializedSize applies the same
 * skips.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordWrapper extends MessageNano {

    public ResultHeader payload;

    public int count;

    public String label;

    public RecordWrapper() {
        clear();
    }

    public RecordWrapper clear() {
        payload = null;
        count = 0;
        // label must stay non-null, because computeSerializedSize and writeTo call equals on it.
        label = "";
        cachedSize = -1;
        return this;
    }

    public RecordWrapper parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                case 10: {
                    if (payload == null) {
                        payload = new ResultHeader();
                    }
                    in.readMessage(payload);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint. A value above Integer.MAX_VALUE lands in the
                    // int as a negative number.
                    count = in.readUInt32();
                    break;
                }
                case 26: {
                    // Tag 26 is field 3, length-delimited and decoded as UTF-8. Repeated
                    // occurrences keep only the last string.
                    label = in.readString();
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
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        // An empty label costs no bytes. The same check in writeTo keeps the size and the output
        // in step.
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (payload != null) {
            out.writeMessage(1, payload);
        }
        if (count != 0) {
            out.writeUInt32(2, count);
        }
        if (!label.equals("")) {
            out.writeString(3, label);
        }
        super.writeTo(out);
    }
}
