// Stand-in for the host's channel-entry protocol messages (com.yy.mobile.nano.EnterChannelProto):
// the enter-channel response with its uri and result status, read from protobuf bytes.
package com.yy.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EnterChannelProto {

    private EnterChannelProto() {
    }

    public static final class Status extends MessageNano {
        public int code;
        public String message = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes code and message even when they hold their defaults, 0 and "", whereas
            // generated nano code skips a field equal to its default; the bytes are longer, but
            // they parse back to the same values.
            output.writeInt32(1, code);
            output.writeString(2, message);
        }

        @Override
        protected int computeSerializedSize() {
            return CodedOutputByteBufferNano.computeInt32Size(1, code)
                    + CodedOutputByteBufferNano.computeStringSize(2, message);
        }

        @Override
        public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ResultInfo extends MessageNano {
        public Status status;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
        }

        @Override
        protected int computeSerializedSize() {
            return status == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, status);
        }

        @Override
        public ResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    if (status == null) {
                        status = new Status();
                    }
                    input.readMessage(status);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class EnterChannelResponse extends MessageNano {
        public int uri;
        public ResultInfo resultInfo;

        public static EnterChannelResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnterChannelResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes uri even when it is 0, unlike generated nano code, which leaves out a field
            // that holds its default.
            output.writeInt32(1, uri);
            if (resultInfo != null) {
                output.writeMessage(2, resultInfo);
            }
        }

        @Override
        protected int computeSerializedSize() {
            return CodedOutputByteBufferNano.computeInt32Size(1, uri)
                    + (resultInfo == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(2, resultInfo));
        }

        @Override
        public EnterChannelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    uri = input.readInt32();
                } else if (tag == 18) {
                    if (resultInfo == null) {
                        resultInfo = new ResultInfo();
                    }
                    input.readMessage(resultInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
