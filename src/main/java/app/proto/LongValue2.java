/*
 * Wraps one signed 64-bit amount as field 1 of a protobuf message; only a nonzero amount is
 * written, and reset or a missing field leaves zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LongValue2 extends MessageNano
{
    public long amount;

    public LongValue2()
    {
        reset();
    }

    public LongValue2 reset()
    {
        this.amount = 0L;
        this.cachedSize = -1;
        return this;
    }

    public LongValue2 readFields(CodedInputByteBufferNano input) throws IOException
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
                // Tag 8 is field 1 as a varint; if it appears more than once, the last value wins.
                this.amount = input.readInt64();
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
        // A small positive amount such as 5 costs two bytes, tag plus one varint byte, while any
        // negative amount costs eleven.
        if (this.amount != 0L)
        {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.amount);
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
        if (this.amount != 0L)
        {
            // Uses the same zero test as the size computation so the two agree.
            output.writeInt64(1, this.amount);
        }
        super.writeTo(output);
    }
}
