/*
 * Stores one enum-style int, mode, as field 1 of a protobuf nano message. On read it accepts only
 * 1 through 4, and on write it omits the default value 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EnumValue extends MessageNano {
  public int mode;

  public EnumValue() {
    clear();
  }

  public EnumValue clear() {
    // 1 is both the default and the value treated as absent when writing.
    mode = 1;
    cachedSize = -1;
    return this;
  }

  public EnumValue readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type.
        case 8:
          int value = input.readInt32();
          // Enum values outside 1..4 are ignored.
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              mode = value;
              break;
            // A value such as 0 or 5 leaves mode unchanged.
            default:
              break;
          }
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
    // mode 1 adds no bytes, while mode 3 adds two: one tag byte and one value byte.
    if (mode != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (mode != 1) {
      output.writeInt32(1, mode);
    }
    super.writeTo(output);
  }
}
