/*
 * Holds an int32 count, two strings and two int64 times as protobuf fields 1 to 5. writeTo and
 * computeSerializedSize check the fields in the same order and under the same tests, skipping
 * those at their defaults, so a cleared instance encodes to nothing; mergeFrom reads them in any
 * order, overwriting earlier values, and skips unknown fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemMessage4 extends MessageNano {
    public int count;
    public String title;
    public String summary;
    public long startTime;
    public long endTime;

    public ItemMessage4() {
        clear();
    }

    /**
     * Resets every field to the value that writeTo treats as absent, which also makes clear and a
     * fresh constructor equivalent.
     */
    public ItemMessage4 clear() {
        count = 0;
        title = "";
        summary = "";
        startTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative count is sign-extended to 64 bits on the wire and takes ten varint bytes.
        if (count != 0) {
            output.writeInt32(1, count);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (!summary.equals("")) {
            output.writeString(3, summary);
        }
        if (startTime != 0L) {
            output.writeInt64(4, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(5, endTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, count);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (!summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, summary);
        }
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
        }
        return size;
    }

    @Override
    public ItemMessage4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag values are field number times 8 plus wire type: 8, 32 and 40 are varints for
                // fields 1, 4 and 5, while 18 and 26 are the length-delimited strings of fields 2
                // and 3.
                case 8:
                    count = input.readInt32();
                    break;
                case 18:
                    title = input.readString();
                    break;
                case 26:
                    summary = input.readString();
                    break;
                case 32:
                    startTime = input.readInt64();
                    break;
                case 40:
                    endTime = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
