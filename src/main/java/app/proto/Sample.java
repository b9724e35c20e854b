/*
 * Carries one int64 and one uint32 as a protobuf nano message, used as the element type of
 * Profile's two lists. emptyArray hands every caller the same lazily built zero-length array, so
 * an empty list needs no new allocation.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Element of Profile's lists, with uid as int64 at field 1 (tag 8) and value as uint32 at
 * field 2 (tag 16).
 */
public final class Sample
  extends MessageNano
{
  /**
   * volatile makes the array written inside the lock visible to threads that read it on the
   * unlocked fast path.
   */
  private static volatile Sample[] _emptyArray;
  public long uid;
  public int value;
  
  public Sample()
  {
    clear();
  }
  
  public static Sample[] emptyArray()
  {
    // The field is checked once without the lock for speed and again inside it, so only one array
    // is created even when several threads race here.
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new Sample[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public Sample clear()
  {
    this.uid = 0L;
    this.value = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.uid != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
    }
    // value is sized as unsigned, so a negative int takes five varint bytes.
    if (this.value != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.value);
    }
    return i;
  }
  
  public Sample readFrom(CodedInputByteBufferNano input)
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
        this.uid = input.readInt64();
        break;
      case 16: 
        this.value = input.readUInt32();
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
    if (this.uid != 0L) {
      output.writeInt64(1, this.uid);
    }
    if (this.value != 0) {
      output.writeUInt32(2, this.value);
    }
    super.writeTo(output);
  }
}
