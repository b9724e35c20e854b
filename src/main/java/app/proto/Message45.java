/*
 * Carries one uint32 value as field 1. Zero is the default and is never written, so a zero value
 * and an absent field read back the same after reset.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message45 extends MessageNano {
  public int value;

  public Message45() {
    reset();
  }

  public Message45 reset() {
    value = 0;
    cachedSize = -1;
    return this;
  }

  public Message45 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        // Tag 8 is field 1 with the varint wire type. Unsigned values above 2147483647 land in the
        // Java int as negatives; for example, 4294967295 reads as -1.
        value = input.readUInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    // Must test the same condition as writeTo, or the cached size would disagree with the bytes
    // written.
    if (value != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    super.writeTo(output);
  }
}
