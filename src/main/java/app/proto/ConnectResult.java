/*
 * Wraps one optional nested message as field 1 and reads and writes it in the nano wire format.
 * The constructor runs clear, which resets the field to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ConnectResult extends MessageNano {
	
	/* fields */
    public BaseResponse item;

    public ConnectResult() {
        clear();
    }

    public ConnectResult clear() {
        item = null;
        super.cachedSize = -1;
        return this;
    }

    public ConnectResult parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            switch (tag) {
                case 10: {
                    // An existing instance is reused, so a second occurrence of field 1 merges
                    // into it rather than replacing it.
                    if (item == null) {
                        item = new BaseResponse();
                    }
                    in.readMessage(item);
                    break;
                }
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    // continue jumps to the loop condition, which holds because the tag is nonzero
                    // here, so the next tag is read.
                    continue;
            }
        } while(tag != 0);
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        BaseResponse entry = item;
        // A null item adds nothing, so a cleared message has only the superclass size.
        if (entry != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, entry);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        BaseResponse entry = item;
        if (entry != null) {
            out.writeMessage(1, entry);
        }
        super.writeTo(out);
    }
}
