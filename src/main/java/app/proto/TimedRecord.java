/*
 * Combines an optional nested NamedValue (field 1), a uint64 timestamp (field 2) and an enum-style
 * mode (field 3) in protobuf nano format. readFrom accepts only mode values 1 to 4 and merges
 * field-1 entries into one nested object. Output skips null, zero and mode 1, and the size and
 * write methods must apply matching tests.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimedRecord extends MessageNano {
  public NamedValue nested;
  public long timestamp;
  public int mode;

  public TimedRecord() {
    clear();
  }

  public TimedRecord clear() {
    nested = null;
    timestamp = 0L;
    // mode defaults to 1, and 1 is treated as absent on output.
    mode = 1;
    cachedSize = -1;
    return this;
  }

  public TimedRecord readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          if (nested == null) {
            // Created only when null, so repeated field-1 entries merge.
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        case 16:
          timestamp = input.readUInt64();
          break;
        case 24:
          int value = input.readInt32();
          // Enum values outside 1..4 are ignored.
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              mode = value;
              break;
            // An unlisted value such as 9 keeps the current mode.
            default:
              break;
          }
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (nested != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
    }
    // A stored mode of 1 contributes nothing. Mode 4 contributes a tag byte and one value byte.
    if (mode != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    if (timestamp != 0L) {
      output.writeUInt64(2, timestamp);
    }
    if (mode != 1) {
      output.writeInt32(3, mode);
    }
    super.writeTo(output);
  }
}
