/*
 * Holds a request with two fields, a nested GameTypeInfo at field 1 and an int theme id at field
 * 2, and converts it to and from protobuf nano wire bytes. writeTo and computeSerializedSize skip
 * the same defaults (a null message and a zero int), so the computed size matches the written
 * bytes. mergeFrom reads tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Sets the game center's play state.
 */
public final class SetPlayInfoReq extends MessageNano {
    private static volatile SetPlayInfoReq[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the library lock make concurrent first calls all get the same instance.
     */
    public static SetPlayInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new SetPlayInfoReq[0];
            }
        }
        return _emptyArray;
    }


    public GameTypeInfo gameTypeInfo;
    public int themeId;

    public SetPlayInfoReq() {
        clear();
    }

    public SetPlayInfoReq clear() {
        gameTypeInfo = null;
        themeId = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gameTypeInfo != null) output.writeMessage(1, gameTypeInfo);
        if (themeId != 0) output.writeInt32(2, themeId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameTypeInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, gameTypeInfo);
        if (themeId != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, themeId);
        return size;
    }

    @Override
    public SetPlayInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2 (1<<3|2). A repeated occurrence merges
                    // into the existing GameTypeInfo rather than replacing it.
                    if (gameTypeInfo == null) gameTypeInfo = new GameTypeInfo();
                    input.readMessage(gameTypeInfo);
                    break;
                case 16:
                    themeId = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
