package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for the dragon skills of the team fight (uri 963); it carries no field.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   (none)
 * Fields at their defaults are not written.
 */
public final class DragonSkillInfoReq extends MessageNano {
    private static volatile DragonSkillInfoReq[] _emptyArray;

    public static DragonSkillInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new DragonSkillInfoReq[0];
            }
        }
        return _emptyArray;
    }

    public DragonSkillInfoReq() {
        clear();
    }

    public DragonSkillInfoReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public DragonSkillInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
