/*
 * Serializes a nano message that pairs an unsigned 32-bit number (field 1) with a string (field
 * 2), and parses it back; Profile2 collects it in its repeated field. Zero and the empty string
 * are the defaults and are left off the wire, so a freshly reset Label serializes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Label extends MessageNano {

  private static volatile Label[] _emptyArray = null;
  public static Label[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Label[0];
        }
      }
    }
    return _emptyArray;
  }

  public int ordinal;

  public String label;

  public Label() {
    reset();
  }

  public Label reset() {
    this.ordinal = 0;
    this.label = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The value is encoded as unsigned, so a negative ordinal is still written and costs a full
    // five-byte varint; 300, for example, takes a two-byte varint plus one tag byte.
    if (this.ordinal != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, this.ordinal);
    }
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
    }
    return size;
  }

  public Label parseFields(CodedInputByteBufferNano in) throws IOException {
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
        // Tag 8 is field 1 with wire type 0 (varint); tag 18 is field 2 with wire type 2
        // (length-delimited).
        case 8: {
          this.ordinal = in.readUInt32();
          break;
        }
        case 18: {
          this.label = in.readString();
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
    if (this.ordinal != 0) {
      out.writeUInt32(1, this.ordinal);
    }
    if (!this.label.equals("")) {
      out.writeString(2, this.label);
    }
    super.writeTo(out);
  }
}
