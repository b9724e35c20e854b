/*
 * Protocol buffer nano message with no declared fields: parsing reads and discards every field
 * until the input ends. The class overrides neither writeTo nor computeSerializedSize, so both are
 * left to MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ArGiftSupportUidsReq extends MessageNano {

    public ArGiftSupportUidsReq() {
        clear();
    }

    public ArGiftSupportUidsReq clear() {
        cachedSize = -1;
        return this;
    }

    public ArGiftSupportUidsReq mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            // Each tag is skipped along with its payload; a false return, as for an end-group tag,
            // stops parsing early.
            if (!WireFormatNano.parseUnknownField(input, number)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }
}
