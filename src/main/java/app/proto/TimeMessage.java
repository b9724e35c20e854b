/*
 * A nano message wrapping one int64 value in field 1. Zero is omitted on write and reads back as
 * zero, and a later field-1 record overwrites an earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TimeMessage extends MessageNano {
  public long value;

  public TimeMessage() {
    reset();
  }
  public TimeMessage reset() {
    value = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Value 1 writes two bytes, tag 8 and varint 1. A negative value takes eleven bytes, because
    // int64 is not zigzag-encoded.
    if (this.value != 0L) {
      output.writeInt64(1, this.value);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.value != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
    }
    return size;
  }

  @Override
  public TimeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags other than 8 are skipped, so input carrying extra fields still yields the value.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.value = input.readInt64();
          break;
        }
      }
    }
  }
}
