/*
 * Carries three 64-bit millisecond values (start, end and step) and serializes them as int64
 * fields 1 to 3 in the nano protocol buffer format. A value of 0 is both the default set by clear
 * and the value that writeTo and computeSerializedSize skip. So a zero written on one side reads
 * back as the same zero on the other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Interval3 extends MessageNano {
  public long startMillis;
  public long endMillis;
  public long stepMillis;

  public Interval3() {
    clear();
  }

  public Interval3 clear() {
    startMillis = 0L;
    endMillis = 0L;
    stepMillis = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero fields produce no bytes, which keeps writeTo consistent with the size computed below;
    // both checks must change together.
    if (this.startMillis != 0L) {
      output.writeInt64(1, this.startMillis);
    }
    if (this.endMillis != 0L) {
      output.writeInt64(2, this.endMillis);
    }
    if (this.stepMillis != 0L) {
      output.writeInt64(3, this.stepMillis);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.startMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.startMillis);
    }
    if (this.endMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.endMillis);
    }
    if (this.stepMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.stepMillis);
    }
    return size;
  }

  @Override
  public Interval3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type 0. A later occurrence of
        // the same field overwrites the earlier value.
        case 8: {
          this.startMillis = input.readInt64();
          break;
        }
        case 16: {
          this.endMillis = input.readInt64();
          break;
        }
        case 24: {
          this.stepMillis = input.readInt64();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
