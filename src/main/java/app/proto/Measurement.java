/*
 * Pairs a nested Detail message with a double ratio and a string label in fields 1 to 3; a null
 * origin, a ratio of positive zero and an empty label are left out of the encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Measurement extends MessageNano {

  // 字段
  public Detail origin;
  public double ratio;
  public String label;

  public Measurement() { reset(); }

  public Measurement reset() {
    origin = null;
    ratio = 0.0;
    label = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (origin != null) size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
    // Compares raw bits rather than using ==, so -0.0 (sign bit set) and NaN still count as set
    // and are written; only +0.0 is skipped.
    if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0d))
      size += CodedOutputByteBufferNano.computeDoubleSize(2, ratio);
    if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, label);
    return size;
  }

  @Override
  public Measurement mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10:
          // The nested message is created on first sight and then reused, so a repeated field 1
          // merges into the existing Detail instead of replacing it.
          if (origin == null) origin = new Detail();
          input.readMessage(origin);
          break;
        case 17:
          ratio = input.readDouble();
          break;
        case 26:
          label = input.readString();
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
    if (origin != null) output.writeMessage(1, origin);
    if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0d)) output.writeDouble(2, ratio);
    if (!label.equals("")) output.writeString(3, label);
    super.writeTo(output);
  }
}
