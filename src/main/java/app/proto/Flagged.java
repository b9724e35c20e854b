/*
 * Carries a 64-bit sequence in field 1 and a small flag in field 2, each written only when
 * non-zero. On reading, flag is accepted only as 0 or 1, so it acts like a closed enum on input,
 * while writeTo emits any value set in code.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Flagged extends MessageNano
{
	/** seq */
	public long sequence;
	/** flag, 0 or 1 */
	public int flag;

	public Flagged()
	{
		this.clear();
	}

	public Flagged clear()
	{
		this.sequence = 0L;
		this.flag = 0;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.sequence != 0L)
		{
			output.writeInt64(1, this.sequence);
		}
		if (this.flag != 0)
		{
			output.writeInt32(2, this.flag);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.sequence != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
		}
		if (this.flag != 0)
		{
			size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
		}
		return size;
	}

	@Override
	public Flagged mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			case 8:
				this.sequence = input.readInt64();
				break;
			case 16:
			{
				int value = input.readInt32();
				// Any other decoded value is consumed and dropped, and flag keeps what it held
				// before; for example, reading 2 into a fresh message leaves flag at 0.
				switch (value)
				{
				case 0:
				case 1:
					this.flag = value;
					break;
				}
				break;
			}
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
