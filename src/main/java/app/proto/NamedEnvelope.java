/*
 * A nano message pairing an optional nested LabeledCount (field 1) with a name string (field 2).
 * mergeFrom allocates the nested message on first sight and merges repeated occurrences into it.
 * writeTo and computeSerializedSize both skip a null nested message and an empty name.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedEnvelope extends MessageNano {
  public LabeledCount nested;
  public String name;

  public NamedEnvelope() {
    reset();
  }

  public NamedEnvelope reset() {
    this.nested = null;
    this.name = "";
    this.cachedSize = -1;
    return this;
  }

  public NamedEnvelope mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 length-delimited; 18 is field 2.
        case 10:
          if (this.nested == null) {
            this.nested = new LabeledCount();
          }
          // Reads a length prefix and parses that many bytes into nested, merging into values
          // already there.
          input.readMessage(this.nested);
          break;
        case 18:
          this.name = input.readString();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.nested != null) {
      output.writeMessage(1, this.nested);
    }
    if (!"".equals(this.name)) {
      output.writeString(2, this.name);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each size check mirrors the one in writeTo; if they differ, the cached size will not match
    // the written bytes.
    if (this.nested != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.nested);
    }
    if (!"".equals(this.name)) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    return size;
  }
}
