/*
 * Holds one record made of four optional nested messages and one unsigned counter, and converts it
 * to and from the protobuf wire format through the nano runtime. parseFrom reads tags until the
 * input ends and fills the matching fields. computeSerializedSize and writeTo handle the same
 * non-default fields in field-number order, and clear resets everything. Calling parseFrom on a
 * used instance merges into it rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CompositeRecord extends MessageNano {
    public CommonHeader header;
    public MetaDetail detail;
    public int count;
    public ExtraInfo extra;
    public EntryDetail entry;

    public CompositeRecord() {
        clear();
    }

    public CompositeRecord clear() {
        header = null;
        detail = null;
        count = 0;
        extra = null;
        entry = null;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
        // request recomputes it after the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Fields are not cleared first. A repeated nested tag merges into the existing object, and a
     * repeated count overwrites the earlier value, so the last one wins.
     */
    public CompositeRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            MessageNano nestedMessage;

            switch (tag) {
                // readTag yields 0 when the input is exhausted, which ends the message.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Tags
                // 18, 34 and 42 follow the same rule for fields 2, 4 and 5.
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    nestedMessage = header;
                    input.readMessage(nestedMessage);
                    break;
                }
                case 18: {
                    if (detail == null) {
                        detail = new MetaDetail();
                    }
                    nestedMessage = detail;
                    input.readMessage(nestedMessage);
                    break;
                }
                // Tag 24 is field 3 as a varint: (3 << 3) | 0 = 24.
                case 24: {
                    count = input.readUInt32();
                    break;
                }
                case 34: {
                    if (extra == null) {
                        extra = new ExtraInfo();
                    }
                    nestedMessage = extra;
                    input.readMessage(nestedMessage);
                    break;
                }
                case 42: {
                    if (entry == null) {
                        entry = new EntryDetail();
                    }
                    nestedMessage = entry;
                    input.readMessage(nestedMessage);
                    break;
                }
                default:
                    // Unrecognised tags are skipped, and parsing stops here only when
                    // parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();

        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }

        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        }

        // A count of 0 is omitted, so after a round trip an absent count and an explicit 0 look
        // the same. writeTo applies the same test, which it must, or the reported size would not
        // match the bytes written.
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
        }

        if (extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, extra);
        }

        if (entry != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, entry);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }

        if (detail != null) {
            output.writeMessage(2, detail);
        }

        if (count != 0) {
            output.writeUInt32(3, count);
        }

        if (extra != null) {
            output.writeMessage(4, extra);
        }

        if (entry != null) {
            output.writeMessage(5, entry);
        }
        super.writeTo(output);
    }
}
