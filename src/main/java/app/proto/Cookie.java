package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message that other messages carry as a field. No field of its own is read or set by the app,
 * so parsing skips every field it meets and it writes no bytes of its own.
 */
public final class Cookie extends MessageNano {
    private static volatile Cookie[] _emptyArray;

    public static Cookie[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Cookie[0];
                }
            }
        }
        return _emptyArray;
    }

    public Cookie() {
        cachedSize = -1;
    }

    @Override
    public Cookie mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
