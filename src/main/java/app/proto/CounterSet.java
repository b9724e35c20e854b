/*
 * Holds a header message and five unsigned counters, and reads and writes them in the protobuf
 * wire format via the nano runtime. parseFrom fills fields from tags until the input ends.
 * computeSerializedSize and writeTo skip the same zero-valued fields, so the size matches the
 * bytes emitted, and clear restores all defaults. Parsing into a used instance merges: the header
 * is reused and counters are overwritten.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CounterSet extends MessageNano {
    public CommonHeader header;
    public int sentCount;
    public int ackCount;
    public int errorCount;
    public int retryCount;
    public int dropCount;

    public CounterSet() {
        clear();
    }

    public CounterSet clear() {
        header = null;
        sentCount = 0;
        ackCount = 0;
        errorCount = 0;
        retryCount = 0;
        dropCount = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Counter tags are the field number times 8 plus wire type 0. sentCount is field 2, so 2 × 8 =
     * 16, and dropCount is field 6, giving 48.
     */
    public CounterSet parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // An existing header is reused, so a second occurrence of tag 10 merges into it
                // instead of replacing it.
                case 10: {
                    if (header == null) {
                        header = new CommonHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16: {
                    sentCount = input.readUInt32();
                    break;
                }
                case 24: {
                    ackCount = input.readUInt32();
                    break;
                }
                case 32: {
                    errorCount = input.readUInt32();
                    break;
                }
                case 40: {
                    retryCount = input.readUInt32();
                    break;
                }
                case 48: {
                    dropCount = input.readUInt32();
                    break;
                }
                default: {
                    // Unknown tags are skipped and the loop continues; it returns early only when
                    // parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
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

        // Each counter equal to 0 is left out, so a reader sees 0 for both an explicit zero and a
        // missing field.
        if (sentCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, sentCount);
        }

        if (ackCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, ackCount);
        }

        if (errorCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, errorCount);
        }

        if (retryCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, retryCount);
        }

        if (dropCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, dropCount);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, matching the order their sizes are
        // summed in computeSerializedSize.
        if (header != null) {
            output.writeMessage(1, header);
        }

        if (sentCount != 0) {
            output.writeUInt32(2, sentCount);
        }

        if (ackCount != 0) {
            output.writeUInt32(3, ackCount);
        }

        if (errorCount != 0) {
            output.writeUInt32(4, errorCount);
        }

        if (retryCount != 0) {
            output.writeUInt32(5, retryCount);
        }

        if (dropCount != 0) {
            output.writeUInt32(6, dropCount);
        }
        super.writeTo(output);
    }
}
