/*
 * Holds a count as an unsigned 32-bit varint in field 1 and a total as a signed 64-bit varint in
 * field 2; each is written only when nonzero, in field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Message59 extends MessageNano {

  // 字段
  public int count;
  public long total;

  public Message59() { reset(); }

  public Message59 reset() {
    count = 0;
    total = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Adds a field's size only when writeTo will emit it; if these tests drift apart, the size
    // reported to callers no longer matches the bytes written.
    if (count != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, count);
    if (total != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, total);
    return size;
  }

  @Override
  public Message59 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        // Tag 8 is field 1 and tag 16 is field 2, both varints.
        case 8: count = input.readUInt32(); break;
        case 16: total = input.readInt64(); break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (count != 0) output.writeUInt32(1, count);
    if (total != 0L) output.writeInt64(2, total);
    super.writeTo(output);
  }
}
