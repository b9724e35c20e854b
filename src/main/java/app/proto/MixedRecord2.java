/*
 * A nano message of four sint64 values and two strings in fields 1 to 6, with a shared zero-length
 * array for callers needing an empty MixedRecord2[]. The sint64 fields use zigzag encoding, so
 * small negative numbers stay short. Reading, writing and sizing walk the same fields, and the
 * writer and the sizer must omit the same zero and empty values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class MixedRecord2 extends MessageNano {
  public long begin;
  public long end;
  public String title;
  public String tag;
  public long floor;
  public long ceiling;
  /**
   * volatile lets the double-checked initialisation below publish the array to other threads.
   */
  private static volatile MixedRecord2[] _emptyArray;

  public static MixedRecord2[] emptyArray() {
    // Checked once without the lock for speed, then again under the shared nano lock so only one
    // array is ever stored.
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MixedRecord2[0];
        }
      }
    }
    return _emptyArray;
  }

  public MixedRecord2() {
    reset();
  }

  public MixedRecord2 reset() {
    this.begin = 0L;
    this.end = 0L;
    // Strings reset to empty rather than null, since writeTo and computeSerializedSize test
    // against "".
    this.title = "";
    this.tag = "";
    this.floor = 0L;
    this.ceiling = 0L;
    this.cachedSize = -1;
    return this;
  }

  public MixedRecord2 mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // This local tag shadows the tag field, so the field is reached only through this.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8, 16, 40 and 48 are varint fields 1, 2, 5 and 6; 26 and 34 are length-delimited
        // fields 3 and 4.
        case 8:
          this.begin = input.readSInt64();
          break;
        case 16:
          this.end = input.readSInt64();
          break;
        case 26:
          this.title = input.readString();
          break;
        case 34:
          this.tag = input.readString();
          break;
        case 40:
          this.floor = input.readSInt64();
          break;
        case 48:
          this.ceiling = input.readSInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.begin != 0L) {
      output.writeSInt64(1, this.begin);
    }
    if (this.end != 0L) {
      output.writeSInt64(2, this.end);
    }
    if (!"".equals(this.title)) {
      output.writeString(3, this.title);
    }
    if (!"".equals(this.tag)) {
      output.writeString(4, this.tag);
    }
    if (this.floor != 0L) {
      output.writeSInt64(5, this.floor);
    }
    if (this.ceiling != 0L) {
      output.writeSInt64(6, this.ceiling);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zigzag maps -1 to 1, so begin = -1 costs 2 bytes (tag plus one) rather than 11 as a plain
    // int64.
    if (this.begin != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, this.begin);
    }
    if (this.end != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, this.end);
    }
    if (!"".equals(this.title)) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
    }
    if (!"".equals(this.tag)) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.tag);
    }
    if (this.floor != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(5, this.floor);
    }
    if (this.ceiling != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(6, this.ceiling);
    }
    return size;
  }
}
