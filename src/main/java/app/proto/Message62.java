/*
 * Holds an optional CommonHeader at field 1 and six uint32 values at fields 2 through 7.
 * readFields overwrites each scalar with the last occurrence seen and merges repeated headers into
 * one instance. writeTo emits only non-null or non-zero fields in ascending field number, and
 * computeSerializedSize mirrors those tests so the size it caches matches the bytes written.
 * Adding a field means changing reset, readFields and both output methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Message62 extends MessageNano {
  public CommonHeader header;
  public int value1;
  public int value2;
  public int value3;
  public int value4;
  public int value5;
  public int value6;

  public Message62() {
    reset();
  }

  public Message62 reset() {
    header = null;
    value1 = 0;
    value2 = 0;
    value3 = 0;
    value4 = 0;
    value5 = 0;
    value6 = 0;
    // A cachedSize of -1 marks the serialized size as not yet computed, so the next size query
    // recomputes it.
    cachedSize = -1;
    return this;
  }

  public Message62 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        if (header == null) {
          header = new CommonHeader();
        }
        input.readMessage(header);
      } else if (tag == 16) {
        // Tags 16 through 56 step by 8 because each is the field number times 8 plus wire type 0;
        // value1 is field 2 with tag 16, and value6 is field 7 with tag 56.
        value1 = input.readUInt32();
      } else if (tag == 24) {
        value2 = input.readUInt32();
      } else if (tag == 32) {
        value3 = input.readUInt32();
      } else if (tag == 40) {
        value4 = input.readUInt32();
      } else if (tag == 48) {
        value5 = input.readUInt32();
      } else if (tag == 56) {
        value6 = input.readUInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int serializedSize = super.computeSerializedSize();
    if (header != null) {
      serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (value1 != 0) {
      // Each uint32 costs one tag byte plus its varint length. For example, 300 takes two bytes,
      // so value1 = 300 adds three.
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, value1);
    }
    if (value2 != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, value2);
    }
    if (value3 != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, value3);
    }
    if (value4 != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, value4);
    }
    if (value5 != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, value5);
    }
    if (value6 != 0) {
      serializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, value6);
    }
    return serializedSize;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (value1 != 0) {
      output.writeUInt32(2, value1);
    }
    if (value2 != 0) {
      output.writeUInt32(3, value2);
    }
    if (value3 != 0) {
      output.writeUInt32(4, value3);
    }
    if (value4 != 0) {
      output.writeUInt32(5, value4);
    }
    if (value5 != 0) {
      output.writeUInt32(6, value5);
    }
    if (value6 != 0) {
      output.writeUInt32(7, value6);
    }
    super.writeTo(output);
  }
}
