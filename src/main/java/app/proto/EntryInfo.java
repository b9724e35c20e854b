/*
 * Nano protobuf record with a signed 64-bit timestamp and three strings in fields 1 to 4. Reading,
 * sizing and writing use the same field order and the same default checks. A zero timestamp or an
 * empty string is neither counted nor written, and it reads back as the default that clear sets.
 * emptyArray hands out one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EntryInfo extends MessageNano {
    /**
     * Created lazily by emptyArray with double-checked locking; volatile makes the array safely
     * visible to other threads.
     */
    private static volatile EntryInfo[] emptyCache;
    public long timestamp;
    public String name;
    public String kind;
    public String detail;

    public EntryInfo() { clear(); }

    public static EntryInfo[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) emptyCache = new EntryInfo[0];
            }
        }
        return emptyCache;
    }

    public EntryInfo clear() {
        timestamp = 0;
        name = "";
        kind = "";
        detail = "";
        cachedSize = -1;
        return this;
    }

    public EntryInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // Tag 8 is field 1 as a varint. readInt64 keeps the sign, so negative timestamps
            // round-trip, though each takes ten bytes on the wire.
            if (t == 8) { timestamp = input.readInt64(); continue; }
            // Tags 18, 26 and 34 are fields 2, 3 and 4, each length-delimited.
            if (t == 18) { name = input.readString(); continue; }
            if (t == 26) { kind = input.readString(); continue; }
            if (t == 34) { detail = input.readString(); continue; }
            // Other tags are skipped and not kept, so they are dropped if the record is written
            // again.
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        if (timestamp != 0) s += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        if (!name.equals("")) s += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (!kind.equals("")) s += CodedOutputByteBufferNano.computeStringSize(3, kind);
        if (!detail.equals("")) s += CodedOutputByteBufferNano.computeStringSize(4, detail);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (timestamp != 0) out.writeInt64(1, timestamp);
        if (!name.equals("")) out.writeString(2, name);
        if (!kind.equals("")) out.writeString(3, kind);
        if (!detail.equals("")) out.writeString(4, detail);
        super.writeTo(out);
    }
}
