package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Billboard request with no fields; the uri of the enclosing BillboardPacket says what is asked.
 */
public final class HoursDiffReq extends MessageNano {
    public HoursDiffReq() {
        cachedSize = -1;
    }

    @Override
    public HoursDiffReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }
}
