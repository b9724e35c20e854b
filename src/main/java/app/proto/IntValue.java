/*
 * Protobuf nano wrapper around one int32: mergeFields reads field 1 from varint tag 8 (1<<3|0),
 * and computeSerializedSize and writeTo emit it only when it is nonzero.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with a single int32 field (field 1).
public final class IntValue extends MessageNano {

  public int value;

  public IntValue() {
    clear();
  }

  public IntValue clear() {
    value = 0;
    this.cachedSize = -1;
    return this;
  }

  public IntValue mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // If field 1 appears more than once, the last value read wins.
          this.value = input.readInt32();
          break;
        }
        default: {
          // Any other tag is skipped; a false result, as for an end-group tag, ends the parse with
          // the value read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    int localValue = value;
    // Zero is the default after clear(), so it is left off the wire; an encoded 0 and an absent
    // field parse to the same value.
    if (localValue != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, localValue);
    }
    return size;
  }

  @Override
  public com.google.protobuf.nano.MessageNano mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    int localValue = value;
    if (localValue != 0) {
      output.writeInt32(1, localValue);
    }
    super.writeTo(output);
  }
}
