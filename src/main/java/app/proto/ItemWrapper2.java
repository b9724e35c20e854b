/*
 * Wraps one nested ItemInfo as field 1, encoded as a length-delimited protobuf submessage through
 * the nano runtime. readFrom, which mergeFrom delegates to, builds the nested object the first
 * time its tag appears and hands it the bytes. writeTo and computeSerializedSize each skip it when
 * it is null, so the computed size covers exactly what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemWrapper2 extends MessageNano {
    public ItemInfo item;

    public ItemWrapper2() { clear(); }

    public ItemWrapper2 clear() {
        this.item = null;
        this.cachedSize = -1;
        return this;
    }

    public ItemWrapper2 readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Creating the object only when null means a second field-1 entry in the same
                    // input merges into the first instead of replacing it.
                    if (this.item == null) {
                        this.item = new ItemInfo();
                    }
                    in.readMessage(this.item);
                    break;
                }
                default: {
                    // Unknown tags are skipped; a false result stops the read and keeps what was
                    // parsed.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.item != null) {
            out.writeMessage(1, this.item);
        }
        super.writeTo(out);
    }
}
