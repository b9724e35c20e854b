package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A charm gift's effect to play on its target (broadcast service, type 1062).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uid (uint64, the target)
 *   2 mp4 (string, the effect)
 *   3 props (uint64, the prop id)
 *   4 seq (string, the broadcast's sequence)
 * Fields at their defaults are not written.
 */
public final class PropsTargetAnimBroadcast extends MessageNano {
    public long uid;
    public String mp4 = "";
    public long props;
    public String seq = "";

    public PropsTargetAnimBroadcast() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0L) output.writeUInt64(1, uid);
        if (!mp4.isEmpty()) output.writeString(2, mp4);
        if (props != 0L) output.writeUInt64(3, props);
        if (!seq.isEmpty()) output.writeString(4, seq);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        if (!mp4.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, mp4);
        if (props != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, props);
        if (!seq.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, seq);
        return size;
    }

    @Override
    public PropsTargetAnimBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: uid = input.readUInt64(); break;
                case 18: mp4 = input.readString(); break;
                case 24: props = input.readUInt64(); break;
                case 34: seq = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
            }
        }
    }
}
