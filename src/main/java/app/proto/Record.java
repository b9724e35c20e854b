/*
 * Encodes a named record with two signed 64-bit offsets and a signed 32-bit level. The numeric
 * fields use zigzag sint encoding, so small negative values stay short on the wire. Sizing and
 * writing skip empty names and zero numbers, and parsing overwrites fields in the order their tags
 * arrive.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Record extends MessageNano {
  /**
   * Created once when the class loads, unlike the lazy, locked cache in Item; every caller gets
   * the same zero-length instance.
   */
  private static final Record[] EMPTY_ARRAY = new Record[0];

  public static Record[] getEmptyArray() {
    return EMPTY_ARRAY;
  }

  public String name; // field 1
  public long startOffset; // field 2
  public long endOffset; // field 3
  public int level; // field 4

  public Record() {
    reset();
  }

  public Record reset() {
    name = "";
    startOffset = 0L;
    endOffset = 0L;
    level = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
    }
    if (startOffset != 0L) {
      // Zigzag maps -1 to 1 and 1 to 2, so an offset of -1 takes one varint byte where plain int64
      // would take ten.
      size += CodedOutputByteBufferNano.computeSInt64Size(2, startOffset);
    }
    if (endOffset != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(3, endOffset);
    }
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(4, level);
    }
    return size;
  }

  public Record mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          name = input.readString();
          break;
        }
        // Tag 16 is field 2 as a varint (2 << 3 | 0); tags 24 and 32 follow the same pattern for
        // fields 3 and 4.
        case 16: {
          startOffset = input.readSInt64();
          break;
        }
        case 24: {
          endOffset = input.readSInt64();
          break;
        }
        case 32: {
          level = input.readSInt32();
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
    if (!name.equals("")) {
      output.writeString(1, name);
    }
    if (startOffset != 0L) {
      output.writeSInt64(2, startOffset);
    }
    if (endOffset != 0L) {
      output.writeSInt64(3, endOffset);
    }
    if (level != 0) {
      output.writeSInt32(4, level);
    }
    super.writeTo(output);
  }
}
