/*
 * Models a timed event as a protobuf nano message with two int64 values and two optional Entry
 * sub-messages, head and tail, in fields 3 and 4. A null head or tail means absent: it is not
 * written, and readFrom creates it only when its tag appears. Scalars at 0 are left out of the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimedEvent extends MessageNano {

    public long sequence; // 1
    public long offset;   // 2
    public Entry head;    // 3
    public Entry tail;    // 4

    public TimedEvent() {
        reset();
    }

    public TimedEvent reset() {
        sequence = 0L;
        offset = 0L;
        // Nested messages default to null rather than an empty instance, so a reset event writes
        // no head or tail field.
        head = null;
        tail = null;
        cachedSize = -1;
        return this;
    }

    public TimedEvent readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    sequence = input.readInt64();
                    break;
                case 16:
                    offset = input.readInt64();
                    break;
                // Tag 26 is field 3 with wire type 2, a length-delimited sub-message.
                case 26:
                    // An existing head is reused, so a repeated field 3 in the input, or a second
                    // read, goes into the same Entry instead of a new one.
                    if (head == null) {
                        head = new Entry();
                    }
                    input.readMessage(head);
                    break;
                case 34:
                    if (tail == null) {
                        tail = new Entry();
                    }
                    input.readMessage(tail);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequence != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
        }
        if (offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
        }
        if (head != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, head);
        }
        if (tail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, tail);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sequence != 0L) {
            output.writeInt64(1, sequence);
        }
        if (offset != 0L) {
            output.writeInt64(2, offset);
        }
        // writeTo must check the same fields in the same order as computeSerializedSize, since the
        // length prefix used when this event is nested comes from that size.
        if (head != null) {
            output.writeMessage(3, head);
        }
        if (tail != null) {
            output.writeMessage(4, tail);
        }
        super.writeTo(output);
    }
}
