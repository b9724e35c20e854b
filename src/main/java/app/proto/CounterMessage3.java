/*
 * Holds three integer fields and converts them to and from the protobuf wire format through the
 * nano runtime. readFrom, which mergeFrom also reaches, loops over tags until the input ends,
 * assigns each known field and skips the rest. writeTo and computeSerializedSize emit only
 * non-zero fields, so the size they report matches the bytes written. Values already in the object
 * survive a read unless the input carries that field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CounterMessage3 extends MessageNano {
    public int start;

    /**
     * readFrom sets this only to a value in the accepted list, 0 to 8 or 10 to 15; see the case
     * for tag 16.
     */
    public int kind;           // requires_enum
    public int end;

    public CounterMessage3() { clear(); }

    public CounterMessage3 clear() {
        this.start = 0;
        this.kind = 0;
        this.end = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it from
        // the reset fields.
        this.cachedSize = -1;
        return this;
    }

    public CounterMessage3 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            // readTag gives 0 when the input is exhausted, which ends the message.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); 16 and 24 are fields 2 and
                // 3 built the same way.
                case 8: {
                    this.start = in.readUInt32();
                    break;
                }
                case 16: {
                    int value = in.readInt32();
                    // A value outside the listed set, such as 9 or 16, is dropped and kind keeps
                    // whatever it held before.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 10: case 11: case 12: case 13: case 14: case 15:
                            this.kind = value;
                            break;
                    }
                    break;
                }
                case 24: {
                    this.end = in.readUInt32();
                    break;
                }
                default: {
                    // Unknown fields are skipped; if the library returns false, parsing stops here
                    // with the fields read so far.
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
        // Zero fields are omitted; for example start = 300 adds one tag byte plus a two-byte
        // varint, 3 bytes in all.
        if (this.start != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.start);
        }
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }
        if (this.end != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.end);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.start != 0) {
            out.writeUInt32(1, this.start);
        }
        if (this.kind != 0) {
            out.writeInt32(2, this.kind);
        }
        if (this.end != 0) {
            out.writeUInt32(3, this.end);
        }
        super.writeTo(out);
    }
}
