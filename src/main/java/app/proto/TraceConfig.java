/*
 * Holds sampling settings as a nano protobuf message whose mode defaults to 1 rather than 0. reset
 * sets that default, writeTo and computeSerializedSize skip mode when it equals 1, and mergeFrom
 * accepts only modes 1 to 4.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TraceConfig extends MessageNano {
    public long sampleIntervalMicros;
    public boolean enabled;
    public int mode;

    public TraceConfig() {
        reset();
    }

    public TraceConfig reset() {
        sampleIntervalMicros = 0L;
        enabled = false;
        // Because the default is 1, a message decoded without field 3 reports mode 1.
        mode = 1;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sampleIntervalMicros != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(1, sampleIntervalMicros);
        }
        if (enabled) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        // The omission test compares with 1, not 0; for example, mode 3 adds 2 bytes (tag 24 and
        // varint 3), while mode 1 adds nothing.
        if (mode != 1) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        return size;
    }

    @Override
    public TraceConfig mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sampleIntervalMicros = input.readUInt64();
                    break;
                case 16:
                    enabled = input.readBool();
                    break;
                case 24:
                    // A value outside 1 to 4, such as 0 or 5, is read and dropped, leaving mode as
                    // it was.
                    int value = input.readInt32();
                    if (value == 1 || value == 2 || value == 3 || value == 4) {
                        mode = value;
                    }
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (sampleIntervalMicros != 0L) {
            output.writeUInt64(1, sampleIntervalMicros);
        }
        if (enabled) {
            output.writeBool(2, enabled);
        }
        // Must mirror the mode check in computeSerializedSize.
        if (mode != 1) {
            output.writeInt32(3, mode);
        }
        super.writeTo(output);
    }
}
