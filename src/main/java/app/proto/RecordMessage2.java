/*
 * Maps a record of nine protobuf fields: a LabeledCount header, three 64-bit integers and five
 * further nested messages. parseFields reads tags until end of input, creating each sub-message on
 * its first tag and reading later occurrences into that same object. computeSerializedSize and
 * writeTo walk fields 1 through 9 in the same order, leaving out null references and zero
 * integers. clear drops every sub-message reference rather than clearing it, so objects held
 * elsewhere keep their contents.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordMessage2 extends MessageNano {
    public LabeledCount header;
    public long timestamp;
    public long duration;
    public long flags;
    public Bundle42 extra;
    public Bundle7 meta;
    public StatsMessage2 stats;
    public Bundle6 config;
    public ExtensionMessage extension;

    public RecordMessage2() { clear(); }

    public RecordMessage2 clear() {
        // Resetting to null means a reused instance allocates fresh sub-messages on its next
        // parse.
        this.header = null;
        this.timestamp = 0L;
        this.duration = 0L;
        this.flags = 0L;
        this.extra = null;
        this.meta = null;
        this.stats = null;
        this.config = null;
        this.extension = null;
        this.cachedSize = -1;
        return this;
    }

    public RecordMessage2 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 42, 50, 58, 66 and 74 are fields 1, 5, 6, 7, 8 and 9 with wire type 2
                // (length-delimited); tags 16, 24 and 32 are fields 2 to 4 as varints.
                case 10:
                    if (header == null) header = new LabeledCount();
                    in.readMessage(header);
                    break;
                case 16:
                    timestamp = in.readInt64();
                    break;
                case 24:
                    duration = in.readInt64();
                    break;
                case 32:
                    flags = in.readInt64();
                    break;
                case 42:
                    // Because extra is allocated only when null, a message that sends field 5
                    // twice ends up with both payloads merged into one Bundle42.
                    if (extra == null) extra = new Bundle42();
                    in.readMessage(extra);
                    break;
                case 50:
                    if (meta == null) meta = new Bundle7();
                    in.readMessage(meta);
                    break;
                case 58:
                    if (stats == null) stats = new StatsMessage2();
                    in.readMessage(stats);
                    break;
                case 66:
                    if (config == null) config = new Bundle6();
                    in.readMessage(config);
                    break;
                case 74:
                    if (extension == null) extension = new ExtensionMessage();
                    in.readMessage(extension);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each child's size is computed here and cached on the child, and writeTo later writes the
        // length prefixes from those cached sizes, so a child must not change between the two
        // calls.
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        if (duration != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, duration);
        if (flags != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, flags);
        if (extra != null) size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
        if (meta != null) size += CodedOutputByteBufferNano.computeMessageSize(6, meta);
        if (stats != null) size += CodedOutputByteBufferNano.computeMessageSize(7, stats);
        if (config != null) size += CodedOutputByteBufferNano.computeMessageSize(8, config);
        if (extension != null) size += CodedOutputByteBufferNano.computeMessageSize(9, extension);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (header != null) out.writeMessage(1, header);
        if (timestamp != 0L) out.writeInt64(2, timestamp);
        if (duration != 0L) out.writeInt64(3, duration);
        if (flags != 0L) out.writeInt64(4, flags);
        if (extra != null) out.writeMessage(5, extra);
        if (meta != null) out.writeMessage(6, meta);
        if (stats != null) out.writeMessage(7, stats);
        if (config != null) out.writeMessage(8, config);
        if (extension != null) out.writeMessage(9, extension);
        super.writeTo(out);
    }

    /**
     * mergeFrom does not call clear first, so fields absent from the input keep their current
     * values.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
