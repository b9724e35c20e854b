package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Has no fields of its own. Every incoming field is skipped and nothing is kept, so any valid
 * input yields an empty message.
 */
public final class Ping2 extends MessageNano {
  public Ping2() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public Ping2 clear() {
    cachedSize = -1;
    return this;
  }

  // Reads unknown fields until end of stream or failure.
  public Ping2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // readTag returns 0 once the input is exhausted.
      if (tag == 0) {
        return this;
      }
      if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  // Parses fields from the input stream.
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }
}
