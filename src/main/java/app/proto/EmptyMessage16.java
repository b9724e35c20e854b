/*
 * Message with no known fields: readFields skips every tag until the input ends or an end-group
 * tag is reached, so it accepts any well-formed payload and keeps nothing of it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage16 extends MessageNano
{
    public EmptyMessage16()
    {
        reset();
    }

    public EmptyMessage16 reset()
    {
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage16 readFields(CodedInputByteBufferNano input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            if (tag == 0)
            {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag))
            {
                return this;
            }
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        return readFields(input);
    }
}
