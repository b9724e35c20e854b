/*
 * Holds a single unsigned 64-bit value as field 1, using the same wire layout as
 * ContributorRankListReq but without named accessors. Zero is never written and reset restores
 * zero, so after parsing, an absent value and a zero value cannot be told apart.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UInt64Message2 extends MessageNano {
   public long value;

   public UInt64Message2() {
      this.reset();
   }

   public UInt64Message2 reset() {
      this.value = 0L;
      this.cachedSize = -1;
      return this;
   }

   public UInt64Message2 readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            // Tag 8 is field 1 with varint wire type; a repeated occurrence leaves the last value
            // read.
            this.value = input.readUInt64();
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
      // This zero check must match the one in writeTo, or the cached size would disagree with the
      // bytes written.
      if (this.value != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(1, this.value);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.value != 0L) {
         output.writeUInt64(1, this.value);
      }

      super.writeTo(output);
   }
}
