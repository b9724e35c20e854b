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
public final class TicketRecord extends MessageNano {
    private static volatile TicketRecord[] _emptyArray;

    public static TicketRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TicketRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public TicketRecord() {
        cachedSize = -1;
    }

    @Override
    public TicketRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
