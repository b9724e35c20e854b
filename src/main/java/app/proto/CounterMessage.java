/*
 * Carries a uint64 timestamp as field 1 and an enum-style mode as field 2 in protobuf nano format.
 * mode defaults to 1 and is omitted when it equals 1, so a reader that also defaults to 1 rebuilds
 * the same value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CounterMessage extends MessageNano {
  public long timestamp;
  public int mode;

  public CounterMessage() {
    clear();
  }

  public CounterMessage clear() {
    timestamp = 0L;
    // The default is 1, not 0. writeTo and computeSerializedSize treat 1 as absent.
    mode = 1;
    cachedSize = -1;
    return this;
  }

  public CounterMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // A uint64 above Long.MAX_VALUE is stored as a negative long. It is still non-zero, so
          // it is written back.
          timestamp = input.readUInt64();
          break;
        case 16:
          int value = input.readInt32();
          // Enum values outside 1..4 are ignored.
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              mode = value;
              break;
            // An out-of-range value such as 7 leaves mode at whatever it held before, which is 1
            // after clear().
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
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
    }
    if (mode != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    // Parsing into a used instance overwrites only the fields present in the input and keeps the
    // rest.
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (timestamp != 0L) {
      output.writeUInt64(1, timestamp);
    }
    if (mode != 1) {
      output.writeInt32(2, mode);
    }
    super.writeTo(output);
  }
}
