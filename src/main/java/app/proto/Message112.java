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
public final class Message112 extends MessageNano {
    private static volatile Message112[] _emptyArray;

    public static Message112[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Message112[0];
                }
            }
        }
        return _emptyArray;
    }

    public Message112() {
        cachedSize = -1;
    }

    @Override
    public Message112 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
