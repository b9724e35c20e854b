/*
 * Holds a record of numbers, two boolean switches and several strings, and converts it to and from
 * protocol buffer wire format through the nano runtime. reset defines the defaults, and both
 * computeSerializedSize and writeTo skip any field still at its default, so the two must stay
 * identical field for field. readFrom assigns fields as their tags appear, so a later duplicate
 * overwrites an earlier one, and it stops at end of input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Settings4 extends MessageNano {
  /**
   * Shared zero-length array, lazily created through emptyArray; no other method here touches it.
   */
  private static volatile Settings4[] emptyCache;
  public long sequence;
  public String source;
  public boolean enabled;
  public boolean verbose;
  public long startOffset;
  public long endOffset;
  public String title;
  public String summary;
  public String note;
  
  public static Settings4[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Settings4[0];
        }
      }
    }
    return emptyCache;
  }
  
  public Settings4() {
    reset();
  }
  public Settings4 reset() {
    this.sequence = 0L;
    this.source = "";
    this.enabled = false;
    this.verbose = false;
    this.startOffset = 0L;
    this.endOffset = 0L;
    this.title = "";
    this.summary = "";
    this.note = "";
    // Clearing cachedSize after resetting the fields forces the next size request to recount.
    this.cachedSize = -1;
    return this;
  }

 @Override
 protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.sequence != 0L) {
      // int64 uses a plain varint, so a negative sequence or offset costs ten bytes instead of the
      // short zigzag form.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
    }
    if (!this.source.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.source);
    }
    // A false boolean is never written, and an absent field reads back as false, so false and
    // unset cannot be told apart on the wire.
    if (this.enabled) {
      // The field is always true here; a bool field takes two bytes, one for the tag and one for
      // the value.
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
    }
    if (this.verbose) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.verbose);
    }
    if (this.startOffset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.startOffset);
    }
    if (this.endOffset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.endOffset);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
    }
    if (!this.summary.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.summary);
    }
    if (!this.note.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.note);
    }
    return size;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Field order matches computeSerializedSize, so the size counted there equals the bytes
    // emitted.
    if (this.sequence != 0L) {
      output.writeInt64(1, this.sequence);
    }
    if (!this.source.equals("")) {
      output.writeString(2, this.source);
    }
    if (this.enabled) {
      output.writeBool(3, this.enabled);
    }
    if (this.verbose) {
      output.writeBool(4, this.verbose);
    }
    if (this.startOffset != 0L) {
      output.writeInt64(5, this.startOffset);
    }
    if (this.endOffset != 0L) {
      output.writeInt64(6, this.endOffset);
    }
    if (!this.title.equals("")) {
      output.writeString(7, this.title);
    }
    if (!this.summary.equals("")) {
      output.writeString(8, this.summary);
    }
    if (!this.note.equals("")) {
      output.writeString(9, this.note);
    }
    super.writeTo(output);
  }
  
  public Settings4 readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        this.sequence = input.readInt64();
        break;
      case 18: 
        this.source = input.readString();
        break;
      case 24: 
        // Tags 24 and 32 are fields 3 and 4 as varints; any nonzero varint reads as true.
        this.enabled = input.readBool();
        break;
      case 32: 
        this.verbose = input.readBool();
        break;
      case 40: 
        this.startOffset = input.readInt64();
        break;
      case 48: 
        this.endOffset = input.readInt64();
        break;
      // Tags 58, 66 and 74 are fields 7, 8 and 9 with wire type 2; for example, 9 times 8 plus 2
      // gives 74.
      case 58: 
        this.title = input.readString();
        break;
      case 66: 
        this.summary = input.readString();
        break;
      case 74: 
        this.note = input.readString();
        break;
      default: 
        // Unknown tags are skipped and discarded, and a false result ends the read.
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
