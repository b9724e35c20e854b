/*
 * Holds an optional CommonHeader, a signed timestamp, four uint32 counters and a double ratio as
 * fields 1 to 7. readFields dispatches on the full tag, which is the field number shifted left
 * three bits plus the wire type. A field sent with an unexpected wire type therefore falls to
 * parseUnknownField and is skipped. Both output methods write or count a field only when it
 * differs from its default, in field order, and they must use identical tests so cachedSize agrees
 * with writeTo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message54 extends MessageNano {
  public CommonHeader header;
  public long timestamp;
  public int counter;
  public int limit;
  public int offset;
  public int retries;
  public double ratio;

  public Message54() {
    reset();
  }

  public Message54 reset() {
    header = null;
    timestamp = 0L;
    counter = 0;
    limit = 0;
    offset = 0;
    retries = 0;
    ratio = 0.0;
    cachedSize = -1;
    return this;
  }

  public Message54 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        if (header == null) {
          header = new CommonHeader();
        }
        input.readMessage(header);
      } else if (tag == 16) {
        timestamp = input.readInt64();
      } else if (tag == 24) {
        counter = input.readUInt32();
      } else if (tag == 32) {
        limit = input.readUInt32();
      } else if (tag == 40) {
        offset = input.readUInt32();
      } else if (tag == 48) {
        retries = input.readUInt32();
      } else if (tag == 57) {
        // Tag 57 is field 7 with the fixed 64-bit wire type (7 << 3 | 1), so the double always
        // takes eight bytes after its tag.
        ratio = input.readDouble();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (header != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (timestamp != 0L) {
      serializedSize += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
    }
    if (counter != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, counter);
    }
    if (limit != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, limit);
    }
    if (offset != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, offset);
    }
    if (retries != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, retries);
    }
    // Comparing bit patterns instead of values means -0.0, whose bits differ from 0.0, is written
    // and survives a round trip; only positive zero is omitted.
    if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0)) {
      serializedSize += CodedOutputByteBufferNano.computeDoubleSize(7, ratio);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (timestamp != 0L) {
      output.writeInt64(2, timestamp);
    }
    if (counter != 0) {
      output.writeUInt32(3, counter);
    }
    if (limit != 0) {
      output.writeUInt32(4, limit);
    }
    if (offset != 0) {
      output.writeUInt32(5, offset);
    }
    if (retries != 0) {
      output.writeUInt32(6, retries);
    }
    if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0)) {
      output.writeDouble(7, ratio);
    }
    super.writeTo(output);
  }
}
