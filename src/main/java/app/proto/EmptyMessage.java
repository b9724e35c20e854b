/*
 * Parses a message with no fields of its own: parseFields skips every tag until the input ends or
 * a skip returns false, so parsing only advances the stream. Writing is left to MessageNano, since
 * neither writeTo nor computeSerializedSize is overridden here.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage extends MessageNano {
  public EmptyMessage() {
    reset();
  }

  public EmptyMessage reset() {
    cachedSize = -1;
    return this;
  }

  public EmptyMessage parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return parseFields(input);
  }
}
