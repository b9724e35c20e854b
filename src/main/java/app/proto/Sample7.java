/*
 * Holds one aggregated sample of numeric statistics plus label and unit strings, and converts it
 * to and from protocol buffer wire format. Entry2 keeps these in its repeated field 4 and uses
 * emptyArray as its default. Each field is written only when it is non-default.
 * computeSerializedSize must mirror writeTo exactly, because a nested message is framed by its
 * computed length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Sample7 extends MessageNano {
  /**
   * Zero-length array created once under the runtime lock and shared by every caller of
   * emptyArray.
   */
  private static volatile Sample7[] emptyCache;
  public long timestamp;
  public long minValue;
  public long maxValue;
  public long sum;
  public String label;
  public String unit;
  public long count;
  public long flags;
 public static Sample7[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Sample7[0];
        }
      }
    }
    return emptyCache;
  }
  public Sample7() {
    reset();
  }
  public Sample7 reset() {
    timestamp = 0L;
    minValue = 0L;
    maxValue = 0L;
    sum = 0L;
    label = "";
    unit = "";
    count = 0L;
    flags = 0L;
    // -1 marks the size as not yet computed.
    cachedSize = -1;
    return this;
  }
 @Override
 protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (timestamp != 0L) {
      // Every numeric field uses sint64 zigzag encoding: v maps to 2v for v >= 0 and to -2v-1
      // otherwise, so -3 becomes 5 and fits in one byte.
      size += CodedOutputByteBufferNano.computeSInt64Size(1, timestamp);
    }
    if (minValue != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, minValue);
    }
    if (maxValue != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(3, maxValue);
    }
    if (sum != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(4, sum);
    }
    if (!label.equals("")) {
      // Strings count only when non-empty; their size covers the tag, a length prefix and the
      // UTF-8 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(5, label);
    }
    if (!unit.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, unit);
    }
    if (count != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(7, count);
    }
    if (flags != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(8, flags);
    }
    return size;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (timestamp != 0L) {
      output.writeSInt64(1, timestamp);
    }
    if (minValue != 0L) {
      output.writeSInt64(2, minValue);
    }
    if (maxValue != 0L) {
      output.writeSInt64(3, maxValue);
    }
    if (sum != 0L) {
      output.writeSInt64(4, sum);
    }
    if (!label.equals("")) {
      output.writeString(5, label);
    }
    if (!unit.equals("")) {
      output.writeString(6, unit);
    }
    if (count != 0L) {
      output.writeSInt64(7, count);
    }
    if (flags != 0L) {
      output.writeSInt64(8, flags);
    }
    super.writeTo(output);
  }
  public Sample7 readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      // Varint tags are the field number times 8 (8, 16, 24, 32, 56, 64); 42 and 50 are fields 5
      // and 6 with wire type 2 for strings.
      case 8: 
        timestamp = input.readSInt64();
        break;
      case 16: 
        minValue = input.readSInt64();
        break;
      case 24: 
        maxValue = input.readSInt64();
        break;
      case 32: 
        sum = input.readSInt64();
        break;
      case 42: 
        label = input.readString();
        break;
      case 50: 
        unit = input.readString();
        break;
      case 56: 
        count = input.readSInt64();
        break;
      case 64: 
        flags = input.readSInt64();
        break;
      default: 
        // Unknown fields are skipped and dropped, so rewriting this message does not carry them
        // forward; false stops reading.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return readFrom(input);
  }
}
