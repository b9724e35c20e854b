/*
 * A message type with no fields of its own: parsing reads the input through and keeps nothing, so
 * an instance encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyMessage35 extends MessageNano {

  public EmptyMessage35() { reset(); }

  public EmptyMessage35 reset() {
    this.cachedSize = -1;
    return this;
  }

  @Override
  public EmptyMessage35 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        default:
          // Unknown fields are skipped, not stored; a false result means an end-group tag, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

}
