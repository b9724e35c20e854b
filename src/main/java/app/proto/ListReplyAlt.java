/*
 * Parses, serializes and sizes a message made of an optional ResultHeader on field 1 and repeated
 * Session3 messages on field 2. readFrom appends each run of field-2 entries to the current array
 * and merges header occurrences. writeTo and computeSerializedSize share the same field order and
 * null handling, so the size matches the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListReplyAlt extends MessageNano {
    public ResultHeader header;
    public Session3[] tags;

    public ListReplyAlt() {
        clear();
    }

    public ListReplyAlt clear() {
        header = null;
        // clear leaves an empty array, not null, though every method below still checks for null.
        tags = Session3.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public ListReplyAlt readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 means field 1 and tag 18 means field 2, both length-delimited; any other tag
            // goes to parseUnknownField.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Gives the count of back-to-back field-2 tags, including the current one;
                    // e.g. no stored tags and a run of 4 gives a 4-slot array filled from index 0.
                    int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentLength = tags == null ? 0 : tags.length;
                    Session3[] newTags = new Session3[currentLength + arraySize];
                    if (currentLength != 0) {
                        System.arraycopy(tags, 0, newTags, 0, currentLength);
                    }
                    int i = currentLength;
                    while (i < newTags.length - 1) {
                        newTags[i] = new Session3();
                        input.readMessage(newTags[i]);
                        // Skips the repeated field-2 tag before the next element; the last element
                        // is read after the loop so the outer loop sees the following tag.
                        input.readTag();
                        i++;
                    }
                    newTags[i] = new Session3();
                    input.readMessage(newTags[i]);
                    tags = newTags;
                }
            } else {
                // Merging into an existing header means repeated field-1 data combines rather than
                // overwrites.
                if (header == null) {
                    header = new ResultHeader();
                }
                input.readMessage(header);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                Session3 tag = tags[i];
                // Skipping null slots keeps writeTo in step with computeSerializedSize.
                if (tag != null) {
                    output.writeMessage(2, tag);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                Session3 tag = tags[i];
                if (tag != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, tag);
                }
            }
        }
        return size;
    }
}
