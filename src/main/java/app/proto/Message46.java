/*
 * Carries an optional header, a repeated list of Item11 entries, and two uint32 fields, code and
 * flags. readFields merges input into the current object: the header merges into any existing
 * instance, and new items are appended after those already held. Output writes fields in number
 * order and skips null array slots, zero scalars and a null header. computeSerializedSize applies
 * the same tests so the cached size matches writeTo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message46 extends MessageNano {
  public CommonHeader header;
  public Item11[] items;
  public int code;
  public int flags;

  public Message46() {
    reset();
  }

  public Message46 reset() {
    header = null;
    items = Item11.emptyArray();
    code = 0;
    flags = 0;
    cachedSize = -1;
    return this;
  }

  public Message46 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        if (header == null) {
          header = new CommonHeader();
        }
        input.readMessage(header);
      } else if (tag == 18) {
        // Grow the array by the run of consecutive tag-18 entries; the tag between entries is consumed here.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        // Items read earlier, from a previous run of tag 18 or a prior merge, are kept and the new
        // ones are appended. For example, two held items plus three consecutive entries give an
        // array of five.
        int oldLength = items == null ? 0 : items.length;
        Item11[] newArray = new Item11[oldLength + arrayLength];
        if (oldLength != 0) {
          System.arraycopy(items, 0, newArray, 0, oldLength);
        }
        // The last new entry is read outside this loop so the tag after it stays unread for the
        // outer loop. With five slots and two old items, indexes 2 and 3 are read here and index 4
        // below.
        for (int i = oldLength; i < newArray.length - 1; i++) {
          newArray[i] = new Item11();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[newArray.length - 1] = new Item11();
        input.readMessage(newArray[newArray.length - 1]);
        items = newArray;
      } else if (tag == 24) {
        code = input.readUInt32();
      } else if (tag == 32) {
        flags = input.readUInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (header != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item11 element = items[i];
        // Null slots are skipped, the same as in writeTo, so a sparse array serializes as just its
        // non-null items.
        if (element != null) {
          serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (code != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, code);
    }
    if (flags != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item11 element = items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (code != 0) {
      output.writeUInt32(3, code);
    }
    if (flags != 0) {
      output.writeUInt32(4, flags);
    }
    super.writeTo(output);
  }
}
