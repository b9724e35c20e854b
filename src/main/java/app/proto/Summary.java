/*
 * Bundles six int64 numbers and two strings as protobuf fields 1 to 8. The constructor resets
 * every field through clear; readFields, also behind mergeFrom, decodes tag by tag until the input
 * ends, with the last occurrence of a field winning. computeSerializedSize and writeTo test the
 * same fields for zero or empty in the same order, so a buffer sized by the first fits exactly
 * what the second writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Summary extends MessageNano {
    public long count;
    public long offset;
    public String label;
    public long firstSeen;
    public long lastSeen;
    public String note;
    public long low;
    public long high;

    public Summary() {
        this.clear();
    }

    /**
     * Strings start as empty rather than null, which the equals checks in the size and write paths
     * depend on.
     */
    public Summary clear() {
        this.count = 0L;
        this.offset = 0L;
        this.label = "";
        this.firstSeen = 0L;
        this.lastSeen = 0L;
        this.note = "";
        this.low = 0L;
        this.high = 0L;
        // Resetting cachedSize makes the next size query recompute instead of returning a stale
        // value.
        this.cachedSize = -1;
        return this;
    }

    public Summary readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag;
            while((tag = input.readTag()) != 0) {
                // Each tag is the field number times 8 plus the wire type: varint fields 1, 2, 4,
                // 5, 7 and 8 give 8, 16, 32, 40, 56 and 64, and strings 3 and 6 give 26 and 50.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (tag != 56) {
                                            if (tag != 64) {
                                                // Unknown tags, and known field numbers sent with an
                                                // unexpected wire type, are skipped and discarded,
                                                // so re-serializing drops them. Reading stops early
                                                // if skipping returns false, as it does for an
                                                // end-group tag.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.high = input.readInt64();
                                            }
                                        } else {
                                            this.low = input.readInt64();
                                        }
                                    } else {
                                        this.note = input.readString();
                                    }
                                } else {
                                    this.lastSeen = input.readInt64();
                                }
                            } else {
                                this.firstSeen = input.readInt64();
                            }
                        } else {
                            this.label = input.readString();
                        }
                    } else {
                        this.offset = input.readInt64();
                    }
                } else {
                    this.count = input.readInt64();
                }
            }

            return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Plain int64 is used here, so a negative count costs 11 bytes (a tag plus a ten-byte
        // varint), while zero costs nothing.
        if (this.count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
        }

        if (this.offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.offset);
        }

        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }

        if (this.firstSeen != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.firstSeen);
        }

        if (this.lastSeen != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastSeen);
        }

        if (!this.note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.note);
        }

        if (this.low != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.low);
        }

        // Field 8 still has a one-byte tag (64), so high costs one byte plus its varint length:
        // 127 fits in one varint byte, and 128 needs two.
        if (this.high != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.high);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.count != 0L) {
            output.writeInt64(1, this.count);
        }

        if (this.offset != 0L) {
            output.writeInt64(2, this.offset);
        }

        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }

        if (this.firstSeen != 0L) {
            output.writeInt64(4, this.firstSeen);
        }

        if (this.lastSeen != 0L) {
            output.writeInt64(5, this.lastSeen);
        }

        // An empty note is left out and reads back as the empty default.
        if (!this.note.equals("")) {
            output.writeString(6, this.note);
        }

        if (this.low != 0L) {
            output.writeInt64(7, this.low);
        }

        if (this.high != 0L) {
            output.writeInt64(8, this.high);
        }

        super.writeTo(output);
    }
}
