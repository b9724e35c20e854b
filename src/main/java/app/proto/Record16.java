/*
 * Carries an optional Item3 header, two signed 64-bit values and a label, and converts them to and
 * from protobuf wire format through the nano runtime. readFrom merges into the current instance:
 * it parses into an existing header and overwrites the scalar fields it meets.
 * computeSerializedSize and writeTo apply the same presence tests (non-null header, non-zero
 * numbers, non-empty label), so the computed size equals the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record16 extends MessageNano {
  public Item3 header;
  public long start;
  public long end;
  /**
   * Must stay non-null, because label.equals is called during both sizing and writing.
   */
  public String label;

  public Record16() {
    clear();
  }

  // Clears cached state and resets the message to defaults.
  public Record16 clear() {
    header = null;
    start = 0L;
    end = 0L;
    label = "";
    cachedSize = -1;
    return this;
  }

  // Reads fields until end of stream or an unparseable tag.
  public Record16 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      switch (tag) {
        // Tag 10 is field 1, length-delimited; 16 and 24 are varint fields 2 and 3; 34 is the
        // length-delimited string field 4.
        case 10:
          if (header == null) {
            header = new Item3();
          }
          // Parsing into an existing header merges a repeated field 1 into it instead of replacing
          // it.
          input.readMessage(header);
          break;
        case 16:
          start = input.readInt64();
          break;
        case 24:
          end = input.readInt64();
          break;
        case 34:
          label = input.readString();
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
    if (header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (start != 0L) {
      // A negative value still costs 10 varint bytes plus its tag, since int64 sign-extends.
      size += CodedOutputByteBufferNano.computeInt64Size(2, start);
    }
    if (end != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, end);
    }
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, label);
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
    if (start != 0L) {
      output.writeInt64(2, start);
    }
    if (end != 0L) {
      output.writeInt64(3, end);
    }
    if (!label.equals("")) {
      output.writeString(4, label);
    }
    super.writeTo(output);
  }
}
