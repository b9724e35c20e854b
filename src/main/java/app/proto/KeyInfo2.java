/*
 * Holds the video dating room's shared state, a repeated VideoDatingGuest list plus two integers.
 * It moves that state to and from protobuf bytes through writeTo, computeSerializedSize and
 * mergeFrom, and parseFrom is the entry point for a whole byte array. getStatus and getSeconds
 * return gameStatus and countdown, so both names always give the same values.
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
 * The key info of the video dating room: the guests, the game status and the countdown. status and
 * seconds are the names some callers give to gameStatus and countdown.
 */
public final class KeyInfo2 extends MessageNano {
    private static volatile KeyInfo2[] _emptyArray;

    public VideoDatingGuest[] guests;
    public int gameStatus;
    public int countdown;

    public static KeyInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KeyInfo2[0];
                }
            }
        }
        return _emptyArray;
    }

    public static KeyInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KeyInfo2(), data);
    }

    public KeyInfo2() {
        clear();
    }

    public KeyInfo2 clear() {
        // Starting from the shared empty array lets mergeFrom copy and append without a null test.
        guests = VideoDatingGuest.emptyArray();
        gameStatus = 0;
        countdown = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // guests must be non-null when writing, and clear() sets it to the shared empty array.
        // Null elements inside the array are skipped.
        for (VideoDatingGuest element : guests) {
            if (element != null) {
                output.writeMessage(1, element);
            }
        }
        if (gameStatus != 0) {
            output.writeInt32(2, gameStatus);
        }
        if (countdown != 0) {
            // countdown goes out as uint32, an unsigned varint. A countdown of 30 takes one tag
            // byte (24) and one value byte.
            output.writeUInt32(3, countdown);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        for (VideoDatingGuest element : guests) {
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        if (gameStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, gameStatus);
        }
        if (countdown != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, countdown);
        }
        return size;
    }

    @Override
    public KeyInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // This is the number of consecutive field-1 entries from here, counting the
                    // current one, so it is at least 1.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = guests.length;
                    VideoDatingGuest[] newArray = new VideoDatingGuest[i + length];
                    System.arraycopy(guests, 0, newArray, 0, i);
                    // Reads every entry except the last and consumes the tag that follows each
                    // one. The last is then read on its own, leaving the next tag for the outer
                    // loop. With 0 stored and a run of 2, slot 0 is read and its follower's tag
                    // consumed, then slot 1 is read.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoDatingGuest();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VideoDatingGuest();
                    input.readMessage(newArray[i]);
                    guests = newArray;
                    break;
                }
                case 16:
                    gameStatus = input.readInt32();
                    break;
                case 24:
                    // Read back as uint32 to match how writeTo encodes it.
                    countdown = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** gameStatus under the name its callers use. */
    public int getStatus() {
        return gameStatus;
    }

    /** countdown under the name its callers use. */
    public int getSeconds() {
        return countdown;
    }

}
