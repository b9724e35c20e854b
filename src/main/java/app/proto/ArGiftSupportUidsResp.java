/*
 * Holds an optional InnerMessage2 as field 1 and a list of unsigned 64-bit numbers as field 2, and
 * converts both to and from protobuf wire format through the nano runtime. readFrom merges input
 * into the current instance. Field 1 is parsed into the existing sub-message when there is one.
 * Field 2 values are appended whether they arrive one tag per value or packed in one
 * length-delimited block. computeSerializedSize and writeTo must agree byte for byte, and both
 * handle field 2 unpacked, one tag per value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ArGiftSupportUidsResp extends MessageNano {
  /**
   * Null means field 1 is absent, and both computeSerializedSize and writeTo then skip it.
   */
  public InnerMessage2 meta;
  /**
   * Not null after clear; readFrom swaps in a longer copy rather than growing this array in place.
   */
  public long[] values;

  public ArGiftSupportUidsResp() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public ArGiftSupportUidsResp clear() {
    meta = null;
    values = WireFormatNano.EMPTY_LONG_ARRAY;
    // -1 marks the cached serialized size as unknown, so it is recomputed the next time it is
    // needed.
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public ArGiftSupportUidsResp readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        case 10:
          // Tag 10 is field 1 with the length-delimited wire type; reusing an existing meta makes
          // a second occurrence merge into it instead of replacing it.
          if (meta == null) {
            meta = new InnerMessage2();
          }
          input.readMessage(meta);
          break;
        case 16: {
          // Tag 16 is field 2 as a single varint. The helper counts the back-to-back tag-16
          // entries, this one included, so one array covers the whole run. Example: with 2 stored
          // values and a run of 3, expanded has length 5. The loop fills slots 2 and 3, reading
          // each value and then the next tag, and slot 4 is read after the loop, which leaves the
          // tag following the run for the outer readTag.
          int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int current = values == null ? 0 : values.length;
          long[] expanded = new long[current + repeatedLength];
          if (current != 0) {
            System.arraycopy(values, 0, expanded, 0, current);
          }
          for (int idx = current; idx < expanded.length - 1; idx++) {
            expanded[idx] = input.readUInt64();
            input.readTag();
          }
          expanded[expanded.length - 1] = input.readUInt64();
          values = expanded;
          break;
        }
        case 18: {
          // Tag 18 is field 2 packed: a length prefix followed by varints. The limit confines
          // reads to that block. A first pass only counts the varints, because each can take 1 to
          // 10 bytes; the position is then rewound and a second pass stores them.
          int limit = input.pushLimit(input.readRawVarint32());
          int bytes = input.getPosition();
          int count = 0;
          while (input.getBytesUntilLimit() > 0) {
            input.readUInt64();
            count += 1;
          }
          input.rewindToPosition(bytes);
          long[] expanded = new long[(values == null ? 0 : values.length) + count];
          int source = values == null ? 0 : values.length;
          if (source != 0) {
            System.arraycopy(values, 0, expanded, 0, source);
          }
          for (int idx = source; idx < expanded.length; idx++) {
            expanded[idx] = input.readUInt64();
          }
          values = expanded;
          // Restoring the previous limit lets parsing go on with the fields after the packed
          // block.
          input.popLimit(limit);
          break;
        }
        default:
          // Other tags are skipped; a false result (an end-group tag) ends parsing and returns
          // what has been read so far.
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
    if (meta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
    }
    if (values != null && values.length > 0) {
      int dataSize = 0;
      for (int idx = 0; idx < values.length; idx++) {
        long element = values[idx];
        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
      }
      size += dataSize;
      // Tag 16 fits in one byte, so each unpacked element adds one tag byte to its varint size;
      // values {1, 300} give 1 + 2 + 2 = 5 bytes.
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
    if (meta != null) {
      output.writeMessage(1, meta);
    }
    if (values != null && values.length > 0) {
      for (int idx = 0; idx < values.length; idx++) {
        long element = values[idx];
        output.writeUInt64(2, element);
      }
    }
    super.writeTo(output);
  }
}
