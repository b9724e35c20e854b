/*
 * Carries one chunk record with optional metadata and a signed sequence number, serialized with
 * the nano protocol buffer runtime. Field 3 holds a single record, so a repeated field 3 on the
 * wire is merged into it rather than appended.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChunkEnvelope extends MessageNano {

  // optional Window2 metadata = 1;
  public Window2 metadata;
  // optional sint64 sequence = 2;
  public long sequence;
  // optional MixedRecord2 payload = 3;
  public MixedRecord2 payload;

  public ChunkEnvelope() {
    reset();
  }

  public ChunkEnvelope reset() {
    metadata = null;
    sequence = 0L;
    payload = null;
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
    // Zero is the default and is not written, so a reader cannot tell a zero sequence from an
    // absent one.
    if (sequence != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, sequence);
    }
    if (payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, payload);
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
    if (payload != null) {
      output.writeMessage(3, payload);
    }
    // Unknown fields kept by the base class go after the known ones.
    super.writeTo(output);
  }

  @Override
  public ChunkEnvelope mergeFrom(CodedInputByteBufferNano input)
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
          // Reuses an existing payload, so parsing into an already filled envelope merges the new
          // fields into it.
          if (payload == null) {
            payload = new MixedRecord2();
          }
          input.readMessage(payload);
          break;
        }
      }
    }
  }
}
