/*
 * Protobuf nano record with an optional ChildPayload header and three strings. mergeFields maps
 * tags 10, 18, 26 and 34 (fields 1 to 4, all length-delimited) to header, label, summary and body,
 * and computeSerializedSize and writeTo emit them in the same field order.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Record with a header submessage (field 1) and three string fields: label, summary, body.
public final class NamedRecord extends MessageNano {

  public ChildPayload header;
  public String label;
  public String summary;
  public String body;

  public NamedRecord() {
    clear();
  }

  public NamedRecord clear() {
    header = null;
    // Strings start empty, not null, because the size and write paths call equals on them with no
    // null check; a null here would throw there.
    label = "";
    summary = "";
    body = "";
    this.cachedSize = -1;
    return this;
  }

  public NamedRecord mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (header == null) header = new ChildPayload();
          // Reading into an existing header merges into it, so two header fields in one input
          // combine.
          input.readMessage(header);
          break;
        }
        case 18: {
          // A repeated label field replaces the earlier string rather than appending to it.
          this.label = input.readString();
          break;
        }
        case 26: {
          this.summary = input.readString();
          break;
        }
        case 34: {
          this.body = input.readString();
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
    // Empty strings are omitted from size and output alike; the two methods must keep the same
    // conditions or the cached size will not match the bytes written.
    if (!label.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, label);
    }
    if (!summary.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, summary);
    }
    if (!body.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, body);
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
    if (!label.equals("")) {
      output.writeString(2, label);
    }
    if (!summary.equals("")) {
      output.writeString(3, summary);
    }
    if (!body.equals("")) {
      output.writeString(4, body);
    }
    super.writeTo(output);
  }
}
