/*
 * Declares a message with no fields: mergeFrom consumes and discards every field until the input
 * ends or an end-group tag stops parsing, and writing adds nothing beyond what the base class
 * emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage29 extends MessageNano {
  public EmptyMessage29() {
    clear();
  }

  public EmptyMessage29 clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public EmptyMessage29 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
