/*
 * A nano message with int64 sequence, offset and limit (fields 1, 3, 5) interleaved with the
 * strings title and tag (fields 2, 4). mergeFrom reads tags until the input ends, and writeTo
 * emits non-default fields in field-number order. computeSerializedSize must match writeTo
 * exactly, since the base class caches its result. The class also offers a shared zero-length
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SampleRecord extends MessageNano {
  public long sequence;
  public String title;
  public long offset;
  public String tag;
  public long limit;
  private static volatile SampleRecord[] _emptyArray;

  /**
   * Double-checked lazy creation under InternalNano's lock; the volatile field makes the stored
   * array visible to all threads.
   */
  public static SampleRecord[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SampleRecord[0];
        }
      }
    }
    return _emptyArray;
  }

  public SampleRecord() {
    reset();
  }

  /**
   * Returns this, so a reused instance can be cleared and refilled in one expression.
   */
  public SampleRecord reset() {
    this.sequence = 0L;
    this.title = "";
    this.offset = 0L;
    this.tag = "";
    this.limit = 0L;
    this.cachedSize = -1;
    return this;
  }

  public SampleRecord mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // A tag of 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8, 24 and 40 are varint fields 1, 3 and 5; 18 and 34 are length-delimited fields 2
        // and 4.
        case 8:
          this.sequence = input.readInt64();
          break;
        case 18:
          this.title = input.readString();
          break;
        case 24:
          this.offset = input.readInt64();
          break;
        case 34:
          this.tag = input.readString();
          break;
        case 40:
          this.limit = input.readInt64();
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
    if (this.sequence != 0L) {
      output.writeInt64(1, this.sequence);
    }
    if (!"".equals(this.title)) {
      output.writeString(2, this.title);
    }
    if (this.offset != 0L) {
      output.writeInt64(3, this.offset);
    }
    if (!"".equals(this.tag)) {
      output.writeString(4, this.tag);
    }
    if (this.limit != 0L) {
      output.writeInt64(5, this.limit);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Unlike zigzag sint64, int64 encodes negatives in ten bytes: sequence = -1 adds 11 here,
    // while 300 adds 3 (tag plus two).
    if (this.sequence != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
    }
    if (!"".equals(this.title)) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
    }
    if (this.offset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
    }
    if (!"".equals(this.tag)) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.tag);
    }
    if (this.limit != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.limit);
    }
    return size;
  }
}
