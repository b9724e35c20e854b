/*
 * Holds a nested NamedValue message and four scalar fields, and converts them to and from the
 * protobuf nano wire format. readFrom consumes tags until the input ends. computeSerializedSize
 * predicts the byte count, and writeTo emits the fields in ascending field number. Those two must
 * test the same conditions, or the cached size will not match the bytes written. A field at its
 * cleared value (null, 0 or empty string) is left off the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ComplexRecord extends MessageNano {
  public NamedValue nested;
  public int count;
  public String label;
  public int level;
  public int offset;

  public ComplexRecord() {
    clear();
  }

  public ComplexRecord clear() {
    nested = null;
    count = 0;
    label = "";
    level = 0;
    offset = 0;
    // -1 marks the cached size as unknown, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  public ComplexRecord readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited. Because an existing nested object is reused, a
        // second field-1 entry merges into the first rather than replacing it.
        case 10:
          if (nested == null) {
            nested = new NamedValue();
          }
          input.readMessage(nested);
          break;
        // Fields 2 and 5 use zig-zag sint32, so -1 costs one value byte instead of ten.
        case 16:
          count = input.readSInt32();
          break;
        case 26:
          label = input.readString();
          break;
        case 32:
          level = input.readInt32();
          break;
        case 40:
          offset = input.readSInt32();
          break;
        default:
          // A false return means an end-group tag was read, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (nested != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
    }
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(2, count);
    }
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, label);
    }
    // level is plain int32, so a negative level such as -1 costs 11 bytes: 1 tag byte plus 10
    // value bytes.
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, level);
    }
    if (offset != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(5, offset);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    if (count != 0) {
      output.writeSInt32(2, count);
    }
    if (!label.equals("")) {
      output.writeString(3, label);
    }
    if (level != 0) {
      output.writeInt32(4, level);
    }
    if (offset != 0) {
      output.writeSInt32(5, offset);
    }
    super.writeTo(output);
  }
}
