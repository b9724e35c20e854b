/*
 * Carries an optional IndexMessage2 in field 1 and any number of Group4 messages in field 2,
 * encoded with the protobuf nano runtime. Parsing reads tags until end of input and grows the
 * entries array once per run of field-2 tags. The size and write methods each skip null or empty
 * values, so they agree on the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Collection3 extends MessageNano {
    public IndexMessage2 meta;
    public Group4[] entries;

    public Collection3() {
        clear();
    }

    public Collection3 clear() {
        meta = null;
        // entries starts as an empty array rather than null, though the serializers still check
        // for null because the field is public.
        entries = Group4.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Collection3 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    if (meta == null) {
                        meta = new IndexMessage2();
                    }
                    input.readMessage(meta);
                    break;
                case 18:
                    // The library counts the consecutive field-2 tags ahead, including the one
                    // just read, then rewinds, so the array is grown once per run rather than once
                    // per element.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int base = entries == null ? 0 : entries.length;
                    Group4[] arr = new Group4[base + len];
                    if (base != 0) {
                        System.arraycopy(entries, 0, arr, 0, base);
                    }
                    // Each Group4 but the final one is followed by readTag to step over the next
                    // field-2 tag. The final one's trailing tag is read by the outer loop, so a
                    // len of 1 skips this loop entirely.
                    for (int i = base; i < arr.length - 1; i++) {
                        arr[i] = new Group4();
                        input.readMessage(arr[i]);
                        input.readTag();
                    }
                    arr[arr.length - 1] = new Group4();
                    input.readMessage(arr[arr.length - 1]);
                    entries = arr;
                    break;
                default:
                    // Unrecognised fields are skipped and dropped; a false result, as for an
                    // end-group tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Group4 el = entries[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, el);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Group4 el = entries[i];
                if (el != null) {
                    output.writeMessage(2, el);
                }
            }
        }
        super.writeTo(output);
    }
}
