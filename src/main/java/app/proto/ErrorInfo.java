/*
 * ErrorInfo is a protobuf-nano message holding an enum-valued code (field 1) and a text message
 * (field 2). The constructor calls reset to set defaults, and parseFields (also reached through
 * mergeFrom) reads wire tags into the fields. computeSerializedSize and writeTo must emit the same
 * fields under the same conditions so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ErrorInfo extends MessageNano {

    /** Code code = 1 */
    public int code;

    /** string message = 2 */
    public String message;

    public ErrorInfo() {
        reset();
    }

    public ErrorInfo reset() {
        code = 0;
        message = "";
        // Setting cachedSize to -1 marks any cached serialized size stale, so the next size query
        // recomputes it after the fields change.
        cachedSize = -1;
        return this;
    }

    public ErrorInfo parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input has no more fields; fields are not cleared first, so
            // parsing into a used instance merges over its old values.
            if (tag == 0) return this;
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                case 8:
                    {
                        int value = input.readInt32();
                        // Only the listed enum numbers are stored; any other, such as 5, is read
                        // and dropped, leaving code at its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 8:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                            case 108:
                            case 109:
                            case 110:
                            case 111:
                            case 112:
                            case 113:
                            case 114:
                            case 115:
                            case 116:
                            case 117:
                            case 118:
                            case 119:
                            case 120:
                            case 121:
                            case 122:
                                code = value;
                                break;
                        }
                        break;
                    }
                case 18:
                    message = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Unlike message, code is counted even when it is 0, matching writeTo, which always writes
        // field 1.
        size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        if (!message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, code);
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        super.writeTo(output);
    }
}
