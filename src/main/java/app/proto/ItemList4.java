/*
 * Protobuf nano message with an optional ChildPayload header and a repeated list of Event4
 * messages. Parsing appends each run of field-2 entries to items by building a larger copy of the
 * array; writing and sizing walk the array in index order after the header, one length-delimited
 * record per non-null element.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with a header submessage (field 1) and a repeated Event4 message field (field 2).
public final class ItemList4 extends MessageNano {

  public ChildPayload header;
  /**
   * clear() sets this to Event4.emptyArray(), so a fresh message has zero items; null elements are
   * skipped by both size and write.
   */
  public Event4[] items;

  public ItemList4() {
    clear();
  }

  public ItemList4 clear() {
    header = null;
    items = Event4.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  public ItemList4 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (header == null) header = new ChildPayload();
          input.readMessage(header);
          break;
        }
        case 18: {
          // Library helper that skips this field and counts the run of identical tag-18 fields
          // that directly follow it, then rewinds the input; the count includes the tag already
          // read, so it is at least 1.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          Event4[] current = items;
          int existing = (current == null) ? 0 : current.length;
          int newLength = existing + arrayLength;
          Event4[] newItems = new Event4[newLength];
          if (existing != 0) java.lang.System.arraycopy(current, 0, newItems, 0, existing);
          // All but the last element are followed by a readTag that consumes the next tag 18; the
          // last is read alone so the top-of-loop readTag fetches whatever follows the run.
          // Example: 2 existing items and a run of 3 gives newLength 5; the loop fills indexes 2
          // and 3, then index 4 is read below.
          for (int i = existing; i < newLength - 1; i++) {
            newItems[i] = new Event4();
            input.readMessage(newItems[i]);
            input.readTag();
          }
          newItems[newLength - 1] = new Event4();
          input.readMessage(newItems[newLength - 1]);
          items = newItems;
          break;
        }
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    ChildPayload localHeader = header;
    if (localHeader != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, localHeader);
    }
    Event4[] localList = items;
    if (localList != null && localList.length > 0) {
      for (int i = 0; i < localList.length; i++) {
        Event4 element = localList[i];
        if (element != null) size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
      }
    }
    return size;
  }

  @Override
  public com.google.protobuf.nano.MessageNano mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    ChildPayload localHeader = header;
    if (localHeader != null) {
      output.writeMessage(1, localHeader);
    }
    Event4[] localList = items;
    if (localList != null && localList.length > 0) {
      for (int i = 0; i < localList.length; i++) {
        Event4 element = localList[i];
        if (element != null) output.writeMessage(2, element);
      }
    }
    super.writeTo(output);
  }
}
