/*
 * Holds a repeated signed 64-bit field 1 and accepts it both unpacked, one tag per value, and
 * packed, one length-delimited block. Either form appends to the values already held, so several
 * occurrences concatenate. Output always uses the unpacked form with one tag byte per element.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LongList2 extends MessageNano
{
    public long [] values;

    public LongList2()
    {
        reset();
    }

    public LongList2 reset()
    {
        // Starts from the library's shared empty long array rather than null.
        this.values = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public LongList2 readFields(CodedInputByteBufferNano input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            if (tag == 0)
            {
                return this;
            }
            else if (tag == 8)
            {
                // Same run logic as other repeated fields: the count includes the value whose tag
                // was just read, the loop consumes the tag after each value but the last, and the
                // final value is read after the loop.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int oldCount = this.values == null ? 0 : this.values.length;
                long [] values = new long[oldCount + count];
                if (oldCount != 0)
                {
                    System.arraycopy(this.values, 0, values, 0, oldCount);
                }
                for (int i = oldCount; i < values.length - 1; ++i)
                {
                    values[i] = input.readInt64();
                    input.readTag();
                }
                values[values.length - 1] = input.readInt64();
                this.values = values;
            }
            else if (tag == 10)
            {
                // Packed encoding: count the elements first, then rewind and read them.
                int limit = input.pushLimit(input.readRawVarint32());
                // Position of the first packed value, saved so the counting pass can be undone.
                int offset = input.getPosition();
                int count = 0;
                // The pushed limit makes getBytesUntilLimit reach zero at the end of the block; a
                // 3-byte block holding 1, 2 and 3 counts 3, and with 2 values already held the new
                // array has 5.
                while (input.getBytesUntilLimit() > 0)
                {
                    input.readInt64();
                    count++;
                }
                input.rewindToPosition(offset);
                int oldCount = this.values == null ? 0 : this.values.length;
                long [] values = new long[oldCount + count];
                if (oldCount != 0)
                {
                    System.arraycopy(this.values, 0, values, 0, oldCount);
                }
                for (int i = oldCount; i < values.length; ++i)
                {
                    values[i] = input.readInt64();
                }
                this.values = values;
                // Restores the outer limit returned by pushLimit; without it, reads of later
                // fields would stop at the end of the packed block.
                input.popLimit(limit);
            }
            else if (!WireFormatNano.parseUnknownField(input, tag))
            {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (this.values != null && this.values.length > 0)
        {
            int dataSize = 0;
            for (int i = 0; i < this.values.length; ++i)
            {
                long element = this.values[i];
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
            }
            size += dataSize;
            // Field 1 with the varint wire type has tag 8, a single byte, hence one byte per
            // element; for values 1 and 300 the size is 1 + 2 data bytes plus 2 tag bytes, 5 in
            // all.
            size += 1 * this.values.length;
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if (this.values != null && this.values.length > 0)
        {
            for (int i = 0; i < this.values.length; ++i)
            {
                output.writeInt64(1, this.values[i]);
            }
        }
        super.writeTo(output);
    }
}
