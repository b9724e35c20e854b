/*
 * Declares no fields. readFrom reads and discards every field until the input ends or an end-group
 * tag appears. With no computeSerializedSize or writeTo override, the base class alone decides
 * what is sized and written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage13 extends MessageNano {
  public EmptyMessage13() {
    clear();
  }

  public EmptyMessage13 clear() {
    cachedSize = -1;
    return this;
  }

  public EmptyMessage13 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // parseUnknownField returns false at an end-group tag, which ends this message.
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        break;
      }
    }
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }
}
