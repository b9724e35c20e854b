/*
 * Carries the skills answer as a nano protobuf message: an optional result header and a repeated
 * list of DragonSkillInfo. writeTo and computeSerializedSize walk the same non-null entries, so
 * the size matches the bytes written. mergeFrom merges the header in place and appends each run of
 * skill entries to the array, so the array only grows while parsing.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The answer to DragonSkillInfoReq: the dragon skills, one per skill type.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 dragonSkillInfo (DragonSkillInfo[])
 * Fields at their defaults are not written.
 */
public final class DragonSkillInfoResp extends MessageNano {
    /**
     * Lazily built shared zero-length array under the runtime's lock.
     */
    private static volatile DragonSkillInfoResp[] _emptyArray;

    public static DragonSkillInfoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new DragonSkillInfoResp[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader header;
    public DragonSkillInfo[] dragonSkillInfo;

    public DragonSkillInfoResp() {
        clear();
    }

    public DragonSkillInfoResp clear() {
        header = null;
        // The shared zero-length array stands for an empty list, so loops over it need no null
        // test after clear().
        dragonSkillInfo = DragonSkillInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        // Null entries are skipped, so an array with holes writes fewer entries than its length.
        if (dragonSkillInfo != null) {
            for (DragonSkillInfo element : dragonSkillInfo) {
                if (element != null) output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (dragonSkillInfo != null) {
            for (DragonSkillInfo element : dragonSkillInfo) {
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }

    @Override
    public DragonSkillInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A repeated header is merged into the one already held, not replaced.
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // Counts how many field-2 tags follow in a row from here, including the one
                    // just read, then rewinds the input; the count is therefore at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = dragonSkillInfo == null ? 0 : dragonSkillInfo.length;
                    DragonSkillInfo[] newArray = new DragonSkillInfo[i + arrayLength];
                    // Earlier entries are kept and new ones are appended after them, because a
                    // repeated field may arrive in several runs.
                    if (i != 0) System.arraycopy(dragonSkillInfo, 0, newArray, 0, i);
                    // All entries except the last are read here, each followed by readTag to
                    // consume the next entry's tag. For example, 2 entries already held and 3 on
                    // the wire give a new array of 5, and this loop fills indices 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DragonSkillInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a following tag, so the outer
                    // readTag sees whatever field comes next; in the example this fills index 4.
                    newArray[i] = new DragonSkillInfo();
                    input.readMessage(newArray[i]);
                    dragonSkillInfo = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
