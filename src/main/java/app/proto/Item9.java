/*
 * Describes one item with an id, a name and three 64-bit numbers, and reads and writes it in
 * protobuf wire format. A zero number or an empty name is neither counted by computeSerializedSize
 * nor written by writeTo, so a default instance serializes to zero bytes. readFrom leaves a field
 * at its current value when its tag is absent. emptyArray supplies the shared empty array that
 * list holders such as Batch5 use after clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Item9 extends MessageNano {
  /**
   * Lazily created zero-length array; volatile so that the double-checked initialization publishes
   * it safely to other threads.
   */
  private static volatile Item9[] emptyItems;
  public long id;
  public String name;
  public long createdAt;
  public long updatedAt;
  public long sizeBytes;

  public Item9() {
    clear();
  }

  /**
   * Returns the same zero-length instance on every call; the second null check inside the lock
   * stops two threads from each creating one.
   */
  public static Item9[] emptyArray() {
    if (emptyItems == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyItems == null) {
          emptyItems = new Item9[0];
        }
      }
    }
    return emptyItems;
  }

  // Clears cached state and resets the message to defaults.
  public Item9 clear() {
    id = 0L;
    // name must stay non-null: computeSerializedSize and writeTo call name.equals and would throw
    // NullPointerException otherwise.
    name = "";
    createdAt = 0L;
    updatedAt = 0L;
    sizeBytes = 0L;
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public Item9 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        // Tags 8, 24, 32 and 40 are varint fields 1, 3, 4 and 5; tag 18 is the length-delimited
        // string field 2. A repeated tag overwrites the earlier value.
        case 8:
          id = input.readInt64();
          break;
        case 18:
          name = input.readString();
          break;
        case 24:
          createdAt = input.readInt64();
          break;
        case 32:
          updatedAt = input.readInt64();
          break;
        case 40:
          sizeBytes = input.readInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  // Computes payload size for the message.
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Leaving out zero keeps the size equal to what writeTo emits, since writeTo applies the same
    // tests in the same field order.
    if (id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    if (createdAt != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, createdAt);
    }
    if (updatedAt != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, updatedAt);
    }
    if (sizeBytes != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, sizeBytes);
    }
    return size;
  }

  // Parses fields from the input stream.
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  // Writes fields to the output stream.
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (id != 0L) {
      output.writeInt64(1, id);
    }
    if (!name.equals("")) {
      output.writeString(2, name);
    }
    if (createdAt != 0L) {
      output.writeInt64(3, createdAt);
    }
    if (updatedAt != 0L) {
      output.writeInt64(4, updatedAt);
    }
    if (sizeBytes != 0L) {
      output.writeInt64(5, sizeBytes);
    }
    super.writeTo(output);
  }
}
