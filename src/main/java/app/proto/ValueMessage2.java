/*
 * Holds one unsigned 32-bit value as field 1 of a protobuf message; zero is the default, is never
 * written, and is what reset or an absent field leaves.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ValueMessage2 extends MessageNano
{
    public int value;

    public ValueMessage2()
    {
        reset();
    }

    public ValueMessage2 reset()
    {
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    public ValueMessage2 readFields(CodedInputByteBufferNano input) throws IOException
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
                // readUInt32 returns the raw 32 bits, so a wire value above Integer.MAX_VALUE
                // shows up negative in this int.
                this.value = input.readUInt32();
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
        // Values 1 to 127 take two bytes with the tag; a negative int, read as unsigned, takes
        // five varint bytes plus the tag.
        if (this.value != 0)
        {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.value);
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
        if (this.value != 0)
        {
            // Same zero test as computeSerializedSize, keeping written length and computed size
            // equal.
            output.writeUInt32(1, this.value);
        }
        super.writeTo(output);
    }
}
