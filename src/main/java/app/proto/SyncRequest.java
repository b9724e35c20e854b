/*
 * Holds an optional Detail message as field 1 and a repeated list of Section messages as field 2,
 * both length-delimited. computeSerializedSize and writeTo skip a null settings and null section
 * slots in the same way, so the size matches the output. readFields merges into any existing
 * settings instance and appends sections to the current array, so parsing onto a populated request
 * adds to it rather than clearing it; call reset first to parse into a clean state.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncRequest extends MessageNano {
    public Detail settings;
    public Section[] sections;

    public SyncRequest() {
        reset();
    }

    public SyncRequest reset() {
        settings = null;
        // Sections start as a shared zero-length array rather than null.
        sections = Section.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (settings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, settings);
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section section = sections[i];
                if (section != null) {
                    // Each non-null section is sized as its own tagged, length-prefixed entry,
                    // matching the separate writeMessage calls in writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, section);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (settings != null) {
            output.writeMessage(1, settings);
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section section = sections[i];
                if (section != null) {
                    output.writeMessage(2, section);
                }
            }
        }
        super.writeTo(output);
    }

    public SyncRequest readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Settings is created only when absent, so repeated field-1 entries merge into one
                // object.
                if (settings == null) {
                    settings = new Detail();
                }
                input.readMessage(settings);
            } else if (tag == 18) {
                // Tag 18 is field 2 length-delimited. The helper counts how many consecutive
                // tag-18 entries start here, including this one, and rewinds, so the array is
                // grown once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int index = sections == null ? 0 : sections.length;
                Section[] newSections = new Section[index + length];
                if (index != 0) {
                    System.arraycopy(sections, 0, newSections, 0, index);
                }
                // For example, with no sections and a run of 3, newSections has length 3; the loop
                // reads slots 0 and 1, each followed by the next run tag, and slot 2 is read after
                // it.
                while (index < newSections.length - 1) {
                    newSections[index] = new Section();
                    input.readMessage(newSections[index]);
                    input.readTag();
                    index++;
                }
                newSections[index] = new Section();
                input.readMessage(newSections[index]);
                // Replaced only after the whole run is read, so an exception partway keeps the
                // previous sections.
                sections = newSections;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Stops parsing when skipping an unknown field reports false, as for an end-group
                // tag.
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
