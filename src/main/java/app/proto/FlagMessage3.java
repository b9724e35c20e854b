/*
 * Carries a single boolean as field 1 and reads and writes it in protobuf wire format through the
 * nano runtime. readFrom, which mergeFrom calls, reads tags until the input ends. writeTo and
 * computeSerializedSize both skip the field when it is false, so the computed size matches what is
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FlagMessage3 extends MessageNano {
    public boolean flag;

    public FlagMessage3() { clear(); }

    public FlagMessage3 clear() {
        this.flag = false;
        this.cachedSize = -1;
        return this;
    }

    public FlagMessage3 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            // A tag of 0 means the input has no more bytes.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    this.flag = in.readBool();
                    break;
                }
                default: {
                    // Skips the unknown field; a false result ends the read early and keeps what
                    // has been read.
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
        // When true the field costs two bytes: the tag byte 8 and one value byte.
        if (this.flag) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.flag) {
            out.writeBool(1, this.flag);
        }
        super.writeTo(out);
    }
}
