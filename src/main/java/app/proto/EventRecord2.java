/*
 * Encodes a record in protobuf nano: an int64 at field 1, a string at field 2, three more int64
 * values at fields 3 to 5 and two Settings2 messages at fields 6 and 7. readFrom fills scalars
 * directly and merges nested messages into existing instances. computeSerializedSize and writeTo
 * emit only non-default fields, in field order and under shared conditions. The size pass must run
 * before writing so that the nested length prefixes are current.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EventRecord2 extends MessageNano {
  public long timestamp;
  public String name;
  public long startOffset;
  public long endOffset;
  public long duration;
  public Settings2 head;
  public Settings2 tail;

  public EventRecord2() {
    this.clear();
  }

  public EventRecord2 clear() {
    this.timestamp = 0L;
    this.name = "";
    this.startOffset = 0L;
    this.endOffset = 0L;
    this.duration = 0L;
    this.head = null;
    this.tail = null;
    this.cachedSize = -1;
    return this;
  }

  public EventRecord2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      int tag = input.readTag();
      // Tag 40 is field 5 as a varint, and 50 and 58 are fields 6 and 7 length-delimited. A scalar
      // seen twice keeps its last value.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.timestamp = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.startOffset = input.readInt64();
          break;
        case 32:
          this.endOffset = input.readInt64();
          break;
        case 40:
          this.duration = input.readInt64();
          break;
        case 50:
          // head is created only when field 6 appears, so an absent head stays null and is not
          // written back out. A present head merges any later occurrences.
          if (this.head == null) {
            this.head = new Settings2();
          }
          input.readMessage(this.head);
          break;
        case 58:
          if (this.tail == null) {
            this.tail = new Settings2();
          }
          input.readMessage(this.tail);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
    }

    // name must not be null, because equals would throw here and in writeTo.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }

    if (this.startOffset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.startOffset);
    }

    if (this.endOffset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.endOffset);
    }

    // Each of these three integers is tested and written on its own, and 0 is omitted. A duration
    // of 1 costs two bytes: tag 40 and a one-byte varint.
    if (this.duration != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.duration);
    }

    if (this.head != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.head);
    }

    if (this.tail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.tail);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.timestamp != 0L) {
      output.writeInt64(1, this.timestamp);
    }

    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }

    if (this.startOffset != 0L) {
      output.writeInt64(3, this.startOffset);
    }

    if (this.endOffset != 0L) {
      output.writeInt64(4, this.endOffset);
    }

    if (this.duration != 0L) {
      output.writeInt64(5, this.duration);
    }

    if (this.head != null) {
      output.writeMessage(6, this.head);
    }

    if (this.tail != null) {
      output.writeMessage(7, this.tail);
    }

    super.writeTo(output);
  }
}
