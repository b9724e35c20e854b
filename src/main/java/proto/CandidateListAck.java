/*
 * Carries two lists of candidates, male under field 1 and female under field 2, with each element
 * written as its own length-delimited field in array order. Both arrays start as the shared empty
 * array and grow by appending while parsing, so merging a second message adds to the lists instead
 * of replacing them. The two lists are read and written by mirrored code that differs only in tag
 * and target array.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The pushed waiting lists of both sexes, in the server's order.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 maleCandidates (CandidateInfo[])
 *   2 femaleCandidates (CandidateInfo[])
 * Fields at their defaults are not written.
 */
public final class CandidateListAck extends MessageNano {
    private static volatile CandidateListAck[] _emptyArray;

    public static CandidateListAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CandidateListAck[0];
            }
        }
        return _emptyArray;
    }

    public CandidateInfo[] maleCandidates;
    public CandidateInfo[] femaleCandidates;

    public CandidateListAck() {
        clear();
    }

    public CandidateListAck clear() {
        // Empty arrays rather than null let callers loop over the lists without a null check;
        // writeTo still tolerates null arrays and null elements and skips them.
        maleCandidates = CandidateInfo.emptyArray();
        femaleCandidates = CandidateInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (maleCandidates != null) {
            // Each element is written as a separate field 1 in order, so the reader rebuilds the
            // same order; null entries are dropped, and the reader gets a shorter list.
            for (CandidateInfo element : maleCandidates) {
                if (element != null) output.writeMessage(1, element);
            }
        }
        if (femaleCandidates != null) {
            for (CandidateInfo element : femaleCandidates) {
                if (element != null) output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (maleCandidates != null) {
            for (CandidateInfo element : maleCandidates) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        if (femaleCandidates != null) {
            for (CandidateInfo element : femaleCandidates) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }

    @Override
    public CandidateListAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the consecutive field-1 entries that follow, starting with this one,
                    // without consuming them, so the array is sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = maleCandidates == null ? 0 : maleCandidates.length;
                    CandidateInfo[] newArray = new CandidateInfo[i + arrayLength];
                    if (i != 0) System.arraycopy(maleCandidates, 0, newArray, 0, i);
                    // For example, two stored entries and three on the wire give a five-slot
                    // array: slots 2 and 3 are each read and followed by readTag to step over the
                    // next repeated tag, and slot 4 is read last without it, leaving the following
                    // tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CandidateInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new CandidateInfo();
                    input.readMessage(newArray[i]);
                    maleCandidates = newArray;
                    break;
                }
                case 18: {
                    // Uses the same append scheme as field 1, keyed on tag 18 (field 2,
                    // length-delimited), and fills the female list.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = femaleCandidates == null ? 0 : femaleCandidates.length;
                    CandidateInfo[] newArray = new CandidateInfo[i + arrayLength];
                    if (i != 0) System.arraycopy(femaleCandidates, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CandidateInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new CandidateInfo();
                    input.readMessage(newArray[i]);
                    femaleCandidates = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
