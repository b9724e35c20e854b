/*
 * Encodes and decodes a nano message holding a float weight, two nested messages, a caption string
 * and a repeated list of nested messages under field numbers 1 to 5. Size computation and writing
 * share the same presence tests, so a null nested message, an empty caption or a null array entry
 * is neither counted nor written. Parsing merges into the current object: nested messages already
 * present are read into in place, and repeated elements are appended after existing ones. The
 * lazily created empty array serves callers that need a zero-length Frame2[].
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Frame2 extends MessageNano {

  private static volatile Frame2[] _emptyArray = null;
  /**
   * Double-checked locking on the shared nano lock, with a volatile field, creates the zero-length
   * array once and gives every caller that same instance.
   */
  public static Frame2[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Frame2[0];
        }
      }
    }
    return _emptyArray;
  }

  public float weight;

  public Bounds bounds;

  public Motion anchor;

  public String caption;

  public Envelope4[] points;

  public Frame2() {
    reset();
  }

  public Frame2 reset() {
    this.weight = 0.0f;
    this.bounds = null;
    this.anchor = null;
    this.caption = "";
    this.points = Envelope4.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputByteBufferNano.computeFloatSize(1, this.weight);
    }
    if (this.bounds != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.bounds);
    }
    if (this.anchor != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.anchor);
    }
    // caption must be non-null here because equals is called on it; reset sets it to the empty
    // string.
    if (!this.caption.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.caption);
    }
    // Each non-null element is sized as its own field-5 record, tag and length prefix included,
    // matching the loop in writeTo.
    if (this.points != null && this.points.length > 0) {
      for (int i = 0; i < this.points.length; i++) {
        Envelope4 element = this.points[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    return size;
  }

  public Frame2 parseFields(CodedInputByteBufferNano in) throws IOException {
    L: while (true) {
      int tag = in.readTag();
      switch (tag) {
        default: {
          if (!WireFormatNano.parseUnknownField(in, tag)) {
            break L;
          }
          break;
        }
        case 0: {
          break L;
        }
        case 13: {
          this.weight = in.readFloat();
          break;
        }
        case 18: {
          // Creating the nested message only when absent lets a second field-2 occurrence merge
          // into the first instead of replacing it.
          if (this.bounds == null) {
            this.bounds = new Bounds();
          }
          in.readMessage(this.bounds);
          break;
        }
        case 26: {
          if (this.anchor == null) {
            this.anchor = new Motion();
          }
          in.readMessage(this.anchor);
          break;
        }
        case 34: {
          this.caption = in.readString();
          break;
        }
        case 42: {
          // The helper counts how many consecutive tag-42 records start here, this one included,
          // and rewinds to just after the first tag. For example, 2 existing points and 3
          // consecutive tags give size 5, with new elements at indexes 2, 3 and 4.
          int length = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
          int count = this.points == null ? 0 : this.points.length;
          int size = length + count;
          Envelope4[] elements = new Envelope4[size];
          if (count != 0) {
            System.arraycopy(this.points, 0, elements, 0, count);
          }
          elements[count+0] = new Envelope4();
          in.readMessage(elements[count+0]);
          // every further element is preceded by its own tag
          for (int i = count + 1; i < size; i++) {
            in.readTag();
            elements[i] = new Envelope4();
            in.readMessage(elements[i]);
          }
          this.points = elements;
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
    if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
      out.writeFloat(1, this.weight);
    }
    if (this.bounds != null) {
      out.writeMessage(2, this.bounds);
    }
    if (this.anchor != null) {
      out.writeMessage(3, this.anchor);
    }
    if (!this.caption.equals("")) {
      out.writeString(4, this.caption);
    }
    if (this.points != null && this.points.length > 0) {
      for (int i = 0; i < this.points.length; i++) {
        Envelope4 element = this.points[i];
        if (element != null) {
          out.writeMessage(5, element);
        }
      }
    }
    super.writeTo(out);
  }
}
