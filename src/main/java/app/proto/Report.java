/*
 * Bundles a screen-level record into a nano protobuf message: two nested messages plus a name, a
 * timestamp, frame counts, a fullscreen flag and a label. reset, run by the constructor, sets
 * nested fields to null and strings to empty. computeSerializedSize and writeTo emit fields 1 to 8
 * in order, skipping defaults with identical tests. mergeFrom rebuilds the fields from tags and
 * lets nested messages accumulate across repeated occurrences.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Report extends MessageNano {
    /**
     * Fields 1 and 2 are nested messages that stay null until set or decoded; a null one is left
     * out of the output.
     */
    public ErrorInfo appInfo;
    public Dimensions dimensions;
    public String screenName;
    /**
     * Encoded as uint64, so the raw varint bits are stored in the long as they are.
     */
    public long timestampMillis;
    /**
     * frames and droppedFrames are uint32; a decoded value above 2^31-1 shows up negative in the
     * int.
     */
    public int frames;
    public int droppedFrames;
    public boolean isFullscreen;
    public String label;

    public Report() {
        reset();
    }

    public Report reset() {
        appInfo = null;
        dimensions = null;
        screenName = "";
        timestampMillis = 0L;
        frames = 0;
        droppedFrames = 0;
        isFullscreen = false;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Example: with only frames 60 and droppedFrames 3 set, each adds 1 tag byte and 1 varint
        // byte, giving 4.
        int size = super.computeSerializedSize();
        if (appInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, appInfo);
        }
        if (dimensions != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, dimensions);
        }
        if (!screenName.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, screenName);
        }
        if (timestampMillis != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(4, timestampMillis);
        }
        if (frames != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(5, frames);
        }
        if (droppedFrames != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(6, droppedFrames);
        }
        if (isFullscreen) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, isFullscreen);
        }
        if (!label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, label);
        }
        return size;
    }

    @Override
    public Report mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Creating the sub-message only once lets a second field 1 merge into the
                    // first rather than overwrite it; readMessage limits the nested parse to its
                    // length prefix.
                    if (appInfo == null) {
                        appInfo = new ErrorInfo();
                    }
                    input.readMessage(appInfo);
                    break;
                case 18:
                    if (dimensions == null) {
                        dimensions = new Dimensions();
                    }
                    input.readMessage(dimensions);
                    break;
                case 26:
                    screenName = input.readString();
                    break;
                case 32:
                    // Tag 32 is field 4 as a varint: 4 shifted left 3 bits, with wire type 0.
                    timestampMillis = input.readUInt64();
                    break;
                case 40:
                    frames = input.readUInt32();
                    break;
                case 48:
                    droppedFrames = input.readUInt32();
                    break;
                case 56:
                    isFullscreen = input.readBool();
                    break;
                case 66:
                    label = input.readString();
                    break;
                default:
                    // Unrecognized fields are skipped and dropped, so re-encoding does not carry
                    // them.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Keep these tests in step with computeSerializedSize, because a parent writing this
        // message uses the counted size as its length prefix.
        if (appInfo != null) {
            output.writeMessage(1, appInfo);
        }
        if (dimensions != null) {
            output.writeMessage(2, dimensions);
        }
        if (!screenName.equals("")) {
            output.writeString(3, screenName);
        }
        if (timestampMillis != 0L) {
            output.writeUInt64(4, timestampMillis);
        }
        if (frames != 0) {
            output.writeUInt32(5, frames);
        }
        if (droppedFrames != 0) {
            output.writeUInt32(6, droppedFrames);
        }
        if (isFullscreen) {
            output.writeBool(7, isFullscreen);
        }
        if (!label.equals("")) {
            output.writeString(8, label);
        }
        super.writeTo(output);
    }
}
