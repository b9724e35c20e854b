/*
 * Holds one signed 64-bit number and converts it to and from the protobuf wire format as field 1,
 * leaving it out entirely when it is zero. clear() sets the default, readFields merges input bytes
 * into the current value, and computeSerializedSize must count exactly the bytes writeTo emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Counter2 extends MessageNano {
    public long value;

    public Counter2() {
        clear();
    }

    /**
     * Setting cachedSize to -1 marks the stored size as unknown, so the next size request
     * recomputes it instead of reusing a stale count.
     */
    public Counter2 clear() {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public Counter2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop; tag 8 is field 1 shifted
            // left by 3 with wire type 0 (varint), and any other tag is skipped.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.value = input.readInt64();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.value;
        // Zero adds nothing; a value of 5 costs 1 tag byte plus 1 varint byte, and any negative
        // value costs 11 because int64 varints sign-extend to 10 bytes.
        return j != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, j) : size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        long j = this.value;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }
}
