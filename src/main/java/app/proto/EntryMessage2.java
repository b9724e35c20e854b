/*
 * Pairs an int32 index (field 1) with a string (field 2) through the usual clear, write, size and
 * merge methods, and provides one shared zero-length array that ContainerMessage8 uses as the
 * default for its entries list. Default values, 0 and the empty string, are not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EntryMessage2 extends MessageNano {
    /**
     * Volatile so that a thread which sees a non-null value also sees the fully built array under
     * the double-checked locking in emptyArray.
     */
    private static volatile EntryMessage2[] _emptyArray;
    public int index;
    public String text;

    public static EntryMessage2[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the library's shared lock stops two threads that both
            // saw null from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntryMessage2[0];
                }
            }
        }
        return _emptyArray;
    }

    public EntryMessage2() {
        clear();
    }

    public EntryMessage2 clear() {
        index = 0;
        text = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative int32 is sign-extended and encoded in ten bytes.
        if (index != 0) {
            output.writeInt32(1, index);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, index);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return size;
    }

    @Override
    public EntryMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    index = input.readInt32();
                    break;
                case 18:
                    text = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
