/*
 * Wraps one GameCenterInfo for both the key-info answer and its push: mergeFrom builds or merges
 * keyInfo from tag 10, and writeTo and computeSerializedSize handle it only when it is not null,
 * so a message without keyInfo writes no field of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries the game center key info, as the answer to KeyInfoReq (uri 102) and as its push (103).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 keyInfo (GameCenterInfo)
 * Fields at their defaults are not written.
 */
public final class GameCenterKeyInfoResp extends MessageNano {
    private static volatile GameCenterKeyInfoResp[] _emptyArray;

    public static GameCenterKeyInfoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GameCenterKeyInfoResp[0];
            }
        }
        return _emptyArray;
    }

    public GameCenterInfo keyInfo;

    public GameCenterKeyInfoResp() {
        clear();
    }

    /**
     * The constructor runs this, so keyInfo starts null; an answer without field 1 leaves it null,
     * so callers reading a parsed answer must check it before use.
     */
    public GameCenterKeyInfoResp clear() {
        keyInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (keyInfo != null) output.writeMessage(1, keyInfo);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counts the tag, the length varint and the size of keyInfo itself; the count must agree
        // with writeTo, or the length prefix of an enclosing message goes wrong.
        if (keyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, keyInfo);
        return size;
    }

    @Override
    public GameCenterKeyInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (keyInfo == null) keyInfo = new GameCenterInfo();
                    input.readMessage(keyInfo);
                    break;
                }
                default:
                    // Anything other than tag 10 is skipped, and an end-group tag ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
