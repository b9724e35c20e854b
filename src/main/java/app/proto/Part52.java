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
public final class Part52 extends MessageNano {
    private static volatile Part52[] _emptyArray;

    public static Part52[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Part52[0];
                }
            }
        }
        return _emptyArray;
    }

    public Part52() {
        cachedSize = -1;
    }

    @Override
    public Part52 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
