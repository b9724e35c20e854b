/*
 * Protobuf nano message with an optional ChildPayload header and two int64 fields, startTime and
 * endTime. Parsing maps tag 10 to the header and varint tags 16 and 24 (fields 2 and 3) to the two
 * times; size calculation and writing test the same nonzero conditions in field order, so their
 * results agree.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with a header submessage (field 1) and two int64 fields (fields 2 and 3).
public final class TimeRange2 extends MessageNano {

  public ChildPayload header;
  public long startTime;
  public long endTime;

  public TimeRange2() {
    clear();
  }

  public TimeRange2 clear() {
    header = null;
    startTime = 0L;
    endTime = 0L;
    this.cachedSize = -1;
    return this;
  }

  public TimeRange2 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (header == null) header = new ChildPayload();
          input.readMessage(header);
          break;
        }
        case 16: {
          // readInt64 decodes a plain varint, so a negative time takes the full ten bytes on the
          // wire.
          this.startTime = input.readInt64();
          break;
        }
        case 24: {
          this.endTime = input.readInt64();
          break;
        }
        default: {
          // Other tags are skipped and parsing continues; a false result, as for an end-group tag,
          // returns the message as parsed so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    ChildPayload localHeader = header;
    if (localHeader != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, localHeader);
    }
    long localStartTime = startTime;
    // 0L is the clear() default and is omitted; a time of exactly zero reads back as zero because
    // the field is absent.
    if (localStartTime != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, localStartTime);
    }
    long localEndTime = endTime;
    if (localEndTime != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, localEndTime);
    }
    return size;
  }

  @Override
  public com.google.protobuf.nano.MessageNano mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    ChildPayload localHeader = header;
    if (localHeader != null) {
      output.writeMessage(1, localHeader);
    }
    long localStartTime = startTime;
    if (localStartTime != 0L) {
      output.writeInt64(2, localStartTime);
    }
    long localEndTime = endTime;
    if (localEndTime != 0L) {
      output.writeInt64(3, localEndTime);
    }
    super.writeTo(output);
  }
}
