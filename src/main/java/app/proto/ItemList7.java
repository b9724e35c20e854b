/*
 * Holds two repeated message lists encoded unpacked, with one tag per element: field 1 for items
 * and field 2 for labels. mergeFrom appends parsed elements to whatever the arrays already hold.
 * writeTo and computeSerializedSize walk the arrays in the same order and skip the same null
 * slots, so the size and the bytes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemList7 extends MessageNano {
  public app.proto.Link[] items;
  public app.proto.Entry5[] labels;

  public ItemList7() {
    clear();
  }

  public ItemList7 clear() {
    // clear resets both lists with the element types' emptyArray factories instead of null, though
    // every reader here still tolerates null.
    items = app.proto.Link.emptyArray();
    labels = app.proto.Entry5.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        app.proto.Link element = items[i];
        // Null slots are skipped, so they disappear after a round trip.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (labels != null && labels.length > 0) {
      for (int i = 0; i < labels.length; i++) {
        app.proto.Entry5 element = labels[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        app.proto.Link element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (labels != null && labels.length > 0) {
      for (int i = 0; i < labels.length; i++) {
        app.proto.Entry5 element = labels[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public ItemList7 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          // Counts how many consecutive field 1 elements follow, starting with the one whose tag
          // was just read, and leaves the input position where it was.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = items == null ? 0 : items.length;
          // The old elements stay at the front: with 2 existing items and 3 consecutive ones in
          // the input, the length is 5, indices 0 and 1 are copied, and 2 to 4 are parsed.
          app.proto.Link[] newArray = new app.proto.Link[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(items, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.Link();
            input.readMessage(newArray[i]);
            // Consumes the next element's tag, which the count already showed is another field 1
            // tag.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.proto.Link();
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
        case 18: {
          // Labels use the same counting and appending scheme on tag 18.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = labels == null ? 0 : labels.length;
          app.proto.Entry5[] newArray = new app.proto.Entry5[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(labels, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.Entry5();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.proto.Entry5();
          input.readMessage(newArray[i]);
          labels = newArray;
          break;
        }
      }
    }
  }
}
