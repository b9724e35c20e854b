/*
 * Wraps one signed 64-bit count as field 1 of a protobuf message; zero is the default, is not
 * written, and is what reset or an absent field leaves in place.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountValue extends MessageNano
{
    public long count;

    public CountValue()
    {
        reset();
    }

    public CountValue reset()
    {
        this.count = 0L;
        this.cachedSize = -1;
        return this;
    }

    public CountValue readFields(CodedInputByteBufferNano input) throws IOException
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
                // Tag 8 is field 1 with the varint wire type; a later occurrence overwrites an
                // earlier one.
                this.count = input.readInt64();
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
        // A count of 5 costs two bytes, tag plus one varint byte, while any negative count takes
        // ten varint bytes plus the tag, eleven in all.
        if (this.count != 0L)
        {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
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
        // Same condition as computeSerializedSize, so the bytes written match the computed size.
        if (this.count != 0L)
        {
            output.writeInt64(1, this.count);
        }
        super.writeTo(output);
    }
}
