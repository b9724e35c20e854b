/*
 * Wraps a single optional ChildPayload message at field 1. A null info means the field is absent,
 * and then nothing is counted or written for it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Wrapper
  extends MessageNano
{
  public ChildPayload info;
  
  public Wrapper()
  {
    clear();
  }
  
  public Wrapper clear()
  {
    this.info = null;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    ChildPayload child = this.info;
    if (child != null) {
      i += CodedOutputByteBufferNano.computeMessageSize(1, child);
    }
    return i;
  }
  
  public Wrapper readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (!WireFormatNano.parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tag 10 is field 1 with wire type 2. An existing info object is reused, so readMessage
      // merges the new bytes into it, and a fresh one is made only when info is null. A repeated
      // field 1 in the input therefore merges rather than replaces.
      case 10: 
        if (this.info == null) {
          this.info = new ChildPayload();
        }
        input.readMessage(this.info);
        break;
      }
    }
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return readFrom(input);
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.info != null) {
      output.writeMessage(1, this.info);
    }
    super.writeTo(output);
  }
}
