/*
 * Holds two int64 values as protobuf nano fields 1 and 2, read by tag and written only when they
 * are nonzero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IntPair extends MessageNano {
  public long first;
  public long second;

  public IntPair() {
    this.clear();
  }

  public IntPair clear() {
    this.first = 0L;
    this.second = 0L;
    this.cachedSize = -1;
    return this;
  }

  public IntPair readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      // Tags 8 and 16 are fields 1 and 2 as varints. A value sent twice keeps the last one, and a
      // field missing from the input keeps whatever the instance already held, so clear() before
      // reuse.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.first = input.readInt64();
          break;
        case 16:
          this.second = input.readInt64();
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
    // With both values at 0 the message encodes to zero bytes. With first = 5 and second = -1 it
    // takes 2 + 11 = 13 bytes.
    if (this.first != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.first);
    }

    if (this.second != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.second);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.first != 0L) {
      output.writeInt64(1, this.first);
    }

    if (this.second != 0L) {
      output.writeInt64(2, this.second);
    }

    super.writeTo(output);
  }
}
