/*
 * Message with no fields of its own; it serializes only what the base class holds, since neither
 * computeSerializedSize nor writeTo is overridden.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage5 extends MessageNano {

  public EmptyMessage5() {
    reset();
  }

  public EmptyMessage5 reset() {
    super.cachedSize = -1;
    return this;
  }

  @Override
  public EmptyMessage5 mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Every tag goes to the skipper; a false result ends parsing with the message as it
          // stands.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
