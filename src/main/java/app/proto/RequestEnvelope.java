/*
 * Encodes a request in protobuf nano form: a mode enum (field 1), a nested Detail (field 2) and
 * three unsigned counters offset, size and total (fields 3 to 5). Each field is omitted at its
 * default of 0 or null, and computeSerializedSize and writeTo walk the fields in the same order so
 * their byte counts agree. mergeFrom reads tags 8, 18, 24, 32 and 40 back, and emptyArray hands
 * out one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RequestEnvelope extends MessageNano {
    public int mode;
    public Detail detail;
    public int offset;
    public int size;
    public int total;
    /**
     * Created lazily and then shared; volatile so a thread that sees it non-null also sees the
     * finished array.
     */
    private static volatile RequestEnvelope[] emptyCache;
    public static RequestEnvelope[] emptyArray() {
        // Double-checked locking on the library's lazy-init lock: the second null test inside the
        // lock stops two racing threads from each creating an array.
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new RequestEnvelope[0];
                }
            }
        }
        return emptyCache;
    }
    public RequestEnvelope() {
        reset();
    }
    public RequestEnvelope reset() {
        mode = 0;
        detail = null;
        offset = 0;
        size = 0;
        total = 0;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        // This local size shadows the size field, so the field is read as this.size below.
        int size = super.computeSerializedSize();
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        }
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, offset);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.size);
        }
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, total);
        }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mode != 0) {
            output.writeInt32(1, mode);
        }
        if (detail != null) {
            output.writeMessage(2, detail);
        }
        if (offset != 0) {
            output.writeUInt32(3, offset);
        }
        // No local shadows it here, so size is the field.
        if (size != 0) {
            output.writeUInt32(4, size);
        }
        if (total != 0) {
            output.writeUInt32(5, total);
        }
        super.writeTo(output);
    }
    @Override
    public RequestEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // Modes 0 to 3 are kept; any other number is read and thrown away, leaving
                    // mode as it was.
                    int value1 = input.readInt32();
                    switch (value1) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            mode = value1;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 18:
                    // An existing detail is merged into rather than replaced.
                    if (detail == null) {
                        detail = new Detail();
                    }
                    input.readMessage(detail);
                    break;
                case 24:
                    offset = input.readUInt32();
                    break;
                case 32:
                    size = input.readUInt32();
                    break;
                case 40:
                    total = input.readUInt32();
                    break;
            }
        }
    }
}
