/*
 * Protocol buffer nano message with two int64 fields and two string fields numbered 1 to 4.
 * Parsing assigns each recognised tag's value, with later occurrences overwriting earlier ones,
 * and skips the rest. Size and write both omit zeros and empty strings, so a cleared instance
 * encodes to nothing of its own. emptyArray hands out one shared zero-length array, which Group5
 * uses as the default for its repeated Item8 field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Item8 extends MessageNano {
    /**
     * Lazily created and volatile, so a thread that sees it non-null also sees the fully built
     * array.
     */
    private static volatile Item8[] emptyCache;

    public long createdAt;
    public long updatedAt;
    public String title;
    public String body;

    public Item8() {
        clear();
    }

    public static Item8[] emptyArray() {
        // Checked once without the lock for the common case and again under it, so only one array
        // is ever created.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Item8[0];
                }
            }
        }
        return emptyCache;
    }

    public Item8 clear() {
        createdAt = 0;
        updatedAt = 0;
        title = "";
        body = "";
        cachedSize = -1;
        return this;
    }

    public Item8 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            if (number == 8) {
                createdAt = input.readInt64();
            } else if (number == 16) {
                updatedAt = input.readInt64();
            } else if (number == 26) {
                title = input.readString();
            } else if (number != 34) {
                if (!WireFormatNano.parseUnknownField(input, number)) {
                    return this;
                }
            } else {
                body = input.readString();
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (createdAt != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
        }
        if (updatedAt != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, updatedAt);
        }
        // title and body must be non-null here; clear sets them to the empty string, which is the
        // default left off the wire.
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
        }
        if (!body.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, body);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (createdAt != 0) {
            output.writeInt64(1, createdAt);
        }
        if (updatedAt != 0) {
            output.writeInt64(2, updatedAt);
        }
        if (!title.equals("")) {
            output.writeString(3, title);
        }
        if (!body.equals("")) {
            output.writeString(4, body);
        }
        super.writeTo(output);
    }
}
