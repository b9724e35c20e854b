/*
 * Pairs an optional NamedValue3 payload (field 1, read through getResult) with a boolean (field 2,
 * read through getSupportNoVideoPublish). Parsing reuses an existing payload and merges into it.
 * Serialization writes the boolean only when it is true, so after reading, false and missing look
 * the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class VideoDatingConfig extends MessageNano {
   public NamedValue3 payload;
   public boolean flag;

   public VideoDatingConfig() {
      this.reset();
   }

   public VideoDatingConfig reset() {
      this.payload = null;
      this.flag = false;
      this.cachedSize = -1;
      return this;
   }

   public VideoDatingConfig readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // The payload stays null when field 1 is absent, which getResult passes straight to
            // callers.
            if (this.payload == null) {
               this.payload = new NamedValue3();
            }

            input.readMessage(this.payload);
            break;
         case 16:
            // Tag 16 is field 2 with varint wire type; readBool treats any nonzero varint as true.
            this.flag = input.readBool();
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
      if (this.payload != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }

      // Only true adds bytes, matching the check in writeTo, so a false flag produces an encoding
      // with no field 2.
      if (this.flag) {
         size += CodedOutputByteBufferNano.computeBoolSize(2, this.flag);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
         output.writeMessage(1, this.payload);
      }

      if (this.flag) {
         output.writeBool(2, this.flag);
      }

      super.writeTo(output);
   }

   /** payload under the name its callers use. */
   public NamedValue3 getResult() {
      return payload;
   }

   /** flag under the name its callers use. */
   public boolean getSupportNoVideoPublish() {
      return flag;
   }
}
