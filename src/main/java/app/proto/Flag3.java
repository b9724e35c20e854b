/*
 * A nano message with one bool in field 1. false is the default and is never written, so an empty
 * encoding decodes to false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Flag3 extends MessageNano {
  public boolean enabled;

  public Flag3() {
    reset();
  }
  public Flag3 reset() {
    enabled = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A true value costs two bytes: tag 8 and the varint 1.
    if (this.enabled != false) {
      output.writeBool(1, this.enabled);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.enabled != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
    }
    return size;
  }

  @Override
  public Flag3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // readBool treats any nonzero varint as true.
        case 8: {
          this.enabled = input.readBool();
          break;
        }
      }
    }
  }
}
