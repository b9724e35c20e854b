/*
 * Carries an optional nested payload plus two unsigned 32-bit values, weight and flags, as
 * protobuf fields 1 to 3. Parsing merges into existing fields, sizing and writing skip a null
 * payload and zero numbers, and each numeric field is a plain varint.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Envelope11 extends MessageNano {

    public Payload5 payload;

    /**
     * Holds a uint32 in a Java int, so values of 2^31 and above read as negative yet encode back
     * to the same bytes.
     */
    public int weight;

    public int flags;

    public Envelope11() {
      clear();
    }

    public Envelope11 clear() {
    this.payload = null;

    this.weight = 0;

    this.flags = 0;

      this.cachedSize = -1;
      return this;
    }

  public Envelope11 readFields(final CodedInputByteBufferNano input)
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
          if (this.payload == null) {
            this.payload = new Payload5();
          }
          input.readMessage(this.payload);
          break;
        }
        // Tags 16 and 24 are fields 2 and 3 with the varint wire type.
        case 16: {
          this.weight = input.readUInt32();
          break;
        }
        case 24: {
          this.flags = input.readUInt32();
          break;
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
    }
    // Zero is not written, so a weight explicitly set to 0 parses back identical to one never set.
    if (this.weight != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.weight);
    }
    if (this.flags != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, this.flags);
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
    if (this.payload != null) {
      output.writeMessage(1, this.payload);
    }
    if (this.weight != 0) {
      output.writeUInt32(2, this.weight);
    }
    if (this.flags != 0) {
      output.writeUInt32(3, this.flags);
    }
    // Base class bytes follow the three known fields.
    super.writeTo(output);
  }
}
