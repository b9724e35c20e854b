/*
 * Represents one page of a listing: an optional Window2 header, a total count, a repeated list of
 * Item8 messages and a token string, encoded as fields 1 to 4 in the nano protocol buffer format.
 * clear sets items to the shared empty array rather than null. On write, a null header, a zero
 * count, an empty token and null array elements are all skipped. mergeFrom appends newly read
 * items after any already held, so merging two pages concatenates their item lists.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemPage extends MessageNano {
  public Window2 header;
  public long totalCount;
  public Item8[] items;
  public String nextPageToken;

  public ItemPage() {
    clear();
  }

  public ItemPage clear() {
    header = null;
    totalCount = 0L;
    items = Item8.emptyArray();
    nextPageToken = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }
    if (this.totalCount != 0L) {
      output.writeInt64(2, this.totalCount);
    }
    // Each non-null element becomes its own field 3 record. Null slots are dropped, so the written
    // count can be lower than items.length.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Item8 element = this.items[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (!this.nextPageToken.equals("")) {
      output.writeString(4, this.nextPageToken);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }
    if (this.totalCount != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.totalCount);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Item8 element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (!this.nextPageToken.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.nextPageToken);
    }
    return size;
  }

  @Override
  public ItemPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (this.header == null) {
            this.header = new Window2();
          }
          input.readMessage(this.header);
          break;
        }
        case 16: {
          this.totalCount = input.readInt64();
          break;
        }
        case 26: {
          // Counts how many consecutive field 3 records start here, then rewinds, so the whole run
          // fits in one array allocation.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          Item8[] newItems = new Item8[arrayLength + (this.items == null ? 0 : this.items.length)];
          if (this.items != null) {
            System.arraycopy(this.items, 0, newItems, 0, this.items.length);
          }
          // All but the last element are read here, each followed by readTag to consume the next
          // element's tag. For example, with 2 existing items and a run of 3, indices 2 and 3 are
          // read in this loop.
          for (int i = (this.items == null ? 0 : this.items.length); i < newItems.length - 1; ++i) {
            newItems[i] = new Item8();
            input.readMessage(newItems[i]);
            input.readTag();
          }
          // The last element is read without consuming the tag after it, which leaves that tag for
          // the outer loop's readTag.
          newItems[newItems.length - 1] = new Item8();
          input.readMessage(newItems[newItems.length - 1]);
          this.items = newItems;
          break;
        }
        case 34: {
          this.nextPageToken = input.readString();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
