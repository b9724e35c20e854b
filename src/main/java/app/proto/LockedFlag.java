/*
 * Wraps one boolean as protobuf field 1. parseFields reads it, and writeTo writes it only when it
 * is true. computeSerializedSize uses the same true-only test, so a false flag encodes as zero
 * bytes and parses back as false after reset.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LockedFlag extends MessageNano {
  public boolean enabled;

  public LockedFlag() {
    reset();
  }

  public LockedFlag reset() {
    enabled = false;
    cachedSize = -1;
    return this;
  }

  public LockedFlag parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // Tag 8 is field 1 as a varint; other tags are skipped, and a false result from the skip
      // stops parsing with what was read so far.
      if (tag == 8) {
        enabled = input.readBool();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return parseFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (enabled) {
      output.writeBool(1, enabled);
    }
    super.writeTo(output);
  }
}
