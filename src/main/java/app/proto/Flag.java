/*
 * Carries one boolean for protobuf encoding. Field 1 is read from varint tag 8. Sizing and writing
 * include it only when it is true, so a false flag encodes to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Flag extends MessageNano {
  public boolean enabled; // field 1

  public Flag() {
    reset();
  }

  public Flag reset() {
    enabled = false;
    // Clearing the cached size makes the size be recomputed after the message is reused.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
    }
    return size;
  }

  public Flag mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // Any later occurrence of tag 8 overwrites the earlier value, so the last one in the
          // input wins.
          enabled = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (enabled) {
      output.writeBool(1, enabled);
    }
    super.writeTo(output);
  }
}
