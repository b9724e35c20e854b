/*
 * Holds a nano protobuf message of three integers: first and second as zigzag-encoded sint32
 * fields 1 and 2, and gameType as a plain int32 field 3. readFields overwrites each field it
 * meets. computeSerializedSize and writeTo skip any field equal to 0, so a zero is never sent and
 * reads back as the default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GameTypeInfo extends MessageNano {
    public int first;
    public int second;
    /** Field 3, a plain int32: the game type that the game center's key info and play info carry. */
    public int gameType;

    public GameTypeInfo() {
        clear();
    }

    public GameTypeInfo clear() {
        this.first = 0;
        this.second = 0;
        this.gameType = 0;
        this.cachedSize = -1;
        return this;
    }

    public GameTypeInfo readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint. Zigzag decoding maps small negatives to small
                    // codes, so -1 travels as 1 and takes two bytes together with its tag.
                    this.first = in.readSInt32();
                } else if (tag == 16) {
                    this.second = in.readSInt32();
                } else if (tag == 24) {
                    this.gameType = in.readInt32();
                } else if (!WireFormatNano.parseUnknownField(in, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.first != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(1, this.first);
        }
        if (this.gameType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameType);
        }
        // Adding field 2 last does not change the total, since the size is a plain sum; writeTo
        // still emits the fields in the order 1, 2, 3.
        if (this.second != 0) {
            return size + CodedOutputByteBufferNano.computeSInt32Size(2, this.second);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.first != 0) {
            output.writeSInt32(1, this.first);
        }
        if (this.second != 0) {
            output.writeSInt32(2, this.second);
        }
        if (this.gameType != 0) {
            output.writeInt32(3, this.gameType);
        }
        super.writeTo(output);
    }
}
