/*
 * Holds a nested header as field 1 and a repeated list of nested messages as field 2, and converts
 * both to and from the nano wire format. Parsing merges into the current state: an existing header
 * is reused and new entries are appended after existing ones. writeTo emits the header, then each
 * non-null entry. computeSerializedSize follows the same order and the same null checks.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MessageListHolder2 extends MessageNano {
	
	/* fields */
    public BaseResponse header;
    public Span2[] items;

    public MessageListHolder2() {
        clear();
    }

    public MessageListHolder2 clear() {
        header = null;
        items = Span2.emptyArray();
        super.cachedSize = -1;
        return this;
    }

    public MessageListHolder2 parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            tag = in.readTag();
            switch (tag) {
                case 10: {
                    if (header == null) {
                        header = new BaseResponse();
                    }
                    in.readMessage(header);
                    break;
                }
                case 18: {
                    // Counts the run of consecutive tag-18 entries, starting with the one just
                    // read, so itemsLen is at least 1 and last is always a new slot.
                    int itemsLen = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                    Span2[] existing = items;
                    int base = (existing == null) ? 0 : existing.length;
                    Span2[] updated = new Span2[base + itemsLen];
                    if (base != 0) {
                        System.arraycopy(existing, 0, updated, 0, base);
                    }
                    // Each entry except the last consumes the following tag, another 18, and the
                    // last leaves the next tag for the outer loop. Example: 1 existing entry and a
                    // run of 2 give 3 slots; slot 1 is filled here and slot 2 below.
                    for (int i = base; i < updated.length - 1; i++) {
                        updated[i] = new Span2();
                        in.readMessage(updated[i]);
                        in.readTag();
                    }
                    int last = updated.length - 1;
                    updated[last] = new Span2();
                    in.readMessage(updated[last]);
                    items = updated;
                    break;
                }
                case 0:
                    return this;
                default:
                    // A false return from the skip ends parsing early and keeps what was read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(in, tag)) return this;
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
        BaseResponse r = header;
        if (r != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, r);
        }
        Span2[] nested = items;
        if (nested != null && nested.length > 0) {
            int i = 0;
            while (i < items.length) {
                Span2 entry = items[i];
                // Null slots are skipped here and in writeTo alike, so the size matches the bytes
                // written.
                if (entry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        BaseResponse r = header;
        if (r != null) {
            out.writeMessage(1, r);
        }
        Span2[] nested = items;
        if (nested != null && nested.length > 0) {
            int i = 0;
            while (i < items.length) {
                Span2 entry = items[i];
                if (entry != null) {
                    out.writeMessage(2, entry);
                }
                i++;
            }
        }
        super.writeTo(out);
    }
}
