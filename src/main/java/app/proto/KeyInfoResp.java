/*
 * Holds a response made of two optional nested messages: a status at field 1 and a key info at
 * field 2. parseFrom starts from a cleared instance and passes the bytes to mergeFrom, which reads
 * tags until the input ends. writeTo and computeSerializedSize each skip null fields, so the two
 * must agree on field numbers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The team fight's key info, with the status of the query (code 0 is success).
 */
public final class KeyInfoResp extends MessageNano {
    public ResponseStatus status;
    public KeyInfo keyInfo;

    public KeyInfoResp() {
        clear();
    }

    public static KeyInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KeyInfoResp(), data);
    }

    public KeyInfoResp clear() {
        status = null;
        keyInfo = null;
        // A cachedSize of -1 means the size is not computed yet, so it is recomputed after the
        // fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (status != null) {
            output.writeMessage(1, status);
        }
        if (keyInfo != null) {
            output.writeMessage(2, keyInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (status != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, status);
        }
        if (keyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, keyInfo);
        }
        return size;
    }

    @Override
    public KeyInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); an existing status is merged
                // into rather than replaced.
                case 10:
                    if (status == null) {
                        status = new ResponseStatus();
                    }
                    input.readMessage(status);
                    break;
                // Tag 18 is field 2 with the same wire type.
                case 18:
                    if (keyInfo == null) {
                        keyInfo = new KeyInfo();
                    }
                    input.readMessage(keyInfo);
                    break;
                default:
                    // Unknown fields are skipped; a false return, as for an end-group tag, ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
