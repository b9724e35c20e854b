/*
 * Holds five integer fields of one seat and converts them to and from protobuf wire bytes.
 * computeSerializedSize and writeTo emit only nonzero fields, in field-number order, and mergeFrom
 * reads them back by tag, so a zero field and an absent one look the same. parseFrom builds a
 * fresh instance and passes the bytes to mergeFrom.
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
 * One seat of a team-fight battle group or court war: its number, its charm and its status (1 dead,
 * 0 one drop of love left), fields 1 to 3 as in Yyfriend.DeadSeatInfo; slot and role follow. The
 * key info checker reads seat for seatNo.
 */
public final class DeadSeatInfo extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock; volatile so other threads see
     * it set after the first null check.
     */
    private static volatile DeadSeatInfo[] _emptyArray;

    /**
     * Fields 1 to 3 are uint32 on the wire, so a value read above 2^31-1 lands here as a negative
     * int.
     */
    public int seatNo;
    public int charmValue;
    public int status;
    public int slot;
    public int role;

    public static DeadSeatInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeadSeatInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static DeadSeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeadSeatInfo(), data);
    }

    public DeadSeatInfo() {
        clear();
    }

    /**
     * cachedSize -1 marks the size as not yet computed, so the next size query recounts.
     */
    public DeadSeatInfo clear() {
        seatNo = 0;
        charmValue = 0;
        status = 0;
        slot = 0;
        role = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each condition must match the one in computeSerializedSize, or the length given for this
        // message when nested would differ from the bytes written.
        if (seatNo != 0) {
            output.writeUInt32(1, seatNo);
        }
        if (charmValue != 0) {
            output.writeUInt32(2, charmValue);
        }
        if (status != 0) {
            output.writeUInt32(3, status);
        }
        if (slot != 0) {
            output.writeInt32(4, slot);
        }
        if (role != 0) {
            output.writeInt32(5, role);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example seatNo 3 and status 1 give 2 + 2 = 4 bytes, one tag byte and one value byte
        // each; a negative slot or role costs 10 value bytes.
        if (seatNo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, seatNo);
        }
        if (charmValue != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, charmValue);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, status);
        }
        if (slot != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, slot);
        }
        if (role != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, role);
        }
        return size;
    }

    /**
     * Does not clear first, so fields missing from the input keep their current values and a
     * repeated tag overwrites the earlier one.
     */
    @Override
    public DeadSeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number times 8 plus wire type 0; a known field sent with another wire
            // type falls to default and is skipped.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    seatNo = input.readUInt32();
                    break;
                case 16:
                    charmValue = input.readUInt32();
                    break;
                case 24:
                    status = input.readUInt32();
                    break;
                case 32:
                    slot = input.readInt32();
                    break;
                case 40:
                    role = input.readInt32();
                    break;
                default:
                    // Returns false at an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** seatNo under the name its callers use. */
    public int getSeat() {
        return seatNo;
    }

}
