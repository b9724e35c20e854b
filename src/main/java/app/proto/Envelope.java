/*
 * Wraps two optional Snapshot messages and two unsigned 32-bit values for protobuf encoding.
 * Parsing reads tags until the input ends, routing fields 1 and 2 into Snapshot objects and fields
 * 3 and 4 into ints. Sizing and writing visit the fields in number order and leave out null
 * messages and zero values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Envelope extends MessageNano {
  public Snapshot primaryItem; // field 1
  public Snapshot secondaryItem; // field 2
  public int firstValue; // field 3
  public int secondValue; // field 4

  public Envelope() {
    reset();
  }

  public Envelope reset() {
    primaryItem = null;
    secondaryItem = null;
    firstValue = 0;
    secondValue = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (primaryItem != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, primaryItem);
    }
    if (secondaryItem != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, secondaryItem);
    }
    if (firstValue != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, firstValue);
    }
    if (secondValue != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, secondValue);
    }
    return size;
  }

  public Envelope mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped; a false result ends parsing early and returns the
          // fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 as a length-delimited message (1 << 3 | 2). A Snapshot is created only
        // when the field first appears. If one already exists, readMessage merges the new bytes
        // into it rather than replacing it, so repeated occurrences accumulate.
        case 10: {
          if (primaryItem == null) {
            primaryItem = new Snapshot();
          }
          input.readMessage(primaryItem);
          break;
        }
        case 18: {
          if (secondaryItem == null) {
            secondaryItem = new Snapshot();
          }
          input.readMessage(secondaryItem);
          break;
        }
        // Tag 24 is field 3 as a varint (3 << 3 | 0), and a later occurrence overwrites an earlier
        // one; tag 32 does the same for field 4.
        case 24: {
          firstValue = input.readUInt32();
          break;
        }
        case 32: {
          secondValue = input.readUInt32();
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
    if (primaryItem != null) {
      output.writeMessage(1, primaryItem);
    }
    if (secondaryItem != null) {
      output.writeMessage(2, secondaryItem);
    }
    if (firstValue != 0) {
      output.writeUInt32(3, firstValue);
    }
    if (secondValue != 0) {
      output.writeUInt32(4, secondValue);
    }
    super.writeTo(output);
  }
}
