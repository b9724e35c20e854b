/*
 * Wraps one optional Item3 as field 1 of a protobuf nano message. A null item is neither counted
 * nor written, and parsing creates it only when field 1 appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemWrapper extends MessageNano {
  public Item3 item;

  public ItemWrapper() {
    clear();
  }

  public ItemWrapper clear() {
    item = null;
    cachedSize = -1;
    return this;
  }

  public ItemWrapper parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10:
          // The item is created only on first sight; readMessage then merges into it, so a second
          // field-1 entry adds to the same Item3.
          if (item == null) item = new Item3();
          input.readMessage(item);
          break;
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The message size includes the tag and the length prefix as well as the nested Item3's own
    // bytes.
    if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (item != null) output.writeMessage(1, item);
    super.writeTo(output);
  }
}
