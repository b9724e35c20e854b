/*
 * Wraps one unsigned 32-bit counter as a nano message, writing field 1 only when it is non-zero
 * and reading it back from tag 8.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Counter3 extends MessageNano {
  public int value;

  public Counter3() {
    reset();
  }

  public Counter3 reset() {
    value = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The value goes out as unsigned, so -1 is written as the five-byte varint of 4294967295 plus
    // one tag byte, 6 bytes in all, and readUInt32 turns it back into -1.
    if (value != 0) {
      output.writeUInt32(1, value);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (value != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
    }
    return size;
  }

  @Override
  public Counter3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
        {
          // If tag 8 appears more than once, each read overwrites the last, so the final
          // occurrence wins.
          value = input.readUInt32();
          continue;
        }
        default:
        {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
