/*
 * Serializes an empty request: writing emits no bytes and the computed size is 0. Parsing consumes
 * and discards every field, so any well-formed input yields the same empty request. parseFrom is
 * the entry point for a byte array.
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
 * Asks for the candidate queue (uri 515); it has no fields.
 */
public final class GetCandidatesReq extends MessageNano {
    /**
     * Shared zero-length array, volatile so the double-checked creation below publishes it fully
     * to other threads.
     */
    private static volatile GetCandidatesReq[] _emptyArray;


    /**
     * The unlocked check avoids locking after the first call, and the locked check prevents a
     * second array from being made.
     */
    public static GetCandidatesReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetCandidatesReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Creates a new request and merges the bytes into it. Malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static GetCandidatesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetCandidatesReq(), data);
    }

    public GetCandidatesReq() {
        clear();
    }

    /**
     * There are no fields, so clearing only marks the size as uncomputed.
     */
    public GetCandidatesReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Always 0, since the base adds nothing and there are no fields.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public GetCandidatesReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every tag other than 0 is skipped. The loop ends at end of input or at an end-group tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
