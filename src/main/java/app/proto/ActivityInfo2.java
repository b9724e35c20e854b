package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import com.duowan.cydemex.protocol.nano.Yyfriend.TurntableResult;

/**
 * The pushed activity info of a team-fight room: a revival (from uid in startTime, to uid in endTime, to seat in pageCount) and the turntable result.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 revivalInfo (CounterMessage2)
 *   2 turntableResult (TurntableResult)
 * Fields at their defaults are not written.
 */
public final class ActivityInfo2 extends MessageNano {
    private static volatile ActivityInfo2[] _emptyArray;

    public static ActivityInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityInfo2[0];
            }
        }
        return _emptyArray;
    }

    public CounterMessage2 revivalInfo;
    public TurntableResult turntableResult;

    public ActivityInfo2() {
        clear();
    }

    public ActivityInfo2 clear() {
        revivalInfo = null;
        turntableResult = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (revivalInfo != null) output.writeMessage(1, revivalInfo);
        if (turntableResult != null) output.writeMessage(2, turntableResult);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (revivalInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(1, revivalInfo);
        if (turntableResult != null) size += CodedOutputByteBufferNano.computeMessageSize(2, turntableResult);
        return size;
    }

    @Override
    public ActivityInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (revivalInfo == null) revivalInfo = new CounterMessage2();
                    input.readMessage(revivalInfo);
                    break;
                }
                case 18: {
                    if (turntableResult == null) turntableResult = new TurntableResult();
                    input.readMessage(turntableResult);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
