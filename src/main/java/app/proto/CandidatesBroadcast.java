/*
 * Carries a repeated list of candidate messages as field 1 and converts it to and from the nano
 * protobuf wire format. parseFrom builds a fresh instance, whose constructor calls clear so the
 * list starts empty, and then mergeFrom fills it. writeTo and computeSerializedSize use the same
 * null check, so the bytes written match the computed size.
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
 * The candidate queue pushed to the room (uri 517).
 */
public final class CandidatesBroadcast extends MessageNano {
    private static volatile CandidatesBroadcast[] _emptyArray;

    public VideoDatingCandidate[] candidates;

    public static CandidatesBroadcast[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CandidatesBroadcast[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CandidatesBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CandidatesBroadcast(), data);
    }

    public CandidatesBroadcast() {
        clear();
    }

    /**
     * Sets the list to the shared empty array rather than null, so the loops below never meet a
     * null array; a cachedSize of -1 marks the stored size as stale.
     */
    public CandidatesBroadcast clear() {
        candidates = VideoDatingCandidate.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null slots are skipped, so a list with gaps writes only its real elements.
        for (VideoDatingCandidate element : candidates) {
            if (element != null) {
                output.writeMessage(1, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        for (VideoDatingCandidate element : candidates) {
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public CandidatesBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); matching
                // elements are appended to any candidates already held.
                case 10: {
                    // Counts the tag-10 fields that follow back to back and then rewinds, so the
                    // array grows once per run; for example, 2 held candidates plus a run of 3
                    // give an array of 5, filled at indices 2 to 4.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = candidates.length;
                    VideoDatingCandidate[] newArray = new VideoDatingCandidate[i + length];
                    System.arraycopy(candidates, 0, newArray, 0, i);
                    // The next tag is read after every element but the last, and the count
                    // guarantees it is another tag 10; the tag after the last element is left for
                    // the readTag at the top of the loop.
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
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
