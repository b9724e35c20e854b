/*
 * Request message with no fields: mergeFrom passes each tag to the unknown-field skipper and stops
 * at end of input, and writing relies entirely on the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyRequest extends MessageNano {

  public EmptyRequest() {
    reset();
  }

  public EmptyRequest reset() {
    // Marks the serialized size as not yet computed.
    super.cachedSize = -1;
    return this;
  }

  @Override
  public EmptyRequest mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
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
