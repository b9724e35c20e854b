package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The video heartbeat request (uri 3711), StreamAuthMsg's field 11. No field of its own is read
 * or set by the app, so parsing skips every field it meets and it writes no bytes of its own.
 */
public final class VideoHeartBeatReq extends MessageNano {
    private static volatile VideoHeartBeatReq[] _emptyArray;

    public static VideoHeartBeatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoHeartBeatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoHeartBeatReq() {
        cachedSize = -1;
    }

    @Override
    public VideoHeartBeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
