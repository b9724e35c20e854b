/*
 * Carries a string name (field 1), an int count (field 2) and a zigzag-encoded signed delta (field
 * 3). readFields overwrites each field as it appears, so fields absent from the input keep the
 * values reset set. The size and write paths both omit any field at its default, an empty string
 * or zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NamedCountMessage extends MessageNano {
   public String name;
   public int count;
   public int delta;

   public NamedCountMessage() {
      this.reset();
   }

   public NamedCountMessage reset() {
      this.name = "";
      this.count = 0;
      this.delta = 0;
      this.cachedSize = -1;
      return this;
   }

   public NamedCountMessage readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.name = input.readString();
            break;
         case 16:
            // count is a plain int32 varint, so a negative count costs ten bytes on the wire.
            this.count = input.readInt32();
            break;
         case 24:
            // delta uses sint32 zigzag encoding, so -1 takes one byte instead of ten; reading,
            // sizing and writing must all use the sint32 variants to agree.
            this.delta = input.readSInt32();
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // name must be non-null here and in writeTo, since equals is called on it directly.
      if (!this.name.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }

      if (this.count != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
      }

      if (this.delta != 0) {
         size += CodedOutputByteBufferNano.computeSInt32Size(3, this.delta);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
         output.writeString(1, this.name);
      }

      if (this.count != 0) {
         output.writeInt32(2, this.count);
      }

      if (this.delta != 0) {
         output.writeSInt32(3, this.delta);
      }

      super.writeTo(output);
   }
}
