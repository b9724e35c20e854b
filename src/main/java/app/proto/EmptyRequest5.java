/*
 * Protobuf nano message with no declared fields; mergeFields skips each tag it reads until the
 * input is exhausted, and serialization relies entirely on the MessageNano base class.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with no fields; any field read while parsing is skipped as unknown.
public final class EmptyRequest5 extends MessageNano {

  public EmptyRequest5() {
    clear();
  }

  public EmptyRequest5 clear() {
    // Setting -1 marks the serialized size as not yet known, so the base class recomputes it.
    this.cachedSize = -1;
    return this;
  }

  public EmptyRequest5 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // The loop ends on tag 0, meaning no more input, or on a tag parseUnknownField will not
      // skip, such as an end-group tag.
      if (tag == 0 || !com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  public com.google.protobuf.nano.MessageNano mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return mergeFields(input);
  }
}
