/*
 * Carries optional metadata and a list of entries, serialized with the nano protocol buffer
 * runtime. Size and write passes walk the same fields in the same order and skip the same null
 * slots, so the computed size matches the bytes written. Parsing appends entries to any already
 * held and merges metadata.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemList extends MessageNano {

  // optional Window2 metadata = 1;
  public Window2 metadata;
  // repeated Entry2 items = 2;
  public Entry2[] items;

  public ItemList() {
    reset();
  }

  public ItemList reset() {
    metadata = null;
    // Starts as an empty array so callers can iterate without a null check.
    items = Entry2.emptyArray();
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (metadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Entry2 element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (metadata != null) {
      output.writeMessage(1, metadata);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Entry2 element = items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public ItemList mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped; a false result ends parsing and returns what was read
          // so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          if (metadata == null) {
            metadata = new Window2();
          }
          input.readMessage(metadata);
          break;
        }
        // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
        case 18: {
          // Counts consecutive tag-18 occurrences and rewinds. If items is empty and one entry
          // arrives, newArray has 1 slot, the loop does not run and the single entry is read after
          // it.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
              18);
          int i = items == null ? 0 : items.length;
          Entry2[] newArray = new Entry2[arrayLength + i];
          if (i != 0) {
            System.arraycopy(items, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Entry2();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new Entry2();
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
      }
    }
  }
}
