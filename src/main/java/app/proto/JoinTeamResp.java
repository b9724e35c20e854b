/*
 * Carries a nested ResponseStatus as field 1 and an int32 count as field 2, reading them in
 * readFrom and writing them in the same order; a null item or a zero count is left off the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class JoinTeamResp extends MessageNano {
  public ResponseStatus item;
  public int count;

  public JoinTeamResp() {
    clear();
  }

  public JoinTeamResp clear() {
    item = null;
    count = 0;
    cachedSize = -1;
    return this;
  }

  public JoinTeamResp readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; an item already present is reused, so a repeated
        // field 1 merges into it and does not replace it.
        case 10: {
          if (item == null) {
            item = new ResponseStatus();
          }
          input.readMessage(item);
          break;
        }
        case 16: {
          count = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeMessageSize counts the tag, the nested message's length prefix and its body, taken
    // from that message's own size computation.
    if (item != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, item);
    }
    if (count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, count);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (item != null) {
      output.writeMessage(1, item);
    }
    if (count != 0) {
      output.writeInt32(2, count);
    }
    super.writeTo(output);
  }
}
