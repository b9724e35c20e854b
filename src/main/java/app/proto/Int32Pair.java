/*
 * Carries two int32 fields for nano protocol buffer encoding: flag, which is limited to 0 or 1 on
 * input, and count, which is stored as read. Both default to 0 and are left out of the output when
 * 0. writeTo and computeSerializedSize check the same conditions, so the computed size matches the
 * bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Int32Pair extends MessageNano {
    public int flag;
    public int count;

    public Int32Pair() {
        this.clear();
    }

    public Int32Pair clear() {
        this.flag = 0;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    public Int32Pair mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        while((tag = in.readTag()) != 0) {
            if(tag != 8) {
                if(tag != 16) {
                    if(!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    continue;
                }

                // Negative counts are accepted. As int32 varints they are sign-extended, so field
                // 2 with -1 takes 11 bytes: 1 tag byte plus 10.
                this.count = in.readInt32();
                continue;
            }

            int value = in.readInt32();
            // A flag such as 2 is discarded, and the previous flag is kept.
            switch(value) {
            case 0:
            case 1:
                this.flag = value;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if(this.flag != 0) {
            out.writeInt32(1, this.flag);
        }

        if(this.count != 0) {
            out.writeInt32(2, this.count);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.flag);
        }

        if(this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }

        return size;
    }
}
