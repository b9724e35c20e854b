/*
 * Pairs a signed 64-bit elapsed value with an unsigned 32-bit count as a nano message; each is
 * written only when non-zero and read back from tags 8 and 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Timing extends MessageNano {
  public long elapsed;
  public int count;

  public Timing() {
    reset();
  }

  /**
   * Clears both fields and sets cachedSize to -1, so the next size request recomputes it from the
   * new values.
   */
  public Timing reset() {
    elapsed = 0L;
    count = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (elapsed != 0L) {
      output.writeInt64(1, elapsed);
    }
    if (count != 0) {
      output.writeUInt32(2, count);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: elapsed = 1 with count = 0 gives 2 bytes. elapsed = -1 gives 11 bytes: one tag byte
    // plus a ten-byte varint.
    if (elapsed != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, elapsed);
    }
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
    }
    return size;
  }

  @Override
  public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
        {
          elapsed = input.readInt64();
          continue;
        }
        case 16:
        {
          count = input.readUInt32();
          continue;
        }
        default:
        {
          // Unknown tags are skipped; an end-group tag makes parseUnknownField return false, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
