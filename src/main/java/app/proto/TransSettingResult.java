/*
 * Holds a result header on field 1 and an int32 status on field 2. clear, run by the constructor,
 * nulls the header and zeroes status. writeTo and computeSerializedSize test the same conditions
 * in the same field order, so their byte counts agree, and parseFrom builds a new instance and
 * fills it through mergeFrom. A status of 0 is never written, so it reads back the same as an
 * absent status.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Whether the opposite room's audio is turned off (status 1) for the user, with the result of the query.
 */
public final class TransSettingResult extends MessageNano {
    public ResultInfo resultInfo;
    public int status;

    public TransSettingResult() {
        clear();
    }

    public static TransSettingResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TransSettingResult(), data);
    }

    public TransSettingResult clear() {
        // Null rather than an empty message means field 1 is left out when writing.
        resultInfo = null;
        status = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (resultInfo != null) {
            output.writeMessage(1, resultInfo);
        }
        if (status != 0) {
            output.writeInt32(2, status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (resultInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, resultInfo);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        }
        return size;
    }

    @Override
    public TransSettingResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1, length-delimited; the header is created only the first
                    // time it is seen, so repeated occurrences merge into one object.
                    if (resultInfo == null) {
                        resultInfo = new ResultInfo();
                    }
                    input.readMessage(resultInfo);
                    break;
                // Tag 16 is field 2 as a varint; the last value read wins.
                case 16:
                    status = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
