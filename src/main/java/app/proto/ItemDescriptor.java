/*
 * Carries four text fields and one small enumerated kind as fields 1 to 5, and reads, sizes and
 * writes them in protocol buffer format. Any field still at its reset default is left out of both
 * the size and the output. A field absent from the input keeps its current value. emptyArray hands
 * out one shared zero-length array, created lazily.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemDescriptor extends MessageNano {
    /**
     * Volatile so that a thread seeing a non-null value also sees the array assigned inside the
     * lock.
     */
    private static volatile ItemDescriptor[] cachedEmpty;
    public String name;
    public String title;
    public int kind;
    public String description;
    public String url;

    public ItemDescriptor() {
        this.reset();
    }

    /**
     * Double-checked locking: the second null test inside the lock keeps two threads from each
     * creating and publishing a separate array.
     */
    public static ItemDescriptor[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new ItemDescriptor[0];
                }
            }
        }

        return cachedEmpty;
    }

    public ItemDescriptor reset() {
        this.name = "";
        this.title = "";
        this.kind = 0;
        this.description = "";
        this.url = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each string tag replaces the current value, so the last occurrence wins. Reading stops at
     * tag 0 or when parseUnknownField returns false.
     */
    public ItemDescriptor readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag;
            int value;
            do {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 24:
                        // unknown enum values are ignored
                        value = input.readInt32();
                        // Only 0 to 4 are stored. For example, an input of 7 leaves kind at
                        // whatever it held before, which is 0 after reset.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.kind = value;
                            default:
                        }
                        break;
                    case 34:
                        this.description = input.readString();
                        break;
                    case 42:
                        this.url = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            } while (true);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each present field adds its tag, length and payload, under the same conditions writeTo
        // checks.
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }

        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
        }

        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
        }

        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
        }

        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields are written in field-number order under the same conditions used for sizing, so
        // the computed size agrees with the bytes written.
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }

        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }

        if (this.kind != 0) {
            output.writeInt32(3, this.kind);
        }

        if (!this.description.equals("")) {
            output.writeString(4, this.description);
        }

        if (!this.url.equals("")) {
            output.writeString(5, this.url);
        }

        super.writeTo(output);
    }
}
