package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Three optional Interval messages and two strings. Unset messages are null and unset strings are
 * "".
 */
public final class DiffInfo extends MessageNano {
    public Interval origin;
    public Interval destination;
    public Interval waypoint;
    public String title;
    public String note;

    public DiffInfo() { clear(); }

    public DiffInfo clear() {
        origin = null;
        destination = null;
        waypoint = null;
        title = "";
        note = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in field-number order and only when set. computeSerializedSize uses the
     * same conditions, so the cached size matches the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (origin != null) {
            out.writeMessage(1, origin);
        }
        if (destination != null) {
            out.writeMessage(2, destination);
        }
        if (waypoint != null) {
            out.writeMessage(3, waypoint);
        }
        if (!title.equals("")) {
            out.writeString(4, title);
        }
        if (!note.equals("")) {
            out.writeString(5, note);
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (origin != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, origin);
        }
        if (destination != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, destination);
        }
        if (waypoint != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, waypoint);
        }
        if (!title.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, title);
        }
        if (!note.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, note);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public DiffInfo readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Fields not listed here are skipped. A false result means an end-group tag, which
                // ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // A repeated occurrence of fields 1 to 3 merges into the existing Interval
                    // instead of replacing it. So readFrom on an object that was not cleared
                    // combines old and new values.
                    if (origin == null) {
                        origin = new Interval();
                    }
                    in.readMessage(origin);
                    break;
                case 18:
                    if (destination == null) {
                        destination = new Interval();
                    }
                    in.readMessage(destination);
                    break;
                case 26:
                    if (waypoint == null) {
                        waypoint = new Interval();
                    }
                    in.readMessage(waypoint);
                    break;
                // Tags 34 and 42 are fields 4 and 5 as length-delimited strings. A later
                // occurrence replaces the earlier one.
                case 34:
                    title = in.readString();
                    break;
                case 42:
                    note = in.readString();
                    break;
            }
        }
    }
}
