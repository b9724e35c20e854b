/*
 * Encodes a response with two optional nested messages, three unsigned counters, two repeated
 * message lists and three strings, using the protobuf nano wire format. clear sets nulls, zeros,
 * empty arrays and empty strings, and the writers treat those values as absent. readFields decodes
 * a stream tag by tag. Repeated fields append to the existing arrays, so merging keeps earlier
 * elements. computeSerializedSize and writeTo walk the fields in the same order with the same skip
 * conditions, keeping the computed length equal to the bytes written.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SyncResponse extends MessageNano {

    /** tag=1 */
    public Payload3 header;

    /** tag=2 */
    public KeyInfo3 body;

    /** tag=3 */
    public int priority;

    /** tag=4 */
    public int retryCount;

    /** tag=5 */
    public int batchSize;

    /** tag=6 */
    public Link[] entries;

    /** tag=7 */
    public Entry5[] labels;

    /** tag=8 */
    public String title;

    /** tag=9 */
    public String subtitle;

    /** tag=10 */
    public String description;

    public SyncResponse() {
        clear();
    }

    /**
     * Arrays start as the element types' empty arrays rather than null, and strings as empty, so
     * readers can append and compare without allocating first.
     */
    public SyncResponse clear() {
        header = null;
        body = null;
        priority = 0;
        retryCount = 0;
        batchSize = 0;
        entries = Link.emptyArray();
        labels = Entry5.emptyArray();
        title = "";
        subtitle = "";
        description = "";
        cachedSize = -1;
        return this;
    }

    public SyncResponse readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2, length-delimited. An existing header or body
                // is decoded into in place, merging with earlier contents.
                case 10:
                    if (header == null)
                        header = new Payload3();
                    input.readMessage(header);
                    break;
                case 18:
                    if (body == null)
                        body = new KeyInfo3();
                    input.readMessage(body);
                    break;
                // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints, read as unsigned into Java
                // ints with no range check.
                case 24:
                    priority = input.readUInt32();
                    break;
                case 32:
                    retryCount = input.readUInt32();
                    break;
                case 40:
                    batchSize = input.readUInt32();
                    break;
                // Tag 50 is field 6, length-delimited (6 << 3 | 2). The library helper counts how
                // many tag-50 fields follow in a row, starting at the current one, and rewinds so
                // none are consumed. The array grows by that count after the existing elements.
                // Example: two entries already present and three tag-50 fields incoming give
                // length 3, index 2 and a new array of 5.
                case 50: {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int index = (entries == null) ? 0 : entries.length;
                    Link[] newArray = new Link[index + length];
                    if (index != 0)
                        System.arraycopy(entries, 0, newArray, 0, index);
                    // Every element except the last is followed by another tag 50, guaranteed by
                    // the count, so readTag consumes it before the next element. In the example,
                    // slots 2 and 3 are filled here.
                    while (index < newArray.length - 1) {
                        newArray[index] = new Link();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    // The last element is read without taking the following tag, so the outer
                    // loop's readTag sees whatever comes after the run. In the example, this fills
                    // slot 4.
                    newArray[index] = new Link();
                    input.readMessage(newArray[index]);
                    entries = newArray;
                    break;
                }
                // Tag 58 is field 7 and is handled exactly like field 6: it counts the run, grows
                // the array, fills the slots and leaves the trailing tag unread.
                case 58: {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int index = (labels == null) ? 0 : labels.length;
                    Entry5[] newArray = new Entry5[index + length];
                    if (index != 0)
                        System.arraycopy(labels, 0, newArray, 0, index);
                    while (index < newArray.length - 1) {
                        newArray[index] = new Entry5();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new Entry5();
                    input.readMessage(newArray[index]);
                    labels = newArray;
                    break;
                }
                // Tags 66, 74 and 82 are fields 8, 9 and 10, length-delimited strings. A later
                // occurrence replaces an earlier one.
                case 66:
                    title = input.readString();
                    break;
                case 74:
                    subtitle = input.readString();
                    break;
                case 82:
                    description = input.readString();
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
        if (header != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (body != null)
            size += CodedOutputByteBufferNano.computeMessageSize(2, body);
        if (priority != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
        if (retryCount != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(4, retryCount);
        if (batchSize != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(5, batchSize);
        // Null slots in entries are skipped, and writeTo skips them the same way, so the size
        // still matches the output.
        if (entries != null && entries.length > 0)
            for (int index = 0; index < entries.length; index++) {
                Link element = entries[index];
                if (element != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
            }
        if (labels != null && labels.length > 0)
            for (int index = 0; index < labels.length; index++) {
                Entry5 element = labels[index];
                if (element != null)
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
            }
        // Empty strings contribute nothing, consistent with writeTo omitting them.
        if (!title.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(8, title);
        if (!subtitle.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(9, subtitle);
        if (!description.equals(""))
            size += CodedOutputByteBufferNano.computeStringSize(10, description);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    /**
     * Fields are written in ascending field number, in the same order and under the same
     * conditions used for sizing. Nested messages get length prefixes taken from their computed
     * sizes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null)
            output.writeMessage(1, header);
        if (body != null)
            output.writeMessage(2, body);
        if (priority != 0)
            output.writeUInt32(3, priority);
        if (retryCount != 0)
            output.writeUInt32(4, retryCount);
        if (batchSize != 0)
            output.writeUInt32(5, batchSize);
        if (entries != null && entries.length > 0)
            for (int index = 0; index < entries.length; index++) {
                Link element = entries[index];
                if (element != null)
                    output.writeMessage(6, element);
            }
        if (labels != null && labels.length > 0)
            for (int index = 0; index < labels.length; index++) {
                Entry5 element = labels[index];
                if (element != null)
                    output.writeMessage(7, element);
            }
        if (!title.equals(""))
            output.writeString(8, title);
        if (!subtitle.equals(""))
            output.writeString(9, subtitle);
        if (!description.equals(""))
            output.writeString(10, description);
        super.writeTo(output);
    }
}
