/*
 * Holds seven 64-bit integers, two 32-bit integers, two strings and a repeated list of Label
 * messages as a nano message with fields 1 to 12, and moves it to and from the wire format. All
 * integers use zigzag (sint) encoding, and each field is counted and written only when it differs
 * from zero or the empty string. writeTo emits fields in ascending number order with the entries
 * last, and the base class writes its part afterward. Parsing merges: each scalar takes the last
 * value seen, and Label entries are appended to any already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Profile2 extends MessageNano {

  public long timestamp;

  public String title;

  public String source;

  public long startTime;

  public long endTime;

  public long offset;

  public long duration;

  public long size;

  public long total;

  public int priority;

  public int rank;

  public Label[] entries;

  public Profile2() {
    reset();
  }

  public Profile2 reset() {
    this.timestamp = 0L;
    this.title = "";
    this.source = "";
    this.startTime = 0L;
    this.endTime = 0L;
    this.offset = 0L;
    this.duration = 0L;
    this.size = 0L;
    this.total = 0L;
    this.priority = 0;
    this.rank = 0;
    // entries starts as Label's zero-length array rather than null, so the size and write loops
    // find nothing to emit.
    this.entries = Label.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zigzag maps signed values to unsigned before varint encoding, so -1 becomes 1 and 1 becomes
    // 2. A small negative timestamp therefore costs one byte instead of the ten that plain int64
    // would take.
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(1, this.timestamp);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
    }
    if (!this.source.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.source);
    }
    if (this.startTime != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(4, this.startTime);
    }
    if (this.endTime != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(5, this.endTime);
    }
    if (this.offset != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(6, this.offset);
    }
    if (this.duration != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(7, this.duration);
    }
    // Inside this method the local size shadows the field, which is why the field is reached as
    // this.size.
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(8, this.size);
    }
    if (this.total != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(9, this.total);
    }
    if (this.priority != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(10, this.priority);
    }
    if (this.rank != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(11, this.rank);
    }
    // A null array or a null element is skipped; each remaining Label becomes its own field-12
    // record with tag and length prefix.
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Label element = this.entries[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(12, element);
        }
      }
    }
    return size;
  }

  public Profile2 parseFields(CodedInputByteBufferNano in) throws IOException {
    L: while (true) {
      int tag = in.readTag();
      switch (tag) {
        default: {
          if (!WireFormatNano.parseUnknownField(in, tag)) {
            break L;
          }
          break;
        }
        case 0: {
          break L;
        }
        // Each varint tag here is the field number times 8, so 8 through 88 cover fields 1 to 11;
        // 18 and 26 add wire type 2 for the two strings.
        case 8: {
          this.timestamp = in.readSInt64();
          break;
        }
        case 18: {
          this.title = in.readString();
          break;
        }
        case 26: {
          this.source = in.readString();
          break;
        }
        case 32: {
          this.startTime = in.readSInt64();
          break;
        }
        case 40: {
          this.endTime = in.readSInt64();
          break;
        }
        case 48: {
          this.offset = in.readSInt64();
          break;
        }
        case 56: {
          this.duration = in.readSInt64();
          break;
        }
        case 64: {
          this.size = in.readSInt64();
          break;
        }
        case 72: {
          this.total = in.readSInt64();
          break;
        }
        case 80: {
          this.priority = in.readSInt32();
          break;
        }
        case 88: {
          this.rank = in.readSInt32();
          break;
        }
        case 98: {
          // Tag 98 is field 12 with wire type 2. The helper counts the run of consecutive tag-98
          // records starting here and rewinds to just after the first tag, so size is that run
          // plus the existing entries. For example, one held entry and a run of 2 give 3, filled
          // at indexes 1 and 2.
          int length = WireFormatNano.getRepeatedFieldArrayLength(in, 98);
          int count = this.entries == null ? 0 : this.entries.length;
          int size = length + count;
          Label[] elements = new Label[size];
          if (count != 0) {
            System.arraycopy(this.entries, 0, elements, 0, count);
          }
          elements[count+0] = new Label();
          in.readMessage(elements[count+0]);
          // every further element is preceded by its own tag
          for (int i = count + 1; i < size; i++) {
            in.readTag();
            elements[i] = new Label();
            in.readMessage(elements[i]);
          }
          this.entries = elements;
          break;
        }
      }
    }
    return this;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
    return parseFields(in);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano out) throws IOException {
    if (this.timestamp != 0L) {
      out.writeSInt64(1, this.timestamp);
    }
    if (!this.title.equals("")) {
      out.writeString(2, this.title);
    }
    if (!this.source.equals("")) {
      out.writeString(3, this.source);
    }
    if (this.startTime != 0L) {
      out.writeSInt64(4, this.startTime);
    }
    if (this.endTime != 0L) {
      out.writeSInt64(5, this.endTime);
    }
    if (this.offset != 0L) {
      out.writeSInt64(6, this.offset);
    }
    if (this.duration != 0L) {
      out.writeSInt64(7, this.duration);
    }
    if (this.size != 0L) {
      out.writeSInt64(8, this.size);
    }
    if (this.total != 0L) {
      out.writeSInt64(9, this.total);
    }
    if (this.priority != 0) {
      out.writeSInt32(10, this.priority);
    }
    if (this.rank != 0) {
      out.writeSInt32(11, this.rank);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Label element = this.entries[i];
        if (element != null) {
          out.writeMessage(12, element);
        }
      }
    }
    super.writeTo(out);
  }
}
