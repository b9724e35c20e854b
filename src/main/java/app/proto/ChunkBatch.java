/*
 * Carries a batch of chunk records with optional metadata and a signed sequence number, and
 * converts it to and from the protocol buffer wire format through the nano runtime. mergeFrom
 * reads tags until the input ends and adds to whatever the object already holds, appending chunks
 * and merging metadata. Defaults (null metadata, zero sequence, null chunk slots) are left off the
 * wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChunkBatch extends MessageNano {

  // optional Window2 metadata = 1;
  public Window2 metadata;
  // optional sint64 sequence = 2;
  public long sequence;
  // repeated MixedRecord2 chunks = 3;
  public MixedRecord2[] chunks;

  public ChunkBatch() {
    reset();
  }

  public ChunkBatch reset() {
    metadata = null;
    sequence = 0L;
    // An empty array rather than null, so callers can loop over chunks without a null check.
    chunks = MixedRecord2.emptyArray();
    super.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (metadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
    }
    if (sequence != 0L) {
      // sint64 uses ZigZag encoding so small negatives stay short: -1 is written as 1, 1 as 2.
      size += CodedOutputByteBufferNano.computeSInt64Size(2, sequence);
    }
    if (chunks != null && chunks.length > 0) {
      for (int i = 0; i < chunks.length; i++) {
        MixedRecord2 element = chunks[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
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
    if (sequence != 0L) {
      output.writeSInt64(2, sequence);
    }
    if (chunks != null && chunks.length > 0) {
      for (int i = 0; i < chunks.length; i++) {
        MixedRecord2 element = chunks[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public ChunkBatch mergeFrom(CodedInputByteBufferNano input)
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
            metadata = new Window2();
          }
          input.readMessage(metadata);
          break;
        }
        case 16: {
          sequence = input.readSInt64();
          break;
        }
        case 26: {
          // Counts the run of consecutive field-3 tags, then rewinds, so the array grows once.
          // With 2 chunks held and 3 on the wire, newArray has 5 slots and reading starts at index
          // 2.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
              26);
          int i = chunks == null ? 0 : chunks.length;
          MixedRecord2[] newArray = new MixedRecord2[arrayLength + i];
          if (i != 0) {
            System.arraycopy(chunks, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new MixedRecord2();
            input.readMessage(newArray[i]);
            // Consumes the next tag 26 of the run; the last element skips this so the outer loop
            // reads whatever tag follows.
            input.readTag();
          }
          newArray[i] = new MixedRecord2();
          input.readMessage(newArray[i]);
          chunks = newArray;
          break;
        }
      }
    }
  }
}
