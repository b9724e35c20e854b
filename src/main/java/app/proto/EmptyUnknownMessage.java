/*
 * Declares no fields, so every tag readFrom meets is skipped as unknown. It stops at end of input
 * or at an end-group tag. Sizing and writing are left entirely to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyUnknownMessage extends MessageNano {
  public EmptyUnknownMessage() {
    clear();
  }

  public EmptyUnknownMessage clear() {
    cachedSize = -1;
    return this;
  }

  public EmptyUnknownMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // A false result marks an end-group tag, not a field to skip.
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
