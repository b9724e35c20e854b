/*
 * Holds one record of an int64 timestamp, a uint32 level, a string and two optional nested
 * messages, encoded as a protobuf nano message. readFrom merges the input into the current fields
 * and reuses any nested message already present. computeSerializedSize and writeTo emit only
 * non-default fields, in number order, behind matching guards. emptyArray supplies one shared
 * zero-length array for holders of record lists.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nano protobuf message with an int64, a uint32, a string and two nested messages
public final class RecordMessage extends MessageNano {
    /**
     * Volatile so the double-checked initialisation in emptyArray makes the published array
     * visible to other threads.
     */
    private static volatile RecordMessage[] emptyRecords = null;

    public long timestamp = 0L;    // field 1
    public int level = 0;  // field 2
    public String message = "";    // field 3
    public UIntStringRecord attributes = null; // field 4
    public Detail extras = null;   // field 5

    public RecordMessage() { clear(); }

    /**
     * Same double-checked lazy initialisation as ItemMessage.emptyArray, on the same library lock.
     * One zero-length instance is returned to every caller.
     */
    public static RecordMessage[] emptyArray() {
        if (emptyRecords == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyRecords == null) emptyRecords = new RecordMessage[0];
            }
        }
        return emptyRecords;
    }

    public RecordMessage clear() {
        timestamp = 0L;
        level = 0;
        message = "";
        attributes = null;
        extras = null;
        super.cachedSize = -1;
        return this;
    }

    /**
     * Tags 8 and 16 are fields 1 and 2 as varints; tags 26, 34 and 42 are fields 3 to 5 as
     * length-delimited. Cases without braces still end in break, so no case falls into the next.
     */
    public RecordMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 8:
                    timestamp = input.readInt64();
                    break;
                case 16:
                    // uint32 read into a signed int, so wire values above 2147483647 appear
                    // negative.
                    level = input.readUInt32();
                    break;
                case 26:
                    message = input.readString();
                    break;
                // An existing nested message is merged into rather than replaced, so two field-4
                // entries combine into one object; field 5 behaves the same way.
                case 34: {
                    if (attributes == null) attributes = new UIntStringRecord();
                    input.readMessage(attributes);
                    break;
                }
                case 42: {
                    if (extras == null) extras = new Detail();
                    input.readMessage(extras);
                    break;
                }
                // Skips unrecognised fields. A false return from parseUnknownField, which happens
                // at an end-group tag, stops decoding.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        if (level != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, level);
        if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, message);
        if (attributes != null) size += CodedOutputByteBufferNano.computeMessageSize(4, attributes);
        if (extras != null) size += CodedOutputByteBufferNano.computeMessageSize(5, extras);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0) output.writeInt64(1, timestamp);
        if (level != 0) output.writeUInt32(2, level);
        if (!message.equals("")) output.writeString(3, message);
        if (attributes != null) output.writeMessage(4, attributes);
        if (extras != null) output.writeMessage(5, extras);
        super.writeTo(output);
    }
}
