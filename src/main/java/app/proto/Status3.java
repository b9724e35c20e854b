/*
 * Encodes a kind value limited to 0 through 3 and a string name as protobuf fields 1 and 2.
 * Parsing drops out-of-range kind values and keeps whatever kind was already set, while sizing and
 * writing omit a zero kind and an empty name.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Status3 extends MessageNano {

    public int kind;

    public String name;

    public Status3() {
      clear();
    }

    public Status3 clear() {
    this.kind = 0;

    this.name = "";

      this.cachedSize = -1;
      return this;
    }

  public Status3 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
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
        case 8: {
          int value = input.readInt32();
          // Only 0 to 3 are accepted; a value of 7 is read and discarded, leaving kind unchanged.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.kind = value;
              break;
            default:
              break;
          }
          break;
        }
        case 18: {
          // Tag 18 is field 2, length-delimited; readString decodes the bytes as UTF-8.
          this.name = input.readString();
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.kind != 0) {
      // Written as int32, so a negative kind set directly would take ten bytes; parsed values are
      // never negative.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.kind != 0) {
      output.writeInt32(1, this.kind);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    super.writeTo(output);
  }
}
