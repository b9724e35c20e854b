/*
 * Describes a profile as six scalar fields and two repeated lists of Sample messages, serialised
 * in protobuf nano format. readFrom reads tags until the input ends and hands each run of a list's
 * tag to readSamples, which grows the matching array. computeSerializedSize and writeTo visit the
 * same fields under the same conditions. A scalar is included only when it is non-zero, and a list
 * entry only when it is not null. Each entry becomes its own length-delimited record under field 8
 * or 9.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Profile
  extends MessageNano
{
  public Sample[] extras;
  public Sample[] samples;
  public int depth;
  public int height;
  public int level;
  public int rank;
  public long total;
  public int width;
  
  public Profile()
  {
    clear();
  }
  
  /**
   * Both lists start as the shared zero-length Sample array rather than null, so later loops see a
   * length of zero; the cached size of -1 forces a recount.
   */
  public Profile clear()
  {
    this.width = 0;
    this.height = 0;
    this.depth = 0;
    this.rank = 0;
    this.level = 0;
    this.total = 0L;
    this.samples = Sample.emptyArray();
    this.extras = Sample.emptyArray();
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.width != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(1, this.width);
    }
    if (this.height != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.height);
    }
    if (this.depth != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(3, this.depth);
    }
    if (this.rank != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(4, this.rank);
    }
    if (this.level != 0) {
      i += CodedOutputByteBufferNano.computeUInt32Size(5, this.level);
    }
    if (this.total != 0L) {
      i += CodedOutputByteBufferNano.computeInt64Size(6, this.total);
    }
    // Null slots are skipped here and in writeTo alike, so the computed size matches the bytes
    // written.
    if ((this.samples != null) && (this.samples.length > 0)) {
      for (int j = 0; j < this.samples.length; j++)
      {
        Sample sample = this.samples[j];
        if (sample != null) {
          i += CodedOutputByteBufferNano.computeMessageSize(8, sample);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int j = 0; j < this.extras.length; j++)
      {
        Sample sample = this.extras[j];
        if (sample != null) {
          i += CodedOutputByteBufferNano.computeMessageSize(9, sample);
        }
      }
    }
    return i;
  }
  
  /**
   * Fields are not cleared first. A scalar that appears overwrites the old value, one that does
   * not keeps it, and list entries are appended, so calling this on a used object merges into it.
   */
  public Profile readFrom(CodedInputByteBufferNano input)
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
        this.width = input.readUInt32();
        break;
      case 16: 
        this.height = input.readUInt32();
        break;
      case 24: 
        this.depth = input.readUInt32();
        break;
      case 32: 
        this.rank = input.readUInt32();
        break;
      case 40: 
        this.level = input.readUInt32();
        break;
      case 48: 
        this.total = input.readInt64();
        break;
      // Tag 66 is field 8 with wire type 2, (8 << 3) | 2, a length-delimited message; tag 74 is
      // field 9 in the same way.
      case 66: 
        this.samples = readSamples(input, this.samples, 66);
        break;
      case 74: 
        this.extras = readSamples(input, this.extras, 74);
        break;
      }
    }
  }
  
  // Appends the run of repeated messages starting at the current tag to the existing array.
  private static Sample[] readSamples(CodedInputByteBufferNano input, Sample[] existing, int tag)
    throws IOException
  {
    // Counts how many copies of tag follow in a row, starting with the current one, without moving
    // the read position, so the array is sized once.
    int j = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
    int k;
    if (existing == null) {
      k = 0;
    } else {
      k = existing.length;
    }
    int n = j + k;
    Sample[] merged = new Sample[n];
    if (k != 0) {
      System.arraycopy(existing, 0, merged, 0, k);
    }
    // Each element except the last reads its message and then the next tag, which is a repeat of
    // tag. The last skips that readTag so readFrom's loop reads the tag after the run itself.
    // Example: two existing entries and a run of three give n = 5; indices 2 and 3 are read in the
    // loop and index 4 after it.
    for (; k < n - 1; k++)
    {
      merged[k] = new Sample();
      input.readMessage(merged[k]);
      input.readTag();
    }
    merged[k] = new Sample();
    input.readMessage(merged[k]);
    return merged;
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
    if (this.width != 0) {
      output.writeUInt32(1, this.width);
    }
    if (this.height != 0) {
      output.writeUInt32(2, this.height);
    }
    if (this.depth != 0) {
      output.writeUInt32(3, this.depth);
    }
    if (this.rank != 0) {
      output.writeUInt32(4, this.rank);
    }
    if (this.level != 0) {
      output.writeUInt32(5, this.level);
    }
    if (this.total != 0L) {
      output.writeInt64(6, this.total);
    }
    if ((this.samples != null) && (this.samples.length > 0)) {
      for (int i = 0; i < this.samples.length; i++)
      {
        Sample sample = this.samples[i];
        if (sample != null) {
          output.writeMessage(8, sample);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int i = 0; i < this.extras.length; i++)
      {
        Sample sample = this.extras[i];
        if (sample != null) {
          output.writeMessage(9, sample);
        }
      }
    }
    super.writeTo(output);
  }
}
