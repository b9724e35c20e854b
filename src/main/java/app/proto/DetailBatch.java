/*
 * Pairs an optional Item3 header (field 1) with a list of Flag4 messages (field 2), and converts
 * them to and from protobuf wire format through the nano runtime. readFrom merges rather than
 * replaces: the header is parsed into an existing instance if there is one, and each run of
 * field-2 entries is appended after the entries already held. computeSerializedSize and writeTo
 * apply the same null checks in the same order, so the cached size equals the bytes writeTo emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DetailBatch extends MessageNano {
  public Item3 header;
  public Flag4[] entries;

  public DetailBatch() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public DetailBatch clear() {
    header = null;
    // A zero-length shared array from Flag4; readFrom never writes into it, but allocates a larger
    // array and copies the old entries across.
    entries = Flag4.emptyArray();
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public DetailBatch readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          // Counts consecutive tag-18 entries from here, so a run of N entries costs one
          // allocation and one copy. Every element except the last is followed by reading the next
          // tag, which belongs to the same run. The last is read without it, so the following tag
          // is left for the outer loop. Example: 0 stored entries and a run of 1 skips the loop
          // and fills slot 0 directly.
          int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int current = entries == null ? 0 : entries.length;
          Flag4[] expanded = new Flag4[current + repeatedLength];
          if (current != 0) {
            System.arraycopy(entries, 0, expanded, 0, current);
          }
          for (int idx = current; idx < expanded.length - 1; idx++) {
            expanded[idx] = new Flag4();
            input.readMessage(expanded[idx]);
            input.readTag();
          }
          expanded[expanded.length - 1] = new Flag4();
          input.readMessage(expanded[expanded.length - 1]);
          entries = expanded;
          break;
        }
        default:
          // A false result from the skip helper ends parsing early, returning the entries gathered
          // so far.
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
    if (entries != null && entries.length > 0) {
      for (int idx = 0; idx < entries.length; idx++) {
        Flag4 element = entries[idx];
        // Null entries are left out of both the size and the output, so a sparse array serializes
        // as if compacted.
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
    if (entries != null && entries.length > 0) {
      for (int idx = 0; idx < entries.length; idx++) {
        Flag4 element = entries[idx];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
