/*
 * Wraps one optional nested ChildPayload in field 1 for protocol buffer nano encoding. A null item
 * means the field is absent: nothing is written for it and no size is counted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GiveUpAllaDorResp extends MessageNano {
    public ChildPayload item;

    public GiveUpAllaDorResp() {
        this.clear();
    }

    public GiveUpAllaDorResp clear() {
        this.item = null;
        this.cachedSize = -1;
        return this;
    }

    public GiveUpAllaDorResp mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            // Tag 10 is field 1 with length-delimited wire type; any other tag is skipped.
            if(tag != 10) {
                if(!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
                continue;
            }

            // An existing item is reused, so a second occurrence of field 1 merges into the first
            // instead of replacing it.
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
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        return size;
    }
}
