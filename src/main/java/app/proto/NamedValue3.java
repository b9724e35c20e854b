package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * number is field 1 (uint32) and text is field 2 (string). Unlike the other messages here, number
 * is sent even at zero, so a NamedValue3 never serializes to zero bytes.
 */
public final class NamedValue3 extends MessageNano {
  public int number;
  public String text;

  public NamedValue3() {
    clear();
  }

  public NamedValue3 clear() {
    number = 0;
    text = "";
    cachedSize = -1;
    return this;
  }

  public NamedValue3 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // Values above 2^31 - 1 read back negative, for example 4294967295 as -1.
          number = input.readUInt32();
          break;
        case 18:
          text = input.readString();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Field 1 is always written, even when zero.
    size += CodedOutputByteBufferNano.computeUInt32Size(1, number);
    if (!text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, text);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Written unconditionally to match the size added above. A zero costs two bytes: tag 8, then
    // 0.
    output.writeUInt32(1, number);
    if (!text.equals("")) {
      output.writeString(2, text);
    }
    super.writeTo(output);
  }

  /** number under the name its callers use. */
  public int getCode() {
    return number;
  }
}
