/*
 * Carries a start time and two unsigned counts as a nano message, along with one shared empty
 * array for callers that need a zero-length Metrics2[]. Each field is written only when non-zero
 * and read back from tags 8, 16 and 24, the varint tags of fields 1 to 3.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Metrics2 extends MessageNano {
  /**
   * Volatile, so a thread that reads a non-null reference also sees the finished array.
   */
  private static volatile Metrics2[] emptyCache;
  public long startTime;
  public int sampleCount;
  public int failures;

  public static Metrics2[] emptyArray() {
    // The unlocked test avoids taking the lock once the array exists. The second test under
    // InternalNano.LAZY_INIT_LOCK stops two threads from both creating one. A zero-length array
    // holds nothing, so a single instance can serve every caller.
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Metrics2[0];
        }
      }
    }
    return emptyCache;
  }

  public Metrics2() {
    reset();
  }

  public Metrics2 reset() {
    startTime = 0L;
    sampleCount = 0;
    failures = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A negative startTime, like any negative int64, is written as a ten-byte varint plus the tag
    // byte.
    if (startTime != 0L) {
      output.writeInt64(1, startTime);
    }
    if (sampleCount != 0) {
      output.writeUInt32(2, sampleCount);
    }
    if (failures != 0) {
      output.writeUInt32(3, failures);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (startTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
    }
    if (sampleCount != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, sampleCount);
    }
    if (failures != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, failures);
    }
    return size;
  }

  @Override
  public Metrics2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
        {
          startTime = input.readInt64();
          continue;
        }
        case 16:
        {
          // readUInt32 returns an int, so a count above 2147483647 on the wire arrives here
          // negative.
          sampleCount = input.readUInt32();
          continue;
        }
        case 24:
        {
          failures = input.readUInt32();
          continue;
        }
        default:
        {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
