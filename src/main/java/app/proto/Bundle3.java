/*
 * A nano message with an int64 id, a string name, an int64 version and a repeated Entry list in
 * field 4. Each entry is written as its own length-delimited field-4 record, in array order.
 * mergeFrom appends newly read entries after the ones already held, so merging twice into one
 * object joins both lists.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Bundle3 extends MessageNano {
  public long id;
  public String name;
  public long version;
  public Entry[] entries;

  public Bundle3() {
    reset();
  }
  public Bundle3 reset() {
    id = 0L;
    name = "";
    version = 0L;
    entries = Entry.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.version != 0L) {
      output.writeInt64(3, this.version);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Entry element = this.entries[i];
        // Null slots are skipped. An array that holds nulls therefore writes fewer entries than
        // its length, and the size loop below has to skip the same slots.
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (this.version != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.version);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Entry element = this.entries[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public Bundle3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 8: {
          this.id = input.readInt64();
          break;
        }
        case 18: {
          this.name = input.readString();
          break;
        }
        case 24: {
          this.version = input.readInt64();
          break;
        }
        case 34: {
          // Counts how many field-4 tags follow in a row from this point, then rewinds, so nothing
          // is consumed. Three consecutive entries give 3.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          // Starting i at the existing count puts new entries after the old ones. With 2 held and
          // 3 incoming, newArray has 5 slots: the loop fills indices 2 and 3, and index 4 is read
          // after the loop.
          int i = this.entries == null ? 0 : this.entries.length;
          Entry[] newArray = new Entry[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Entry();
            input.readMessage(newArray[i]);
            // Consumes the field-4 tag that sits between two elements; the count above guarantees
            // it is there.
            input.readTag();
          }
          // The tag after the last element is read by the outer loop.
          newArray[i] = new Entry();
          input.readMessage(newArray[i]);
          this.entries = newArray;
          break;
        }
      }
    }
  }
}
