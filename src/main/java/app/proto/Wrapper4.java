/*
 * Holds an optional nested ChildPayload as field 1 and a 64-bit amount as field 2, with the same
 * wire layout as Tagged2, so bytes from one parse into the other. A null detail and a zero amount
 * are omitted, and size and write apply the same tests.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Wrapper4 extends MessageNano
{
	/** wrapped message */
	public ChildPayload detail;
	/** value */
	public long amount;

	public Wrapper4()
	{
		this.clear();
	}

	public Wrapper4 clear()
	{
		// Null, not an empty ChildPayload, marks the child as absent, so a cleared message writes
		// no field 1.
		this.detail = null;
		this.amount = 0L;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.detail != null)
		{
			output.writeMessage(1, this.detail);
		}
		if (this.amount != 0L)
		{
			output.writeInt64(2, this.amount);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.detail != null)
		{
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
		}
		if (this.amount != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
		}
		return size;
	}

	@Override
	public Wrapper4 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			// The child is created the first time tag 10 appears and then merged into, so repeated
			// field-1 entries combine instead of the last one replacing the earlier.
			case 10:
				if (this.detail == null)
				{
					this.detail = new ChildPayload();
				}
				input.readMessage(this.detail);
				break;
			case 16:
				this.amount = input.readInt64();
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
