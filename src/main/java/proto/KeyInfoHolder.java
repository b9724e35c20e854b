/*
 * Wraps one nested key-info message as field 1 and converts it to and from wire form. When keyInfo
 * is null nothing is written and the size adds nothing beyond the base class; when parsing, the
 * nested message is created on first sight of tag 10 and filled from the length-delimited bytes
 * that follow.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.KeyInfo3;

/**
 * Carries the room's key info, pushed or sent as the answer to KeyInfoSyncReq.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 keyInfo (KeyInfo3)
 * Fields at their defaults are not written.
 */
public final class KeyInfoHolder extends MessageNano {
    private static volatile KeyInfoHolder[] _emptyArray;

    /**
     * Double-checked lazy creation: the volatile field and the second check under
     * InternalNano.LAZY_INIT_LOCK give one shared zero-length array even under concurrent first
     * calls.
     */
    public static KeyInfoHolder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new KeyInfoHolder[0];
            }
        }
        return _emptyArray;
    }

    public KeyInfo3 keyInfo;

    public KeyInfoHolder() {
        clear();
    }

    public KeyInfoHolder clear() {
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
        if (keyInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, keyInfo);
        return size;
    }

    @Override
    public KeyInfoHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A keyInfo left in place from an earlier parse is merged into, not replaced,
                    // so its old values survive where the new bytes are silent; call clear() first
                    // to start fresh.
                    if (keyInfo == null) keyInfo = new KeyInfo3();
                    input.readMessage(keyInfo);
                    break;
                }
                default:
                    // Other tags are skipped; parsing ends early only on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
