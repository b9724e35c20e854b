/*
 * Carries optional metadata plus start and end values as ZigZag-encoded sint64 fields 2 and 3,
 * serialized with the nano protocol buffer runtime; zero values and null metadata are left out.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SpanMessage extends MessageNano {

  // optional Window2 metadata = 1;
  public Window2 metadata;
  // optional sint64 start = 2;
  public long start;
  // optional sint64 end = 3;
  public long end;

  public SpanMessage() {
    reset();
  }

  /**
   * Clears all fields so an instance can be reused; also called from the constructor.
   */
  public SpanMessage reset() {
    metadata = null;
    start = 0L;
    end = 0L;
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (metadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
    }
    if (start != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, start);
    }
    // Each omitted default costs nothing on the wire; a set field costs its tag byte plus varint,
    // e.g. end = -1 takes 2 bytes.
    if (end != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(3, end);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (metadata != null) {
      output.writeMessage(1, metadata);
    }
    if (start != 0L) {
      output.writeSInt64(2, start);
    }
    if (end != 0L) {
      output.writeSInt64(3, end);
    }
    super.writeTo(output);
  }

  @Override
  public SpanMessage mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped; a false result ends parsing and returns what was read
          // so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          if (metadata == null) {
            metadata = new Window2();
          }
          input.readMessage(metadata);
          break;
        }
        case 16: {
          start = input.readSInt64();
          break;
        }
        // Tag 24 is field 3 with varint wire type (3 << 3 | 0).
        case 24: {
          end = input.readSInt64();
          break;
        }
      }
    }
  }
}
