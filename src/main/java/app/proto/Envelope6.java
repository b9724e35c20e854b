/*
 * Bundles a nested ResultHeader with a 64-bit length and unsigned flags as a nano message. The
 * header is written as a length-delimited submessage whenever it is non-null, while length and
 * flags are skipped at zero. mergeFrom fills an existing header in place rather than replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Envelope6 extends MessageNano {
  public ResultHeader header;
  public long length;
  public int flags;

  public Envelope6() {
    reset();
  }

  public Envelope6 reset() {
    header = null;
    length = 0L;
    flags = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The test is on null, not on content: a header whose own serialized size is 0 still costs 2
    // bytes, the tag 10 and a zero length.
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (length != 0L) {
      output.writeInt64(2, length);
    }
    if (flags != 0) {
      output.writeUInt32(3, flags);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (length != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, length);
    }
    if (flags != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, flags);
    }
    return size;
  }

  @Override
  public Envelope6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
        {
          // Reusing the existing header means a second field-1 occurrence merges into it, and a
          // header set before mergeFrom keeps any fields the input does not mention.
          if (header == null) {
            header = new ResultHeader();
          }
          input.readMessage(header);
          continue;
        }
        case 16:
        {
          length = input.readInt64();
          continue;
        }
        case 24:
        {
          // Tag 24 is field 3 as a varint; as with the length, a repeated occurrence overwrites
          // the earlier value.
          flags = input.readUInt32();
          continue;
        }
        default:
        {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
