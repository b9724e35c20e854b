/*
 * Carries a list of SkillCfg entries plus a ResponseStatus, and converts them to and from protobuf
 * nano wire bytes. Each list entry is written as its own field-1 message. On read, the list is
 * rebuilt by counting consecutive field-1 tags and growing the array once per run.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The team fight's skill configuration, one entry per skill type.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 midaTiaDragonSkillCfg (SkillCfg[])
 *   2 status (ResponseStatus): the query's result, code 0 on success
 * Fields at their defaults are not written.
 */
public final class SkillConfigResp extends MessageNano {
    private static volatile SkillConfigResp[] _emptyArray;

    public static SkillConfigResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new SkillConfigResp[0];
            }
        }
        return _emptyArray;
    }

    public SkillCfg[] midaTiaDragonSkillCfg;
    public ResponseStatus status;

    public SkillConfigResp() {
        clear();
    }

    public SkillConfigResp clear() {
        // The list resets to the shared zero-length SkillCfg array instead of null, so a fresh
        // instance allocates no array and the list can be iterated without a null check.
        midaTiaDragonSkillCfg = SkillCfg.emptyArray();
        status = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (midaTiaDragonSkillCfg != null) {
            for (SkillCfg element : midaTiaDragonSkillCfg) {
                // Null entries in the array are skipped here and in the size sum, so they vanish
                // on a round trip.
                if (element != null) output.writeMessage(1, element);
            }
        }
        if (status != null) output.writeMessage(2, status);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (midaTiaDragonSkillCfg != null) {
            for (SkillCfg element : midaTiaDragonSkillCfg) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        if (status != null) size += CodedOutputByteBufferNano.computeMessageSize(2, status);
        return size;
    }

    @Override
    public SkillConfigResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // getRepeatedFieldArrayLength counts how many field-1 entries follow in a row,
                    // so the array grows once per run. For example, 2 existing entries and a run
                    // of 3 give a new array of 5, with indexes 2 to 4 parsed.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = midaTiaDragonSkillCfg == null ? 0 : midaTiaDragonSkillCfg.length;
                    SkillCfg[] grown = new SkillCfg[i + length];
                    if (i != 0) System.arraycopy(midaTiaDragonSkillCfg, 0, grown, 0, i);
                    for (; i < grown.length; i++) {
                        grown[i] = new SkillCfg();
                        input.readMessage(grown[i]);
                        // The tag between entries is consumed here. After the last entry, the tag
                        // is left for the outer loop, which may find a different field or the end
                        // of input.
                        if (i < grown.length - 1) input.readTag();
                    }
                    midaTiaDragonSkillCfg = grown;
                    break;
                }
                case 18:
                    if (status == null) status = new ResponseStatus();
                    input.readMessage(status);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
