/*
 * Pairs an optional nested NamedValue (field 1) with a uint64 timestamp (field 2) in protobuf nano
 * format. readFrom merges field-1 entries into one nested object and overwrites timestamp. Both
 * output paths omit a null nested and a zero timestamp, so sizing and writing stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TimedNestedRecord extends MessageNano {
  public NamedValue nested;
  public long timestamp;

  public TimedNestedRecord() {
    clear();
  }

  public TimedNestedRecord clear() {
    nested = null;
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  public TimedNestedRecord readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Reuse of a non-null nested object merges repeated field-1 entries.
          if (nested == null) {
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        case 16:
          // Tag 16 is field 2, varint. A uint64 above Long.MAX_VALUE arrives as a negative long.
          timestamp = input.readUInt64();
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
    // A zero timestamp is omitted, so after a round trip it reads back as the cleared value 0.
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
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
    super.writeTo(output);
  }
}
