/*
 * Stores three signed 64-bit numbers as fields 1 to 3 of a protobuf-nano message and converts them
 * to and from wire bytes. All three use ZigZag encoding, so a negative value costs about as much
 * as a positive one of similar size. Any field left at 0 is neither counted by
 * computeSerializedSize nor written by writeTo, and it reads back as 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChannelIds extends
        MessageNano {
    public long start;
    public long end;
    public long interval;

    public ChannelIds() {
        clear();
    }

    public ChannelIds clear() {
        start = 0L;
        end = 0L;
        interval = 0L;
        cachedSize = -1;
        return this;
    }

    public ChannelIds mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type; a tag of 0
            // signals end of input and returns the message.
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
                    // A later occurrence of the same tag overwrites the earlier value rather than
                    // adding to it.
                    start = input.readSInt64();
                    break;
                }
                case 16: {
                    end = input.readSInt64();
                    break;
                }
                case 24: {
                    interval = input.readSInt64();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (start != 0L) {
            // For example, start = -5 ZigZag-encodes to 9, so the field takes one tag byte and one
            // value byte, 2 in total.
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(1, start);
        }
        if (end != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(2, end);
        }
        if (interval != 0L) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(3, interval);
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
        if (start != 0L) {
            output.writeSInt64(1, start);
        }
        if (end != 0L) {
            output.writeSInt64(2, end);
        }
        if (interval != 0L) {
            output.writeSInt64(3, interval);
        }
        super.writeTo(output);
    }
}
