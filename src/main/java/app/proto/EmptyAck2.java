/*
 * Protobuf nano message with no fields of its own: parsing reads and drops every field until input
 * ends, and sizing and writing come unchanged from the inherited MessageNano methods.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with no fields; any field read while parsing is skipped as unknown.
public final class EmptyAck2 extends MessageNano {

  public EmptyAck2() {
    clear();
  }

  public EmptyAck2 clear() {
    // -1 marks the cached serialized size as stale, so it is recomputed when next asked for.
    this.cachedSize = -1;
    return this;
  }

  public EmptyAck2 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 0 means end of input; a false return from parseUnknownField, as for an end-group tag,
      // also stops the loop.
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
