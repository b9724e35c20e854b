/*
 * Pairs a nested CommonHeader with a label and a rank as fields 1 to 3 of a protobuf message.
 * header is null until field 1 arrives and is written only when set; label and rank are omitted
 * when they hold their defaults. readFields merges into any header already present instead of
 * replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LabeledRecord extends MessageNano
{
    /**
     * null means the header is absent, which differs from an empty header: that one is still
     * written as a tag plus a zero length.
     */
    public CommonHeader header;
    public String label;
    public int rank;

    public LabeledRecord()
    {
        reset();
    }

    public LabeledRecord reset()
    {
        this.header = null;
        this.label = "";
        this.rank = 0;
        this.cachedSize = -1;
        return this;
    }

    public LabeledRecord readFields(CodedInputByteBufferNano input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            if (tag == 0)
            {
                return this;
            }
            else if (tag == 10)
            {
                // A header is created only on first sight; later field-1 entries are merged into
                // the same object by readMessage.
                if (this.header == null)
                {
                    this.header = new CommonHeader();
                }
                input.readMessage(this.header);
            }
            else if (tag == 18)
            {
                this.label = input.readString();
            }
            else if (tag == 24)
            {
                // Tag 24 is field 3 as a varint; the raw 32 bits are kept, so large unsigned
                // values appear negative.
                this.rank = input.readUInt32();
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
        if (this.header != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        // label must be non-null at this point; reset and readFields only assign strings.
        if (!this.label.equals(""))
        {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        if (this.rank != 0)
        {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.rank);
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
        if (this.header != null)
        {
            output.writeMessage(1, this.header);
        }
        if (!this.label.equals(""))
        {
            output.writeString(2, this.label);
        }
        if (this.rank != 0)
        {
            output.writeUInt32(3, this.rank);
        }
        super.writeTo(output);
    }
}
