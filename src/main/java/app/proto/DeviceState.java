/*
 * Serializes a device record with an int state, a boolean and an int level to and from the
 * protobuf nano wire format. clear sets all three to zero or false, readFields decodes tagged
 * values into them, and writeTo emits only the ones that differ from those defaults.
 * computeSerializedSize follows the same conditions so the length it reports matches the bytes
 * written. Of the three fields, only state checks its value against an allowed set.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DeviceState extends MessageNano {

    /** tag=1 */
    public int state;

    /** tag=2 */
    public boolean active;

    /** tag=3 */
    public int level;

    public DeviceState() {
        clear();
    }

    public DeviceState clear() {
        state = 0;
        active = false;
        level = 0;
        cachedSize = -1;
        return this;
    }

    public DeviceState readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint. State accepts only 0 or 1; any other number is
                // consumed and dropped, leaving the previous state in place.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            state = value;
                            break;
                    }
                    break;
                }
                // Tag 16 is field 2 (2 << 3 | 0); active has no range check, so any boolean read
                // is stored.
                case 16:
                    active = input.readBool();
                    break;
                // Tag 24 is field 3 (3 << 3 | 0); level takes any int32, including negative
                // numbers, with no filtering.
                case 24:
                    level = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check here must stay in step with the matching one in writeTo, because the
        // nested-message length prefix written elsewhere comes from this size.
        if (state != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(1, state);
        if (active != false)
            size += CodedOutputByteBufferNano.computeBoolSize(2, active);
        if (level != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (state != 0)
            output.writeInt32(1, state);
        if (active != false)
            output.writeBool(2, active);
        if (level != 0)
            output.writeInt32(3, level);
        super.writeTo(output);
    }
}
