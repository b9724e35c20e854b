/*
 * Holds two 32-bit integers as fields 1 and 2; fields equal to zero are omitted on write, so an
 * all-zero pair encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class IntPair2 extends MessageNano {

  // 字段
  public int width;
  public int height;

  public IntPair2() { reset(); }

  public IntPair2 reset() {
    width = 0;
    height = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must agree with writeTo, since the computed size is used to size the output; e.g. width 300
    // costs one tag byte plus two varint bytes, 3 in all, while a negative int32 is sign-extended
    // to a ten-byte varint.
    if (width != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, width);
    if (height != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, height);
    return size;
  }

  @Override
  public IntPair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 8: width = input.readInt32(); break;
        // Tag 16 is field 2 as a varint (2 << 3).
        case 16: height = input.readInt32(); break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (width != 0) output.writeInt32(1, width);
    if (height != 0) output.writeInt32(2, height);
    super.writeTo(output);
  }
}
