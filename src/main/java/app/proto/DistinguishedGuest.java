/*
 * Carries one int64 uid under field 1 (tag 8); writeTo emits it only when nonzero and mergeFrom
 * reads it back, skipping other fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A guest on a noble (VIP) seat, as the noble-seat broadcast and status response carry it: the
 * guest's uid (field 1). Other fields are skipped.
 */
public final class DistinguishedGuest extends MessageNano {
    /**
     * Zero-length array created once under the library lock and shared by all callers.
     */
    private static volatile DistinguishedGuest[] _emptyArray;

    public static DistinguishedGuest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DistinguishedGuest[0];
                }
            }
        }
        return _emptyArray;
    }

    public long uid;

    public DistinguishedGuest() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A uid of 0 writes nothing and reads back as 0; a negative uid takes 10 value bytes.
        if (uid != 0L) {
            output.writeInt64(1, uid);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Counts only uid, matching writeTo, which writes nothing else; uid 300 gives 1 tag byte
        // plus 2 varint bytes, 3 in all.
        return uid != 0L ? CodedOutputByteBufferNano.computeInt64Size(1, uid) : 0;
    }

    @Override
    public DistinguishedGuest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A later tag 8 replaces an earlier uid; an end-group tag stops reading.
            if (tag == 8) {
                uid = input.readInt64();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
