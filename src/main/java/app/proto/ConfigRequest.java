/*
 * Carries an optional nested Payload3 and three integer fields in protobuf nano wire format.
 * readFields, also reached through mergeFrom, decodes tags into the fields and merges into values
 * already set, so fields absent from the input keep their current values. computeSerializedSize
 * and writeTo emit only non-default fields, in field order 1 to 4. Both output methods test the
 * same conditions, so the length a parent writes before this message matches the bytes actually
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ConfigRequest extends MessageNano {

    public Payload3 item;
    public int count;
    public int kind;
    public int flags;

    public ConfigRequest() { clear(); }

    public ConfigRequest clear() {
        item = null;
        count = 0;
        kind = 0;
        flags = 0;
        cachedSize = -1;
        return this;
    }

    public ConfigRequest readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            // Each tag packs field number and wire type as (number << 3) | type: 10 is field 1
            // length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as varints; 0 means the
            // input has ended.
            int tag = in.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10: {
                    // An existing item is reused, so a repeated field 1 is read into the same
                    // Payload3 object instead of replacing it.
                    if (item == null) item = new Payload3();
                    in.readMessage(item);
                    break;
                }
                case 16: {
                    count = in.readUInt32();
                    break;
                }
                case 24: {
                    int val = in.readInt32();
                    // values outside the known enum set are ignored
                    switch (val) {
                        case 0: case 1: case 2: case 3: case 4: case 5:
                        case 6: case 7: case 8: case 10: case 11: case 12:
                        case 13: case 14: case 15:
                            kind = val;
                            break;
                        // A value not listed, such as 9 or any negative, leaves kind as it was
                        // rather than resetting it to 0.
                        default: break;
                    }
                    break;
                }
                case 32: {
                    flags = in.readUInt32();
                    break;
                }
                default: {
                    // Unknown tags are skipped; reading stops early only when the library reports
                    // that the tag cannot be skipped here.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
        }
        // Because kind is written only when non-zero, kind 0 and an absent field 3 encode
        // identically.
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        if (item != null) {
            out.writeMessage(1, item);
        }
        if (count != 0) {
            out.writeUInt32(2, count);
        }
        if (kind != 0) {
            out.writeInt32(3, kind);
        }
        if (flags != 0) {
            out.writeUInt32(4, flags);
        }
        super.writeTo(out);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
