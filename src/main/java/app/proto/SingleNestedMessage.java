/*
 * Serializes a single optional NamedValue as field 1. A field-1 entry on the wire creates nested
 * or merges into the existing one, and a null nested produces no field bytes. The size and write
 * paths check the same null condition so that the cached size stays accurate.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SingleNestedMessage extends MessageNano {
  public NamedValue nested;

  public SingleNestedMessage() {
    clear();
  }

  public SingleNestedMessage clear() {
    nested = null;
    cachedSize = -1;
    return this;
  }

  public SingleNestedMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Created lazily, so later field-1 entries merge into the same instance.
          if (nested == null) {
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        default:
          // Returns at an end-group tag, which parseUnknownField reports as false.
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
    // Skipped when null, matching the size check above.
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    super.writeTo(output);
  }
}
