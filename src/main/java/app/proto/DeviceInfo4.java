/*
 * Holds device facts as a nano protobuf message and converts them to and from the wire format. The
 * constructor runs reset, which puts every field at its default. computeSerializedSize and writeTo
 * walk fields 1 to 12 with the same skip-if-default tests, so the size a parent records as a
 * length prefix matches the bytes later written. mergeFrom decodes tags back into the same fields,
 * with the nested identifier held as a Header2 message.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DeviceInfo4 extends MessageNano {
    /**
     * Field 1 is written only when non-null; mergeFrom creates it on first sight and merges later
     * occurrences into that same instance.
     */
    public Header2 identifier;
    public boolean isForeground;
    /**
     * Field 3; mergeFrom stores only the values 0 through 5, and any other value keeps the current
     * one.
     */
    public int state;
    public boolean isRooted;
    /**
     * String fields must not be null, because computeSerializedSize and writeTo call equals on
     * them.
     */
    public String model;
    public int memoryMb;
    public int batteryLevel;
    public boolean isCharging;
    public String manufacturer;
    public boolean isEmulator;
    public String osVersion;
    public long totalStorage;

    public DeviceInfo4() {
        reset();
    }

    public DeviceInfo4 reset() {
        identifier = null;
        isForeground = false;
        state = 0;
        isRooted = false;
        model = "";
        memoryMb = 0;
        batteryLevel = 0;
        isCharging = false;
        manufacturer = "";
        isEmulator = false;
        osVersion = "";
        totalStorage = 0L;
        // Marks the cached serialized size as not computed, so the next size query recounts after
        // a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Each present field adds its tag plus payload; for example, model "abcde" on field 5
        // counts 1 tag byte, 1 length byte and 5 data bytes, 7 in all.
        int size = super.computeSerializedSize();
        if (identifier != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, identifier);
        }
        if (isForeground) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, isForeground);
        }
        if (state != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, state);
        }
        if (isRooted) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, isRooted);
        }
        if (!model.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, model);
        }
        if (memoryMb != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(6, memoryMb);
        }
        // batteryLevel is int32, so a negative value costs ten bytes as a sign-extended varint.
        if (batteryLevel != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, batteryLevel);
        }
        if (isCharging) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, isCharging);
        }
        if (!manufacturer.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, manufacturer);
        }
        if (isEmulator) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, isEmulator);
        }
        if (!osVersion.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, osVersion);
        }
        if (totalStorage != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(12, totalStorage);
        }
        return size;
    }

    @Override
    public DeviceInfo4 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 10 is field
            // 1 length-delimited and 16 is field 2 varint; 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing identifier means a repeated field 1 merges into it
                    // instead of replacing it.
                    if (identifier == null) {
                        identifier = new Header2();
                    }
                    input.readMessage(identifier);
                    break;
                case 16:
                    isForeground = input.readBool();
                    break;
                case 24:
                    // The varint is consumed even when rejected, so parsing stays aligned; a wire
                    // value of 7 leaves state unchanged, which is 0 on a fresh message.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        state = value;
                    }
                    break;
                case 32:
                    isRooted = input.readBool();
                    break;
                case 42:
                    // A scalar or string seen twice keeps the last value read.
                    model = input.readString();
                    break;
                case 48:
                    memoryMb = input.readUInt32();
                    break;
                case 56:
                    batteryLevel = input.readInt32();
                    break;
                case 64:
                    isCharging = input.readBool();
                    break;
                case 74:
                    manufacturer = input.readString();
                    break;
                case 80:
                    isEmulator = input.readBool();
                    break;
                case 90:
                    osVersion = input.readString();
                    break;
                case 96:
                    totalStorage = input.readInt64();
                    break;
                default:
                    // Unknown tags are skipped and not stored, so writeTo will not re-emit them; a
                    // false return, as for an end-group tag, stops the parse.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Field order and conditions here must match computeSerializedSize, since an enclosing
        // writeMessage writes the precomputed size as this message's length prefix.
        if (identifier != null) {
            output.writeMessage(1, identifier);
        }
        if (isForeground) {
            output.writeBool(2, isForeground);
        }
        if (state != 0) {
            output.writeInt32(3, state);
        }
        if (isRooted) {
            output.writeBool(4, isRooted);
        }
        if (!model.equals("")) {
            output.writeString(5, model);
        }
        if (memoryMb != 0) {
            output.writeUInt32(6, memoryMb);
        }
        if (batteryLevel != 0) {
            output.writeInt32(7, batteryLevel);
        }
        if (isCharging) {
            output.writeBool(8, isCharging);
        }
        if (!manufacturer.equals("")) {
            output.writeString(9, manufacturer);
        }
        if (isEmulator) {
            output.writeBool(10, isEmulator);
        }
        if (!osVersion.equals("")) {
            output.writeString(11, osVersion);
        }
        if (totalStorage != 0L) {
            output.writeInt64(12, totalStorage);
        }
        super.writeTo(output);
    }
}
