/*
 * Holds nine scalar settings numbered 1 to 9: a sequence number, a two-valued kind, four uint32
 * values, two strings and a flag. It parses and serializes them with protobuf nano. readFields
 * overwrites each scalar it meets, so the last occurrence of a field wins. writeTo and
 * computeSerializedSize emit only fields that differ from the reset defaults, in number order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NestedMessage extends MessageNano {

  public long sequence;
  public int kind;
  public int priority;
  public String name;
  public String description;
  public int retries;
  public int timeout;
  public int limit;
  public boolean active;

  public NestedMessage() {
    reset();
  }

  public NestedMessage reset() {
    sequence = 0L;
    kind = 0;
    priority = 0;
    name = "";
    description = "";
    retries = 0;
    timeout = 0;
    limit = 0;
    active = false;
    cachedSize = -1;
    return this;
  }

  /**
   * Loops until readTag returns 0 at end of input or parseUnknownField signals an end-group tag.
   * Unrecognised fields are skipped.
   */
  public NestedMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          sequence = input.readInt64();
          continue;
        // Tag 16 is field 2 as a varint. Only 0 and 1 are stored; any other value is consumed and
        // ignored, so kind keeps its current value.
        case 16: {
        int value = input.readInt32();
          switch (value) {
            case 0: case 1:
              kind = value;
              continue;
            default:
              continue;
          }
        }
        // The uint32 fields (3, 6, 7 and 8) keep the raw 32 bits. Wire values above 2147483647
        // appear negative here but are still written back unchanged.
        case 24:
          priority = input.readUInt32();
          continue;
        case 34:
          name = input.readString();
          continue;
        case 42:
          description = input.readString();
          continue;
        case 48:
          retries = input.readUInt32();
          continue;
        case 56:
          timeout = input.readUInt32();
          continue;
        case 64:
          limit = input.readUInt32();
          continue;
        // Tag 72 is field 9 as a varint. Any nonzero varint reads as true.
        case 72:
          active = input.readBool();
          continue;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
      }
    }
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  /**
   * Must test the same conditions as writeTo, because this size is cached and used as the length
   * prefix when the message is nested in another.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (sequence != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
    }
    if (kind != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
    }
    if (priority != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, priority);
    }
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, name);
    }
    if (!description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, description);
    }
    if (retries != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, retries);
    }
    if (timeout != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(7, timeout);
    }
    if (limit != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(8, limit);
    }
    if (active) {
      size += CodedOutputByteBufferNano.computeBoolSize(9, active);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (sequence != 0L) {
      output.writeInt64(1, sequence);
    }
    if (kind != 0) {
      output.writeInt32(2, kind);
    }
    if (priority != 0) {
      output.writeUInt32(3, priority);
    }
    if (!name.equals("")) {
      output.writeString(4, name);
    }
    if (!description.equals("")) {
      output.writeString(5, description);
    }
    if (retries != 0) {
      output.writeUInt32(6, retries);
    }
    if (timeout != 0) {
      output.writeUInt32(7, timeout);
    }
    if (limit != 0) {
      output.writeUInt32(8, limit);
    }
    if (active) {
      output.writeBool(9, active);
    }
    super.writeTo(output);
  }
}
