/*
 * Top-level nano protobuf message that gathers counters, timestamps and several nested sections,
 * including a TraceConfig and a DeviceInfo4, and turns them into bytes or back. parseFrom feeds a
 * byte array through mergeFrom on a fresh instance. writeTo and computeSerializedSize must agree
 * field by field, because enclosing writes and the library's size cache rely on the counted
 * length. Nested fields stay null until decoded or assigned, and they are omitted exactly when
 * null.
 */
package app.proto;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class RequestPacket extends MessageNano {
    /**
     * sampleCount and errorCount are always written, even when they are 0.
     */
    public int sampleCount;
    public int errorCount;
    public long timestampMicros;
    /**
     * Nested sections; each is written only when non-null and is created lazily by mergeFrom.
     */
    public Event metadata;
    public TraceConfig traceConfig;
    public DeviceInfo4 deviceInfo;
    public long durationMicros;
    public TotalAndItemList eventBatch;
    public HeaderAndItemList memoryInfo;
    public LongArrayMessage cpuInfo;
    public MessageListHolder deviceState;

    public RequestPacket() {
        reset();
    }

    public RequestPacket reset() {
        sampleCount = 0;
        errorCount = 0;
        timestampMicros = 0L;
        metadata = null;
        traceConfig = null;
        deviceInfo = null;
        durationMicros = 0L;
        eventBatch = null;
        memoryInfo = null;
        cpuInfo = null;
        deviceState = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The two counters are counted unconditionally, so an otherwise empty packet still costs 4
        // bytes: tags 8 and 16, each followed by a zero varint.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, sampleCount);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, errorCount);
        if (timestampMicros != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, timestampMicros);
        }
        if (metadata != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, metadata);
        }
        if (traceConfig != null) {
            // Field numbers above 15 need a two-byte tag; field 51 gives tag 410, which is 128 or
            // more, so it takes 2 bytes before the length prefix.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(51, traceConfig);
        }
        if (deviceInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(52, deviceInfo);
        }
        if (durationMicros != 0L) {
            // Example: durationMicros 5000 costs 2 tag bytes for field 100 (tag 800) plus 2 varint
            // bytes, 4 in all.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(100, durationMicros);
        }
        if (eventBatch != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(133, eventBatch);
        }
        if (memoryInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(134, memoryInfo);
        }
        if (cpuInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(143, cpuInfo);
        }
        if (deviceState != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(144, deviceState);
        }
        return size;
    }

    @Override
    public RequestPacket mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Case labels are the field number shifted left 3 bits plus the wire type: 410 is 51
            // times 8 plus 2, 800 is 100 times 8 plus 0, and 1154 is 144 times 8 plus 2.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sampleCount = input.readUInt32();
                    break;
                case 16:
                    errorCount = input.readUInt32();
                    break;
                case 24:
                    timestampMicros = input.readUInt64();
                    break;
                case 34:
                    // Lazy creation means a repeated field 4 merges into the existing instance
                    // instead of replacing it; each nested case below behaves the same way.
                    if (metadata == null) {
                        metadata = new Event();
                    }
                    input.readMessage(metadata);
                    break;
                case 410:
                    if (traceConfig == null) {
                        traceConfig = new TraceConfig();
                    }
                    input.readMessage(traceConfig);
                    break;
                case 418:
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo4();
                    }
                    input.readMessage(deviceInfo);
                    break;
                case 800:
                    durationMicros = input.readUInt64();
                    break;
                case 1066:
                    if (eventBatch == null) {
                        eventBatch = new TotalAndItemList();
                    }
                    input.readMessage(eventBatch);
                    break;
                case 1074:
                    if (memoryInfo == null) {
                        memoryInfo = new HeaderAndItemList();
                    }
                    input.readMessage(memoryInfo);
                    break;
                case 1146:
                    if (cpuInfo == null) {
                        cpuInfo = new LongArrayMessage();
                    }
                    input.readMessage(cpuInfo);
                    break;
                case 1154:
                    if (deviceState == null) {
                        deviceState = new MessageListHolder();
                    }
                    input.readMessage(deviceState);
                    break;
                default:
                    // Unknown fields are skipped and not kept, so re-encoding this packet drops
                    // them; a false return ends parsing early.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field order, mirroring computeSerializedSize case for
        // case; any mismatch would make a parent's length prefix disagree with the bytes.
        output.writeUInt32(1, sampleCount);
        output.writeUInt32(2, errorCount);
        if (timestampMicros != 0L) {
            output.writeUInt64(3, timestampMicros);
        }
        if (metadata != null) {
            output.writeMessage(4, metadata);
        }
        if (traceConfig != null) {
            output.writeMessage(51, traceConfig);
        }
        if (deviceInfo != null) {
            output.writeMessage(52, deviceInfo);
        }
        if (durationMicros != 0L) {
            output.writeUInt64(100, durationMicros);
        }
        if (eventBatch != null) {
            output.writeMessage(133, eventBatch);
        }
        if (memoryInfo != null) {
            output.writeMessage(134, memoryInfo);
        }
        if (cpuInfo != null) {
            output.writeMessage(143, cpuInfo);
        }
        if (deviceState != null) {
            output.writeMessage(144, deviceState);
        }
        super.writeTo(output);
    }

    /**
     * Decodes a whole byte array into a new packet; malformed input raises
     * InvalidProtocolBufferNanoException, and fields absent from the bytes keep their reset
     * defaults.
     */
    public static RequestPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RequestPacket(), data);
    }
}
