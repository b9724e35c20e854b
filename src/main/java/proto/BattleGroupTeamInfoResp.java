/*
 * Carries the answer as a ResultHeader plus an int32 team. writeTo and computeSerializedSize skip
 * a null header and a zero team under the same tests, so the counted size matches the bytes.
 * mergeFrom reads the fields back, merging a repeated header into the existing instance.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to BattleGroupTeamInfoReq: the user's team (FightTeam value).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 team (int32)
 * Fields at their defaults are not written.
 */
public final class BattleGroupTeamInfoResp extends MessageNano {
    /**
     * One zero-length array shared by all callers, created once under the library lock. It is
     * volatile so other threads see the finished array.
     */
    private static volatile BattleGroupTeamInfoResp[] _emptyArray;

    public static BattleGroupTeamInfoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new BattleGroupTeamInfoResp[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Null means absent. A non-null header is written as field 1 even when it is empty.
     */
    public ResultHeader header;
    /**
     * A team of 0 is not written, so a zero team and a missing one read back the same.
     */
    public int team;

    public BattleGroupTeamInfoResp() {
        clear();
    }

    public BattleGroupTeamInfoResp clear() {
        header = null;
        team = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        if (team != 0) output.writeInt32(2, team);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (team != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, team);
        return size;
    }

    @Override
    public BattleGroupTeamInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The tag is 10 = 1 << 3 | 2. An existing header is merged into, not replaced.
                case 10: {
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                // The tag is 16 = 2 << 3 | 0, a varint.
                case 16: {
                    team = input.readInt32();
                    break;
                }
                default:
                    // Unknown fields are skipped. A false return means an end-group tag, which
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
