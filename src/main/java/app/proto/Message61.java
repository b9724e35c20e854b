/*
 * Carries a signed 64-bit timestamp as field 1 and a uint32 count as field 2, both varints.
 * readFields stops at end of input or at an end-group tag and skips unknown fields. writeTo and
 * computeSerializedSize include each field only when it is non-zero, so after reset the message
 * encodes as empty apart from any base contribution.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message61 extends MessageNano {
  public long timestamp;
  public int count;

  public Message61() {
    reset();
  }

  public Message61 reset() {
    timestamp = 0L;
    count = 0;
    cachedSize = -1;
    return this;
  }

  public Message61 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        // Tags 8 and 16 are fields 1 and 2 with wire type 0. A field sent with a different wire
        // type goes to parseUnknownField instead.
        timestamp = input.readInt64();
      } else if (tag == 16) {
        count = input.readUInt32();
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
    if (count != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, count);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (timestamp != 0L) {
      output.writeInt64(1, timestamp);
    }
    if (count != 0) {
      output.writeUInt32(2, count);
    }
    super.writeTo(output);
  }
}
