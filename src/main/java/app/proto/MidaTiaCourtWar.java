/*
 * Describes one side's court war and converts it to and from protobuf wire bytes, including a
 * repeated list of DeadSeatInfo members. writeTo and computeSerializedSize use the same default
 * checks and the same skip of null elements, so the computed size matches what is written.
 * mergeFrom appends members rather than replacing them. The shared zero-length array from
 * emptyArray lets a message hold an empty list without allocating one each time.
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
 * One side's court war in the team fight: its id, name and status, its members, when it started,
 * the round and the score.
 */
public final class MidaTiaCourtWar extends MessageNano {
    /**
     * Written once under the library's lazy-init lock; volatile makes the finished array visible
     * to threads that see it non-null and skip the lock.
     */
    private static volatile MidaTiaCourtWar[] _emptyArray;

    public long id;
    public String name;
    public int status;
    /**
     * Never null after clear(); writeTo and computeSerializedSize iterate it directly, so
     * assigning null makes both throw NullPointerException.
     */
    public DeadSeatInfo[] members;
    public long startTime;
    public int round;
    public int score;

    public static MidaTiaCourtWar[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MidaTiaCourtWar[0];
                }
            }
        }
        return _emptyArray;
    }

    public static MidaTiaCourtWar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MidaTiaCourtWar(), data);
    }

    public MidaTiaCourtWar() {
        clear();
    }

    public MidaTiaCourtWar clear() {
        id = 0L;
        name = "";
        status = 0;
        // Uses the shared empty DeadSeatInfo array, so clearing does not allocate; parsing
        // replaces the array rather than writing into it.
        members = DeadSeatInfo.emptyArray();
        startTime = 0L;
        round = 0;
        score = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) {
            output.writeInt64(1, id);
        }
        // name must be non-null here; an empty string counts as unset and is not written.
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (status != 0) {
            // Written as a signed int32, so a negative status is sign-extended and takes 10 bytes
            // on the wire.
            output.writeInt32(3, status);
        }
        // Null entries are skipped both here and in the size count, so they drop out on a round
        // trip instead of failing.
        for (DeadSeatInfo element : members) {
            if (element != null) {
                output.writeMessage(4, element);
            }
        }
        if (startTime != 0) {
            output.writeInt64(5, startTime);
        }
        if (round != 0) {
            output.writeInt32(6, round);
        }
        if (score != 0) {
            output.writeInt32(7, score);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, status);
        }
        for (DeadSeatInfo element : members) {
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, startTime);
        }
        if (round != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, round);
        }
        if (score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, score);
        }
        return size;
    }

    @Override
    public MidaTiaCourtWar mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    id = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 24:
                    status = input.readInt32();
                    break;
                case 34: {
                    // Counts the field-4 entries that follow back to back, starting with the one
                    // whose tag was just read, then rewinds the input. With 2 members already held
                    // and 3 consecutive entries, length is 3, the new array holds 5, and indexes 2
                    // to 4 are filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = members.length;
                    DeadSeatInfo[] newArray = new DeadSeatInfo[i + length];
                    System.arraycopy(members, 0, newArray, 0, i);
                    // After each element except the last, the next tag is read, which is known to
                    // be another 34; the tag after the last element is left for the outer loop,
                    // since it may belong to a different field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DeadSeatInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DeadSeatInfo();
                    input.readMessage(newArray[i]);
                    members = newArray;
                    break;
                }
                case 40:
                    startTime = input.readInt64();
                    break;
                case 48:
                    round = input.readInt32();
                    break;
                case 56:
                    score = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
