/*
 * Serves as a field-less protobuf nano message. writeTo and computeSerializedSize only defer to
 * the base class, so the encoded body is empty. mergeFrom reads tags only to skip them until the
 * input ends.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks the server to draw the fight's punishment (uri 358); it has no fields.
 */
public final class TurnPunishmentReq extends MessageNano {
    private static volatile TurnPunishmentReq[] _emptyArray;


    /**
     * Returns the same zero-length array on every call once it exists; the lock is taken only
     * until then.
     */
    public static TurnPunishmentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TurnPunishmentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parsing an empty array succeeds and yields a blank instance, since readTag returns 0 at
     * once.
     */
    public static TurnPunishmentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TurnPunishmentReq(), data);
    }

    public TurnPunishmentReq() {
        clear();
    }

    public TurnPunishmentReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public TurnPunishmentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Every field in the input is unknown here and is skipped; only an end-group
                    // tag or the end of input stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
