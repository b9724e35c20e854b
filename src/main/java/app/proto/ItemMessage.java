/*
 * Encodes a pair of one uint32 code (field 1) and one string (field 2) as a protobuf nano message.
 * It also supplies a shared empty-array instance used as the default for list fields of this type.
 * Each field is written only when it is not at its default, and readFrom overwrites only the
 * fields present in the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Pairs an item code with its text
public final class ItemMessage extends MessageNano {
    /**
     * Volatile so that the double-checked lazy initialisation in emptyArray publishes the fully
     * built array to other threads.
     */
    private static volatile ItemMessage[] emptyItems = null;

    public int code = 0;   // field 1
    public String text = "";   // field 2

    public ItemMessage() { clear(); }

    /**
     * Returns one shared zero-length array. With no elements there is nothing to change, so every
     * caller can hold the same instance. The lock is the library-wide lazy-init lock, also used by
     * RecordMessage.emptyArray.
     */
    public static ItemMessage[] emptyArray() {
        if (emptyItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyItems == null) emptyItems = new ItemMessage[0];
            }
        }
        return emptyItems;
    }

    public ItemMessage clear() {
        code = 0;
        text = "";
        super.cachedSize = -1;
        return this;
    }

    public ItemMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 8: {
                    // Read as uint32 into a signed int, so wire values above 2147483647 appear
                    // negative.
                    code = input.readUInt32();
                    break;
                }
                case 18: {
                    text = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
        if (!text.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, text);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) output.writeUInt32(1, code);
        if (!text.equals("")) output.writeString(2, text);
        super.writeTo(output);
    }
}
