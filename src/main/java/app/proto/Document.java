/*
 * Holds a document message: an optional Detail header (field 1), repeated Sample4 items (field 2),
 * a name string (field 3) and an int64 timestamp (field 4). Fields holding their defaults (null
 * header, empty items, empty name, zero timestamp) are left out of the output, and
 * computeSerializedSize applies the same tests so its total matches writeTo. mergeFrom reads tags
 * until end of input; scalars are overwritten by the last occurrence, header is merged in place
 * and items are appended.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Document extends MessageNano {
    public Detail header;
    public Sample4[] items;
    public String name;
    public long timestamp;

    public Document() {
        clear();
    }

    public Document clear() {
        this.header = null;
        this.items = Sample4.emptyArray();
        // name starts as an empty string rather than null because writeTo and
        // computeSerializedSize call equals on it without a null check, so it has to stay
        // non-null.
        this.name = "";
        this.timestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i0 = 0; i0 < this.items.length; i0++) {
                Sample4 element = this.items[i0];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // An empty name is treated as unset and omitted; a reader then falls back to the empty
        // default from clear().
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.timestamp != 0L) {
            // writeInt64 encodes as a plain varint, so a negative timestamp takes ten bytes while
            // small positive ones take one or a few.
            output.writeInt64(4, this.timestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i0 = 0; i0 < this.items.length; i0++) {
                Sample4 element = this.items[i0];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
        }
        return size;
    }

    @Override
    public Document mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    if (this.header == null) {
                        this.header = new Detail();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 18: {
                    // Tag 18 is field 2 length-delimited; the helper counts how many such entries
                    // sit back to back so items grows by that many at once, after the existing
                    // ones.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentCount = this.items == null ? 0 : this.items.length;
                    Sample4[] merged = new Sample4[currentCount + repeatedLength];
                    if (currentCount != 0) {
                        System.arraycopy(this.items, 0, merged, 0, currentCount);
                    }
                    int mergeIndex = currentCount;
                    while (true) {
                        if (mergeIndex < merged.length - 1) {
                            merged[mergeIndex] = new Sample4();
                            input.readMessage(merged[mergeIndex]);
                            // Skips the tag of the next item in the run; the last item is read
                            // without this so the outer loop sees the following tag.
                            input.readTag();
                            mergeIndex++;
                        } else {
                            merged[mergeIndex] = new Sample4();
                            input.readMessage(merged[mergeIndex]);
                            this.items = merged;
                            break;
                        }
                    }
                    break;
                }
                // Tag 26 is field 3 as length-delimited ((3 << 3) | 2); a later occurrence
                // replaces the earlier name.
                case 26: {
                    this.name = input.readString();
                    break;
                }
                // Tag 32 is field 4 as a varint ((4 << 3) | 0).
                case 32: {
                    this.timestamp = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
