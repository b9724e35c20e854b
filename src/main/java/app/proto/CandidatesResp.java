/*
 * Holds a nested result message as field 1 and a repeated candidate list as field 2, and converts
 * both to and from the nano protobuf wire format. parseFrom runs mergeFrom on a freshly cleared
 * instance. writeTo emits the result before the candidates, and computeSerializedSize counts the
 * same fields under the same null checks so the two agree. Repeated parsing adds to what the
 * instance already holds: the result message is merged into and the candidate list is extended.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The candidate queue asked for (uri 516): the result in nested, then the candidates.
 */
public final class CandidatesResp extends MessageNano {
    private static volatile CandidatesResp[] _emptyArray;

    public NamedValue3 nested;
    public VideoDatingCandidate[] candidates;

    public static CandidatesResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CandidatesResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CandidatesResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CandidatesResp(), data);
    }

    public CandidatesResp() {
        clear();
    }

    /**
     * Clearing sets nested to null, so writeTo omits field 1 until a result is set or parsed; the
     * list becomes the shared empty array rather than null.
     */
    public CandidatesResp clear() {
        nested = null;
        candidates = VideoDatingCandidate.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        for (VideoDatingCandidate element : candidates) {
            if (element != null) {
                output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        for (VideoDatingCandidate element : candidates) {
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }

    @Override
    public CandidatesResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; reusing an existing result object means a
                // second occurrence merges into it rather than replacing it.
                case 10:
                    if (nested == null) {
                        nested = new NamedValue3();
                    }
                    input.readMessage(nested);
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18: {
                    // Sizes the array for the whole run of consecutive tag-18 fields; for example,
                    // 1 held candidate plus a run of 2 gives length 3, and indices 1 and 2 are
                    // filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = candidates.length;
                    VideoDatingCandidate[] newArray = new VideoDatingCandidate[i + length];
                    System.arraycopy(candidates, 0, newArray, 0, i);
                    // A tag is consumed after each element except the last, and the count
                    // guarantees it is another tag 18; the last element's following tag goes back
                    // to the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoDatingCandidate();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VideoDatingCandidate();
                    input.readMessage(newArray[i]);
                    candidates = newArray;
                    break;
                }
                default:
                    // Unrecognised fields are skipped; a false return, such as for an end-group
                    // tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
