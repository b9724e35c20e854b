/*
 * Protobuf nano message holding an optional ChildPayload header and an int32 count. mergeFields
 * dispatches on raw wire tags, while computeSerializedSize and writeTo emit the same two fields in
 * field order; both skip values equal to their clear() defaults, so a message with only default
 * values encodes to nothing of its own.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with a header submessage (field 1) and an int32 count (field 2).
public final class Envelope12 extends MessageNano {

  public ChildPayload header;
  public int count;

  public Envelope12() {
    clear();
  }

  public Envelope12 clear() {
    header = null;
    count = 0;
    this.cachedSize = -1;
    return this;
  }

  public Envelope12 mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2, length-delimited (1<<3|2); reading into an existing
        // header merges into it rather than replacing it.
        case 10: {
          if (header == null) header = new ChildPayload();
          input.readMessage(header);
          break;
        }
        // Tag 16 is field 2 as a varint (2<<3|0); a repeated occurrence overwrites the earlier
        // count.
        case 16: {
          this.count = input.readInt32();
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
    int localCount = count;
    // A count of 0 is omitted, matching the default clear() restores, so a parse of the output
    // gives 0 back.
    if (localCount != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, localCount);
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
    int localCount = count;
    if (localCount != 0) {
      output.writeInt32(2, localCount);
    }
    super.writeTo(output);
  }
}
