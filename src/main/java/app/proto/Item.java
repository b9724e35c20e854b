/*
 * Pairs a signed 64-bit key with a string value as a protobuf message; Snapshot uses it as the
 * element type of its repeated field 12. Zero keys and empty strings are left out when sizing and
 * writing, and reset restores exactly those defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Item extends MessageNano {
  /**
   * A zero-length array created on first use and shared by all callers. The volatile field and the
   * second null check inside the lock mean that only one thread creates it, while later reads skip
   * the lock. Sharing it is harmless because a zero-length array has no slots to modify.
   */
  private static volatile Item[] emptyCache;
  public static Item[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Item[0];
        }
      }
    }
    return emptyCache;
  }
  public long key; // field 1
  public String value; // field 2

  public Item() {
    reset();
  }

  public Item reset() {
    key = 0L;
    value = "";
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // int64 encoding makes any negative key cost ten value bytes. For example, key -1 takes one
    // tag byte plus ten bytes.
    if (key != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, key);
    }
    if (!value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
    }
    return size;
  }

  public Item mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
          key = input.readInt64();
          break;
        }
        case 18: {
          value = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (key != 0L) {
      output.writeInt64(1, key);
    }
    if (!value.equals("")) {
      output.writeString(2, value);
    }
    super.writeTo(output);
  }
}
