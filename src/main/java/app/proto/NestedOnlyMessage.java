/*
 * Carries an optional NamedValue as field 1 in protobuf nano format. readFrom fills or merges into
 * nested. writeTo and computeSerializedSize include it only when it is non-null, so a cleared
 * instance adds no field bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NestedOnlyMessage extends MessageNano {
  public NamedValue nested;

  public NestedOnlyMessage() {
    clear();
  }

  public NestedOnlyMessage clear() {
    nested = null;
    cachedSize = -1;
    return this;
  }

  public NestedOnlyMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Reusing a non-null nested object makes repeated field-1 entries accumulate rather than
        // replace.
        case 10:
          if (nested == null) {
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        default:
          // Unknown tags are skipped. An end-group tag makes this return false and ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The count is tag plus length varint plus the nested message's own size.
    if (nested != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    super.writeTo(output);
  }
}
