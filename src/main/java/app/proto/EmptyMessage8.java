/*
 * A protobuf nano message with no fields: parsing reads and skips every field until the input
 * ends, and nothing is written, so its serialized size stays zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage8 extends MessageNano {
  public EmptyMessage8() {
    reset();
  }

  public EmptyMessage8 reset() {
    this.cachedSize = -1;
    return this;
  }

  public EmptyMessage8 mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField returns false on an end-group tag, which ends this message's parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
