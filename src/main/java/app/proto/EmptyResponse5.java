/*
 * Protobuf nano message with no fields: parsing discards whatever fields it meets, and writing and
 * sizing use the inherited MessageNano behaviour with nothing added.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with no fields; any field read while parsing is skipped as unknown.
public final class EmptyResponse5 extends MessageNano {

  public EmptyResponse5() {
    clear();
  }

  public EmptyResponse5 clear() {
    // -1 means the serialized size is unknown and must be recomputed on the next request.
    this.cachedSize = -1;
    return this;
  }

  public EmptyResponse5 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Readiness to return comes from tag 0 at end of input or from parseUnknownField returning
      // false, for example on an end-group tag.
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
