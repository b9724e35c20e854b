/*
 * Carries two float ratios and two signed integer counts as a nano message with fields 1 to 4, and
 * converts it to and from the wire format. Each field is written only when nonzero, and the same
 * tests decide what it adds to the computed size. Parsing overwrites a field each time its tag
 * appears, so the last occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Metrics extends MessageNano {

  public float ratioX;

  public float ratioY;

  public int cols;

  public int rows;

  public Metrics() {
    reset();
  }

  public Metrics reset() {
    this.ratioX = 0.0f;
    this.ratioY = 0.0f;
    this.cols = 0;
    this.rows = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (Float.floatToIntBits(this.ratioX) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.ratioX);
    }
    if (Float.floatToIntBits(this.ratioY) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.ratioY);
    }
    // Plain int32 encoding sign-extends negatives, so a negative cols or rows costs ten varint
    // bytes, while a small positive count needs one.
    if (this.cols != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.cols);
    }
    if (this.rows != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.rows);
    }
    return size;
  }

  public Metrics parseFields(CodedInputByteBufferNano in) throws IOException {
    L: while (true) {
      int tag = in.readTag();
      switch (tag) {
        default: {
          // An unknown field is skipped; a false result from the skip ends parsing early and keeps
          // the fields read so far.
          if (!WireFormatNano.parseUnknownField(in, tag)) {
            break L;
          }
          break;
        }
        case 0: {
          break L;
        }
        // Tags 13 and 21 are fields 1 and 2 with wire type 5 (fixed32); 24 and 32 below are fields
        // 3 and 4 with wire type 0 (varint).
        case 13: {
          this.ratioX = in.readFloat();
          break;
        }
        case 21: {
          this.ratioY = in.readFloat();
          break;
        }
        case 24: {
          this.cols = in.readInt32();
          break;
        }
        case 32: {
          this.rows = in.readInt32();
          break;
        }
      }
    }
    return this;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
    return parseFields(in);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano out) throws IOException {
    if (Float.floatToIntBits(this.ratioX) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(1, this.ratioX);
    }
    if (Float.floatToIntBits(this.ratioY) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(2, this.ratioY);
    }
    if (this.cols != 0) {
      out.writeInt32(3, this.cols);
    }
    if (this.rows != 0) {
      out.writeInt32(4, this.rows);
    }
    super.writeTo(out);
  }
}
