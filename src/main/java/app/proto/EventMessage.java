/*
 * Holds one event record as a protobuf nano message with nineteen numbered fields: fifteen strings
 * or numbers plus four nested messages. readFrom decodes a wire stream into the current fields,
 * and mergeFrom forwards to it. Because readFrom does not reset anything first, decoding into a
 * used object merges the input with what is already there. computeSerializedSize and writeTo walk
 * the same fields in the same order and skip any field left at its default (empty string, zero or
 * null), so the size one reports matches the bytes the other writes. clear() restores every
 * default and is what the constructor runs.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventMessage extends MessageNano {
    public String name = "";   // field 1
    public String version = "";    // field 2
    public String platform = "";   // field 3
    public String locale = "";     // field 4
    public String region = "";     // field 5
    /**
     * Null means absent: readFrom creates the object on the first field-6 entry, and the size and
     * write methods leave the field out while it is null.
     */
    public DeviceInfo deviceInfo = null;   // field 6
    public String carrier = "";    // field 7
    public String model = "";      // field 8
    public AppInfo appInfo = null; // field 9
    public String packageName = "";    // field 10
    public String sessionId = "";      // field 11
    public int sdkVersion = 0;         // field 12
    public String buildId = "";        // field 13
    public long timestamp = 0L;        // field 14
    public String traceId = "";        // field 15
    public int status = 0;             // field 16
    public long durationMillis = 0L;   // field 17
    public ListMessage details = null; // field 18
    public ExtraDetails extras = null; // field 19

    public EventMessage() { clear(); }

    public EventMessage clear() {
        name = "";
        version = "";
        platform = "";
        locale = "";
        region = "";
        deviceInfo = null;
        carrier = "";
        model = "";
        appInfo = null;
        packageName = "";
        sessionId = "";
        sdkVersion = 0;
        buildId = "";
        timestamp = 0L;
        traceId = "";
        status = 0;
        durationMillis = 0L;
        details = null;
        extras = null;
        // Marks the cached serialized size as not computed, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        super.cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. Each tag is the field number shifted
     * left three bits, OR'd with the wire type. For example, field 12 as a varint is 12<<3|0 = 96,
     * and field 6 as length-delimited is 6<<3|2 = 50. A field absent from the input keeps whatever
     * value it held before the call.
     */
    public EventMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 10: { name = input.readString(); break; }
                case 18: { version = input.readString(); break; }
                case 26: { platform = input.readString(); break; }
                case 34: { locale = input.readString(); break; }
                case 42: { region = input.readString(); break; }
                // An existing nested message is reused, so repeated occurrences of field 6 merge
                // into one object instead of replacing it; the same holds for fields 9, 18 and 19.
                case 50: {
                    if (deviceInfo == null) deviceInfo = new DeviceInfo();
                    input.readMessage(deviceInfo);
                    break;
                }
                case 58: { carrier = input.readString(); break; }
                case 66: { model = input.readString(); break; }
                case 74: {
                    if (appInfo == null) appInfo = new AppInfo();
                    input.readMessage(appInfo);
                    break;
                }
                case 82: { packageName = input.readString(); break; }
                case 90: { sessionId = input.readString(); break; }
                case 96: { sdkVersion = input.readInt32(); break; }
                case 106: { buildId = input.readString(); break; }
                case 112: { timestamp = input.readInt64(); break; }
                case 122: { traceId = input.readString(); break; }
                // Field 16 as a varint gives tag 16<<3|0 = 128, the first tag too large for one
                // varint byte. Any value outside 0..2 leaves status unchanged and is not stored
                // anywhere, so writeTo never emits it.
                case 128: {
                    // only the known enum values 0..2 are accepted
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) status = value;
                    break;
                }
                case 136: { durationMillis = input.readInt64(); break; }
                case 146: {
                    if (details == null) details = new ListMessage();
                    input.readMessage(details);
                    break;
                }
                case 154: {
                    if (extras == null) extras = new ExtraDetails();
                    input.readMessage(extras);
                    break;
                }
                // Skips a field this class does not know. parseUnknownField returns false on an
                // end-group tag, which ends decoding of this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
        return this;
    }

    /**
     * The sum must match what writeTo produces byte for byte. Each guard here mirrors one there,
     * so a field added to one method must be added to the other with the same condition.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, name);
        if (!version.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, version);
        if (!platform.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, platform);
        if (!locale.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, locale);
        if (!region.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, region);
        if (deviceInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(6, deviceInfo);
        if (!carrier.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, carrier);
        if (!model.equals("")) size += CodedOutputByteBufferNano.computeStringSize(8, model);
        if (appInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(9, appInfo);
        if (!packageName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, packageName);
        if (!sessionId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, sessionId);
        if (sdkVersion != 0) size += CodedOutputByteBufferNano.computeInt32Size(12, sdkVersion);
        if (!buildId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(13, buildId);
        // int64 values are varint-encoded, so a negative timestamp or durationMillis costs ten
        // value bytes.
        if (timestamp != 0) size += CodedOutputByteBufferNano.computeInt64Size(14, timestamp);
        if (!traceId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(15, traceId);
        // Fields 16 to 19 have tags of 128 or more, so each spends two bytes on its tag instead of
        // one. For example, status 1 takes 2 tag bytes plus 1 value byte, 3 in all.
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(16, status);
        if (durationMillis != 0) size += CodedOutputByteBufferNano.computeInt64Size(17, durationMillis);
        if (details != null) size += CodedOutputByteBufferNano.computeMessageSize(18, details);
        if (extras != null) size += CodedOutputByteBufferNano.computeMessageSize(19, extras);
        return size;
    }

    /**
     * Delegates to readFrom, so it merges in the same way rather than starting from a cleared
     * message.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    /**
     * Writes fields in ascending number order, behind the same default-skipping guards as
     * computeSerializedSize. super.writeTo runs last, after every known field.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) output.writeString(1, name);
        if (!version.equals("")) output.writeString(2, version);
        if (!platform.equals("")) output.writeString(3, platform);
        if (!locale.equals("")) output.writeString(4, locale);
        if (!region.equals("")) output.writeString(5, region);
        if (deviceInfo != null) output.writeMessage(6, deviceInfo);
        if (!carrier.equals("")) output.writeString(7, carrier);
        if (!model.equals("")) output.writeString(8, model);
        if (appInfo != null) output.writeMessage(9, appInfo);
        if (!packageName.equals("")) output.writeString(10, packageName);
        if (!sessionId.equals("")) output.writeString(11, sessionId);
        if (sdkVersion != 0) output.writeInt32(12, sdkVersion);
        if (!buildId.equals("")) output.writeString(13, buildId);
        if (timestamp != 0) output.writeInt64(14, timestamp);
        if (!traceId.equals("")) output.writeString(15, traceId);
        if (status != 0) output.writeInt32(16, status);
        if (durationMillis != 0) output.writeInt64(17, durationMillis);
        if (details != null) output.writeMessage(18, details);
        if (extras != null) output.writeMessage(19, extras);
        super.writeTo(output);
    }
}
