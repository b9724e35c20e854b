/*
 * Wraps two optional Settings2 messages as protobuf nano fields 1 and 2. Null means absent, both
 * when reading and when writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MessagePair extends MessageNano {
  public Settings2 left;
  public Settings2 right;

  public MessagePair() {
    this.clear();
  }

  public MessagePair clear() {
    this.left = null;
    this.right = null;
    this.cachedSize = -1;
    return this;
  }

  public MessagePair readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 10 and 18 are fields 1 and 2, length-delimited. readMessage reads the length prefix
        // and parses that many bytes into the target.
        case 10:
          // Reusing an existing left makes repeated occurrences of field 1 merge into one message,
          // as protobuf does for embedded messages.
          if (this.left == null) {
            this.left = new Settings2();
          }
          input.readMessage(this.left);
          break;
        case 18:
          if (this.right == null) {
            this.right = new Settings2();
          }
          input.readMessage(this.right);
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
    // A non-null nested message that encodes to 0 bytes still costs two bytes here, a tag and a
    // zero length, so null and empty stay distinct on the wire.
    if (this.left != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.left);
    }

    if (this.right != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.right);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // writeMessage uses the cached size of the nested message as its length prefix, so this relies
    // on computeSerializedSize having run first.
    if (this.left != null) {
      output.writeMessage(1, this.left);
    }

    if (this.right != null) {
      output.writeMessage(2, this.right);
    }

    super.writeTo(output);
  }
}
