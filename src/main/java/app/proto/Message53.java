/*
 * Carries one signed 64-bit timestamp as field 1, varint-encoded. A zero timestamp is treated as
 * unset and is neither written nor counted in the size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message53 extends MessageNano {
  public long timestamp;

  public Message53() {
    reset();
  }

  public Message53 reset() {
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  public Message53 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        // Negative values are accepted, but as int64 varints they always take ten bytes plus the
        // one-byte tag, which computeInt64Size accounts for.
        timestamp = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (timestamp != 0L) {
      serializedSize += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Must test the same condition as computeSerializedSize so the cached size stays exact.
    if (timestamp != 0L) {
      output.writeInt64(1, timestamp);
    }
    super.writeTo(output);
  }
}
