/*
 * Holds a repeated list of TimedEntry messages, a text label and an unsigned total, and converts
 * them to and from the protocol buffer wire format. writeTo and computeSerializedSize test the
 * same fields under the same conditions, so the size computed beforehand matches the bytes
 * written. mergeFrom reads tags until the input ends and appends entries to the array already
 * held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Batch8 extends MessageNano {
    public TimedEntry[] entries;
    public String label;
    public int total;

    public Batch8() {
        reset();
    }

    public Batch8 reset() {
        // Starts from the shared zero-length array rather than null, so the writers find no
        // entries and mergeFrom appends from length 0.
        entries = TimedEntry.emptyArray();
        label = "";
        total = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimedEntry value = entries[i];
                // Null slots are skipped here and in computeSerializedSize alike, so both agree on
                // the byte count.
                if (value != null) {
                    output.writeMessage(1, value);
                }
            }
        }
        // Default values (empty label, zero total) are not written at all, and a reader gets them
        // back from its own reset.
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (total != 0) {
            output.writeUInt32(3, total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                TimedEntry value = entries[i];
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                }
            }
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, total);
        }
        return size;
    }

    @Override
    public Batch8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed message.
                case 10: {
                    // Append all consecutive repeated entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    TimedEntry[] arr = this.entries;
                    int currentLength = (arr == null) ? 0 : arr.length;
                    // Example: with 2 entries already held and 3 consecutive field-1 records
                    // ahead, newLen is 5; slots 0 and 1 are copied and slots 2 to 4 are read.
                    int newLen = currentLength + arrayLength;
                    TimedEntry[] newArr = new TimedEntry[newLen];
                    if (currentLength != 0) {
                        System.arraycopy(arr, 0, newArr, 0, currentLength);
                    }
                    // Stops one short of the last slot because each pass also consumes the
                    // following tag; the final message is read without a readTag, so the outer
                    // loop's readTag sees the next field's tag.
                    while (currentLength < newLen - 1) {
                        newArr[currentLength] = new TimedEntry();
                        input.readMessage(newArr[currentLength]);
                        input.readTag();
                        currentLength++;
                    }
                    newArr[currentLength] = new TimedEntry();
                    input.readMessage(newArr[currentLength]);
                    this.entries = newArr;
                    break;
                }
                case 18: {
                    String value = input.readString();
                    this.label = value;
                    break;
                }
                case 24: {
                    int value = input.readUInt32();
                    this.total = value;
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
