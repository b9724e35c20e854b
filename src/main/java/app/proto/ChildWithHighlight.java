/*
 * Holds an optional nested ChildPayload as protobuf field 1 and a boolean as field 2. reset sets
 * the defaults and parseFields fills fields from a stream. computeSerializedSize and writeTo skip
 * the same default fields, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChildWithHighlight extends MessageNano {
  public ChildPayload child;
  public boolean enabled;

  public ChildWithHighlight() {
    reset();
  }

  public ChildWithHighlight reset() {
    child = null;
    enabled = false;
    // A negative cached size marks the size as not computed, so a size from earlier field values
    // is not reused.
    cachedSize = -1;
    return this;
  }

  public ChildWithHighlight parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // Tag 10 is field 1, length-delimited; an existing child is reused, so a second field 1
      // merges into it instead of replacing it.
      if (tag == 10) {
        if (child == null) {
          child = new ChildPayload();
        }
        input.readMessage(child);
      } else if (tag == 16) {
        enabled = input.readBool();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (child != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, child);
    }
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return parseFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (child != null) {
      output.writeMessage(1, child);
    }
    if (enabled) {
      output.writeBool(2, enabled);
    }
    super.writeTo(output);
  }
}
