/*
 * Holds a list of signed 64-bit values as field 1 and converts it to and from protobuf wire
 * format. readFrom accepts both encodings of the field, one tag per value (tag 8) or a packed
 * length-delimited block (tag 10), and appends to whatever the list already holds. writeTo emits
 * the unpacked form. computeSerializedSize mirrors writeTo, so the cached size matches the written
 * bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IdList extends MessageNano {
  public long[] values;

  public IdList() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public IdList clear() {
    values = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public IdList readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 8: {
          // Counts the run of back-to-back tag-8 values, this one included, then reads value, tag,
          // value, tag and so on, leaving the tag after the run unread for the outer loop.
          // Example: an empty list and a run of 4 fill slots 0 to 2 in the loop and slot 3 after
          // it.
          int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int current = values == null ? 0 : values.length;
          long[] expanded = new long[current + repeatedLength];
          if (current != 0) {
            System.arraycopy(values, 0, expanded, 0, current);
          }
          for (int idx = current; idx < expanded.length - 1; idx++) {
            expanded[idx] = input.readInt64();
            input.readTag();
          }
          expanded[expanded.length - 1] = input.readInt64();
          values = expanded;
          break;
        }
        case 10: {
          // The length prefix bounds the block. Counting first is needed because each varint takes
          // 1 to 10 bytes, so the number of elements is unknown until the block has been scanned.
          // Rewinding to the saved start lets the second pass store the values.
          int limit = input.pushLimit(input.readRawVarint32());
          int bytes = input.getPosition();
          int count = 0;
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            count += 1;
          }
          input.rewindToPosition(bytes);
          long[] expanded = new long[(values == null ? 0 : values.length) + count];
          int source = values == null ? 0 : values.length;
          if (source != 0) {
            System.arraycopy(values, 0, expanded, 0, source);
          }
          for (int idx = source; idx < expanded.length; idx++) {
            expanded[idx] = input.readInt64();
          }
          values = expanded;
          // Restores the outer limit so that fields after the block can still be read.
          input.popLimit(limit);
          break;
        }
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
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int idx = 0; idx < values.length; idx++) {
        long element = values[idx];
        // Negative values are sign-extended to 10 bytes as int64 varints, so -1 costs 10 bytes
        // plus its tag.
        dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
      }
      size += dataSize;
      // Tag 8 takes one byte, added once per element because writeTo repeats the tag for every
      // value.
      size += 1 * values.length;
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
    if (values != null && values.length > 0) {
      for (int idx = 0; idx < values.length; idx++) {
        long element = values[idx];
        output.writeInt64(1, element);
      }
    }
    super.writeTo(output);
  }
}
