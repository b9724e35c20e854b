/*
 * Describes one skill as a nano protobuf message of four strings and one int32. clear() resets
 * every field to "" or 0, and writeTo writes only the non-default ones in field order.
 * computeSerializedSize adds the sizes of the same fields, so the computed size matches the bytes
 * written. mergeFrom assigns each field as its tag arrives. DragonSkillInfoResp repeats this
 * message and starts from the shared array returned by emptyArray().
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One dragon skill of the team fight: its name, icon url, skill type, description and how it unlocks.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 name (string)
 *   2 url (string)
 *   3 dragonSkillType (int32)
 *   4 desc (string)
 *   5 unlock (string)
 * Fields at their defaults are not written.
 */
public final class DragonSkillInfo extends MessageNano {
    /**
     * Created at most once under InternalNano.LAZY_INIT_LOCK; volatile lets the unsynchronised
     * first check see a fully published array.
     */
    private static volatile DragonSkillInfo[] _emptyArray;

    public static DragonSkillInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new DragonSkillInfo[0];
            }
        }
        return _emptyArray;
    }

    public String name;
    public String url;
    public int dragonSkillType;
    public String desc;
    public String unlock;

    public DragonSkillInfo() {
        clear();
    }

    public DragonSkillInfo clear() {
        // The strings must stay non-null, because writeTo and computeSerializedSize call equals on
        // them.
        name = "";
        url = "";
        dragonSkillType = 0;
        desc = "";
        unlock = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) output.writeString(1, name);
        if (!url.equals("")) output.writeString(2, url);
        // Skill type 0 is not written, so readers cannot tell it from an absent field.
        if (dragonSkillType != 0) output.writeInt32(3, dragonSkillType);
        if (!desc.equals("")) output.writeString(4, desc);
        if (!unlock.equals("")) output.writeString(5, unlock);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes: a name of "abc"
        // costs 1 + 1 + 3 = 5 bytes.
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, name);
        if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, url);
        if (dragonSkillType != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, dragonSkillType);
        if (!desc.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, desc);
        if (!unlock.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, unlock);
        return size;
    }

    @Override
    public DragonSkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    url = input.readString();
                    break;
                }
                // Tags 10, 18, 34 and 42 are fields 1, 2, 4 and 5 length-delimited (field times 8
                // plus 2); 24 is field 3 as a varint.
                case 24: {
                    dragonSkillType = input.readInt32();
                    break;
                }
                case 34: {
                    desc = input.readString();
                    break;
                }
                case 42: {
                    unlock = input.readString();
                    break;
                }
                default:
                    // Unrecognised fields are skipped and dropped; false, for an end-group tag,
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
