/*
 * Carries one unsigned 64-bit number as protobuf nano field 1, which callers read and write as a
 * uid through getUid and setUid. The constructor calls reset to set defaults. readFields or
 * mergeFrom fill the field from a stream. computeSerializedSize and writeTo apply the same zero
 * check, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ContributorRankListReq extends MessageNano {
   public long value;

   public ContributorRankListReq() {
      this.reset();
   }

   public ContributorRankListReq reset() {
      this.value = 0L;
      // -1 marks that no serialized size is cached yet.
      this.cachedSize = -1;
      return this;
   }

   public ContributorRankListReq readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 8 is field 1 with varint wire type; if the field appears more than once, the last
         // value wins.
         case 8:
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
      // A zero value is left off the wire and reads back as the 0 that reset sets, so absent and
      // zero look the same.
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

   /** value under the name its callers use. */
   public long getUid() {
      return value;
   }

   /**
    * Writes the same field that getUid reads; setting 0 makes writeTo omit field 1.
    */
   public void setUid(long value) {
      this.value = value;
   }
}
