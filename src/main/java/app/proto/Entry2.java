/*
 * Holds a labeled range with a list of nested Sample7 records and converts it to and from protocol
 * buffer wire format through the nano runtime. computeSerializedSize and writeTo test and emit the
 * same fields in the same order, so they must change together. readFrom overwrites scalar fields
 * but appends samples to the current array, so reading into an instance that was not reset merges
 * rather than replaces.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Entry2 extends MessageNano {
  /**
   * Shared zero-length array; volatile lets the double-checked setup in emptyArray publish a fully
   * built array.
   */
  private static volatile Entry2[] emptyCache;
  
  public String label;
  public long lowerBound;
  public long upperBound;
  public Sample7[] samples;
  
  public static Entry2[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Entry2[0];
        }
      }
    }
    return emptyCache;
  }
  
  public Entry2() {
    reset();
  }
  
  public Entry2 reset() {
    label = "";
    lowerBound = 0L;
    upperBound = 0L;
    samples = Sample7.emptyArray();
    cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // Default values (empty string, zero) are not written, so they read back as defaults.
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, label);
    }
    if (lowerBound != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(2, lowerBound);
    }
    if (upperBound != 0L) {
      size += CodedOutputByteBufferNano.computeSInt64Size(3, upperBound);
    }
    if ((samples != null) && (samples.length > 0)) {
      for (int i = 0; i < samples.length; i++)
      {
        Sample7 element = samples[i];
        // Null entries are skipped here and in writeTo alike, keeping the computed size equal to
        // the bytes written.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!label.equals("")) {
      output.writeString(1, label);
    }
    if (lowerBound != 0L) {
      output.writeSInt64(2, lowerBound);
    }
    if (upperBound != 0L) {
      output.writeSInt64(3, upperBound);
    }
    if ((samples != null) && (samples.length > 0)) {
      for (int i = 0; i < samples.length; i++)
      {
        Sample7 element = samples[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }
  
  public Entry2 readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      int i;
      switch (tag)
      {
      case 0: 
        return this;
      // A tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited, and
      // 16 and 24 are fields 2 and 3 as varints.
      case 10: 
        label = input.readString();
        break;
      case 16: 
        lowerBound = input.readSInt64();
        break;
      case 24: 
        upperBound = input.readSInt64();
        break;
      case 34: 
        // Counts consecutive tag-34 entries from here without consuming them. With 2 existing
        // samples and a run of 3, newArray has 5 slots: the loop fills slots 2 and 3, reading each
        // next tag, and slot 4 is read last, leaving the following tag for readTag.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        i = samples == null ? 0 : samples.length;
        Sample7[] newArray = new Sample7[i + arrayLength];
        if (i != 0) {
          System.arraycopy(samples, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++)
        {
          newArray[i] = new Sample7();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[i] = new Sample7();
        input.readMessage(newArray[i]);
        samples = newArray;
        break;
      default: 
        // Unknown fields are skipped and not stored; a false result stops parsing and returns what
        // was read so far.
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
}
