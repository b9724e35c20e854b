/*
 * Groups a title and a note string, a nested RecordAttributes, a nested GiftParamChecker and a
 * signed 64-bit timestamp in fields 1 to 5. Both nested messages start null and are built only
 * while parsing or by the caller; each write step is skipped for null, empty or zero values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record20 extends MessageNano {

  // 字段
  public String title;
  public RecordAttributes attributes;
  public GiftParamChecker extras;
  public String note;
  public long timestamp;

  public Record20() { reset(); }

  public Record20 reset() {
    title = "";
    attributes = null;
    extras = null;
    note = "";
    timestamp = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Kept in step with writeTo line by line: any field added to one must be added to the other
    // with the same number and the same test.
    if (!title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, title);
    if (attributes != null) size += CodedOutputByteBufferNano.computeMessageSize(2, attributes);
    if (extras != null) size += CodedOutputByteBufferNano.computeMessageSize(3, extras);
    if (!note.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, note);
    if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, timestamp);
    return size;
  }

  @Override
  public Record20 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10: title = input.readString(); break;
        case 18:
          // Tag 18 is field 2, length-delimited; the lazily created object is reused, so repeats
          // merge into it. Field 3 below follows the same pattern with tag 26.
          if (attributes == null) attributes = new RecordAttributes();
          input.readMessage(attributes);
          break;
        case 26:
          if (extras == null) extras = new GiftParamChecker();
          input.readMessage(extras);
          break;
        case 34: note = input.readString(); break;
        // Tag 40 is field 5 as a varint (5 << 3); a later occurrence overwrites an earlier one.
        case 40: timestamp = input.readInt64(); break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!title.equals("")) output.writeString(1, title);
    if (attributes != null) output.writeMessage(2, attributes);
    if (extras != null) output.writeMessage(3, extras);
    if (!note.equals("")) output.writeString(4, note);
    if (timestamp != 0L) output.writeInt64(5, timestamp);
    super.writeTo(output);
  }
}
