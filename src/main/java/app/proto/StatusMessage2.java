/*
 * Pairs a nested ResultHeader (field 1) with a boolean (field 2) and converts them to and from
 * protobuf wire format through the nano runtime. readFrom, also used by mergeFrom, reads until the
 * input ends and merges repeated field-1 entries into one object. writeTo and
 * computeSerializedSize skip a null detail and a false flag alike, so the computed size equals the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusMessage2 extends MessageNano {
    public ResultHeader detail;
    public boolean enabled;

    public StatusMessage2() { clear(); }

    public StatusMessage2 clear() {
        this.detail = null;
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public StatusMessage2 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1 length-delimited; tag 16 is field 2 varint.
                case 10: {
                    // Reusing an existing detail makes a second field-1 entry merge into it rather
                    // than replace it.
                    if (this.detail == null) {
                        this.detail = new ResultHeader();
                    }
                    in.readMessage(this.detail);
                    break;
                }
                case 16: {
                    this.enabled = in.readBool();
                    break;
                }
                default: {
                    // Skips unknown fields; a false result returns early with what was read.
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
        // A true flag adds two bytes: tag 16 and one value byte.
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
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
        if (this.enabled) {
            out.writeBool(2, this.enabled);
        }
        super.writeTo(out);
    }
}
