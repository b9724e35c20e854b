/*
 * Holds a pair of signed 64-bit bounds, each written as a ZigZag-encoded varint only when non-zero
 * and read back from tags 8 and 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RangeMessage extends MessageNano {

  // optional sint64 min = 1;
  public long min;
  // optional sint64 max = 2;
  public long max;

  public RangeMessage() {
    reset();
  }

  public RangeMessage reset() {
    min = 0L;
    max = 0L;
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A bound of 0 is not written, so the reader sees it as unset and gets the default 0 back,
    // which is the same value.
    if (min != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, min);
    }
    if (max != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, max);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (min != 0L) {
      output.writeSInt64(1, min);
    }
    if (max != 0L) {
      output.writeSInt64(2, max);
    }
    // Unknown fields preserved by the base class are written last.
    super.writeTo(output);
  }

  @Override
  public RangeMessage mergeFrom(CodedInputByteBufferNano input)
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
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence overwrites the
        // earlier value.
        case 8: {
          min = input.readSInt64();
          break;
        }
        case 16: {
          max = input.readSInt64();
          break;
        }
      }
    }
  }
}
