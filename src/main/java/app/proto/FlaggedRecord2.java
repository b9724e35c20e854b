/*
 * Pairs a nested ResultHeader with a boolean flag. writeTo and computeSerializedSize test the same
 * conditions, so the computed size matches the bytes written, and mergeFrom folds input into the
 * current fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FlaggedRecord2 extends MessageNano {
  public app.proto.ResultHeader payload;
  public boolean enabled;

  public FlaggedRecord2() {
    clear();
  }

  public FlaggedRecord2 clear() {
    payload = null;
    enabled = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (payload != null) {
      output.writeMessage(1, payload);
    }
    // false is the default and is never sent; true costs two bytes, tag 16 and value 1.
    if (enabled) {
      output.writeBool(2, enabled);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
    }
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
    }
    return size;
  }

  @Override
  public FlaggedRecord2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // parseUnknownField skips fields this class does not declare and returns false at an
          // end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Repeated field 1 entries merge into the same payload object.
          if (payload == null) {
            payload = new app.proto.ResultHeader();
          }
          input.readMessage(payload);
          break;
        }
        case 16: {
          enabled = input.readBool();
          break;
        }
      }
    }
  }
}
