/*
 * Stores a name and value string pair plus a 64-bit timestamp as nano protocol buffer fields 1, 2
 * and 3. writeTo and computeSerializedSize apply the same skip rules, omitting empty strings and a
 * zero timestamp, so the size they report matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NamedValue4 extends MessageNano {
  public String name;
  public String value;
  public long timestamp;

  public NamedValue4() {
    clear();
  }

  /**
   * clear also runs from the constructor, so a new instance starts with empty strings rather than
   * null ones, which the equals checks in writeTo depend on.
   */
  public NamedValue4 clear() {
    name = "";
    value = "";
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.value.equals("")) {
      output.writeString(2, this.value);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(3, this.timestamp);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
    }
    return size;
  }

  @Override
  public NamedValue4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.name = input.readString();
          break;
        }
        case 18: {
          this.value = input.readString();
          break;
        }
        case 24: {
          this.timestamp = input.readInt64();
          break;
        }
        // The runtime skips an unrecognised tag. When it returns false, an end-group tag was read,
        // and parsing of this message stops there.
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
