/*
 * Encodes an optional nested span together with signed 64-bit start and end values as protobuf
 * fields 1, 2 and 3. readFields overwrites start and end with the last value seen and merges span
 * into its existing instance; the size and write logic omit null or zero fields using the same
 * tests.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Range5 extends MessageNano {

    public Header3 span;

    public long start;

    public long end;

    public Range5() {
      clear();
    }

    public Range5 clear() {
    this.span = null;

    this.start = 0L;

    this.end = 0L;

      this.cachedSize = -1;
      return this;
    }

  public Range5 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Reuses a span already present so repeated field-1 records merge into it.
          if (this.span == null) {
            this.span = new Header3();
          }
          input.readMessage(this.span);
          break;
        }
        case 16: {
          // Read as a plain int64 varint, not zigzag.
          this.start = input.readInt64();
          break;
        }
        case 24: {
          this.end = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.span != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.span);
    }
    if (this.start != 0L) {
      // Plain int64 varints spend ten bytes on any negative number: a start of -1 costs 11 bytes
      // with its tag, while 1 costs 2.
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.start);
    }
    if (this.end != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.end);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.span != null) {
      output.writeMessage(1, this.span);
    }
    if (this.start != 0L) {
      output.writeInt64(2, this.start);
    }
    if (this.end != 0L) {
      output.writeInt64(3, this.end);
    }
    super.writeTo(output);
  }
}
