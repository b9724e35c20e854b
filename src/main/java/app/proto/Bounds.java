/*
 * Holds four float coordinates as a nano protocol-buffer message with fields 1 to 4, and converts
 * them to and from the wire format. computeSerializedSize and writeTo use the same presence test,
 * so a field counts toward the size exactly when it is written. parseFields reads fixed32 values
 * back into the fields until the input ends. The constructor relies on reset to set every field to
 * 0.0f and clear the cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Bounds extends MessageNano {

  public float left;

  public float top;

  public float right;

  public float bottom;

  public Bounds() {
    reset();
  }

  public Bounds reset() {
    this.left = 0.0f;
    this.top = 0.0f;
    this.right = 0.0f;
    this.bottom = 0.0f;
    // Setting -1 marks the cached serialized size as not yet computed, so no size from before the
    // reset is reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Comparing bit patterns instead of using != means -0.0f, whose bits differ from 0.0f, is
    // still counted and written; only positive zero is omitted.
    if (Float.floatToIntBits(this.left) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.left);
    }
    if (Float.floatToIntBits(this.top) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(2, this.top);
    }
    if (Float.floatToIntBits(this.right) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(3, this.right);
    }
    if (Float.floatToIntBits(this.bottom) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.bottom);
    }
    return size;
  }

  public Bounds parseFields(CodedInputByteBufferNano in) throws IOException {
    L: while (true) {
      int tag = in.readTag();
      switch (tag) {
        default: {
          // An unrecognised tag is skipped, and parsing stops early if the skip reports false;
          // readTag returning 0 at end of input also ends the loop.
          if (!WireFormatNano.parseUnknownField(in, tag)) {
            break L;
          }
          break;
        }
        case 0: {
          break L;
        }
        // Tag 13 is field 1 shifted left three bits plus wire type 5 (fixed32); 21, 29 and 37
        // follow the same rule for fields 2, 3 and 4.
        case 13: {
          this.left = in.readFloat();
          break;
        }
        case 21: {
          this.top = in.readFloat();
          break;
        }
        case 29: {
          this.right = in.readFloat();
          break;
        }
        case 37: {
          this.bottom = in.readFloat();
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
    if (Float.floatToIntBits(this.left) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(1, this.left);
    }
    if (Float.floatToIntBits(this.top) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(2, this.top);
    }
    if (Float.floatToIntBits(this.right) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(3, this.right);
    }
    if (Float.floatToIntBits(this.bottom) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(4, this.bottom);
    }
    super.writeTo(out);
  }
}
