/*
 * Represents a message with no known fields: parsing skips every field it meets until end of input
 * or an end-group tag, and sizing and writing are left to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage18 extends MessageNano {

    public EmptyMessage18() {
      clear();
    }

    public EmptyMessage18 clear() {
      // -1 marks the cached serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
    }

  public EmptyMessage18 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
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
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }
}
