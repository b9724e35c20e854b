/*
 * Carries a record of nine protobuf fields: an enum-like mode, five strings, two int32 sizes and
 * an int64 timestamp. reset sets each field to its default, and parseFields overwrites fields as
 * their tags arrive. computeSerializedSize and writeTo each emit a field only when it differs from
 * that default, in ascending field order. The two must test the same conditions, or the
 * precomputed size will not match the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SettingsRecord extends MessageNano {
  /**
   * The mode default is 1, not 0, so a mode of 1 is never written and a missing field 1 reads back
   * as 1.
   */
  private static final int MODE_UNSPECIFIED = 1;

  public int mode;
  public String title;
  public String summary;
  public String link;
  public int width;
  public int height;
  public String category;
  public long timestamp;
  public String owner;

  public SettingsRecord() {
    reset();
  }

  public SettingsRecord reset() {
    mode = MODE_UNSPECIFIED;
    title = "";
    summary = "";
    link = "";
    width = 0;
    height = 0;
    category = "";
    timestamp = 0L;
    owner = "";
    cachedSize = -1;
    return this;
  }

  public SettingsRecord parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // Tag 8 is field 1 as a varint. Tags 18, 26, 34, 58 and 74 are the length-delimited string
      // fields 2, 3, 4, 7 and 9. Tags 40, 48 and 64 are the varint fields 5, 6 and 8.
      if (tag == 8) {
        int value = input.readInt32();
        // Values outside the known range are ignored.
        switch (value) {
          case MODE_UNSPECIFIED:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
            mode = value;
            break;
          // An unlisted value such as 9 leaves mode at its previous value, which is 1 right after
          // reset.
          default:
            break;
        }
      } else if (tag == 18) {
        title = input.readString();
      } else if (tag == 26) {
        summary = input.readString();
      } else if (tag == 34) {
        link = input.readString();
      } else if (tag == 40) {
        width = input.readInt32();
      } else if (tag == 48) {
        height = input.readInt32();
      } else if (tag == 58) {
        category = input.readString();
      } else if (tag == 64) {
        timestamp = input.readInt64();
      } else if (tag == 74) {
        owner = input.readString();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (mode != MODE_UNSPECIFIED) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
    }
    // For example, a title of "ab" adds 4 bytes: one tag byte, one length byte and two data bytes.
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title);
    }
    if (!summary.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, summary);
    }
    if (!link.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, link);
    }
    // For example, a width of 300 adds 3 bytes: one tag byte and two varint bytes.
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, height);
    }
    if (!category.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, category);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, timestamp);
    }
    if (!owner.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, owner);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return parseFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (mode != MODE_UNSPECIFIED) {
      output.writeInt32(1, mode);
    }
    if (!title.equals("")) {
      output.writeString(2, title);
    }
    if (!summary.equals("")) {
      output.writeString(3, summary);
    }
    if (!link.equals("")) {
      output.writeString(4, link);
    }
    if (width != 0) {
      output.writeInt32(5, width);
    }
    if (height != 0) {
      output.writeInt32(6, height);
    }
    if (!category.equals("")) {
      output.writeString(7, category);
    }
    if (timestamp != 0L) {
      output.writeInt64(8, timestamp);
    }
    if (!owner.equals("")) {
      output.writeString(9, owner);
    }
    super.writeTo(output);
  }
}
