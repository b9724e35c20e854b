/*
 * Carries an int64 at field 1 and two Settings2 messages at fields 2 and 3 in protobuf nano form.
 * readFrom decodes tags into these fields. computeSerializedSize and writeTo emit only the fields
 * that differ from their defaults, in the same order and under the same conditions.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ContainerMessage9 extends MessageNano {
  public long size;
  public Settings2 primary;
  public Settings2 secondary;

  public ContainerMessage9() {
    this.clear();
  }

  public ContainerMessage9 clear() {
    this.size = 0L;
    this.primary = null;
    this.secondary = null;
    this.cachedSize = -1;
    return this;
  }

  public ContainerMessage9 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3 length-delimited. If a
        // scalar appears more than once, only its last value is kept.
        case 8:
          this.size = input.readInt64();
          break;
        case 18:
          // A non-null primary is merged into, not replaced, so call clear() first to read a fresh
          // message into a reused instance.
          if (this.primary == null) {
            this.primary = new Settings2();
          }
          input.readMessage(this.primary);
          break;
        case 26:
          if (this.secondary == null) {
            this.secondary = new Settings2();
          }
          input.readMessage(this.secondary);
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
    // The local size is the running byte total, while this.size is the field. The local shadows
    // the field name, so the field must be reached through this.
    int size = super.computeSerializedSize();
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.size);
    }

    if (this.primary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.primary);
    }

    if (this.secondary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.secondary);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.size != 0L) {
      output.writeInt64(1, this.size);
    }

    if (this.primary != null) {
      output.writeMessage(2, this.primary);
    }

    if (this.secondary != null) {
      output.writeMessage(3, this.secondary);
    }

    super.writeTo(output);
  }
}
