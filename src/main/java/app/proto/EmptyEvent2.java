/*
 * Protobuf nano message that carries no fields: any tags on the wire are skipped one by one, and
 * it adds nothing to the inherited size and output logic.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with no fields; any field read while parsing is skipped as unknown.
public final class EmptyEvent2 extends MessageNano {

  public EmptyEvent2() {
    clear();
  }

  public EmptyEvent2 clear() {
    // Resetting cachedSize to -1 forces the serialized size to be computed again before it is
    // used.
    this.cachedSize = -1;
    return this;
  }

  public EmptyEvent2 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Stops at end of input (tag 0) or when parseUnknownField refuses a tag, as it does for an
      // end-group tag.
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
