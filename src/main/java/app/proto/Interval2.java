/*
 * Wraps a single unsigned count as field 1 and reads, sizes and writes it with protobuf nano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Interval2 extends MessageNano {

  public int count;

  public Interval2() {
    reset();
  }

  public Interval2 reset() {
    count = 0;
    cachedSize = -1;
    return this;
  }

  public Interval2 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint (1 << 3 | 0).
        case 8:
          count = input.readUInt32();
          continue;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
      }
    }
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Unlike the other fields in these messages, count has no default check. Field 1 is always
    // counted and written, so a zero count still takes two bytes: one for the tag and one for the
    // varint.
    return size + CodedOutputByteBufferNano.computeUInt32Size(1, count);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    output.writeUInt32(1, count);
    super.writeTo(output);
  }
}
