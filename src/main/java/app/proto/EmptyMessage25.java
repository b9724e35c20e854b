/*
 * Defines a protobuf nano message with no fields. readFrom reads and discards every field until
 * the input ends or an end-group tag stops it, and writing is left to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage25 extends MessageNano {
  public EmptyMessage25() {
    this.clear();
  }

  public EmptyMessage25 clear() {
    this.cachedSize = -1;
    return this;
  }

  public EmptyMessage25 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    int tag;
    do {
      tag = input.readTag();
    } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

    return this;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }
}
