/*
 * Answers a candidate query with a status header, the sex it refers to and that sex's waiting
 * list. The header is created on its first appearance and later occurrences merge into it, the sex
 * is a plain varint, and the list grows by appending one CandidateInfo per field-3 entry. writeTo
 * and computeSerializedSize skip the same defaults: a null header, sex 0 and null array elements.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The answer to CandidateQueryReq: the waiting list of one sex.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 result (ResultHeader)
 *   2 sex (int32)
 *   3 candidates (CandidateInfo[])
 * Fields at their defaults are not written.
 */
public final class CandidateQueryAck extends MessageNano {
    private static volatile CandidateQueryAck[] _emptyArray;

    public static CandidateQueryAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CandidateQueryAck[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader result;
    public int sex;
    public CandidateInfo[] candidates;

    public CandidateQueryAck() {
        clear();
    }

    public CandidateQueryAck clear() {
        // A null header means none was received; it is left out on write and created only when
        // field 1 is parsed.
        result = null;
        sex = 0;
        candidates = CandidateInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) output.writeMessage(1, result);
        // A sex of 0 is never written, so a reader cannot tell it apart from an absent field.
        if (sex != 0) output.writeInt32(2, sex);
        if (candidates != null) {
            for (CandidateInfo element : candidates) {
                if (element != null) output.writeMessage(3, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        if (sex != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, sex);
        if (candidates != null) {
            for (CandidateInfo element : candidates) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
        }
        return size;
    }

    @Override
    public CandidateQueryAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Reusing the existing header makes repeated field-1 entries merge into one
                    // ResultHeader instead of the last one replacing it.
                    if (result == null) result = new ResultHeader();
                    input.readMessage(result);
                    break;
                }
                case 16: {
                    sex = input.readInt32();
                    break;
                }
                case 26: {
                    // Sizes the array for the run of consecutive tag-26 entries and appends after
                    // any already held, so a merged message extends the list rather than replacing
                    // it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = candidates == null ? 0 : candidates.length;
                    CandidateInfo[] newArray = new CandidateInfo[i + arrayLength];
                    if (i != 0) System.arraycopy(candidates, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CandidateInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, already known from the count to be 26, before
                        // reading the next element; the last element skips this so the outer loop
                        // sees the following tag.
                        input.readTag();
                    }
                    newArray[i] = new CandidateInfo();
                    input.readMessage(newArray[i]);
                    candidates = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
