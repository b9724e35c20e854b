/*
 * Holds two optional Point sub-messages as fields 1 and 2, both length-delimited. readFields fills
 * them from the input, and computeSerializedSize and writeTo emit only the non-null ones, in field
 * order. The two output methods must test the same conditions so the cached size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message33 extends MessageNano {
  public Point first;
  public Point second;

  public Message33() {
    reset();
  }

  public Message33 reset() {
    first = null;
    second = null;
    cachedSize = -1;
    return this;
  }

  public Message33 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        // A repeated field 1 merges into the existing Point instead of replacing it, which is the
        // protobuf rule for embedded messages.
        if (first == null) {
          first = new Point();
        }
        input.readMessage(first);
      } else if (tag == 18) {
        if (second == null) {
          second = new Point();
        }
        input.readMessage(second);
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    // Tag 10 and tag 18 each cost one byte, so every present Point adds one byte, plus its length
    // prefix, plus its own size.
    int serializedSize = super.computeSerializedSize();
    if (first != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, first);
    }
    if (second != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, second);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (first != null) {
      output.writeMessage(1, first);
    }
    if (second != null) {
      output.writeMessage(2, second);
    }
    super.writeTo(output);
  }
}
