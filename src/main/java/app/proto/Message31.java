/*
 * Represents a message with no declared fields: readFields skips each field it meets through
 * parseUnknownField and keeps none of them. Because there are no size or write overrides,
 * serializing relies entirely on the MessageNano base.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message31 extends MessageNano {
  public Message31() {
    reset();
  }

  public Message31 reset() {
    cachedSize = -1;
    return this;
  }

  public Message31 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
