/*
 * Holds an int64 count and a boolean flag as a protobuf nano message, with count at field 1 and
 * the flag at field 2. readFrom overwrites whichever fields appear and leaves the rest untouched.
 * writeTo emits only a non-zero count and a true flag, the same fields computeSerializedSize
 * counts.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Toggle
  extends MessageNano
{
  public long count;
  public boolean enabled;
  
  public Toggle()
  {
    clear();
  }
  
  public Toggle clear()
  {
    this.count = 0L;
    this.enabled = false;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.count != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
    }
    if (this.enabled) {
      i += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
    }
    return i;
  }
  
  public Toggle readFrom(CodedInputByteBufferNano input)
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
      // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint; any other tag is skipped
      // as unknown.
      case 8: 
        this.count = input.readInt64();
        break;
      case 16: 
        this.enabled = input.readBool();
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
    if (this.count != 0L) {
      output.writeInt64(1, this.count);
    }
    if (this.enabled) {
      output.writeBool(2, this.enabled);
    }
    super.writeTo(output);
  }
}
