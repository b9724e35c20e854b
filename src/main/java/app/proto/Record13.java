/*
 * Encodes a record of a signed 64-bit sequence, an unsigned 32-bit version and a UTF-8 string note
 * as protobuf fields 1 to 3, and offers a shared zero-length array for use as an empty
 * repeated-field value. Zero numbers and an empty note are left out of both the size and the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record13 extends MessageNano {

  /**
   * Volatile so a thread that sees the cache set also sees the fully built array.
   */
  private static volatile Record13[] emptyArrayCache;

  public static Record13[] emptyArray() {
    // Double-checked locking: the lock is taken only while the cache is unset, and the second
    // check stops two threads from each creating an array.
    if (emptyArrayCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArrayCache == null) {
          emptyArrayCache = new Record13[0];
        }
      }
    }
    return emptyArrayCache;
  }

    public long sequence;

    public int version;

    public String note;

    public Record13() {
      clear();
    }

    public Record13 clear() {
    this.sequence = 0L;

    this.version = 0;

    // note must stay non-null, since sizing and writing call equals on it.
    this.note = "";

      this.cachedSize = -1;
      return this;
    }

  public Record13 readFields(final CodedInputByteBufferNano input)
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
          this.sequence = input.readInt64();
          break;
        }
        case 16: {
          this.version = input.readUInt32();
          break;
        }
        // Tag 26 is field 3 with the length-delimited wire type.
        case 26: {
          this.note = input.readString();
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.sequence != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
    }
    if (this.version != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.version);
    }
    if (!this.note.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.note);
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
    if (this.sequence != 0L) {
      output.writeInt64(1, this.sequence);
    }
    if (this.version != 0) {
      output.writeUInt32(2, this.version);
    }
    if (!this.note.equals("")) {
      output.writeString(3, this.note);
    }
    super.writeTo(output);
  }
}
