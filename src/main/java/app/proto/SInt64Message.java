/*
 * A nano message carrying one zigzag-encoded sint64 in field 1, plus a lazily created shared empty
 * array. mergeFrom keeps the last value seen, and a zero value is neither written nor counted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SInt64Message extends MessageNano {
  public long value;
  private static volatile SInt64Message[] _emptyArray;

  public static SInt64Message[] emptyArray() {
    // Double-checked lazy initialisation under the shared nano lock; volatile makes other threads
    // see the finished array.
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SInt64Message[0];
        }
      }
    }
    return _emptyArray;
  }

  public SInt64Message() {
    reset();
  }

  public SInt64Message reset() {
    this.value = 0L;
    // -1 marks the cached size stale, so the next size query recomputes it.
    this.cachedSize = -1;
    return this;
  }

  public SInt64Message mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.value = input.readSInt64();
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
    if (this.value != 0L) {
      output.writeSInt64(1, this.value);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For value = -3, zigzag gives 5, which fits one varint byte, so the size is 2 bytes with the
    // tag.
    if (this.value != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, this.value);
    }
    return size;
  }
}
