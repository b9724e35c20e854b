/*
 * Carries the hourly rank broadcast as protobuf nano. clear() zeroes all three fields. writeTo and
 * computeSerializedSize emit only non-zero ones, in field order. mergeFrom overwrites whichever
 * fields the input carries.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Room hourly contribution broadcast (uri 1054): the room and its rank.
 *
 * Field numbers: 1 sid (uint64), 2 ssid (uint64), 3 rank (int64). Fields at their defaults are not written.
 */
public final class RoomHourlyContribution extends MessageNano {
    public long sid;
    public long ssid;
    public long rank;

    public RoomHourlyContribution() {
        clear();
    }

    /**
     * Zero is also the value of any field absent from the input, so a rank of 0 cannot be told
     * apart from no rank.
     */
    public RoomHourlyContribution clear() {
        sid = 0L;
        ssid = 0L;
        rank = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sid != 0L) output.writeUInt64(1, sid);
        if (ssid != 0L) output.writeUInt64(2, ssid);
        if (rank != 0L) output.writeInt64(3, rank);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both sizes are unsigned varints: sid 1 takes 2 bytes with its tag, and sid 2^32 takes 6.
        if (sid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, sid);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, ssid);
        if (rank != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, rank);
        return size;
    }

    @Override
    public RoomHourlyContribution mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 with wire type 0; a field 1 sent with another wire type
                    // yields a different tag and is skipped by the default branch.
                    sid = input.readUInt64();
                    break;
                case 16:
                    ssid = input.readUInt64();
                    break;
                case 24:
                    rank = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
