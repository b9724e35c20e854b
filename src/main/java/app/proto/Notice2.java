/*
 * Message with an enumerated code, a string and an unsigned integer delay. Each field is omitted
 * from output when it holds its default of 0 or empty. emptyArray hands out one lazily created
 * zero-length array that callers can share.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Notice2 extends MessageNano {
    /**
     * Declared volatile so that the double-checked lazy initialization in emptyArray publishes the
     * array fully to other threads.
     */
    private static volatile Notice2[] cachedEmpty;

    public int code;
    public String message;
    public int delay;

    public static Notice2[] emptyArray() {
        // The unlocked check avoids taking the lock once the array exists, and the second check
        // under the lock stops two threads from each creating one.
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new Notice2[0];
                }
            }
        }
        return cachedEmpty;
    }

    public Notice2() {
        clear();
    }

    public Notice2 clear() {
        code = 0;
        message = "";
        delay = 0;
        cachedSize = -1;
        return this;
    }

    public Notice2 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readInt32();
                    // Only values 0 through 8 are accepted. Any other number is consumed from the
                    // stream but ignored, so code keeps its previous value; for example, reading 9
                    // after 3 leaves 3.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            code = value;
                            break;
                    }
                    break;
                }
                case 18:
                    message = input.readString();
                    break;
                case 24:
                    // Tag 24 is field 3 as a varint. readUInt32 returns the raw 32 bits, so values
                    // above Integer.MAX_VALUE appear negative in this int.
                    delay = input.readUInt32();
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
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        // message must not be null, because equals is called on it here and in writeTo.
        if (!message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }
        if (delay != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, delay);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        if (delay != 0) {
            output.writeUInt32(3, delay);
        }
        super.writeTo(output);
    }
}
