/*
 * Holds a nested ChildPayload, three int64 values and two strings, and converts them to and from
 * wire format via the nano runtime. mergeFrom sends each tag to its field, and writeTo emits
 * fields 1 to 6 in order. computeSerializedSize sums the same fields under the same skip
 * conditions. An empty string, a zero number and a null item are all treated as absent, so a round
 * trip cannot tell an explicit default from a missing field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteYYComperePlayResp extends MessageNano {
    public ChildPayload item;
    public long size;
    public String title;
    public String url;
    public long offset;
    public long limit;

    public InviteYYComperePlayResp() {
        this.clear();
    }

    public InviteYYComperePlayResp clear() {
        this.item = null;
        this.size = 0L;
        this.title = "";
        this.url = "";
        this.offset = 0L;
        this.limit = 0L;
        this.cachedSize = -1;
        return this;
    }

    public InviteYYComperePlayResp mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            // Tags 10, 26 and 34 are fields 1, 3 and 4 with length-delimited type; tags 16, 40 and
            // 48 are fields 2, 5 and 6 as varints.
            if(tag != 10) {
                if(tag != 16) {
                    if(tag != 26) {
                        if(tag != 34) {
                            if(tag != 40) {
                                if(tag != 48) {
                                    if(!WireFormatNano.parseUnknownField(in, tag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                this.limit = in.readInt64();
                                continue;
                            }
                            this.offset = in.readInt64();
                            continue;
                        }
                        // readString decodes the length-prefixed bytes as UTF-8, and a later field
                        // 4 replaces an earlier one.
                        this.url = in.readString();
                        continue;
                    }
                    this.title = in.readString();
                    continue;
                }
                this.size = in.readInt64();
                continue;
            }

            // The item is created on the first field 1, and later occurrences merge into it.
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

        if(this.size != 0L) {
            out.writeInt64(2, this.size);
        }

        // title and url must not be null here, because equals is called on them; clear sets both
        // to empty strings.
        if(!this.title.equals("")) {
            out.writeString(3, this.title);
        }

        if(!this.url.equals("")) {
            out.writeString(4, this.url);
        }

        if(this.offset != 0L) {
            out.writeInt64(5, this.offset);
        }

        if(this.limit != 0L) {
            out.writeInt64(6, this.limit);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        // This local size shadows the field of the same name, which is reached only as this.size
        // below.
        int size = super.computeSerializedSize();
        if(this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        if(this.size != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }

        if(!this.title.equals("")) {
            // A title of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }

        if(!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
        }

        if(this.offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.offset);
        }

        if(this.limit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.limit);
        }

        return size;
    }
}
