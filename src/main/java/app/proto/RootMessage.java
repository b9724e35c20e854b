/*
 * Top-level nano message that bundles four numeric header fields with up to seven nested messages,
 * parsed from and written to protobuf wire format. parseFrom runs MessageNano.mergeFrom, which
 * calls mergeFrom and then mergeFields. Each nested field is created the first time it is seen and
 * merged into on later occurrences, so a repeated field 13 keeps appending to one
 * ContainerMessage's arrays. computeSerializedSize and writeTo emit fields 1 to 5, then 11 to 16,
 * with matching conditions: version and revision always, the times only when non-zero, the
 * messages only when non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RootMessage extends MessageNano {
    public ContainerMessage container;
    public EntryList trailer;
    public Flag2 options;
    /**
     * Field 3, a uint64 held in a signed long, so values at or above 2^63 read as negative. Zero
     * is not written; the same holds for endTime, field 4.
     */
    public long startTime;
    public Group2 bonusExtras;
    /**
     * Field 2, a uint32 in an int. Unlike the counters in ContainerMessage, it is written even
     * when zero.
     */
    public int revision;
    /**
     * Field 1, a uint32 in an int, also written even when zero.
     */
    public int version;
    public long endTime;
    public Bundle2 stats;
    public Event metadata;
    public EmptyMessage3 settings;

    public RootMessage() {
        clear();
    }

    /**
     * mergeFrom returns the instance it was given, here a freshly cleared one.
     */
    public static RootMessage parseFrom(byte[] bArr) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RootMessage(), bArr);
    }

    public RootMessage clear() {
        this.version = 0;
        this.revision = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        // Nested messages are reset to null, not to empty instances, so after clear none of them
        // is serialized.
        this.metadata = null;
        this.options = null;
        this.stats = null;
        this.container = null;
        this.settings = null;
        this.bonusExtras = null;
        this.trailer = null;
        this.cachedSize = -1;
        return this;
    }

    public RootMessage mergeFields(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            // A tag is (field number << 3) | wire type. Here 8 is field 1 as a varint, 42 is field
            // 5 length-delimited, and 90 through 130 are fields 11 through 16 length-delimited;
            // for example 13 << 3 | 2 = 106.
            int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.version = codedInputByteBufferNano.readUInt32();
                    break;
                case 16:
                    this.revision = codedInputByteBufferNano.readUInt32();
                    break;
                case 24:
                    this.startTime = codedInputByteBufferNano.readUInt64();
                    break;
                case 32:
                    this.endTime = codedInputByteBufferNano.readUInt64();
                    break;
                // The nested message is created only when first seen and then merged into, so one
                // instance absorbs every occurrence of the field.
                case 42:
                    if (this.metadata == null) {
                        this.metadata = new Event();
                    }
                    codedInputByteBufferNano.readMessage(this.metadata);
                    break;
                case 90:
                    if (this.options == null) {
                        this.options = new Flag2();
                    }
                    codedInputByteBufferNano.readMessage(this.options);
                    break;
                case 98:
                    if (this.stats == null) {
                        this.stats = new Bundle2();
                    }
                    codedInputByteBufferNano.readMessage(this.stats);
                    break;
                // Example: two separate field-13 entries that each carry one Detail end up as a
                // single ContainerMessage whose items array has length 2, because
                // ContainerMessage.parseFields appends.
                case 106:
                    if (this.container == null) {
                        this.container = new ContainerMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.container);
                    break;
                case 114:
                    if (this.settings == null) {
                        this.settings = new EmptyMessage3();
                    }
                    codedInputByteBufferNano.readMessage(this.settings);
                    break;
                case 122:
                    if (this.bonusExtras == null) {
                        this.bonusExtras = new Group2();
                    }
                    codedInputByteBufferNano.readMessage(this.bonusExtras);
                    break;
                // Field 16 is the first field whose tag needs two varint bytes, since 130 exceeds
                // 127. readTag still returns it as one int.
                case 130:
                    if (this.trailer == null) {
                        this.trailer = new EntryList();
                    }
                    codedInputByteBufferNano.readMessage(this.trailer);
                    break;
                // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
                // which ends the parse.
                default:
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // version and revision are counted unconditionally, matching writeTo. Even a cleared
        // message therefore sizes to 4 bytes: one tag byte and one zero byte for each.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.version) + CodedOutputByteBufferNano.computeUInt32Size(2, this.revision);
        long j = this.startTime;
        if (j != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, j);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, j2);
        }
        Event event = this.metadata;
        if (event != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, event);
        }
        Flag2 flag2 = this.options;
        if (flag2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, flag2);
        }
        Bundle2 bundle2 = this.stats;
        if (bundle2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, bundle2);
        }
        ContainerMessage containerMessage = this.container;
        if (containerMessage != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, containerMessage);
        }
        EmptyMessage3 emptyMessage3 = this.settings;
        if (emptyMessage3 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, emptyMessage3);
        }
        Group2 group2 = this.bonusExtras;
        if (group2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(15, group2);
        }
        EntryList entryList = this.trailer;
        // Field 16 costs two tag bytes, plus the length prefix and the nested message's own size.
        return entryList != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(16, entryList) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        return mergeFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        // Output follows field-number order, the same order computeSerializedSize sums in. Adding
        // a field means changing both lists together.
        codedOutputByteBufferNano.writeUInt32(1, this.version);
        codedOutputByteBufferNano.writeUInt32(2, this.revision);
        long j = this.startTime;
        if (j != 0) {
            codedOutputByteBufferNano.writeUInt64(3, j);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            codedOutputByteBufferNano.writeUInt64(4, j2);
        }
        Event event = this.metadata;
        if (event != null) {
            codedOutputByteBufferNano.writeMessage(5, event);
        }
        Flag2 flag2 = this.options;
        if (flag2 != null) {
            codedOutputByteBufferNano.writeMessage(11, flag2);
        }
        Bundle2 bundle2 = this.stats;
        if (bundle2 != null) {
            codedOutputByteBufferNano.writeMessage(12, bundle2);
        }
        ContainerMessage containerMessage = this.container;
        if (containerMessage != null) {
            codedOutputByteBufferNano.writeMessage(13, containerMessage);
        }
        EmptyMessage3 emptyMessage3 = this.settings;
        if (emptyMessage3 != null) {
            codedOutputByteBufferNano.writeMessage(14, emptyMessage3);
        }
        Group2 group2 = this.bonusExtras;
        if (group2 != null) {
            codedOutputByteBufferNano.writeMessage(15, group2);
        }
        EntryList entryList = this.trailer;
        if (entryList != null) {
            codedOutputByteBufferNano.writeMessage(16, entryList);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
