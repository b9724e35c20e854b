/*
 * Pairs two Settings2 references as protobuf nano fields 1 and 2. Both are optional, and both use
 * the same read, size and write logic.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ReferencePair extends MessageNano {
  public Settings2 first;
  public Settings2 second;

  public ReferencePair() {
    this.clear();
  }

  public ReferencePair clear() {
    this.first = null;
    this.second = null;
    this.cachedSize = -1;
    return this;
  }

  public ReferencePair readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      int tag = input.readTag();
      // Tag 0 marks the end of input. Tags 10 and 18 carry fields 1 and 2 as length-delimited
      // messages, and anything else is skipped.
      switch (tag) {
        case 0:
          return this;
        case 10:
          // first is allocated only when field 1 shows up, so an absent field stays null and
          // writeTo omits it.
          if (this.first == null) {
            this.first = new Settings2();
          }
          input.readMessage(this.first);
          break;
        case 18:
          if (this.second == null) {
            this.second = new Settings2();
          }
          input.readMessage(this.second);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each present reference costs a tag byte, a varint length and the nested bytes. A nested
    // message of 200 bytes takes 1 + 2 + 200 = 203.
    if (this.first != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.first);
    }

    if (this.second != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.second);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // These checks mirror computeSerializedSize, so the computed total matches what is emitted.
    if (this.first != null) {
      output.writeMessage(1, this.first);
    }

    if (this.second != null) {
      output.writeMessage(2, this.second);
    }

    // The base-class writeTo runs last, after the known fields.
    super.writeTo(output);
  }
}
