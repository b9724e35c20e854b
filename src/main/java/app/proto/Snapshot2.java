/*
 * Message combining two optional nested messages (meta as field 1, body as field 2), three
 * unsigned varints (fields 3 to 5) and two repeated nested messages: Link items as field 6 and
 * Entry5 records as field 7. readFields appends repeated entries onto the arrays already held, so
 * merging two inputs concatenates them. Singular fields are instead overwritten or merged in
 * place. computeSerializedSize and writeTo walk the fields in the same order and apply the same
 * null and zero checks, which keeps nested length prefixes consistent with the written bytes.
 */
package app.proto;

public final class Snapshot2 extends com.google.protobuf.nano.MessageNano {

    public Payload3 meta;
    public KeyInfo3 body;
    public int version;
    public int priority;
    public int flags;
    public Link[] items;
    public Entry5[] records;

    public Snapshot2() {
        clear();
    }

    public Snapshot2 clear() {
        meta = null;
        body = null;
        version = 0;
        priority = 0;
        flags = 0;
        // clear() sets empty arrays rather than null, so the write paths normally see a
        // zero-length array.
        items = Link.emptyArray();
        records = Entry5.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Snapshot2 readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (meta == null) {
                    meta = new Payload3();
                }
                input.readMessage(meta);
            } else if (tag == 18) {
                if (body == null) {
                    body = new KeyInfo3();
                }
                input.readMessage(body);
            } else if (tag == 24) {
                // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints. A repeated occurrence
                // replaces the earlier value.
                version = input.readUInt32();
            } else if (tag == 32) {
                priority = input.readUInt32();
            } else if (tag == 40) {
                flags = input.readUInt32();
            } else if (tag == 50) {
                // getRepeatedFieldArrayLength counts the consecutive tag-50 fields that start
                // here, including the one just read, then rewinds, so the array can be sized once.
                int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                // Existing elements are kept and new ones appended. With 2 items held and 3
                // consecutive tag-50 fields ahead, newArray has length 5: indices 0-1 are copied
                // and 2-4 are parsed.
                int i = items == null ? 0 : items.length;
                Link[] newArray = new Link[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(items, 0, newArray, 0, i);
                }
                // Each element except the last is followed by readTag to consume the next tag 50.
                // The last is not, so the outer loop's readTag sees the tag that follows the run.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Link();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Link();
                input.readMessage(newArray[i]);
                items = newArray;
            } else if (tag == 58) {
                // Same counting and appending as for items, applied to Entry5 records under tag 58
                // (field 7, wire type 2).
                int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                int i = records == null ? 0 : records.length;
                Entry5[] newArray = new Entry5[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(records, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new Entry5();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new Entry5();
                input.readMessage(newArray[i]);
                records = newArray;
            } else {
                // Unknown fields are skipped without being stored, so writeTo cannot reproduce
                // them.
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (body != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, body);
        }
        if (version != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, version);
        }
        if (priority != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, priority);
        }
        if (flags != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(5, flags);
        }
        // Null slots are skipped here and in writeTo alike, so a null entry neither adds to the
        // size nor appears on the wire.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Link element = items[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Entry5 element = records[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (body != null) {
            output.writeMessage(2, body);
        }
        if (version != 0) {
            output.writeUInt32(3, version);
        }
        if (priority != 0) {
            output.writeUInt32(4, priority);
        }
        if (flags != 0) {
            output.writeUInt32(5, flags);
        }
        // Each element is written as its own field-6 record, which matches how readFields counts
        // consecutive tags.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Link element = items[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                Entry5 element = records[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        super.writeTo(output);
    }
}
