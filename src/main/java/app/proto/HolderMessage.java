/*
 * Wraps one nested ResultHeader as field 1, parsing and writing it as a length-delimited protobuf
 * submessage with the nano runtime. readFrom, which mergeFrom also reaches, creates the nested
 * object the first time its tag appears and lets it read its own bytes. writeTo and
 * computeSerializedSize include it only when it is non-null, which keeps the size and the output
 * in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HolderMessage extends MessageNano {
    public ResultHeader detail;

    public HolderMessage() { clear(); }

    public HolderMessage clear() {
        this.detail = null;
        this.cachedSize = -1;
        return this;
    }

    public HolderMessage readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
                case 10: {
                    // An existing detail is reused, so a repeated field 1 in the input merges into
                    // the same object instead of replacing it.
                    if (this.detail == null) {
                        this.detail = new ResultHeader();
                    }
                    in.readMessage(this.detail);
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.detail != null) {
            out.writeMessage(1, this.detail);
        }
        super.writeTo(out);
    }
}
