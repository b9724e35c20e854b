/*
 * Keeps a repeated list of 64-bit values in field 1 of a protobuf nano message. Incoming values
 * are appended rather than replacing the array, whether they arrive as separate tag-8 entries or
 * in one packed tag-10 block. Output is always one tag-8 entry per element. The size computation
 * assumes that unpacked form.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class LongValues extends MessageNano {
  public long[] values;

  public LongValues() {
    clear();
  }

  public LongValues clear() {
    values = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  public LongValues parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // unpacked repeated values
        case 8: {
          // The array grows by the number of tag-8 entries found in a row. Inside the loop each
          // value read is followed by reading the next entry's tag, but not after the last slot,
          // since the outer loop reads the tag that follows. Four entries on an empty array fill
          // indexes 0 to 3.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          long[] hold = (values == null) ? new long[length] : Arrays.copyOf(values, values.length + length);
          for (int i = (values == null) ? 0 : values.length; i < hold.length - 1; i++) { hold[i] = input.readInt64(); input.readTag(); }
          hold[hold.length - 1] = input.readInt64();
          values = hold;
          break;
        }
        // packed repeated values
        case 10: {
          // A length-prefixed block is counted up to its limit, rewound, then read into a new
          // array that holds the old values followed by the new ones. For example, 2 old values
          // plus a block of 3 varints gives a length of 5.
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
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < values.length; i++) { dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]); }
      // For values {5, 128}, the data is 1 + 2 bytes plus one tag byte each, giving 5.
      size += dataSize + (1 * values.length);
    }
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (values != null && values.length > 0) { for (int i = 0; i < values.length; i++) output.writeInt64(1, values[i]); }
    super.writeTo(output);
  }
}
