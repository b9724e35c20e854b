/*
 * Wraps one signed 64-bit value as protobuf field 1, written only when non-zero, so the default
 * message encodes to zero bytes and decodes back to value 0.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Tick2 extends MessageNano
{
	/** value */
	public long value;

	public Tick2()
	{
		this.clear();
	}

	public Tick2 clear()
	{
		this.value = 0L;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.value != 0L)
		{
			output.writeInt64(1, this.value);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.value != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
		}
		return size;
	}

	@Override
	public Tick2 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			case 8:
				// readInt64 takes the plain varint form, so a negative value costs ten bytes on
				// the wire, and computeInt64Size accounts for that on the write side.
				this.value = input.readInt64();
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
