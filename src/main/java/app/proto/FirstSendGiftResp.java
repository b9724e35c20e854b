/*
 * A nano message holding two nested messages, a LabeledCount in field 1 and a Content in field 2,
 * each written length-delimited. mergeFrom creates a nested object only when none is held.
 * Otherwise it merges into the existing object, so repeated occurrences of a field combine rather
 * than replace each other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * The first-send check answer (uri 12234, envelope field 224): field 1 the result header. A null
 * field is not written at all, so null and absent are the same on the wire.
 */
public final class FirstSendGiftResp extends MessageNano {
  public LabeledCount window;
  public Content settings;

  public FirstSendGiftResp() {
    reset();
  }
  public FirstSendGiftResp reset() {
    window = null;
    settings = null;
    // -1 marks the serialized size as not computed, so the next size query recounts both nested
    // messages.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.window != null) {
      output.writeMessage(1, this.window);
    }
    if (this.settings != null) {
      output.writeMessage(2, this.settings);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.window != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.window);
    }
    if (this.settings != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
    }
    return size;
  }

  @Override
  public FirstSendGiftResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 10: {
          // An existing window is reused, so a second field-1 record merges into it. readMessage
          // reads the length prefix and limits the nested parse to that many bytes.
          if (this.window == null) {
            this.window = new LabeledCount();
          }
          input.readMessage(this.window);
          break;
        }
        case 18: {
          if (this.settings == null) {
            this.settings = new Content();
          }
          input.readMessage(this.settings);
          break;
        }
      }
    }
  }
}
