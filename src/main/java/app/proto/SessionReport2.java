/*
 * Decodes and encodes a twelve-field message: a nested header, an unsigned 64-bit sequence, three
 * unsigned 32-bit values, title, label and note strings, two repeated nested-message lists, a
 * boolean flag and an enumerated mode. mergeFields switches on each tag and appends list entries
 * to those already held. computeSerializedSize and writeTo check identical conditions in
 * field-number order, so the computed size matches the bytes written. Defaults from clear are
 * never sent, absent fields decode back to them, and the default for mode is 1 rather than 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SessionReport2 extends MessageNano {

    public ErrorInfo header;
    /**
     * Unsigned 64-bit on the wire but held in a signed long, so values of 2^63 and above read back
     * negative.
     */
    public long sequence;
    public int width;
    public int height;
    public int count;
    public String title;
    public Frame3[] frames;
    public Header6[] markers;
    public String label;
    public boolean enabled;
    public int mode;
    public String note;

    public SessionReport2() { clear(); }

    public SessionReport2 clear() {
        this.header = null;
        this.sequence = 0L;
        this.width = 0;
        this.height = 0;
        this.count = 0;
        this.title = "";
        this.frames = Frame3.emptyArray();
        this.markers = Header6.emptyArray();
        this.label = "";
        this.enabled = false;
        // Sets mode to its default of 1. 0 is not an accepted mode value, and writeTo skips the
        // field when mode is 1, so an absent field 11 decodes as 1.
        this.mode = 1;
        this.note = "";
        this.cachedSize = -1;
        return this;
    }

    public SessionReport2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Each tag is the field number shifted left by three plus the wire type: 16 is field 2
            // as a varint, 50 is field 6 length-delimited, and 88 is field 11 as a varint.
            switch (tag) {
                case 10: {
                    // Creates the header only if it is absent, so further field-1 entries merge
                    // into the same instance.
                    if (this.header == null) {
                        this.header = new ErrorInfo();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 16: {
                    this.sequence = input.readUInt64();
                    break;
                }
                case 24: {
                    this.width = input.readUInt32();
                    break;
                }
                case 32: {
                    this.height = input.readUInt32();
                    break;
                }
                case 40: {
                    this.count = input.readUInt32();
                    break;
                }
                case 50: {
                    this.title = input.readString();
                    break;
                }
                case 58: {
                    // Counts the run of consecutive tag-58 entries starting here without consuming
                    // input. For example, 1 frame already held plus a run of 2 gives an array of
                    // 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int index = this.frames == null ? 0 : this.frames.length;
                    Frame3[] newArray = new Frame3[index + arrayLength];
                    if (index != 0) {
                        System.arraycopy(this.frames, 0, newArray, 0, index);
                    }
                    // Each pass reads one frame, then consumes the tag 58 in front of the next
                    // one. The last frame of the run is read after the loop, which leaves the
                    // following tag for the outer readTag. In the example, index 1 is read in the
                    // loop and index 2 after it.
                    while (index < newArray.length - 1) {
                        newArray[index] = new Frame3();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        ++index;
                    }
                    newArray[index] = new Frame3();
                    input.readMessage(newArray[index]);
                    this.frames = newArray;
                    break;
                }
                case 66: {
                    // Uses the same append scheme as field 7, for marker entries under tag 66.
                    // Runs separated by other fields are appended in later passes.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int index = this.markers == null ? 0 : this.markers.length;
                    Header6[] newArray = new Header6[index + arrayLength];
                    if (index != 0) {
                        System.arraycopy(this.markers, 0, newArray, 0, index);
                    }
                    while (index < newArray.length - 1) {
                        newArray[index] = new Header6();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        ++index;
                    }
                    newArray[index] = new Header6();
                    input.readMessage(newArray[index]);
                    this.markers = newArray;
                    break;
                }
                case 74: {
                    this.label = input.readString();
                    break;
                }
                case 80: {
                    this.enabled = input.readBool();
                    break;
                }
                case 88: {
                    // Read as a signed 32-bit varint, matching the writeInt32 used for output.
                    int value = input.readInt32();
                    // Only known enum values are accepted; others are ignored
                    switch (value) {
                        // For example, a wire value of 0 or 7 leaves mode unchanged, which is 1
                        // after clear.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            this.mode = value;
                            break;
                        }
                    }
                    break;
                }
                case 98: {
                    this.note = input.readString();
                    break;
                }
                default: {
                    // parseUnknownField skips an unrecognized field and returns false only on an
                    // end-group tag, which ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // MessageNano contributes zero here, since mergeFields discards unknown fields instead of
        // keeping them.
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.sequence != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sequence);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.height);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
        }
        // title, label and note must be non-null, because equals is called on them directly here
        // and in writeTo.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
        }
        // Each non-null frame adds its own tag and length-prefixed body, and null entries are
        // skipped exactly as writeTo skips them.
        if (this.frames != null && this.frames.length > 0) {
            for (int i = 0; i < this.frames.length; ++i) {
                Frame3 frame = this.frames[i];
                if (frame != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, frame);
                }
            }
        }
        if (this.markers != null && this.markers.length > 0) {
            for (int i = 0; i < this.markers.length; ++i) {
                Header6 marker = this.markers[i];
                if (marker != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, marker);
                }
            }
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.label);
        }
        // A false flag costs nothing, while true adds one tag byte plus one value byte.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.enabled);
        }
        // Compared against 1, not 0, to mirror the default set in clear.
        if (this.mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.mode);
        }
        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.note);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order, the same sequence used to total the size.
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.sequence != 0L) {
            output.writeUInt64(2, this.sequence);
        }
        if (this.width != 0) {
            output.writeUInt32(3, this.width);
        }
        if (this.height != 0) {
            output.writeUInt32(4, this.height);
        }
        if (this.count != 0) {
            output.writeUInt32(5, this.count);
        }
        if (!this.title.equals("")) {
            output.writeString(6, this.title);
        }
        if (this.frames != null && this.frames.length > 0) {
            for (int i = 0; i < this.frames.length; ++i) {
                Frame3 frame = this.frames[i];
                if (frame != null) {
                    output.writeMessage(7, frame);
                }
            }
        }
        if (this.markers != null && this.markers.length > 0) {
            for (int i = 0; i < this.markers.length; ++i) {
                Header6 marker = this.markers[i];
                if (marker != null) {
                    output.writeMessage(8, marker);
                }
            }
        }
        if (!this.label.equals("")) {
            output.writeString(9, this.label);
        }
        if (this.enabled) {
            output.writeBool(10, this.enabled);
        }
        if (this.mode != 1) {
            output.writeInt32(11, this.mode);
        }
        if (!this.note.equals("")) {
            output.writeString(12, this.note);
        }
        super.writeTo(output);
    }
}
