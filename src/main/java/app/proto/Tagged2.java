/*
 * Pairs an optional ChildPayload in field 1 with a 64-bit amount in field 2; a null detail and a
 * zero amount are both left out. Presence of detail is tracked by null alone, so a non-null child
 * with default contents still writes a field-1 entry.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Tagged2 extends MessageNano
{
	/** detail */
	public ChildPayload detail;
	/** value */
	public long amount;

	public Tagged2()
	{
		this.clear();
	}

	public Tagged2 clear()
	{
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
	public Tagged2 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			// Tag 10 merges into an existing child instead of replacing it. If field 1 appears
			// twice, the later entry overwrites only the fields it carries.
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
