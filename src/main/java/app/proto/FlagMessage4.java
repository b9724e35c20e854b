/*
 * Holds one boolean as field 1 of a protobuf message; false is the default, so only true is
 * written, and reset or an absent field leaves false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FlagMessage4 extends MessageNano
{
    public boolean enabled;

    public FlagMessage4()
    {
        reset();
    }

    public FlagMessage4 reset()
    {
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public FlagMessage4 readFields(CodedInputByteBufferNano input) throws IOException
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
                // Tag 8 is field 1 as a varint; any nonzero varint reads as true, and a repeated
                // occurrence overwrites the earlier one.
                this.enabled = input.readBool();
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
        if (this.enabled)
        {
            // When written, the flag costs two bytes: one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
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
        if (this.enabled)
        {
            // The guard matches computeSerializedSize so the output length equals the computed
            // size.
            output.writeBool(1, this.enabled);
        }
        super.writeTo(output);
    }
}
