/*
 * Models a message with an optional Interval2 header (field 1), one repeated Row2 field (2), three
 * repeated Section2 fields (3, 4 and 5) and an unsigned count (field 6), serialized with the nano
 * protobuf runtime. writeTo and computeSerializedSize walk the fields in the same order with the
 * same skip rules, omitting null array slots and a zero count. readFrom appends each run of
 * repeated records to the arrays already held, merges into an existing header and overwrites the
 * count. Calling mergeFrom on a populated instance therefore accumulates rather than resets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Document3 extends MessageNano {
    public Interval2 meta;
    public Row2[] entries;
    public Section2[] sections;
    public Section2[] footers;
    public Section2[] extras;
    /**
     * Written as uint32 and omitted when zero; readFrom overwrites it with the last value seen.
     */
    public int count;

    public Document3() { clear(); }

    public Document3 clear() {
        meta = null;
        // Shared zero-length arrays stand in for empty lists, so the loops below need no special
        // case for an empty message after clear.
        entries = Row2.emptyArray();
        sections = Section2.emptyArray();
        footers = Section2.emptyArray();
        extras = Section2.emptyArray();
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (meta != null) {
            out.writeMessage(1, meta);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Row2 element = entries[i];
                // Null slots are skipped, so they produce no bytes here and add nothing in
                // computeSerializedSize either.
                if (element != null) {
                    out.writeMessage(2, element);
                }
            }
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section2 element = sections[i];
                if (element != null) {
                    out.writeMessage(3, element);
                }
            }
        }
        if (footers != null && footers.length > 0) {
            for (int i = 0; i < footers.length; i++) {
                Section2 element = footers[i];
                if (element != null) {
                    out.writeMessage(4, element);
                }
            }
        }
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                Section2 element = extras[i];
                if (element != null) {
                    out.writeMessage(5, element);
                }
            }
        }
        // A zero count is the default and is not sent.
        if (count != 0) {
            out.writeUInt32(6, count);
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Row2 element = entries[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section2 element = sections[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (footers != null && footers.length > 0) {
            for (int i = 0; i < footers.length; i++) {
                Section2 element = footers[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                Section2 element = extras[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (count != 0) {
            // Includes the one-byte tag 48 plus the varint length of the value.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(6, count);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public Document3 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Reuses an existing header, so repeated occurrences of field 1 merge into one
                    // object.
                    if (meta == null) {
                        meta = new Interval2();
                    }
                    in.readMessage(meta);
                    break;
                case 18: {
                    // The run counted here starts with the tag just read, so count is at least one
                    // and the last slot filled below always exists.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    int existing = entries == null ? 0 : entries.length;
                    // Grows by the run length; e.g. 2 held entries and a run of 3 records give
                    // length 5, filling slots 2, 3 and 4.
                    Row2[] newEntries = new Row2[existing + count];
                    if (existing != 0) {
                        System.arraycopy(entries, 0, newEntries, 0, existing);
                    }
                    // Every record but the last is followed by readTag to consume the next
                    // record's tag, which the run count guarantees is 18.
                    for (int i = existing; i < newEntries.length - 1; i++) {
                        newEntries[i] = new Row2();
                        in.readMessage(newEntries[i]);
                        in.readTag();
                    }
                    // The last record is read without consuming a tag, so the outer loop reads
                    // whatever tag follows the run.
                    newEntries[newEntries.length - 1] = new Row2();
                    in.readMessage(newEntries[newEntries.length - 1]);
                    entries = newEntries;
                    break;
                }
                case 26: {
                    // Same run-and-append scheme as field 2, applied to sections.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                    int existing = sections == null ? 0 : sections.length;
                    Section2[] newSections = new Section2[existing + count];
                    if (existing != 0) {
                        System.arraycopy(sections, 0, newSections, 0, existing);
                    }
                    for (int i = existing; i < newSections.length - 1; i++) {
                        newSections[i] = new Section2();
                        in.readMessage(newSections[i]);
                        in.readTag();
                    }
                    newSections[newSections.length - 1] = new Section2();
                    in.readMessage(newSections[newSections.length - 1]);
                    sections = newSections;
                    break;
                }
                case 34: {
                    // Footers use the same scheme with tag 34.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 34);
                    int existing = footers == null ? 0 : footers.length;
                    Section2[] newFooters = new Section2[existing + count];
                    if (existing != 0) {
                        System.arraycopy(footers, 0, newFooters, 0, existing);
                    }
                    for (int i = existing; i < newFooters.length - 1; i++) {
                        newFooters[i] = new Section2();
                        in.readMessage(newFooters[i]);
                        in.readTag();
                    }
                    newFooters[newFooters.length - 1] = new Section2();
                    in.readMessage(newFooters[newFooters.length - 1]);
                    footers = newFooters;
                    break;
                }
                case 42: {
                    // Extras use the same scheme with tag 42.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
                    int existing = extras == null ? 0 : extras.length;
                    Section2[] newExtras = new Section2[existing + count];
                    if (existing != 0) {
                        System.arraycopy(extras, 0, newExtras, 0, existing);
                    }
                    for (int i = existing; i < newExtras.length - 1; i++) {
                        newExtras[i] = new Section2();
                        in.readMessage(newExtras[i]);
                        in.readTag();
                    }
                    newExtras[newExtras.length - 1] = new Section2();
                    in.readMessage(newExtras[newExtras.length - 1]);
                    extras = newExtras;
                    break;
                }
                case 48:
                    // This assigns the field; the count declared inside the braced cases above is
                    // a separate local that shadows it only within those blocks.
                    count = in.readUInt32();
                    break;
            }
        }
    }
}
