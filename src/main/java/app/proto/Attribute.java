/*
 * Holds three optional text values in fields 1 to 3 as a nano protobuf message. mergeFields reads
 * tags until the input ends. computeSerializedSize and writeTo both skip any value equal to the
 * empty string, so an empty value and an absent one look the same on the wire and both read back
 * as empty. clear resets every value to empty and invalidates the cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Attribute extends MessageNano {
    /**
     * Zero-length array built once by emptyArray under the library's lazy-init lock; volatile lets
     * the unlocked null test see a fully published array.
     */
    private static volatile Attribute[] emptyCache;
    public String first;
    public String second;
    public String third;

    public Attribute() { clear(); }

    public static Attribute[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new Attribute[0];
            }
        }
        return emptyCache;
    }

    public Attribute clear() {
        first = "";
        second = "";
        third = "";
        cachedSize = -1;
        return this;
    }

    public Attribute mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type (field
            // times 8 plus 2); a repeated tag overwrites the earlier value.
            if (t == 10) { first = input.readString(); continue; }
            if (t == 18) { second = input.readString(); continue; }
            if (t == 26) { third = input.readString(); continue; }
            // Any other tag is skipped and not kept, so it is lost when the message is written
            // again; a false result, as for an end-group tag, stops parsing early.
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        if (!first.equals("")) s += CodedOutputByteBufferNano.computeStringSize(1, first);
        if (!second.equals("")) s += CodedOutputByteBufferNano.computeStringSize(2, second);
        if (!third.equals("")) s += CodedOutputByteBufferNano.computeStringSize(3, third);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (!first.equals("")) out.writeString(1, first);
        if (!second.equals("")) out.writeString(2, second);
        if (!third.equals("")) out.writeString(3, third);
        super.writeTo(out);
    }
}
