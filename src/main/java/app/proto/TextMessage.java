/*
 * Wraps a single string for protobuf encoding. Field 1 is read from tag 10 (1 << 3 | 2) and
 * written only when non-empty, so an empty string and an absent field look the same once parsed.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TextMessage extends MessageNano {
  public String text; // field 1

  public TextMessage() {
    reset();
  }

  public TextMessage reset() {
    // text must stay non-null, because sizing and writing call text.equals without a null check.
    text = "";
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, text);
    }
    return size;
  }

  public TextMessage mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result stops parsing and returns what was read so
          // far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          text = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!text.equals("")) {
      output.writeString(1, text);
    }
    super.writeTo(output);
  }
}
