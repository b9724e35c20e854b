/*
 * Protobuf nano message pairing an optional ChildPayload header with a repeated list of Container3
 * messages. Each run of field-2 entries on the wire is appended to records through a fresh, longer
 * array; computeSerializedSize and writeTo both walk records in index order and apply the same
 * null-element skip, so the computed size matches the bytes produced.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

// Message with a header submessage (field 1) and a repeated Container3 message field (field 2).
public final class RecordBatch extends MessageNano {

  public ChildPayload header;
  public Container3[] records;

  public RecordBatch() {
    clear();
  }

  public RecordBatch clear() {
    header = null;
    // An empty array rather than null, so a freshly cleared batch serializes with no field-2
    // entries.
    records = Container3.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  public RecordBatch mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          if (header == null) header = new ChildPayload();
          input.readMessage(header);
          break;
        }
        case 18: {
          // Library helper that skips over this tag and any directly following tag-18 fields,
          // counts them, and rewinds; the result includes the tag just read.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          Container3[] current = records;
          int existing = (current == null) ? 0 : current.length;
          int newLength = existing + arrayLength;
          Container3[] newRecords = new Container3[newLength];
          // Records parsed earlier, from a previous run or a prior mergeFrom, are kept at the
          // front of the new array.
          if (existing != 0) java.lang.System.arraycopy(current, 0, newRecords, 0, existing);
          for (int i = existing; i < newLength - 1; i++) {
            newRecords[i] = new Container3();
            input.readMessage(newRecords[i]);
            // Consumes the tag 18 that precedes the next element; the final element skips this
            // step so the next top-of-loop readTag sees the tag after the run.
            input.readTag();
          }
          newRecords[newLength - 1] = new Container3();
          input.readMessage(newRecords[newLength - 1]);
          records = newRecords;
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
    Container3[] localList = records;
    if (localList != null && localList.length > 0) {
      for (int i = 0; i < localList.length; i++) {
        Container3 element = localList[i];
        if (element != null) size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
      }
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
    Container3[] localList = records;
    if (localList != null && localList.length > 0) {
      for (int i = 0; i < localList.length; i++) {
        Container3 element = localList[i];
        if (element != null) output.writeMessage(2, element);
      }
    }
    super.writeTo(output);
  }
}
