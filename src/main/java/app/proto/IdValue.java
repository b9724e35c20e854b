/*
 * Wraps a single 64-bit integer as protobuf field 1, with reset, size, parse and write kept in
 * step so the value round-trips; a zero value is left off the wire and reads back as zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class IdValue extends MessageNano {

  // 字段
  public long value;

  public IdValue() { reset(); }

  public IdValue reset() {
    value = 0L;
    // A cachedSize of -1 marks the serialized size as stale, so the next size request recomputes
    // it.
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (value != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, value);
    return size;
  }

  @Override
  public IdValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if field 1 appears twice, the last
        // value read wins.
        case 8: value = input.readInt64(); break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (value != 0L) output.writeInt64(1, value);
    super.writeTo(output);
  }
}
