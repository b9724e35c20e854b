/*
 * Groups a Header in field 1 with two Triple2 messages, left and right, in fields 2 and 3, and
 * serializes them with the nano protocol buffer runtime. Each nested field is null until it is set
 * or read, and only non-null ones are written or counted in the size. Since left and right share a
 * type, only their field numbers keep them apart on the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StatsMessage2 extends MessageNano {
  public Header root;
  public Triple2 left;
  public Triple2 right;

  public StatsMessage2() {
    clear();
  }

  public StatsMessage2 clear() {
    root = null;
    left = null;
    right = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.root != null) {
      output.writeMessage(1, this.root);
    }
    if (this.left != null) {
      output.writeMessage(2, this.left);
    }
    if (this.right != null) {
      output.writeMessage(3, this.right);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.root != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.root);
    }
    if (this.left != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.left);
    }
    if (this.right != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.right);
    }
    return size;
  }

  @Override
  public StatsMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Reusing an existing Header means several field 1 records in the input merge into one
          // message.
          if (this.root == null) {
            this.root = new Header();
          }
          input.readMessage(this.root);
          break;
        }
        // Tag 18 is field 2 and tag 26 is field 3, both length-delimited. Mixing them up would
        // swap left and right after a round trip.
        case 18: {
          if (this.left == null) {
            this.left = new Triple2();
          }
          input.readMessage(this.left);
          break;
        }
        case 26: {
          if (this.right == null) {
            this.right = new Triple2();
          }
          input.readMessage(this.right);
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
