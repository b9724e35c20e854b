/*
 * Pairs a nested ResponseStatus (field 1) with an int32 count (field 2); readFrom decodes both,
 * and computeSerializedSize and writeTo skip a null status or a zero count.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TurntableResultResp extends MessageNano {
  public ResponseStatus item;
  public int count;

  public TurntableResultResp() {
    clear();
  }

  public TurntableResultResp clear() {
    item = null;
    count = 0;
    cachedSize = -1;
    return this;
  }

  public TurntableResultResp readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A nested message arrives length-delimited under tag 10; readMessage reads the length and
        // parses into item, which is created only if none exists.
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
    // The status is written before the count so fields stay in ascending number, and its length
    // prefix comes from the size computed for it.
    if (item != null) {
      output.writeMessage(1, item);
    }
    if (count != 0) {
      output.writeInt32(2, count);
    }
    super.writeTo(output);
  }
}
