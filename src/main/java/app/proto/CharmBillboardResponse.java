/*
 * Holds a response message with an optional header, a type limited to 1–4, and four repeated
 * message lists, and converts it to and from the protobuf wire format through the nano runtime.
 * Decoding runs through readFrom, which mergeFrom simply forwards to. Encoding runs through
 * computeSerializedSize and writeTo, which must visit the same fields in the same order under the
 * same skip conditions. The constructor calls clear so a fresh instance holds defaults, but
 * readFrom never clears. Decoding into a used instance therefore appends to the lists and merges
 * into the header.
 */
package app.proto;

public final class CharmBillboardResponse extends
        com.google.protobuf.nano.MessageNano {

    public Interval2 header;
    /**
     * Defaults to 1, and the value 1 is never written, so a decoded message that lacked field 2
     * and one that carried 1 look the same.
     */
    public int type;
    public Entry5[] records;
    public Link[] segments;
    public RecordMessage[] slots;
    public Entry5[] subRecords;

    public CharmBillboardResponse() {
        clear();
    }

    public CharmBillboardResponse clear() {
        header = null;
        type = 1;
        records = Entry5.emptyArray();
        segments = Link.emptyArray();
        slots = RecordMessage.emptyArray();
        subRecords = Entry5.emptyArray();
        // A cachedSize of -1 marks the cached encoded length as unknown, so the runtime recomputes
        // it after fields change.
        cachedSize = -1;
        return this;
    }

    public CharmBillboardResponse readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // readTag returns 0 once the input is exhausted, which ends the loop. Every other tag
            // packs field number and wire type, e.g. 26 = field 3 << 3 | 2 (length-delimited), 16
            // = field 2 as a varint.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Unknown fields are skipped. A false result means an end-group tag was reached,
                // so parsing stops there.
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                        input, tag)) {
                    return this;
                }
                break;
            }
            case 10: {
                // A repeated header field merges into the existing instance rather than replacing
                // it.
                if (header == null) {
                    header = new Interval2();
                }
                input.readMessage(header);
                break;
            }
            case 16: {
                int value = input.readInt32();
                // Only 1 to 4 are accepted. Any other number is read and dropped, leaving type at
                // its prior value.
                switch (value) {
                case 1:
                case 2:
                case 3:
                case 4:
                    type = value;
                    break;
                }
                break;
            }
            case 26: {
                // getRepeatedFieldArrayLength counts how many consecutive tag-26 entries follow
                // without consuming them, so the array grows once per run instead of once per
                // element.
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                        .getRepeatedFieldArrayLength(input, 26);
                int i = records == null ? 0 : records.length;
                Entry5[] newArray = new Entry5[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(records, 0, newArray, 0, i);
                }
                // Every element but the last is followed by readTag, which consumes the next tag
                // of the run; the last element's trailing tag is left for the outer loop. Example:
                // 2 existing records plus a run of 3 gives a 5-slot array, with slots 2 and 3 read
                // in the loop and slot 4 after it.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Entry5();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Entry5();
                input.readMessage(newArray[i]);
                records = newArray;
                break;
            }
            case 34: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                        .getRepeatedFieldArrayLength(input, 34);
                // Same append scheme as records, for field 4; existing segments stay at the front.
                int i = segments == null ? 0 : segments.length;
                Link[] newArray = new Link[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(segments, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Link();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Link();
                input.readMessage(newArray[i]);
                segments = newArray;
                break;
            }
            case 42: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                        .getRepeatedFieldArrayLength(input, 42);
                // Same append scheme, for field 5.
                int i = slots == null ? 0 : slots.length;
                RecordMessage[] newArray = new RecordMessage[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(slots, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new RecordMessage();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new RecordMessage();
                input.readMessage(newArray[i]);
                slots = newArray;
                break;
            }
            case 50: {
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                        .getRepeatedFieldArrayLength(input, 50);
                // Same append scheme for field 6, kept apart from records even though both hold
                // Entry5.
                int i = subRecords == null ? 0 : subRecords.length;
                Entry5[] newArray = new Entry5[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(subRecords, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Entry5();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Entry5();
                input.readMessage(newArray[i]);
                subRecords = newArray;
                break;
            }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's count, then adds each field exactly as writeTo emits it.
        // Any mismatch would make the length prefix written by an enclosing message wrong.
        int size = super.computeSerializedSize();
        if (header != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, header);
        }
        // Mode 1 is the default and costs nothing on the wire.
        if (type != 1) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, type);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Entry5 element = records[i];
                // Null slots are skipped here and in writeTo alike, so they vanish on a round
                // trip.
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        if (segments != null && segments.length > 0) {
            for (int i = 0; i < segments.length; i++) {
                Link element = segments[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(4, element);
                }
            }
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                RecordMessage element = slots[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(5, element);
                }
            }
        }
        if (subRecords != null && subRecords.length > 0) {
            for (int i = 0; i < subRecords.length; i++) {
                Entry5 element = subRecords[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Decoding merges into current state; call clear first to replace the contents instead.
        return readFrom(input);
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields go out in field-number order, 1 through 6, matching the size computation.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (type != 1) {
            output.writeInt32(2, type);
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Entry5 element = records[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (segments != null && segments.length > 0) {
            for (int i = 0; i < segments.length; i++) {
                Link element = segments[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                RecordMessage element = slots[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (subRecords != null && subRecords.length > 0) {
            for (int i = 0; i < subRecords.length; i++) {
                Entry5 element = subRecords[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        super.writeTo(output);
    }
}
