package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Carries no fields. Parsing skips every field it meets, so the result is always an empty message.
 */
public final class Pong2 extends MessageNano {
  public Pong2() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public Pong2 clear() {
    cachedSize = -1;
    return this;
  }

  // Reads unknown fields until end of stream or failure.
  public Pong2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Zero means no more input.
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
