/*
 * Combines an optional nested Snapshot, an unsigned 32-bit count and an int64 timestamp in fields
 * 1 to 3 for nano protocol buffer encoding. mergeFrom reads tags 10, 16 and 24 into those fields
 * and skips the rest. writeTo and computeSerializedSize both leave out a null item and zero
 * numbers, so the size reported matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimedCountedMessage extends MessageNano {
    public Snapshot item;
    public int count;
    public long timestamp;

    public TimedCountedMessage() {
        this.clear();
    }

    public TimedCountedMessage clear() {
        this.item = null;
        this.count = 0;
        this.timestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    public TimedCountedMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            if(tag != 10) {
                if(tag != 16) {
                    if(tag != 24) {
                        if(!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Tag 24 is field 3 as a varint, read as signed int64, and the last occurrence
                    // wins.
                    this.timestamp = in.readInt64();
                    continue;
                }

                // The unsigned value keeps its raw 32 bits, so values above 2147483647 read as
                // negative Java ints.
                this.count = in.readUInt32();
                continue;
            }

            // An existing Snapshot is reused, so repeated field 1 data is merged into it.
            if(this.item == null) {
                this.item = new Snapshot();
            }

            in.readMessage(this.item);
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if(this.item != null) {
            out.writeMessage(1, this.item);
        }

        if(this.count != 0) {
            out.writeUInt32(2, this.count);
        }

        if(this.timestamp != 0L) {
            out.writeInt64(3, this.timestamp);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }

        if(this.count != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
        }

        if(this.timestamp != 0L) {
            // A timestamp of 300 adds 3 bytes: 1 tag byte and a 2-byte varint. A negative
            // timestamp adds 11.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
        }

        return size;
    }
}
