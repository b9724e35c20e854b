/*
 * Fieldless response message: readFields skips anything it finds until the input ends. Writing and
 * sizing are inherited from MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyResponse7 extends MessageNano {
   public EmptyResponse7() {
      this.reset();
   }

   public EmptyResponse7 reset() {
      this.cachedSize = -1;
      return this;
   }

   public EmptyResponse7 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         // Each tag is discarded through parseUnknownField; the loop ends on tag 0 or when that
         // call returns false.
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }
}
