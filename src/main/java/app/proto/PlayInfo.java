/*
 * Holds a game type message, a template id and a list of game type items, and reads and writes
 * them as protobuf fields 1, 2 and 3. mergeFrom fills the fields tag by tag, merging into any
 * existing gameTypeInfo and appending to gameTypes. writeTo and computeSerializedSize walk the
 * same fields with the same skips, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The game center's play state: the game type and the template.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 gameTypeInfo (GameTypeInfo)
 *   2 templateId (int32)
 * Fields at their defaults are not written.
 */
public final class PlayInfo extends MessageNano {
    private static volatile PlayInfo[] _emptyArray;

    /**
     * Returns a shared zero-length array that serves as a default for repeated fields. It is
     * created once under the runtime's lock, and the volatile field lets other threads see it
     * without taking the lock.
     */
    public static PlayInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PlayInfo[0];
            }
        }
        return _emptyArray;
    }

    public GameTypeInfo gameTypeInfo;
    public int templateId;
    /** The game types the room may switch to, each with its theme. */
    public GameTypeItem[] gameTypes;

    public PlayInfo() {
        clear();
    }

    public PlayInfo clear() {
        gameTypeInfo = null;
        templateId = 0;
        // gameTypes starts as the shared empty array rather than null, so the loops in writeTo and
        // computeSerializedSize need no null check on the array itself.
        gameTypes = GameTypeItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gameTypeInfo != null) output.writeMessage(1, gameTypeInfo);
        if (templateId != 0) output.writeInt32(2, templateId);
        // Null elements are skipped here and in computeSerializedSize alike; skipping them in only
        // one place would make the size differ from the bytes written.
        for (GameTypeItem item : gameTypes) {
            if (item != null) output.writeMessage(3, item);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gameTypeInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, gameTypeInfo);
        if (templateId != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, templateId);
        for (GameTypeItem item : gameTypes) {
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(3, item);
        }
        return size;
    }

    @Override
    public PlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with wire type 2 (length-delimited). A second field-1
                    // record merges into the same object instead of replacing it.
                    if (gameTypeInfo == null) gameTypeInfo = new GameTypeInfo();
                    input.readMessage(gameTypeInfo);
                    break;
                }
                case 16: {
                    templateId = input.readInt32();
                    break;
                }
                case 26: {
                    GameTypeItem item = new GameTypeItem();
                    input.readMessage(item);
                    // Each field-3 record grows the array by one copy; e.g. three records take its
                    // length from 0 to 1, then to 2, then to 3.
                    GameTypeItem[] grown = java.util.Arrays.copyOf(gameTypes, gameTypes.length + 1);
                    grown[gameTypes.length] = item;
                    gameTypes = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
