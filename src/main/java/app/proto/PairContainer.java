/*
 * Pairs two optional nested messages, a Payload as field 1 and a RoomHeadlines as field 2, and
 * moves them through the protobuf nano wire format. Each is created the first time it appears
 * during parsing and is written only when non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PairContainer extends MessageNano {

  public Payload envelope;
  public RoomHeadlines extras;

  public PairContainer() {
    reset();
  }

  public PairContainer reset() {
    envelope = null;
    extras = null;
    cachedSize = -1;
    return this;
  }

  public PairContainer readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // If field 1 appears more than once, later records merge into the same Payload rather than
        // replacing it. Tag 18 below treats extras the same way.
        case 10:
          if (envelope == null) {
            envelope = new Payload();
          }
          input.readMessage(envelope);
          continue;
        case 18:
          if (extras == null) {
            extras = new RoomHeadlines();
          }
          input.readMessage(extras);
          continue;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
      }
    }
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  /**
   * A null field adds nothing. A set field adds its tag, its length prefix and the nested
   * message's size.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (envelope != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, envelope);
    }
    if (extras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, extras);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (envelope != null) {
      output.writeMessage(1, envelope);
    }
    if (extras != null) {
      output.writeMessage(2, extras);
    }
    super.writeTo(output);
  }
}
