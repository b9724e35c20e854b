/*
 * Models a record of 13 fields as a protobuf nano message: five int64 scalars, a string title and
 * seven nested messages, several of them the pair types in this package. readFrom dispatches on
 * wire tags and fills fields in whatever order they arrive, while writeTo emits them in ascending
 * field number. Scalars equal to 0, an empty title and null submessages are left off the wire, so
 * a reader cannot tell a zero from an absent field. computeSerializedSize applies the same tests,
 * so its total matches writeTo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record5 extends MessageNano {
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public Author summary;
    public String title;
    public Triple2 detail;
    public long version;
    public ItemDetailPair item;
    public DualPair primaryItem;
    public ItemDetail itemDetail;
    public Bundle4 metadata;
    public EntryList2 entries;
    public long sequence;

    public Record5() {
        clear();
    }

    public Record5 clear() {
        createdAt = 0L;
        updatedAt = 0L;
        expiresAt = 0L;
        summary = null;
        // title is reset to the empty string, not null, because the equals checks in
        // computeSerializedSize and writeTo call a method on it.
        title = "";
        detail = null;
        version = 0L;
        item = null;
        primaryItem = null;
        itemDetail = null;
        metadata = null;
        entries = null;
        sequence = 0L;
        cachedSize = -1;
        return this;
    }

    public Record5 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Varint fields use wire type 0 and messages or strings use type 2: 8 is field 1
            // varint, 42 is field 5 string, and 104 is field 13 varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A later occurrence of a scalar field overwrites the earlier value, unlike
                    // submessages, which merge.
                    createdAt = input.readInt64();
                    break;
                case 16:
                    updatedAt = input.readInt64();
                    break;
                case 24:
                    expiresAt = input.readInt64();
                    break;
                case 34:
                    if (summary == null) summary = new Author();
                    input.readMessage(summary);
                    break;
                case 42:
                    // Reading a string replaces any prior title; a field-5 payload of length 0
                    // yields the empty string, which is then not written back.
                    title = input.readString();
                    break;
                case 50:
                    if (detail == null) detail = new Triple2();
                    input.readMessage(detail);
                    break;
                case 56:
                    version = input.readInt64();
                    break;
                case 66:
                    if (item == null) item = new ItemDetailPair();
                    input.readMessage(item);
                    break;
                case 74:
                    if (primaryItem == null) primaryItem = new DualPair();
                    input.readMessage(primaryItem);
                    break;
                case 82:
                    if (itemDetail == null) itemDetail = new ItemDetail();
                    input.readMessage(itemDetail);
                    break;
                case 90:
                    if (metadata == null) metadata = new Bundle4();
                    input.readMessage(metadata);
                    break;
                case 98:
                    // EntryList2 appends on each read, so a repeated field 12 accumulates entries
                    // across occurrences.
                    if (entries == null) entries = new EntryList2();
                    input.readMessage(entries);
                    break;
                case 104:
                    sequence = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeInt64Size sizes the value as a varint, so a negative long costs ten bytes plus
        // the tag.
        if (createdAt != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
        if (updatedAt != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
        if (expiresAt != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, expiresAt);
        if (summary != null) size += CodedOutputByteBufferNano.computeMessageSize(4, summary);
        if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, title);
        if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(6, detail);
        if (version != 0L) size += CodedOutputByteBufferNano.computeInt64Size(7, version);
        if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(8, item);
        if (primaryItem != null) size += CodedOutputByteBufferNano.computeMessageSize(9, primaryItem);
        if (itemDetail != null) size += CodedOutputByteBufferNano.computeMessageSize(10, itemDetail);
        if (metadata != null) size += CodedOutputByteBufferNano.computeMessageSize(11, metadata);
        if (entries != null) size += CodedOutputByteBufferNano.computeMessageSize(12, entries);
        if (sequence != 0L) size += CodedOutputByteBufferNano.computeInt64Size(13, sequence);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (createdAt != 0L) output.writeInt64(1, createdAt);
        if (updatedAt != 0L) output.writeInt64(2, updatedAt);
        if (expiresAt != 0L) output.writeInt64(3, expiresAt);
        if (summary != null) output.writeMessage(4, summary);
        if (!title.equals("")) output.writeString(5, title);
        if (detail != null) output.writeMessage(6, detail);
        if (version != 0L) output.writeInt64(7, version);
        if (item != null) output.writeMessage(8, item);
        if (primaryItem != null) output.writeMessage(9, primaryItem);
        if (itemDetail != null) output.writeMessage(10, itemDetail);
        if (metadata != null) output.writeMessage(11, metadata);
        // entries is written even when it holds no elements, as an empty field-12 message, because
        // only null is tested.
        if (entries != null) output.writeMessage(12, entries);
        if (sequence != 0L) output.writeInt64(13, sequence);
        super.writeTo(output);
    }
}
