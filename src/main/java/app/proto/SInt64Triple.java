/*
 * A nano message of three zigzag-encoded sint64 values, low, mid and high, in fields 1 to 3, with
 * a shared empty array for callers. Parsing assigns each field from its tag and skips unknown
 * ones. Writing and sizing omit zeros, so an all-zero triple serialises to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SInt64Triple extends MessageNano {
  public long low;
  public long mid;
  public long high;
  /**
   * Shared by every caller of emptyArray; a zero-length array holds nothing to change, so one
   * instance serves all.
   */
  private static volatile SInt64Triple[] _emptyArray;

  public static SInt64Triple[] emptyArray() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating an array.
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SInt64Triple[0];
        }
      }
    }
    return _emptyArray;
  }

  public SInt64Triple() {
    reset();
  }

  public SInt64Triple reset() {
    this.low = 0L;
    this.mid = 0L;
    this.high = 0L;
    this.cachedSize = -1;
    return this;
  }

  public SInt64Triple mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8, 16 and 24 are fields 1 to 3 with varint wire type.
        case 8:
          this.low = input.readSInt64();
          break;
        case 16:
          this.mid = input.readSInt64();
          break;
        case 24:
          this.high = input.readSInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // False comes back for an end-group tag, which stops the parse and keeps the fields
            // read so far.
            return this;
          }
          break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.low != 0L) {
      output.writeSInt64(1, this.low);
    }
    if (this.mid != 0L) {
      output.writeSInt64(2, this.mid);
    }
    if (this.high != 0L) {
      output.writeSInt64(3, this.high);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.low != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, this.low);
    }
    if (this.mid != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, this.mid);
    }
    if (this.high != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(3, this.high);
    }
    return size;
  }
}
