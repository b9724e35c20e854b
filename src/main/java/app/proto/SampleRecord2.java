/*
 * Nano protobuf record with a signed 64-bit sequence, an unsigned 32-bit size and a text label in
 * fields 1 to 3. Parsing, sizing and writing share the rule that default values (zero or an empty
 * string) are skipped. Such values encode to nothing and come back as defaults after clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SampleRecord2 extends MessageNano {
    /**
     * Zero-length array created once by emptyArray through double-checked locking on the library's
     * shared lock.
     */
    private static volatile SampleRecord2[] emptyCache;
    public long seq;
    public int size;
    public String label;

    public SampleRecord2() { clear(); }

    public static SampleRecord2[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new SampleRecord2[0];
            }
        }
        return emptyCache;
    }

    public SampleRecord2 clear() {
        seq = 0;
        size = 0;
        label = "";
        cachedSize = -1;
        return this;
    }

    public SampleRecord2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // Tags 8 and 16 are fields 1 and 2 as varints, and tag 26 is field 3,
            // length-delimited; a repeated tag keeps the last value.
            if (t == 8) { seq = input.readInt64(); continue; }
            // readUInt32 stores into a Java int, so sizes above 2147483647 appear negative; they
            // are still encoded as unsigned, which keeps the round trip exact.
            if (t == 16) { size = input.readUInt32(); continue; }
            if (t == 26) { label = input.readString(); continue; }
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        if (seq != 0) s += CodedOutputByteBufferNano.computeInt64Size(1, seq);
        if (size != 0) s += CodedOutputByteBufferNano.computeUInt32Size(2, size);
        if (!label.equals("")) s += CodedOutputByteBufferNano.computeStringSize(3, label);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (seq != 0) out.writeInt64(1, seq);
        if (size != 0) out.writeUInt32(2, size);
        if (!label.equals("")) out.writeString(3, label);
        super.writeTo(out);
    }
}
