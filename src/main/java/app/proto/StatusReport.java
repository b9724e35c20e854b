/*
 * Carries an optional Payload3 plus two unsigned 32-bit counts. readFields decodes fields 1 to 3
 * by tag, merges into existing values and reuses an item that is already present.
 * computeSerializedSize and writeTo emit the non-null or non-zero fields in field order and test
 * the same conditions, which keeps a parent's length prefix in line with the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StatusReport extends MessageNano {

    public Payload3 item;
    public int count;
    public int total;

    public StatusReport() { clear(); }

    public StatusReport clear() {
        item = null;
        count = 0;
        total = 0;
        cachedSize = -1;
        return this;
    }

    public StatusReport readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    // A second field-1 entry is read into the same Payload3 object rather than a
                    // new one.
                    if (item == null) item = new Payload3();
                    in.readMessage(item);
                    break;
                }
                case 16: {
                    // Values above 2^31 − 1 arrive as negative ints, and zero reads back the same
                    // as absent because writeTo never emits it.
                    count = in.readUInt32();
                    break;
                }
                case 24: {
                    total = in.readUInt32();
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
        // count 1 with total 0 adds 2 bytes here, the tag 16 and the varint 1, and nothing for
        // total.
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (item != null) {
            out.writeMessage(1, item);
        }
        if (count != 0) {
            out.writeUInt32(2, count);
        }
        if (total != 0) {
            out.writeUInt32(3, total);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
