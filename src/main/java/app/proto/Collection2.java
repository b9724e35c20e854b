/*
 * Maps a message holding an optional nested header and a repeated array of nested events onto
 * protobuf wire bytes and back. readFields loops over tags until end of input or an end-group tag,
 * computeSerializedSize predicts the encoded length, and writeTo emits the fields in field-number
 * order followed by whatever the base class writes. A second parse into the same object extends
 * parts instead of replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Collection2 extends MessageNano {

    public IndexMessage2 header;

    public Event3[] parts;

    public Collection2() {
      clear();
    }

    public Collection2 clear() {
    this.header = null;

    // Starts from the shared zero-length array rather than null, so the length checks below see an
    // empty list.
    this.parts = Event3.emptyArray();

      this.cachedSize = -1;
      return this;
    }

  public Collection2 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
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
          if (this.header == null) {
            this.header = new IndexMessage2();
          }
          input.readMessage(this.header);
          break;
        }
        case 18: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          // A null array counts as empty, so the merge also works if a caller set the field to
          // null.
          int i = this.parts == null ? 0 : this.parts.length;
          Event3[] newArray = new Event3[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.parts, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Event3();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Event3();
          input.readMessage(newArray[i]);
          this.parts = newArray;
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }
    // Null elements are skipped here and in writeTo, so they disappear after a write-and-parse
    // round trip.
    if (this.parts != null && this.parts.length > 0) {
      for (int i = 0; i < this.parts.length; i++) {
        Event3 element = this.parts[i];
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
    if (this.parts != null && this.parts.length > 0) {
      for (int i = 0; i < this.parts.length; i++) {
        Event3 element = this.parts[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    // Base class output comes last, after both known fields.
    super.writeTo(output);
  }
}
