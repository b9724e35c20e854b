/*
 * Encodes and decodes a message with an optional nested header as field 1 and a repeated list of
 * nested events as field 2, using the protobuf nano wire format. Parsing accumulates: new events
 * are appended after any already held and the header is merged into its existing instance, so
 * clear must run before the object is reused for a separate payload. Sizing and writing share the
 * same conditions, so a null header or empty array adds no bytes in either.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle8 extends MessageNano {

    public IndexMessage2 header;

    public Event3[] items;

    public Bundle8() {
      clear();
    }

    public Bundle8 clear() {
    this.header = null;

    this.items = Event3.emptyArray();

      this.cachedSize = -1;
      return this;
    }

  public Bundle8 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Skips a field whose tag is not recognised; false means an end-group tag, which ends
          // this message's parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          if (this.header == null) {
            this.header = new IndexMessage2();
          }
          input.readMessage(this.header);
          break;
        }
        case 18: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          Event3[] newArray = new Event3[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Stops one short of the end because every element but the last is followed by a field-2
          // tag that must be consumed here.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Event3();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Event3();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      // A header of 5 encoded bytes costs 7: one tag byte, one length byte and its body.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Event3 element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Event3 element = this.items[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
