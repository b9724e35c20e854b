/*
 * Holds a response code as field 1 and a text label as field 2, decoded by readFrom and encoded by
 * computeSerializedSize and writeTo under matching rules.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ResponseStatus extends MessageNano {
  public int respCode;
  public String label;

  public ResponseStatus() {
    clear();
  }

  public ResponseStatus clear() {
    respCode = 0;
    label = "";
    cachedSize = -1;
    return this;
  }

  public ResponseStatus readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          respCode = input.readInt32();
          break;
        }
        // Tag 18 is field 2, length-delimited: 2 × 8 + 2.
        case 18: {
          label = input.readString();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Unlike the label, the code is counted with no zero test, so it is always on the wire: a code
    // of 0 still costs one tag byte and one value byte.
    size += CodedOutputByteBufferNano.computeInt32Size(1, respCode);
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, label);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    output.writeInt32(1, respCode);
    // The label goes out only when it has characters, matching the size test above.
    if (!label.equals("")) {
      output.writeString(2, label);
    }
    super.writeTo(output);
  }
}
