/*
 * Encodes two signed ints as fields 1 and 2 of a protobuf-nano message and parses them back. Both
 * use ZigZag encoding, and each is omitted when 0, so a cleared instance serialises to no bytes
 * beyond whatever MessageNano adds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TurnOffAudioReq extends
        MessageNano {
    public int x;
    public int y;

    public TurnOffAudioReq() {
        clear();
    }

    public TurnOffAudioReq clear() {
        x = 0;
        y = 0;
        cachedSize = -1;
        return this;
    }

    public TurnOffAudioReq mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varints; other tags are skipped and 0
            // ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated tag overwrites the earlier value, so only the last field 1 in the
                    // input survives.
                    x = input.readSInt32();
                    break;
                }
                case 16: {
                    y = input.readSInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (x != 0) {
            // With x = -1, ZigZag gives wire value 1, so the field costs 2 bytes: one for tag 8
            // and one for the value.
            size += CodedOutputByteBufferNano.computeSInt32Size(1, x);
        }
        if (y != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2, y);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (x != 0) {
            output.writeSInt32(1, x);
        }
        if (y != 0) {
            output.writeSInt32(2, y);
        }
        super.writeTo(output);
    }
}
