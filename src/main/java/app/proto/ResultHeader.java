/*
 * Carries an unsigned index and a text string. Unlike the other fields in these messages, index is
 * written even when it is zero, and computeSerializedSize counts it unconditionally to match.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ResultHeader extends MessageNano {
  public int index;
  public String text;

  public ResultHeader() {
    clear();
  }

  public ResultHeader clear() {
    index = 0;
    text = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Because of this unconditional write, a cleared header still encodes as 2 bytes: tag 8
    // followed by value 0.
    output.writeUInt32(1, index);
    // Empty text is omitted, so a cleared text and an absent field read back the same.
    if (!this.text.equals("")) {
      output.writeString(2, text);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, text);
    }
    return size;
  }

  @Override
  public ResultHeader mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          // When a field repeats in the input, the last value read wins for both index and text.
          index = input.readUInt32();
          break;
        }
        case 18: {
          text = input.readString();
          break;
        }
      }
    }
  }
}
