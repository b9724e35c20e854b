/*
 * A nano message with two int64 fields, low in field 1 and high in field 2. The code enforces no
 * relation between them, so a high below low is accepted on both write and read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Range2 extends MessageNano {
  public long low;
  public long high;

  public Range2() {
    reset();
  }
  public Range2 reset() {
    low = 0L;
    high = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each bound is written only when nonzero. int64 is not zigzag-encoded, so a bound of -1 takes
    // ten varint bytes plus the tag.
    if (this.low != 0L) {
      output.writeInt64(1, this.low);
    }
    if (this.high != 0L) {
      output.writeInt64(2, this.high);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.low != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.low);
    }
    if (this.high != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.high);
    }
    return size;
  }

  @Override
  public Range2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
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
        // Tags 8 and 16 are fields 1 and 2 with the varint wire type. A later occurrence of a
        // field overwrites the earlier one.
        case 8: {
          this.low = input.readInt64();
          break;
        }
        case 16: {
          this.high = input.readInt64();
          break;
        }
      }
    }
  }
}
