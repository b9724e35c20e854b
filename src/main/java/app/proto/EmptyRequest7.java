/*
 * Message with no fields: readFields reads and discards every field until the input ends.
 * Serialization uses the inherited MessageNano methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyRequest7 extends MessageNano {
   public EmptyRequest7() {
      this.reset();
   }

   public EmptyRequest7 reset() {
      this.cachedSize = -1;
      return this;
   }

   public EmptyRequest7 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         // Stops at tag 0, which marks the end of input, or when parseUnknownField returns false.
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }
}
