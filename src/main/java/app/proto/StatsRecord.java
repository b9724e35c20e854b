/*
 * Holds two strings and three 64-bit counts under fields 1 to 5, and converts them to and from
 * protocol buffer wire format. parseFields fills the fields as their tags arrive.
 * computeSerializedSize and writeTo skip every empty string and zero count, and must test the same
 * conditions so the size matches the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StatsRecord extends MessageNano {
    public String title;
    public String author;
    public long views;
    public long likes;
    public long shares;

    public StatsRecord() {
        this.clear();
    }

    /**
     * Strings reset to "" instead of null because the size and write methods call equals on them.
     */
    public StatsRecord clear() {
        this.title = "";
        this.author = "";
        this.views = 0L;
        this.likes = 0L;
        this.shares = 0L;
        this.cachedSize = -1;
        return this;
    }

    public StatsRecord parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 here is a string, so its tag is 1*8+2 = 10, not the 8 a varint field 1
                // would use. The counts at fields 3 to 5 use tags 24, 32 and 40.
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    this.author = input.readString();
                    break;
                case 24:
                    this.views = input.readInt64();
                    break;
                case 32:
                    this.likes = input.readInt64();
                    break;
                case 40:
                    this.shares = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Example: views = 1000 takes a tag byte plus a two-byte varint, 3 bytes. A negative count is
     * written as 10 value bytes, 11 in all.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }

        if (!this.author.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.author);
        }

        if (this.views != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.views);
        }

        if (this.likes != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.likes);
        }

        if (this.shares != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.shares);
        }

        return size;
    }

    /**
     * Parsing into a used instance keeps any fields the input lacks; clear resets them first.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.parseFields(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }

        if (!this.author.equals("")) {
            output.writeString(2, this.author);
        }

        if (this.views != 0L) {
            output.writeInt64(3, this.views);
        }

        if (this.likes != 0L) {
            output.writeInt64(4, this.likes);
        }

        if (this.shares != 0L) {
            output.writeInt64(5, this.shares);
        }

        super.writeTo(output);
    }
}
