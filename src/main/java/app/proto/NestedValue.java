/*
 * Nests a UserProfile as field 1 alongside a signed 64-bit offset in field 2; a null span and a
 * zero offset are skipped when sizing and writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NestedValue extends MessageNano {

  // 字段
  public UserProfile span;
  public long offset;

  public NestedValue() { reset(); }

  public NestedValue reset() {
    span = null;
    offset = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeMessageSize counts the tag, a length prefix and the nested message's own serialized
    // size.
    if (span != null) size += CodedOutputByteBufferNano.computeMessageSize(1, span);
    if (offset != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
    return size;
  }

  @Override
  public NestedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10:
          // Reuses an existing span, so parsing into an object that already has one merges fields
          // into it; calling reset first clears it so it is replaced.
          if (span == null) span = new UserProfile();
          input.readMessage(span);
          break;
        case 16:
          offset = input.readInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (span != null) output.writeMessage(1, span);
    if (offset != 0L) output.writeInt64(2, offset);
    super.writeTo(output);
  }
}
