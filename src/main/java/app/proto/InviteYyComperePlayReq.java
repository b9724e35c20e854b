/*
 * Carries an int64 value and an unsigned 32-bit weight for nano protocol buffer encoding, and
 * leaves each out when it is zero. mergeFrom reads tag 8 as field 1 and tag 16 as field 2, and
 * skips any other tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteYyComperePlayReq extends MessageNano {
    public long value;
    public int weight;

    public InviteYyComperePlayReq() {
        this.clear();
    }

    public InviteYyComperePlayReq clear() {
        this.value = 0L;
        this.weight = 0;
        this.cachedSize = -1;
        return this;
    }

    public InviteYyComperePlayReq mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            if(tag != 8) {
                if(tag != 16) {
                    if(!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    continue;
                }

                // readUInt32 stores the raw 32 bits in a Java int, so a wire value above
                // 2147483647 shows up as negative here. writeUInt32 writes those bits back as they
                // are.
                this.weight = in.readUInt32();
                continue;
            }

            // Field 1 is read as signed int64, and a repeat overwrites the earlier value.
            this.value = in.readInt64();
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if(this.value != 0L) {
            out.writeInt64(1, this.value);
        }

        if(this.weight != 0) {
            out.writeUInt32(2, this.weight);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
        }

        if(this.weight != 0) {
            // computeUInt32Size treats weight as unsigned. A weight of 300 counts 1 tag byte and 2
            // varint bytes, 3 in all.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.weight);
        }

        return size;
    }
}
