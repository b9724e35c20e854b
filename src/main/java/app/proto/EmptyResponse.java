/*
 * Response message with no fields; parsing reads past any content by sending each tag to the
 * unknown-field skipper until tag 0 signals end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyResponse extends MessageNano {

  public EmptyResponse() {
    reset();
  }

  public EmptyResponse reset() {
    super.cachedSize = -1;
    return this;
  }

  @Override
  public EmptyResponse mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from the skipper stops parsing early and returns this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
