/*
 * Wraps a single signed 64-bit value as field 1, written only when non-zero and ZigZag-encoded so
 * negative values stay short.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimeValue extends MessageNano {

  // optional sint64 value = 1;
  public long value;

  public TimeValue() {
    reset();
  }

  public TimeValue reset() {
    value = 0L;
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // With value 0 nothing is written and the size is that of the base class; value 300 zigzags to
    // 600, a two-byte varint, plus one tag byte, giving 3.
    if (value != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, value);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (value != 0L) {
      output.writeSInt64(1, value);
    }
    super.writeTo(output);
  }

  @Override
  public TimeValue mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        case 8: {
          // A repeated field 1 overwrites the earlier value.
          value = input.readSInt64();
          break;
        }
      }
    }
  }
}
