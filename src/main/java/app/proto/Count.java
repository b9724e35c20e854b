/*
 * Holds one unsigned 32-bit count and converts it to and from the protobuf wire format. Parsing
 * fills the count from tag 8. Sizing and writing skip a zero count, so zero encodes to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Count extends MessageNano {
  public int count; // field 1

  public Count() {
    reset();
  }

  public Count reset() {
    count = 0;
    // Setting the cached size to -1 marks it as unknown, so the next size query recomputes it
    // instead of reusing a value from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, count);
    }
    return size;
  }

  public Count mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and a later occurrence overwrites
        // an earlier one.
        case 8: {
          count = input.readUInt32();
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
    if (count != 0) {
      output.writeUInt32(1, count);
    }
    super.writeTo(output);
  }
}
