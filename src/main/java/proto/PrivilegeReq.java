package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request for the user's privileges (activity uri 7093, privilege uri 4003). It carries no
 * field: who asks is in the packet's header.
 */
public final class PrivilegeReq extends MessageNano {
    public PrivilegeReq() {
        cachedSize = -1;
    }

    @Override
    public PrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
