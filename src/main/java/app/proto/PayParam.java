/*
 * Holds three int32 values (propId, count and price) and converts them to and from protobuf wire
 * bytes through the nano runtime. parseFrom hands the bytes to mergeFrom, which fills each field
 * by its tag. writeTo and computeSerializedSize must cover the same fields under the same
 * conditions, so that the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The prop a seal is paid with: id, count and price.
 */
public final class PayParam extends MessageNano {
    public int propId;
    public int count;
    public int price;

    public PayParam() {
        clear();
    }

    public static PayParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PayParam(), data);
    }

    public PayParam clear() {
        propId = 0;
        count = 0;
        price = 0;
        // -1 marks the cached size as not yet computed, so the next size request recomputes it
        // after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left off the wire; a reader that starts from clear() gets
        // zero back anyway. A negative value is written as a ten-byte varint.
        if (propId != 0) {
            output.writeInt32(1, propId);
        }
        if (count != 0) {
            output.writeInt32(2, count);
        }
        if (price != 0) {
            output.writeInt32(3, price);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (propId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, propId);
        }
        // Each present field costs one tag byte plus its varint; e.g. count = 300 adds 1 + 2 = 3
        // bytes.
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        if (price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, price);
        }
        return size;
    }

    @Override
    public PayParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus wire type 0 (varint), so
                // 8, 16 and 24 are fields 1, 2 and 3. A repeated tag overwrites the earlier value.
                case 8:
                    propId = input.readInt32();
                    break;
                case 16:
                    count = input.readInt32();
                    break;
                case 24:
                    price = input.readInt32();
                    break;
                default:
                    // Other tags are skipped. A false return means an end-group tag, which ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
