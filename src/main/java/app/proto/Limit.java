/*
 * Wraps one int32 as field 1 of a protobuf message; readFrom fills it from input and writeTo emits
 * it only when non-zero, so a value of 0 serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Limit extends MessageNano {
  public int value;

  public Limit() {
    clear();
  }

  public Limit clear() {
    value = 0;
    cachedSize = -1;
    return this;
  }

  public Limit readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one, so the last
        // value on the wire wins.
        case 8: {
          value = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A value of 300, for instance, needs two varint bytes plus one tag byte, 3 in all.
    if (value != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, value);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (value != 0) {
      output.writeInt32(1, value);
    }
    super.writeTo(output);
  }
}
