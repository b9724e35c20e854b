/*
 * Single unsigned 32-bit count in field 1, as a nano protobuf message. Zero is the default and is
 * neither counted nor written, so a zero count encodes to no bytes and reads back as zero after
 * clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Message78 extends MessageNano {
    public int count;

    public Message78() { clear(); }

    public Message78 clear() {
        count = 0;
        cachedSize = -1;
        return this;
    }

    public Message78 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            // Tag 8 is field 1 as a varint. readUInt32 fills a Java int, so counts above
            // 2147483647 show as negative. A count of 300 takes two varint bytes plus the tag, 3
            // bytes in all.
            if (t == 8) { count = input.readUInt32(); continue; }
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    protected int computeSerializedSize() {
        int s = super.computeSerializedSize();
        if (count != 0) s += CodedOutputByteBufferNano.computeUInt32Size(1, count);
        return s;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (count != 0) out.writeUInt32(1, count);
        super.writeTo(out);
    }
}
