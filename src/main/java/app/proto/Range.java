/*
 * Stores start and end as two int64 fields of a protobuf nano message, parsed by readFrom and
 * written by writeTo. A zero value is never put on the wire, so a zero bound and an absent one
 * read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Range
  extends MessageNano
{
  public long end;
  public long start;
  
  public Range()
  {
    clear();
  }
  
  public Range clear()
  {
    this.start = 0L;
    this.end = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.start != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
    }
    if (this.end != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(2, this.end);
    }
    return i;
  }
  
  /**
   * Loops until readTag returns 0 at the end of input. Unknown tags are skipped through
   * parseUnknownField, and a false return from it also ends the parse.
   */
  public Range readFrom(CodedInputByteBufferNano input)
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
      case 8: 
        this.start = input.readInt64();
        break;
      case 16: 
        this.end = input.readInt64();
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
    // Fields go out in ascending field number, under the same tests computeSerializedSize uses to
    // count them.
    if (this.start != 0L) {
      output.writeInt64(1, this.start);
    }
    if (this.end != 0L) {
      output.writeInt64(2, this.end);
    }
    super.writeTo(output);
  }
}
