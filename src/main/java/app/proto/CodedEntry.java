/*
 * Carries an unsigned code, a label and a rank under fields 1 to 3 and reads and writes them in
 * protobuf wire format. Fields left at their defaults of 0 or the empty string are not written,
 * and reset restores those same defaults, so a round trip yields equal values. emptyArray hands
 * out one shared zero-length array for callers that need an empty list of entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodedEntry extends MessageNano
{
    public int code;
    public String label;
    public int rank;

    /**
     * volatile makes the array assigned under the lock visible to threads that test it without
     * locking.
     */
    private static volatile CodedEntry [] emptyArrayCache;
    public static CodedEntry [] emptyArray()
    {
        // The unlocked test avoids the lock after the first call, and the second test inside the
        // lock keeps two racing threads from both creating an array.
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new CodedEntry [0];
                }
            }
        }
        return emptyArrayCache;
    }

    public CodedEntry()
    {
        reset();
    }

    public CodedEntry reset()
    {
        this.code = 0;
        this.label = "";
        this.rank = 0;
        this.cachedSize = -1;
        return this;
    }

    public CodedEntry readFields(CodedInputByteBufferNano input) throws IOException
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
                // Tag 8 is field 1 as a varint; readUInt32 keeps the raw 32 bits, so values above
                // Integer.MAX_VALUE appear negative in this int.
                this.code = input.readUInt32();
            }
            else if (tag == 18)
            {
                this.label = input.readString();
            }
            else if (tag == 24)
            {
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
        if (this.code != 0)
        {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
        }
        // label must be non-null here; reset and readFields only ever assign strings.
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
        if (this.code != 0)
        {
            output.writeUInt32(1, this.code);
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
