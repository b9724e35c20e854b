/*
 * Holds seconds, nanos and a label as protobuf fields 1, 2 and 3, each skipped on output while it
 * is zero or an empty string. The size and write methods use identical tests so the cached size
 * matches the emitted bytes. emptyArray supplies one shared zero-length array for repeated fields
 * of this type.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Item2 extends MessageNano
{
	public long seconds;
	public long nanos;
	public String label;

	public Item2()
	{
		this.clear();
	}

	public Item2 clear()
	{
		this.seconds = 0L;
		this.nanos = 0L;
		this.label = "";
		// -1 marks the cached serialized size as not yet computed, so the next size query
		// recomputes it from the reset fields.
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.seconds != 0L)
		{
			output.writeInt64(1, this.seconds);
		}
		if (this.nanos != 0L)
		{
			output.writeInt64(2, this.nanos);
		}
		if (!this.label.equals(""))
		{
			output.writeString(3, this.label);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.seconds != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.seconds);
		}
		if (this.nanos != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(2, this.nanos);
		}
		if (!this.label.equals(""))
		{
			size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
		}
		return size;
	}

	@Override
	public Item2 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			case 8:
				this.seconds = input.readInt64();
				break;
			case 16:
				this.nanos = input.readInt64();
				break;
			case 26:
				this.label = input.readString();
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

	/**
	 * Volatile, so the double-checked lazy initialization below publishes the array safely to
	 * other threads. Sharing one instance works because a zero-length array has no elements to
	 * modify.
	 */
	private volatile static app.proto.Item2[] emptyArray;

	public static Item2[] emptyArray()
	{
		if (emptyArray == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (emptyArray == null)
				{
					emptyArray = new Item2[0];
				}
			}
		}
		return emptyArray;
	}
}
