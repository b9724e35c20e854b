/*
 * Models an empty message: readFields consumes the input tag by tag and drops each field through
 * parseUnknownField. It stops at end of input (tag 0) or when that call returns false, and writing
 * falls back to MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message47 extends MessageNano {
  public Message47() {
    reset();
  }

  public Message47 reset() {
    cachedSize = -1;
    return this;
  }

  public Message47 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    int tag;
    do {
      tag = input.readTag();
    } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }
}
