/*
 * Holds one uint32 as field 1 of a protobuf nano message, stored in a Java int. A zero value is
 * omitted, so zero and unset encode the same way.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class UintValue extends MessageNano {
  public int value;

  public UintValue() {
    clear();
  }

  public UintValue clear() {
    value = 0;
    cachedSize = -1;
    return this;
  }

  public UintValue readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // A uint32 above Integer.MAX_VALUE is stored as a negative int.
          value = input.readUInt32();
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
    // Example: value 300 costs 3 bytes, 1 tag byte plus 2 varint bytes.
    if (value != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    // Delegates to readFrom, so fields absent from the input keep their current values.
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    super.writeTo(output);
  }
}
