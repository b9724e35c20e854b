/*
 * Request message with no fields of its own. readFields skips every incoming field until the input
 * ends, and sizing and writing come from MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class KeyInfoRequest extends MessageNano {
   public KeyInfoRequest() {
      this.reset();
   }

   public KeyInfoRequest reset() {
      this.cachedSize = -1;
      return this;
   }

   public KeyInfoRequest readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         // The loop ends on tag 0 at the end of input or when parseUnknownField returns false.
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }
}
