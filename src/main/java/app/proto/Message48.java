/*
 * Wraps a single optional CommonHeader as field 1. readFields merges any number of field-1
 * occurrences into one header. writeTo and computeSerializedSize emit the header only when it is
 * non-null, so after reset the object serializes to nothing beyond what the base class adds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message48 extends MessageNano {
  public CommonHeader header;

  public Message48() {
    reset();
  }

  public Message48 reset() {
    header = null;
    cachedSize = -1;
    return this;
  }

  public Message48 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        if (header == null) {
          header = new CommonHeader();
        }
        // readMessage reads a length prefix and then parses that many bytes into header, so later
        // occurrences update fields of the same instance.
        input.readMessage(header);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (header != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (header != null) {
      output.writeMessage(1, header);
    }
    super.writeTo(output);
  }
}
