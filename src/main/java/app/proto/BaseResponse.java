/*
 * Carries a result code and a server message and converts them to and from protobuf wire bytes;
 * parseFrom builds a cleared instance and merges the bytes into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer header other messages carry as a field: the result code, 0 for success.
 */
public final class BaseResponse extends MessageNano {
    public int code;
    /** The server's message for the code (field 2). */
    public String msg;

    public BaseResponse() {
        // clear gives msg its empty default; writeTo and computeSerializedSize call msg.equals, so
        // msg must never be null.
        clear();
    }

    public static BaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BaseResponse(), data);
    }

    /**
     * Resets both fields to their defaults and drops the cached size, returning this for chaining.
     */
    public BaseResponse clear() {
        code = 0;
        msg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero code is not written, so a parsed message with no field 1 reads back as code 0; a
        // negative code is sign-extended to ten bytes.
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!msg.equals("")) {
            output.writeString(2, msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        return size;
    }

    @Override
    public BaseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; other tags are
        // skipped, and readTag returning 0 at the end of input stops the loop.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    code = input.readInt32();
                    break;
                case 18:
                    msg = input.readString();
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
