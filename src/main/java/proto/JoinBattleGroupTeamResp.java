/*
 * Holds a result header and an int and converts them to and from wire form, with the nested header
 * written as a length-delimited field 1. writeTo and computeSerializedSize use the same null and
 * zero tests, so the computed size matches what is written; clear() nulls the header and zeroes
 * the count.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to joining a team of the team fight: the result and the team joined (FightTeam value) in count.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 payload (ResultHeader)
 *   2 count (int32)
 * Fields at their defaults are not written.
 */
public final class JoinBattleGroupTeamResp extends MessageNano {
    /**
     * Zero-length array shared by all callers, built once under InternalNano.LAZY_INIT_LOCK; the
     * volatile field lets the unlocked first check see a finished array.
     */
    private static volatile JoinBattleGroupTeamResp[] _emptyArray;

    public static JoinBattleGroupTeamResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new JoinBattleGroupTeamResp[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader payload;
    public int count;

    public JoinBattleGroupTeamResp() {
        clear();
    }

    public JoinBattleGroupTeamResp clear() {
        payload = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeMessage writes tag 10, then the header's length, then its bytes, so the header is
        // sized before it is written.
        if (payload != null) output.writeMessage(1, payload);
        if (count != 0) output.writeInt32(2, count);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        if (count != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        return size;
    }

    @Override
    public JoinBattleGroupTeamResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // If the header already exists its fields are merged rather than replaced, so a
                // second field 1 on the wire updates only the fields it carries.
                case 10: {
                    if (payload == null) payload = new ResultHeader();
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    count = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
