/*
 * Maps a three-field protobuf message onto public fields. parseFields dispatches on each wire tag.
 * computeSerializedSize and writeTo walk the same fields in the same order, skipping any still at
 * its default of 0 or the empty string. clear restores those defaults and marks the cached size as
 * unknown, and the constructor calls it, so a new instance starts empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedValueMessage extends MessageNano {
    public long amount;
    public String label;
    public long extra;

    public NamedValueMessage() { clear(); }

    public NamedValueMessage clear() {
        this.amount = 0L;
        this.label = "";
        this.extra = 0L;
        this.cachedSize = -1;
        return this;
    }

    public NamedValueMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        for (;;) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint ((1 << 3) | 0); tag 18 below is field 2,
                // length-delimited, and tag 24 is field 3 as a varint.
                case 8:
                    amount = in.readInt64();
                    break;
                case 18:
                    label = in.readString();
                    break;
                case 24:
                    extra = in.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: amount 300 costs one tag byte plus a two-byte varint, 3 bytes in all; a
        // negative amount costs 11, since int64 varints sign-extend to ten bytes.
        if (amount != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, amount);
        if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, label);
        if (extra != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, extra);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (amount != 0L) out.writeInt64(1, amount);
        if (!label.equals("")) out.writeString(2, label);
        if (extra != 0L) out.writeInt64(3, extra);
        super.writeTo(out);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException { return parseFields(in); }
}
