/*
 * Carries optional metadata and a list of SInt64Message records, serialized with the nano protocol
 * buffer runtime. computeSerializedSize and writeTo visit metadata then records in field order,
 * each skipping null metadata and null slots. mergeFrom appends records to any already held and
 * merges repeated metadata into one object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class RecordList extends MessageNano {

  // optional Window2 metadata = 1;
  public Window2 metadata;
  // repeated SInt64Message records = 2;
  public SInt64Message[] records;

  public RecordList() {
    reset();
  }

  public RecordList reset() {
    metadata = null;
    records = SInt64Message.emptyArray();
    // A cachedSize of -1 marks the serialized size as not yet computed, so the next size request
    // recalculates it.
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (metadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
    }
    if (records != null && records.length > 0) {
      for (int i = 0; i < records.length; i++) {
        SInt64Message element = records[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (metadata != null) {
      output.writeMessage(1, metadata);
    }
    if (records != null && records.length > 0) {
      for (int i = 0; i < records.length; i++) {
        SInt64Message element = records[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public RecordList mergeFrom(CodedInputByteBufferNano input)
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
          if (metadata == null) {
            // Created only on first sight, so several field-1 occurrences merge into one metadata
            // object.
            metadata = new Window2();
          }
          input.readMessage(metadata);
          break;
        }
        case 18: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
              18);
          // Start index is the count already held, so new records follow existing ones; null is
          // treated as 0.
          int i = records == null ? 0 : records.length;
          SInt64Message[] newArray = new SInt64Message[arrayLength + i];
          if (i != 0) {
            System.arraycopy(records, 0, newArray, 0, i);
          }
          // All but the last record are followed by readTag, which consumes the next tag 18
          // counted above. With 0 held and 3 on the wire, indexes 0 and 1 are read here and index
          // 2 after the loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new SInt64Message();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new SInt64Message();
          input.readMessage(newArray[i]);
          records = newArray;
          break;
        }
      }
    }
  }
}
