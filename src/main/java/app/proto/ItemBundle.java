/*
 * Pairs an optional Item3 with a repeated list of 64-bit values. Parsing appends incoming values
 * to the existing array and accepts them both one per tag and packed into a single length-prefixed
 * block. Writing always emits the values unpacked, one field-2 tag per element.
 * computeSerializedSize counts those same unpacked bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class ItemBundle extends MessageNano {
  public Item3 item;
  public long[] values;

  public ItemBundle() {
    clear();
  }

  public ItemBundle clear() {
    item = null;
    values = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  public ItemBundle parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // readMessage merges into any existing item, so several field-1 entries combine into one
        // Item3 instead of replacing it.
        case 10: if (item == null) item = new Item3(); input.readMessage(item); break;
        // unpacked repeated values
        case 16: {
          // The helper counts how many tag-16 entries follow in a row. For example, with 2 stored
          // values and 3 entries, hold has 5 slots and indexes 2 and 3 each read a value and then
          // the next tag. Index 4 reads the last value with no trailing tag, because the outer
          // loop reads the tag that follows.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          long[] hold = (values == null) ? new long[length] : Arrays.copyOf(values, values.length + length);
          for (int i = (values == null) ? 0 : values.length; i < hold.length - 1; i++) { hold[i] = input.readInt64(); input.readTag(); }
          hold[hold.length - 1] = input.readInt64();
          values = hold;
          break;
        }
        // packed repeated values
        case 18: {
          // The packed block is scanned twice inside its length limit: once to count the varints,
          // and again after the rewind to store them. For example, a 3-byte block holding 1 and
          // 300 gives a count of 2.
          int limit = input.pushLimit(input.readRawVarint32());
          int count = 0; int cPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) { input.readInt64(); count++; }
          input.rewindToPosition(cPos);
          long[] hold = new long[(values == null ? 0 : values.length) + count];
          int offset = values == null ? 0 : values.length;
          if (offset != 0) System.arraycopy(values, 0, hold, 0, offset);
          for (int i = offset; i < hold.length; i++) hold[i] = input.readInt64();
          values = hold;
          input.popLimit(limit);
          break;
        }
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < values.length; i++) { dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]); }
      // Each element costs one tag byte, because tag 16 fits in one varint byte; for values {1,
      // 300} that is 1+2 data bytes plus 2, giving 5.
      size += dataSize + (1 * values.length);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (item != null) output.writeMessage(1, item);
    if (values != null && values.length > 0) { for (int i = 0; i < values.length; i++) output.writeInt64(2, values[i]); }
    super.writeTo(output);
  }
}
