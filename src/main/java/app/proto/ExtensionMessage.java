/*
 * Holds two optional nested messages, an Author in field 1 and a Triple2 in field 2, and converts
 * them to and from the protocol buffer wire format through the nano runtime. writeTo and
 * computeSerializedSize emit only the non-null fields, in field-number order. mergeFrom reads tags
 * until the input ends and merges each nested message into any instance already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ExtensionMessage extends MessageNano {
  public Author primary;
  public Triple2 secondary;

  public ExtensionMessage() {
    clear();
  }

  public ExtensionMessage clear() {
    primary = null;
    secondary = null;
    // Setting -1 marks the cached size as stale, so the next size query recomputes it after the
    // fields were reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.primary != null) {
      output.writeMessage(1, this.primary);
    }
    if (this.secondary != null) {
      output.writeMessage(2, this.secondary);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.primary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
    }
    if (this.secondary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondary);
    }
    return size;
  }

  @Override
  public ExtensionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence merges into the
        // existing Author instead of replacing it.
        case 10: {
          if (this.primary == null) {
            this.primary = new Author();
          }
          input.readMessage(this.primary);
          break;
        }
        case 18: {
          if (this.secondary == null) {
            this.secondary = new Triple2();
          }
          input.readMessage(this.secondary);
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
