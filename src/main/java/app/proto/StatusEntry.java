/*
 * Holds a signed code (field 1), a status enum (field 2) restricted to 0 through 5, and a text
 * message (field 3). readFields overwrites each field on every occurrence of its tag, except that
 * an out-of-range status is read and dropped. writeTo and computeSerializedSize skip fields at
 * their defaults of 0 or empty string, so both agree. emptyArray lazily creates one shared
 * zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StatusEntry extends MessageNano {
    private static volatile StatusEntry[] _emptyArray;
    public int code;
    public int status;
    public String message;

    /**
     * The volatile field plus a second check under the shared lock ensure only one array is built
     * even when threads race.
     */
    public static StatusEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StatusEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public StatusEntry() {
        clear();
    }

    public StatusEntry clear() {
        code = 0;
        status = 0;
        message = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public StatusEntry readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 16: {
                    // The varint is consumed even when rejected, so the stream stays aligned with
                    // the next tag; for example, a value of 9 leaves a previous status of 3 in
                    // place.
                    int value = input.readInt32();
                    // unknown enum values leave the current status untouched
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        status = value;
                    }
                    break;
                }
                case 26: {
                    message = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative code is still written, since only zero is omitted; int32 encoding
        // sign-extends negatives, so they take the full ten-byte varint.
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (status != 0) {
            output.writeInt32(2, status);
        }
        if (!message.equals("")) {
            output.writeString(3, message);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        }
        return !message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, message) : size;
    }
}
