/*
 * Pairs an optional nested ChildPayload in field 1 with a signed int32 count in field 2 for nano
 * protocol buffer encoding. mergeFrom fills both from tags 10 and 16 and skips other tags. writeTo
 * and computeSerializedSize skip a null item and a zero count under matching conditions, so the
 * size and the bytes written agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageWithInt extends MessageNano {
    public ChildPayload item;
    public int count;

    public MessageWithInt() {
        this.clear();
    }

    public MessageWithInt clear() {
        this.item = null;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    public MessageWithInt mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            if(tag != 10) {
                if(tag != 16) {
                    if(!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    continue;
                }

                // A negative count is read as a signed int32 and written back as a sign-extended
                // 10-byte varint.
                this.count = in.readInt32();
                continue;
            }

            // A later field 1 merges into the item already held instead of replacing it.
            if(this.item == null) {
                this.item = new ChildPayload();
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
            out.writeInt32(2, this.count);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        if(this.count != 0) {
            // A count of 5 adds 2 bytes here; a count of -1 adds 11.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }

        return size;
    }
}
