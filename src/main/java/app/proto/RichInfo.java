/*
 * Holds a signed 64-bit stamp and an unsigned 32-bit hit count, each omitted when zero. writeTo
 * and computeSerializedSize check the same conditions, so the size matches the bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RichInfo extends MessageNano {
  public long stamp;
  public int hits;

  public RichInfo() {
    clear();
  }

  public RichInfo clear() {
    stamp = 0L;
    hits = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (stamp != 0L) {
      output.writeInt64(1, stamp);
    }
    if (hits != 0) {
      // hits 200 costs 3 bytes: tag 16 plus two varint bytes, since 200 exceeds 127.
      output.writeUInt32(2, hits);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (stamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
    }
    if (hits != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, hits);
    }
    return size;
  }

  @Override
  public RichInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Unknown tags are skipped through parseUnknownField, and a field that appears more than
      // once keeps the last value read.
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
          stamp = input.readInt64();
          break;
        }
        case 16: {
          hits = input.readUInt32();
          break;
        }
      }
    }
  }
}
