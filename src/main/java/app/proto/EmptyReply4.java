/*
 * Empty reply message that declares no fields and writes nothing; its parser only walks past
 * whatever fields the input carries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyReply4 extends MessageNano {

  public EmptyReply4() { reset(); }

  public EmptyReply4 reset() {
    this.cachedSize = -1;
    return this;
  }

  @Override
  public EmptyReply4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    // readTag returns 0 once the input is exhausted, which is the normal way this loop ends.
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

}
