/*
 * Response holding an optional nested NamedValue3 header (field 1), an unsigned 64-bit uid (field
 * 2) and a repeated list of ContributorRankEntry items (field 3). readFields reads tags until the
 * end of input. It creates the header on first sight and appends each run of items to the existing
 * array. computeSerializedSize and writeTo skip null, zero and empty values with the same checks
 * in the same order, so the size they compute matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ContributorRankListResp extends MessageNano {
   public NamedValue3 payload;
   public long sequence;
   public ContributorRankEntry[] items;

   public ContributorRankListResp() {
      this.reset();
   }

   public ContributorRankListResp reset() {
      this.payload = null;
      this.sequence = 0L;
      // items starts as an empty array rather than null, so the append logic and callers of
      // getRankList can read its length directly.
      this.items = ContributorRankEntry.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   public ContributorRankListResp readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // An existing header is reused, so readMessage merges into it; a second field-1
            // occurrence or a mergeFrom call combines data instead of replacing the object.
            if (this.payload == null) {
               this.payload = new NamedValue3();
            }

            input.readMessage(this.payload);
            break;
         case 16:
            this.sequence = input.readUInt64();
            break;
         case 26:
            // Counts the consecutive field-3 entries ahead so the array is grown once per run;
            // with 2 existing items and 3 incoming, newArray gets 5 slots, slots 0–1 are copied
            // and slots 2–4 are parsed.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.items == null ? 0 : this.items.length;
            ContributorRankEntry[] newArray = new ContributorRankEntry[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.items, 0, newArray, 0, i);
            }

            // Each entry except the last is followed by readTag to consume the next field-3 tag in
            // the run; the last is read alone so the outer loop reads whatever tag follows the
            // run.
            while(i < newArray.length - 1) {
               newArray[i] = new ContributorRankEntry();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ContributorRankEntry();
            input.readMessage(newArray[i]);
            // Items are appended, not replaced, so merging two encoded lists concatenates them.
            this.items = newArray;
            break;
         default:
            // Unknown fields are skipped; a false result ends parsing and returns what has been
            // read so far.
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

      if (this.sequence != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sequence);
      }

      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            ContributorRankEntry element = this.items[i];
            // Null slots are skipped here and in writeTo alike, keeping the size and the output
            // consistent.
            if (element != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
         }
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

      if (this.sequence != 0L) {
         output.writeUInt64(2, this.sequence);
      }

      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            ContributorRankEntry element = this.items[i];
            if (element != null) {
               output.writeMessage(3, element);
            }
         }
      }

      super.writeTo(output);
   }

   /** payload under the name its callers use. */
   public NamedValue3 getHeader() {
      return payload;
   }

   /** sequence under the name its callers use. */
   public long getUid() {
      return sequence;
   }

   /** items under the name its callers use. */
   public ContributorRankEntry[] getRankList() {
      return items;
   }
}
