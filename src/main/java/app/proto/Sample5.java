/*
 * Stores one sample of a signed 64-bit timeMillis, an unsigned 32-bit count and a string label,
 * read from and written to protobuf fields 1, 2 and 3. Each parse overwrites the scalar fields
 * with the last value found, and both size and write skip zero numbers and an empty label.
 * emptyArray hands out one lazily created zero-length array shared by every caller.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Sample5 extends MessageNano {

  private static volatile Sample5[] emptyArrayCache;

  /**
   * Creates the array at most once; the unlocked first test keeps later calls from taking the
   * shared library lock.
   */
  public static Sample5[] emptyArray() {
    if (emptyArrayCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArrayCache == null) {
          emptyArrayCache = new Sample5[0];
        }
      }
    }
    return emptyArrayCache;
  }

    public long timeMillis;

    public int count;

    public String label;

    public Sample5() {
      clear();
    }

    public Sample5 clear() {
    this.timeMillis = 0L;

    this.count = 0;

    // Must stay non-null: sizing and writing call equals on label, and an empty label is neither
    // counted nor written.
    this.label = "";

      this.cachedSize = -1;
      return this;
    }

  public Sample5 readFields(final CodedInputByteBufferNano input)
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
        case 8: {
          this.timeMillis = input.readInt64();
          break;
        }
        case 16: {
          this.count = input.readUInt32();
          break;
        }
        case 26: {
          this.label = input.readString();
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.timeMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timeMillis);
    }
    if (this.count != 0) {
      // A count of 300 adds 3 bytes: one tag byte and a two-byte varint.
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.count);
    }
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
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
    if (this.timeMillis != 0L) {
      output.writeInt64(1, this.timeMillis);
    }
    if (this.count != 0) {
      output.writeUInt32(2, this.count);
    }
    if (!this.label.equals("")) {
      output.writeString(3, this.label);
    }
    super.writeTo(output);
  }
}
