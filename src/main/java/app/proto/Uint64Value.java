/*
 * Holds one uint64 as field 1 of a protobuf nano message, kept in a signed long. A zero value is
 * not written, so an unset message and one holding 0 encode identically.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Uint64Value extends MessageNano {
  public long value;

  public Uint64Value() {
    clear();
  }

  public Uint64Value clear() {
    value = 0L;
    cachedSize = -1;
    return this;
  }

  public Uint64Value readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // A value above Long.MAX_VALUE appears here as a negative long.
          value = input.readUInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example sizes: value 1 takes 2 bytes, and the all-ones value (-1 as a long) takes 11 bytes,
    // 1 tag byte plus 10 value bytes.
    if (value != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (value != 0L) {
      output.writeUInt64(1, value);
    }
    super.writeTo(output);
  }
}
