/*
 * Carries four ranking-notice values, three ints and a string, and converts them to and from wire
 * form. The constructor runs clear(), which sets the ints to 0 and richNick to the empty string;
 * writeTo leaves out each value at that default and computeSerializedSize applies the same tests,
 * so a broadcast with everything at defaults encodes to zero bytes.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Hours ranking broadcast (uri 1044): noticeType 1 rank up, 2 rank down, 3 new rank, 4 entered
 * the top 10 (with the rich user's nick).
 *
 * Field numbers: 1 noticeType, 2 broadcastUpdateType, 3 rank (int32), 4 richNick (string).
 */
public final class HoursUpdateBroadcast extends MessageNano {
    public int noticeType;
    public int broadcastUpdateType;
    public int rank;
    /**
     * Must not be null when writing or sizing, since both call isEmpty() on it; clear() and
     * mergeFrom only assign non-null strings.
     */
    public String richNick;

    public HoursUpdateBroadcast() {
        clear();
    }

    public HoursUpdateBroadcast clear() {
        noticeType = 0;
        broadcastUpdateType = 0;
        rank = 0;
        richNick = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A notice of type 1 with rank 5 encodes as tag 8, value 1, tag 24, value 5: four bytes,
        // since values below 128 take one varint byte each.
        if (noticeType != 0) output.writeInt32(1, noticeType);
        if (broadcastUpdateType != 0) output.writeInt32(2, broadcastUpdateType);
        if (rank != 0) output.writeInt32(3, rank);
        if (!richNick.isEmpty()) output.writeString(4, richNick);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (noticeType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, noticeType);
        if (broadcastUpdateType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, broadcastUpdateType);
        if (rank != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, rank);
        if (!richNick.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, richNick);
        return size;
    }

    @Override
    public HoursUpdateBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (varint); 34 is field 4
                // with wire type 2 (length-delimited).
                case 8:
                    noticeType = input.readInt32();
                    break;
                case 16:
                    broadcastUpdateType = input.readInt32();
                    break;
                case 24:
                    rank = input.readInt32();
                    break;
                case 34:
                    richNick = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
