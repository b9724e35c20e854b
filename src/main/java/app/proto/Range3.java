/*
 * Holds a start and an end value, both 64-bit, as fields 1 and 2 of a protobuf nano message. Each
 * is written only when non-zero, and is left at zero when absent from the input. Nothing in the
 * parse or write steps checks how start and end relate to each other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Range3 extends MessageNano {
  public long start;
  public long end;

  public Range3() {
    clear();
  }

  public Range3 clear() {
    start = 0L;
    end = 0L;
    cachedSize = -1;
    return this;
  }

  public Range3 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // A later field-1 entry overwrites an earlier one.
        case 8: start = input.readInt64(); break;
        case 16: end = input.readInt64(); break;
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Negative values are sign-extended, so -1 takes one tag byte plus ten data bytes, giving 11.
    if (start != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, start);
    if (end != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, end);
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (start != 0L) output.writeInt64(1, start);
    if (end != 0L) output.writeInt64(2, end);
    super.writeTo(output);
  }
}
