/*
 * Serializes a message with no fields: writing produces no bytes and its size is 0. Parsing skips
 * every field it meets, so input containing fields still parses, with those fields dropped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for the game settings; carries nothing.
 */
public final class GameSettingsReq extends MessageNano {
    private static volatile GameSettingsReq[] _emptyArray;

    /**
     * Double-checked creation of one shared empty array under the runtime's lazy-init lock.
     */
    public static GameSettingsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new GameSettingsReq[0];
            }
        }
        return _emptyArray;
    }


    public GameSettingsReq() {
        clear();
    }

    /**
     * With no fields to reset, only the cached size is marked as uncomputed.
     */
    public GameSettingsReq clear() {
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
    public GameSettingsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
