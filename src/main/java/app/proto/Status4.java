/*
 * Holds an unsigned code as field 1 and a message string as field 2. It also offers a lazily
 * created zero-length array for use as the default of a repeated field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Status4 extends MessageNano {
    /**
     * Marked volatile so that a thread reading cache outside the lock sees a fully created array
     * once another thread has set it.
     */
    private static volatile Status4[] cache;
    public int code;
    public String message;

    public Status4() {
        this.clear();
    }

    public static Status4[] emptyArray() {
        // Double-checked locking: the first test avoids taking the lock on later calls. The second
        // test, inside the lock shared through InternalNano, stops two threads that both saw null
        // from each creating an array, so every caller gets the same instance.
        if (Status4.cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (Status4.cache == null) {
                    Status4.cache = new Status4[0];
                }
            }
        }
        return Status4.cache;
    }

    public Status4 clear() {
        this.code = 0;
        this.message = "";
        this.cachedSize = -1;
        return this;
    }

    public Status4 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    this.code = input.readUInt32();
                    break;
                }
                case 18: {
                    this.message = input.readString();
                    break;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        // A zero code and an empty message are both left off the wire, so an all-default Status4
        // adds no bytes for these fields.
        if (this.code != 0) {
            serializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
        }
        if (!this.message.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeUInt32(1, this.code);
        }
        if (!this.message.equals("")) {
            output.writeString(2, this.message);
        }
        super.writeTo(output);
    }
}
