/*
 * Pairs an optional nested Snapshot in field 1 with an unsigned 32-bit count in field 2 for nano
 * protocol buffer encoding. Parsing builds or merges the Snapshot. Output skips a null item and a
 * zero count, and the size method mirrors those tests so the computed size matches what writeTo
 * emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageWithCount extends MessageNano {
    public Snapshot item;
    public int count;

    public MessageWithCount() {
        this.clear();
    }

    public MessageWithCount clear() {
        this.item = null;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    public MessageWithCount mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            if(tag != 10) {
                if(tag != 16) {
                    if(!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    continue;
                }

                // count keeps the raw unsigned 32 bits, so wire values above 2147483647 read as
                // negative Java ints.
                this.count = in.readUInt32();
                continue;
            }

            // A Snapshot from an earlier field 1 is merged into, not replaced.
            if(this.item == null) {
                this.item = new Snapshot();
            }

            in.readMessage(this.item);
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if(this.item != null) {
            out.writeMessage(1, this.item);
        }

        if(this.count != 0) {
            out.writeUInt32(2, this.count);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.item != null) {
            // A 5-byte Snapshot adds 1 tag byte, 1 length byte and 5, for 7 in all.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        if(this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }

        return size;
    }
}
