/*
 * A nano message with a nested LabeledCount, three int64 values and a string label as fields 1 to
 * 5. mergeFrom fills fields as their tags arrive and leaves absent ones untouched. writeTo emits
 * them in field order, skipping null, zero and empty values, and computeSerializedSize sums the
 * same set.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Int64Record extends MessageNano {
  /**
   * Null means absent; parsing allocates it the first time field 1 appears.
   */
  public LabeledCount nested;
  public long count;
  public long offset;
  public long size;
  public String label;

  public Int64Record() {
    reset();
  }

  public Int64Record reset() {
    this.nested = null;
    this.count = 0L;
    this.offset = 0L;
    this.size = 0L;
    this.label = "";
    this.cachedSize = -1;
    return this;
  }

  public Int64Record mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // readMessage merges into the existing instance, so two field-1 entries combine rather
          // than the second replacing the first.
          if (this.nested == null) {
            this.nested = new LabeledCount();
          }
          input.readMessage(this.nested);
          break;
        // Tags 16, 24 and 32 are fields 2 to 4 as varints; 42 is field 5 length-delimited (5 << 3
        // | 2).
        case 16:
          this.count = input.readInt64();
          break;
        case 24:
          this.offset = input.readInt64();
          break;
        case 32:
          this.size = input.readInt64();
          break;
        case 42:
          this.label = input.readString();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.nested != null) {
      output.writeMessage(1, this.nested);
    }
    if (this.count != 0L) {
      output.writeInt64(2, this.count);
    }
    if (this.offset != 0L) {
      output.writeInt64(3, this.offset);
    }
    if (this.size != 0L) {
      output.writeInt64(4, this.size);
    }
    if (!"".equals(this.label)) {
      output.writeString(5, this.label);
    }
    super.writeTo(output);
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.nested != null) {
      // Counts the length prefix plus the nested message's own serialized size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.nested);
    }
    // An int64 varint of a negative value takes ten bytes, so count = -1 adds 11 bytes here.
    if (this.count != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
    }
    if (this.offset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
    }
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
    }
    if (!"".equals(this.label)) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
    }
    return size;
  }
}
