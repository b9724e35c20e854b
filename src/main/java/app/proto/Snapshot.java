/*
 * Describes one timed entry as a protobuf message. It has int64 times, limits and duration, two
 * strings, zigzag-encoded offset, priority and rank, unsigned flags, and a repeated list of Item
 * messages in field 12. Parsing loops over tags until the input ends, overwriting scalar fields
 * and appending Items. Sizing and writing visit the fields in number order and skip zero, empty
 * and null values. Envelope holds Snapshots as its fields 1 and 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Snapshot extends MessageNano {
  public long startTime; // field 1
  public String title; // field 2
  public String label; // field 3
  public int offset; // field 4
  public long endTime; // field 5
  public long minValue; // field 6
  public long maxValue; // field 7
  public int flags; // field 8
  public long duration; // field 9
  public int priority; // field 10
  public int rank; // field 11
  public Item[] items; // field 12

  public Snapshot() {
    reset();
  }

  public Snapshot reset() {
    startTime = 0L;
    title = "";
    label = "";
    offset = 0;
    endTime = 0L;
    minValue = 0L;
    maxValue = 0L;
    flags = 0;
    duration = 0L;
    priority = 0;
    rank = 0;
    // Starts from the shared empty Item array rather than null. Parsing replaces the array instead
    // of writing into it, so the shared instance stays empty.
    items = Item.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (startTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
    }
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title);
    }
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, label);
    }
    if (offset != 0) {
      // Zigzag keeps small negatives short: an offset of -2 encodes as 3, in a single byte.
      size += CodedOutputByteBufferNano.computeSInt32Size(4, offset);
    }
    if (endTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
    }
    if (minValue != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, minValue);
    }
    if (maxValue != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, maxValue);
    }
    if (flags != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(8, flags);
    }
    if (duration != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, duration);
    }
    if (priority != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(10, priority);
    }
    if (rank != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(11, rank);
    }
    // Each non-null element adds its own tag plus its length-prefixed body. Null slots are skipped
    // here and in writeTo, which keeps the size and the written bytes consistent.
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(12, element);
        }
      }
    }
    return size;
  }

  public Snapshot mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
          startTime = input.readInt64();
          break;
        }
        case 18: {
          title = input.readString();
          break;
        }
        case 26: {
          label = input.readString();
          break;
        }
        case 32: {
          offset = input.readSInt32();
          break;
        }
        case 40: {
          endTime = input.readInt64();
          break;
        }
        case 48: {
          minValue = input.readInt64();
          break;
        }
        case 56: {
          maxValue = input.readInt64();
          break;
        }
        case 64: {
          flags = input.readUInt32();
          break;
        }
        case 72: {
          duration = input.readInt64();
          break;
        }
        case 80: {
          priority = input.readSInt32();
          break;
        }
        case 88: {
          rank = input.readSInt32();
          break;
        }
        // Tag 98 is field 12, length-delimited (12 << 3 | 2); consecutive occurrences are read as
        // one batch.
        case 98: {
          // Counts how many tag-98 entries follow back to back, starting with the one just read,
          // so the array grows once per batch rather than once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
          // New elements are appended after any already present. For example, 2 existing items
          // plus a batch of 3 give an array of 5, with the old items at indexes 0 and 1.
          int i = items == null ? 0 : items.length;
          Item[] newArray = new Item[i + arrayLength];
          if (i != 0) {
            System.arraycopy(items, 0, newArray, 0, i);
          }
          // Every element except the last is followed by the next tag-98 marker, which must be
          // consumed before the next readMessage.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Item();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Item();
          // The tag after the last element is left unread, so the outer loop's readTag sees it and
          // dispatches it normally; reading it here would lose that field.
          input.readMessage(newArray[i]);
          items = newArray;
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
    if (startTime != 0L) {
      output.writeInt64(1, startTime);
    }
    if (!title.equals("")) {
      output.writeString(2, title);
    }
    if (!label.equals("")) {
      output.writeString(3, label);
    }
    if (offset != 0) {
      output.writeSInt32(4, offset);
    }
    if (endTime != 0L) {
      output.writeInt64(5, endTime);
    }
    if (minValue != 0L) {
      output.writeInt64(6, minValue);
    }
    if (maxValue != 0L) {
      output.writeInt64(7, maxValue);
    }
    if (flags != 0) {
      output.writeUInt32(8, flags);
    }
    if (duration != 0L) {
      output.writeInt64(9, duration);
    }
    if (priority != 0) {
      output.writeSInt32(10, priority);
    }
    if (rank != 0) {
      output.writeSInt32(11, rank);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item element = items[i];
        if (element != null) {
          output.writeMessage(12, element);
        }
      }
    }
    super.writeTo(output);
  }
}
