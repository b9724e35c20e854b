/*
 * Pairs an optional Item3 header (field 1) with a list of Item9 messages (field 2), and reads and
 * writes them in protobuf wire format through the nano runtime. readFrom merges into the current
 * instance: it parses into an existing header and appends new items after those already held.
 * computeSerializedSize and writeTo walk the same fields in the same order, so the computed size
 * matches the bytes written. Null entries in items are skipped by both.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Batch5 extends MessageNano {
  public Item3 header;
  public Item9[] items;

  public Batch5() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public Batch5 clear() {
    header = null;
    // Shared zero-length array from Item9, so clear allocates nothing; readFrom swaps in a new
    // array rather than writing into this one.
    items = Item9.emptyArray();
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public Batch5 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 10:
          if (header == null) {
            header = new Item3();
          }
          input.readMessage(header);
          break;
        case 18: {
          // Counts the run of consecutive tag-18 entries, this one included, so the array grows
          // once per run. Each Item9 is read from its own length-delimited payload. The loop
          // consumes the tag between elements, while the last element is read without it, so the
          // next different tag reaches the outer readTag. Example: 1 stored item plus a run of 2
          // gives length 3, with slot 1 filled in the loop and slot 2 after it.
          int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int current = items == null ? 0 : items.length;
          Item9[] expanded = new Item9[current + repeatedLength];
          if (current != 0) {
            System.arraycopy(items, 0, expanded, 0, current);
          }
          for (int idx = current; idx < expanded.length - 1; idx++) {
            expanded[idx] = new Item9();
            input.readMessage(expanded[idx]);
            input.readTag();
          }
          expanded[expanded.length - 1] = new Item9();
          input.readMessage(expanded[expanded.length - 1]);
          items = expanded;
          break;
        }
        default:
          // Unrecognized tags are skipped; a false result stops parsing and keeps what was read.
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
    if (header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (items != null && items.length > 0) {
      for (int idx = 0; idx < items.length; idx++) {
        Item9 element = items[idx];
        // A null slot adds nothing here and is also skipped by writeTo, which keeps the two in
        // step.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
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
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (items != null && items.length > 0) {
      for (int idx = 0; idx < items.length; idx++) {
        Item9 element = items[idx];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
