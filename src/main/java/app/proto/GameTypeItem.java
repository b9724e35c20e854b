/*
 * Encodes two int32 values, the game type as field 1 and the theme as field 2, leaving either out
 * when it is zero. mergeFrom reads them back by tags 8 and 16 and skips any other field. The write
 * and size methods test the same conditions, which keeps the cached length equal to the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** One game type a room may switch to (PlayInfo.gameTypes), with the theme it is played in. */
public final class GameTypeItem extends MessageNano {
    private static volatile GameTypeItem[] _emptyArray;

    /**
     * Double-checked creation of one shared empty array under the runtime's lazy-init lock.
     */
    public static GameTypeItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameTypeItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public int gameType;
    public int themeId;

    /**
     * There is no clear method; both fields start at Java's default of 0.
     */
    public GameTypeItem() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: gameType 3 with themeId 0 encodes as the two bytes 08 03, and themeId reads
        // back as 0 because it has no tag.
        if (gameType != 0) output.writeInt32(1, gameType);
        if (themeId != 0) output.writeInt32(2, themeId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, gameType);
        if (themeId != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, themeId);
        return size;
    }

    @Override
    public GameTypeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 = 1<<3 | 0, a varint at field 1. A repeated occurrence overwrites the earlier
                // value.
                case 8:
                    gameType = input.readInt32();
                    break;
                case 16:
                    themeId = input.readInt32();
                    break;
                default:
                    // Skips unknown fields; an end-group tag ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
