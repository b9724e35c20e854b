/*
 * Pairs a ResultHeader (field 1) with an ItemInfo (field 2), both encoded as length-delimited
 * protobuf submessages through the nano runtime. readFrom, also used by mergeFrom, creates each
 * nested object when its tag first appears and merges later occurrences into it. Fields absent
 * from the input keep their current values. writeTo emits field 1 before field 2 and skips nulls,
 * which matches computeSerializedSize.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PairMessage4 extends MessageNano {
    public ResultHeader primary;
    public ItemInfo secondary;

    public PairMessage4() { clear(); }

    public PairMessage4 clear() {
        this.primary = null;
        this.secondary = null;
        this.cachedSize = -1;
        return this;
    }

    public PairMessage4 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1 and tag 18 is field 2 (2 << 3 | 2), both length-delimited.
                case 10: {
                    if (this.primary == null) {
                        this.primary = new ResultHeader();
                    }
                    in.readMessage(this.primary);
                    break;
                }
                case 18: {
                    if (this.secondary == null) {
                        this.secondary = new ItemInfo();
                    }
                    in.readMessage(this.secondary);
                    break;
                }
                default: {
                    // Skips any other field; a false result returns early with what has been
                    // parsed.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present submessage adds its tag, a length prefix and its own serialized size.
        if (this.primary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
        }
        if (this.secondary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondary);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.primary != null) {
            out.writeMessage(1, this.primary);
        }
        if (this.secondary != null) {
            out.writeMessage(2, this.secondary);
        }
        super.writeTo(out);
    }
}
