/*
 * Combines a nested ResultHeader with a signed 64-bit timestamp. Both writers test the same
 * conditions, so the computed size and the output agree. mergeFrom merges repeated payloads into
 * one object, while each later timestamp overwrites the earlier one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordWrapper2 extends MessageNano {
  /**
   * Null means absent; ResultHeader always writes its index, so even a freshly cleared payload
   * adds 4 bytes here: tag, length, and the two-byte index field.
   */
  public app.proto.ResultHeader payload;
  public long timestamp;

  public RecordWrapper2() {
    clear();
  }

  public RecordWrapper2 clear() {
    payload = null;
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (payload != null) {
      output.writeMessage(1, payload);
    }
    // Zero is the default and is omitted; a negative timestamp takes ten value bytes as a signed
    // varint.
    if (timestamp != 0L) {
      output.writeInt64(2, timestamp);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
    }
    return size;
  }

  @Override
  public RecordWrapper2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          if (payload == null) {
            payload = new app.proto.ResultHeader();
          }
          input.readMessage(payload);
          break;
        }
        case 16: {
          timestamp = input.readInt64();
          break;
        }
      }
    }
  }
}
