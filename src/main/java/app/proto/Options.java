/*
 * Holds four scalar settings as a protobuf nano message and converts them to and from the wire
 * format. readFrom fills the fields tag by tag. computeSerializedSize and writeTo both skip a
 * field that is zero or false, so such a field costs no bytes and reads back as its default. The
 * two methods must test the same fields under the same conditions, or the size the base class
 * caches will disagree with the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Options
  extends MessageNano
{
  public boolean active;
  public long delay;
  public long maxTime;
  public long minTime;
  
  public Options()
  {
    clear();
  }
  
  /**
   * Resets every field to its default and sets the cached size to -1, so the next size query
   * recomputes it; returns this for chaining.
   */
  public Options clear()
  {
    this.active = false;
    this.minTime = 0L;
    this.maxTime = 0L;
    this.delay = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.active) {
      i += CodedOutputByteBufferNano.computeBoolSize(1, this.active);
    }
    if (this.minTime != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(2, this.minTime);
    }
    if (this.maxTime != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(3, this.maxTime);
    }
    if (this.delay != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(4, this.delay);
    }
    return i;
  }
  
  public Options readFrom(CodedInputByteBufferNano input)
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
      // Tag 8 is field 1 as a varint, (1 << 3) | 0; tags 16, 24 and 32 follow the same rule for
      // fields 2 to 4.
      case 8: 
        this.active = input.readBool();
        break;
      case 16: 
        this.minTime = input.readInt64();
        break;
      case 24: 
        this.maxTime = input.readInt64();
        break;
      case 32: 
        this.delay = input.readInt64();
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
    if (this.active) {
      output.writeBool(1, this.active);
    }
    if (this.minTime != 0L) {
      output.writeInt64(2, this.minTime);
    }
    if (this.maxTime != 0L) {
      output.writeInt64(3, this.maxTime);
    }
    if (this.delay != 0L) {
      output.writeInt64(4, this.delay);
    }
    super.writeTo(output);
  }
}
