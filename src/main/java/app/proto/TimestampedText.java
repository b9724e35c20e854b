/*
 * Pairs a signed 64-bit timestamp in field 1 with a text string in field 2 in protobuf wire
 * format. Both are omitted at their defaults, zero and the empty string, and reset restores those
 * defaults, so a default field and an absent one read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TimestampedText extends MessageNano
{
    public long timestamp;
    public String text;

    public TimestampedText()
    {
        reset();
    }

    public TimestampedText reset()
    {
        this.timestamp = 0L;
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    public TimestampedText readFields(CodedInputByteBufferNano input) throws IOException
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
                // Tag 8 is field 1 as a varint; a repeat overwrites the earlier value.
                this.timestamp = input.readInt64();
            }
            else if (tag == 18)
            {
                // Tag 18 is field 2, length-delimited; readString decodes the bytes as UTF-8.
                this.text = input.readString();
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
        if (this.timestamp != 0L)
        {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
        }
        // text must be non-null; an empty string counts as absent and is not written.
        if (!this.text.equals(""))
        {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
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
        if (this.timestamp != 0L)
        {
            output.writeInt64(1, this.timestamp);
        }
        if (!this.text.equals(""))
        {
            output.writeString(2, this.text);
        }
        // Base class output follows the known fields.
        super.writeTo(output);
    }
}
