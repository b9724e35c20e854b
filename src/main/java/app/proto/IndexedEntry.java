/*
 * Holds three 64-bit integers and a string at fields 1 to 4 and converts them to and from the
 * protobuf nano wire format. It also offers a shared empty array for callers that need an
 * IndexedEntry[] of length zero. Zero and the empty string count as defaults: they are never
 * written, and a parse leaves the cleared default in place when a field is absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IndexedEntry extends MessageNano {
    /**
     * volatile makes the lazily built array visible to other threads once the double-checked lock
     * in emptyArray has set it.
     */
    private static volatile IndexedEntry[] emptyArrayCache;
    public long firstValue;
    public long secondValue;
    public String name;
    public long thirdValue;

    public IndexedEntry() {
        this.clear();
    }

    /**
     * A zero-length array holds nothing that can change, so one instance can be handed to every
     * caller.
     */
    public static IndexedEntry[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new IndexedEntry[0];
                }
            }
        }

        return emptyArrayCache;
    }

    public IndexedEntry clear() {
        this.firstValue = 0L;
        this.secondValue = 0L;
        this.name = "";
        this.thirdValue = 0L;
        this.cachedSize = -1;
        return this;
    }

    public IndexedEntry readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 32 are varint fields 1, 2 and 4, and tag 26 is the
                // length-delimited string at field 3.
                case 8:
                    this.firstValue = input.readInt64();
                    break;
                case 16:
                    this.secondValue = input.readInt64();
                    break;
                case 26:
                    this.name = input.readString();
                    break;
                case 32:
                    this.thirdValue = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        // An int64 costs a tag byte plus a varint, so 300 takes 1 + 2 = 3 bytes, while any
        // negative value takes 1 + 10 = 11.
        if (this.firstValue != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(1, this.firstValue);
        }

        if (this.secondValue != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(2, this.secondValue);
        }

        // name must not be null here or equals throws; clear sets it to the empty string.
        if (!this.name.equals("")) {
            cs += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }

        if (this.thirdValue != 0L) {
            cs += CodedOutputByteBufferNano.computeInt64Size(4, this.thirdValue);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.firstValue != 0L) {
            output.writeInt64(1, this.firstValue);
        }

        if (this.secondValue != 0L) {
            output.writeInt64(2, this.secondValue);
        }

        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }

        if (this.thirdValue != 0L) {
            output.writeInt64(4, this.thirdValue);
        }

        super.writeTo(output);
    }
}
