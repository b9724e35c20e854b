/*
 * Carries an item made of two optional nested messages, a 64-bit rank and a label, as protobuf
 * fields 1 to 4. mergeFrom folds wire data into the current object. computeSerializedSize and
 * writeTo apply identical presence checks, so the predicted length matches the bytes emitted.
 * clear() sets every field back to the defaults those checks treat as absent. A shared zero-length
 * array is offered for callers that need an empty array of this type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemMessage2 extends MessageNano {
    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built array
     * published under the lock.
     */
    private static volatile ItemMessage2[] instances;
    public Author info;
    public Triple2 details;
    public long rank;
    public String label;

    public static ItemMessage2[] getEmptyArray() {
        // Double-checked lazy initialisation: the unlocked test avoids taking the library-wide
        // lock once the array exists, and the second test inside the lock stops two threads from
        // each creating one.
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new ItemMessage2[0];
                }
            }
        }
        return instances;
    }

    public ItemMessage2() {
        clear();
    }

    public ItemMessage2 clear() {
        info = null;
        details = null;
        rank = 0L;
        // This default is the value computeSerializedSize and writeTo compare against when
        // deciding to leave field 4 out.
        label = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Nested messages are created on first sight and merged into afterwards, so
                    // two occurrences of field 1 combine their contents.
                    if (info == null) {
                        info = new Author();
                    }
                    input.readMessage(info);
                    break;
                case 18:
                    if (details == null) {
                        details = new Triple2();
                    }
                    input.readMessage(details);
                    break;
                // Tags 24 and 34 are field 3 as a varint and field 4 as a length-delimited string;
                // for these, a later occurrence overwrites the earlier value.
                case 24:
                    rank = input.readInt64();
                    break;
                case 34:
                    label = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        if (details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, details);
        }
        if (rank != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, rank);
        }
        // equals is called on label, so it must be non-null here; clear() and readString both
        // leave it non-null.
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (info != null) {
            output.writeMessage(1, info);
        }
        if (details != null) {
            output.writeMessage(2, details);
        }
        if (rank != 0L) {
            output.writeInt64(3, rank);
        }
        if (!label.equals("")) {
            output.writeString(4, label);
        }
        super.writeTo(output);
    }
}
