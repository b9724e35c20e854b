/*
 * Carries a timestamp and three strings with the same field numbers and wire types as Header, so
 * bytes written by either class parse into the other. Method order within the class has no effect.
 * What must hold is that computeSerializedSize and writeTo test the same fields in the same order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Summary2 extends MessageNano {
  public long timestamp;
  public String host;
  public String path;
  public String message;

  public Summary2() {
    reset();
  }

  public Summary2 reset() {
    this.timestamp = 0L;
    this.host = "";
    this.path = "";
    this.message = "";
    this.cachedSize = -1;
    return this;
  }
  
   public Summary2 readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      // A tag of 0 means the input is exhausted and ends the loop.
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        // Repeated occurrences of a field overwrite earlier ones, so only the last value is kept.
        this.timestamp = input.readInt64();
      
        break;
      case 18: 
        this.host = input.readString();
        
        break;
      case 26: 
        this.path = input.readString();
        
        break;
      case 34: 
        this.message = input.readString();
        
        break;
      default: 
        // Unknown fields are skipped, and a false result ends the read early.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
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
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Zero and empty values are omitted, matching the defaults that reset sets, so they decode
    // back unchanged.
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
    }
    if (!this.host.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.host);
    }
    if (!this.path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
    }
    if (!this.message.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // timestamp is int64, not zigzag, so a negative value costs ten bytes.
    if (this.timestamp != 0L) {
      output.writeInt64(1, this.timestamp);
    }
    if (!this.host.equals("")) {
      output.writeString(2, this.host);
    }
    if (!this.path.equals("")) {
      output.writeString(3, this.path);
    }
    if (!this.message.equals("")) {
      output.writeString(4, this.message);
    }
    super.writeTo(output);
  }
}
