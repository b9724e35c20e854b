/*
 * Holds two optional Header/Triple2 pairs as a protobuf nano message, under fields 1 to 4, each a
 * length-delimited submessage. readFrom, also reached through mergeFrom, fills the fields by wire
 * tag. computeSerializedSize and writeTo skip each null field, so both must test the same fields
 * and numbers to keep the computed size equal to the bytes written. Reading into an instance that
 * already holds submessages merges into them rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DualPair extends MessageNano {
    public Header primaryItem;
    public Triple2 primaryDetail;
    public Header secondaryItem;
    public Triple2 secondaryDetail;

    public DualPair() {
        clear();
    }

    public DualPair clear() {
        primaryItem = null;
        primaryDetail = null;
        secondaryItem = null;
        secondaryDetail = null;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it after
        // a reset.
        cachedSize = -1;
        return this;
    }

    public DualPair readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type; for example, 26 is
            // field 3 with type 2, a length-delimited message. readTag yields 0 at end of input,
            // which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing Header is kept, so a repeated field 1 merges into it instead of
                    // starting fresh.
                    if (primaryItem == null) primaryItem = new Header();
                    input.readMessage(primaryItem);
                    break;
                case 18:
                    if (primaryDetail == null) primaryDetail = new Triple2();
                    input.readMessage(primaryDetail);
                    break;
                case 26:
                    if (secondaryItem == null) secondaryItem = new Header();
                    input.readMessage(secondaryItem);
                    break;
                case 34:
                    if (secondaryDetail == null) secondaryDetail = new Triple2();
                    input.readMessage(secondaryDetail);
                    break;
                default:
                    // Unrecognised fields are skipped and dropped; a false result, an end-group
                    // tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (primaryItem != null) size += CodedOutputByteBufferNano.computeMessageSize(1, primaryItem);
        if (primaryDetail != null) size += CodedOutputByteBufferNano.computeMessageSize(2, primaryDetail);
        if (secondaryItem != null) size += CodedOutputByteBufferNano.computeMessageSize(3, secondaryItem);
        if (secondaryDetail != null) size += CodedOutputByteBufferNano.computeMessageSize(4, secondaryDetail);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (primaryItem != null) output.writeMessage(1, primaryItem);
        if (primaryDetail != null) output.writeMessage(2, primaryDetail);
        if (secondaryItem != null) output.writeMessage(3, secondaryItem);
        if (secondaryDetail != null) output.writeMessage(4, secondaryDetail);
        super.writeTo(output);
    }
}
