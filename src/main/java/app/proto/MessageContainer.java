/*
 * Serializes and parses an optional ChildPayload through the nano runtime. The item is created
 * lazily on read, written only when non-null, and counted in computeSerializedSize under that same
 * condition.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wraps one optional nested item in field 1, with the same wire shape as GiveUpAllaDorResp.
 */
public final class MessageContainer extends MessageNano {
    public ChildPayload item;

    public MessageContainer() {
        this.clear();
    }

    public MessageContainer clear() {
        // Setting item to null drops the nested message instead of clearing it in place. The -1
        // size that follows forces a recount.
        this.item = null;
        this.cachedSize = -1;
        return this;
    }

    public MessageContainer mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            // Only tag 10 (field 1, length-delimited) is read. Other fields are skipped, and this
            // class has no place to keep them, so re-serializing leaves them out.
            if(tag != 10) {
                if(!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
                continue;
            }

            // An existing item is reused, so repeated field 1 data merges into it.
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

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        return size;
    }
}
