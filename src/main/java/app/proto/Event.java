/*
 * Carries a type code, two strings, an unsigned count and an optional nested SettingsRecord as
 * fields 1 to 5. Each field is left out of the output when it holds its default: 1 for type, empty
 * for the strings, zero for count and null for detail. mergeFrom overwrites the scalars and merges
 * into an existing detail.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Event extends MessageNano {
    public String label = "";
    public String name = "";
    public SettingsRecord detail = null;
    public int count = 0;
    /**
     * The default here is 1, not 0, so clear and both write checks compare against 1.
     */
    public int type = 1;

    public Event() { clear(); }

    public Event clear() {
        type = 1;
        name = "";
        label = "";
        count = 0;
        detail = null;
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 1) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, label);
        if (count != 0) size += CodedOutputByteBufferNano.computeUInt32Size(4, count);
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(5, detail);
        return size;
    }

    @Override public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint, 18 and 26 are the length-delimited fields 2 and 3, 32
            // is the varint of field 4, and 42 carries the nested message of field 5.
            if (tag == 0) return this;
            else if (tag == 8) {
                // only known enum values are accepted, others are ignored
                int value = input.readInt32();
                switch (value) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                        type = value; break;
                    // An unaccepted value, for example 9, leaves type as it was, which is 1 after
                    // a clear, and consumes no more input than the varint.
                    default: break;
                }
            } else if (tag == 18) {
                name = input.readString();
            } else if (tag == 26) {
                label = input.readString();
            } else if (tag == 32) {
                count = input.readUInt32();
            } else if (tag == 42) {
                // Creating detail only when it is absent lets several field-5 entries merge into
                // one message.
                if (detail == null) detail = new SettingsRecord();
                input.readMessage(detail);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A type of 1 is omitted, and a reader falls back to the default 1, so the value survives
        // the round trip.
        if (type != 1) output.writeInt32(1, type);
        if (!name.equals("")) output.writeString(2, name);
        if (!label.equals("")) output.writeString(3, label);
        if (count != 0) output.writeUInt32(4, count);
        if (detail != null) output.writeMessage(5, detail);
        super.writeTo(output);
    }
}
