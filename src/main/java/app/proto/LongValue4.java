/*
 * Wraps a single signed 64-bit value as field 1. Zero is the default and produces an empty
 * encoding, and mergeFrom overwrites the value with the last occurrence read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LongValue4 extends MessageNano {
  public long value;

  public LongValue4() {
    clear();
  }

  public LongValue4 clear() {
    value = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Signed varint encoding keeps small positive values short and makes negative ones long: value
    // 1 costs 2 bytes, and value -1 costs 11 (one tag byte plus ten value bytes).
    if (value != 0L) {
      output.writeInt64(1, value);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (value != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, value);
    }
    return size;
  }

  @Override
  public LongValue4 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          value = input.readInt64();
          break;
        }
      }
    }
  }
}
