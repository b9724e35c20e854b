/*
 * Wraps one optional nested KeyInfo2 as field 1, which callers read through getKeyInfo. Parsing
 * creates the child on first sight and merges later occurrences into it. Both the size and write
 * paths emit it only when it is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class KeyInfoErrorResult extends MessageNano {
   public KeyInfo2 child;

   public KeyInfoErrorResult() {
      this.reset();
   }

   public KeyInfoErrorResult reset() {
      this.child = null;
      this.cachedSize = -1;
      return this;
   }

   public KeyInfoErrorResult readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // Creating the child lazily leaves it null when field 1 is absent, so a null from
            // getKeyInfo means no key info arrived.
            if (this.child == null) {
               this.child = new KeyInfo2();
            }

            // Reading into the existing child merges a repeated field 1 into one object.
            input.readMessage(this.child);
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
      // A null child adds nothing to the size, matching the null check in writeTo.
      if (this.child != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.child != null) {
         output.writeMessage(1, this.child);
      }

      super.writeTo(output);
   }

   /** child under the name its callers use. */
   public KeyInfo2 getKeyInfo() {
      return child;
   }
}
