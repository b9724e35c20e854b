/*
 * Wraps one signed 64-bit total carried as protobuf field 2, left out of the output while it is
 * zero, so an all-default message encodes to no bytes.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Counter5 extends MessageNano
{
	/** total */
	public long total;

	public Counter5()
	{
		this.clear();
	}

	public Counter5 clear()
	{
		this.total = 0L;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.total != 0L)
		{
			output.writeInt64(2, this.total);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.total != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(2, this.total);
		}
		return size;
	}

	@Override
	public Counter5 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			// Tag 16 is field 2 with varint wire type (2 << 3 | 0). An explicit 0 read here is
			// kept, but writeTo would not write it back.
			case 16:
				this.total = input.readInt64();
				break;
			default:
				if (!WireFormatNano.parseUnknownField(input, tag))
				{
					return this; // end group tag
				}
				break;
			}
		}
	}

}
