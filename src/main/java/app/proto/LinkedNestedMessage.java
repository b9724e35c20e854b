/*
 * Wraps one optional NamedValue as field 1, which is length-delimited. A null nested field is
 * neither counted nor written. Reading reuses any existing nested object, so repeated field-1
 * entries merge into one instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LinkedNestedMessage extends MessageNano {
  public NamedValue nested;

  public LinkedNestedMessage() {
    clear();
  }

  public LinkedNestedMessage clear() {
    nested = null;
    cachedSize = -1;
    return this;
  }

  public LinkedNestedMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // The nested object is created only when it is null, so a second field-1 entry merges into
        // the first.
        case 10:
          if (nested == null) {
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        default:
          // A false result signals an end-group tag and ends parsing here.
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
      // This size covers the tag, the length prefix and the size of nested itself.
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
    // This test must match the one in computeSerializedSize, or the length prefixes will be wrong.
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    super.writeTo(output);
  }
}
