/*
 * A nano message holding one int32 as field 1. mergeFrom decodes it; writeTo and
 * computeSerializedSize both skip a zero value, so the cached size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int32Message extends MessageNano {
  public int value;

  public Int32Message() {
    reset();
  }

  public Int32Message reset() {
    this.value = 0;
    this.cachedSize = -1;
    return this;
  }

  public Int32Message mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated occurrence overwrites
        // the earlier value.
        case 8:
          this.value = input.readInt32();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Zero is the default and is omitted; a negative value is sign-extended to ten varint bytes,
    // so -1 costs 11 bytes with its tag.
    if (this.value != 0) {
      output.writeInt32(1, this.value);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.value != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
    }
    return size;
  }
}
