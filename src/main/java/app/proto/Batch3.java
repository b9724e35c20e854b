/*
 * Converts one optional nested header and a repeated list of nested entries to and from the
 * protobuf wire format. readFields merges incoming data into the current fields rather than
 * replacing them, so clear must run first for a fresh parse. computeSerializedSize and writeTo use
 * the same field order and skip rules, which keeps the computed size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Batch3 extends MessageNano {

    public IndexMessage2 header;

    public Entry4[] entries;

    public Batch3() {
      clear();
    }

    public Batch3 clear() {
    this.header = null;

    this.entries = Entry4.emptyArray();

      this.cachedSize = -1;
      return this;
    }

  public Batch3 readFields(final CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1 and
      // 18 is field 2, both length-delimited; 0 marks the end of input.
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
          // Reuses an existing header, so a repeated field-1 record merges into it instead of
          // replacing it.
          if (this.header == null) {
            this.header = new IndexMessage2();
          }
          input.readMessage(this.header);
          break;
        }
        case 18: {
          // Counts the run of consecutive field-2 records and rewinds; holding 2 entries with 3
          // arriving gives 5 slots, slots 2 and 3 each consume the following tag, and slot 4
          // leaves the next tag for the outer loop.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = this.entries == null ? 0 : this.entries.length;
          Entry4[] newArray = new Entry4[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Entry4();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Entry4();
          input.readMessage(newArray[i]);
          this.entries = newArray;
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
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Entry4 element = this.entries[i];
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
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Entry4 element = this.entries[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
