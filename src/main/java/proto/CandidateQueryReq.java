/*
 * Holds one paging request as a nano protobuf message of three int32 fields and converts it to and
 * from wire bytes. The runtime sizes the output with computeSerializedSize before writeTo fills
 * it, so both methods must test the same conditions. mergeFrom reads tags until the input ends and
 * overwrites each field it finds.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for one page of the waiting candidates of one sex (1 male, 0 female).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 offset (int32)
 *   2 limit (int32)
 *   3 sex (int32)
 * Fields at their defaults are not written.
 */
public final class CandidateQueryReq extends MessageNano {
    /**
     * Created at most once under the runtime's shared lock; volatile lets the unsynchronised first
     * check see a fully built array.
     */
    private static volatile CandidateQueryReq[] _emptyArray;

    public static CandidateQueryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CandidateQueryReq[0];
            }
        }
        return _emptyArray;
    }

    public int offset;
    public int limit;
    public int sex;

    public CandidateQueryReq() {
        clear();
    }

    public CandidateQueryReq clear() {
        offset = 0;
        limit = 0;
        sex = 0;
        // -1 marks the size as not yet computed, so the runtime computes it again on the next size
        // query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (offset != 0) output.writeInt32(1, offset);
        if (limit != 0) output.writeInt32(2, limit);
        // A sex of 0 (female) is never written, so on the wire it looks the same as an unset field
        // and reads back as 0 either way.
        if (sex != 0) output.writeInt32(3, sex);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field costs one tag byte plus its varint: offset 300 takes 1 + 2 = 3 bytes, while a
        // negative int32 is sign-extended to a 10-byte varint.
        if (offset != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, offset);
        if (limit != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, limit);
        if (sex != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, sex);
        return size;
    }

    @Override
    public CandidateQueryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the loop; fields absent
                // from the bytes keep their earlier values, so call clear() before reusing an
                // object.
                case 0:
                    return this;
                // A tag is the field number times 8 plus wire type 0 for varints, so 8, 16 and 24
                // are fields 1, 2 and 3.
                case 8: {
                    offset = input.readInt32();
                    break;
                }
                case 16: {
                    limit = input.readInt32();
                    break;
                }
                case 24: {
                    sex = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
