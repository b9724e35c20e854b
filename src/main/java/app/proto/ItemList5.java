/*
 * Carries a repeated list of Slot messages under field 1, each written as its own length-delimited
 * entry. Null elements are skipped by both write and size, so the two stay consistent. Parsing
 * appends to the existing array rather than replacing it.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemList5 extends MessageNano
{
	/** items */
	public Slot[] items;

	public ItemList5()
	{
		this.clear();
	}

	public ItemList5 clear()
	{
		this.items = Slot.emptyArray();
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.items != null && this.items.length > 0)
		{
			for (int i = 0; i < this.items.length; i++)
			{
				Slot element = this.items[i];
				if (element != null)
				{
					output.writeMessage(1, element);
				}
			}
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.items != null && this.items.length > 0)
		{
			for (int i = 0; i < this.items.length; i++)
			{
				Slot element = this.items[i];
				if (element != null)
				{
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		return size;
	}

	@Override
	public ItemList5 mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			case 10:
			{
				// Counts the run of consecutive tag-10 entries ahead without consuming them, so
				// the array grows once per run; for example, 2 held items and a run of 3 give an
				// array of 5.
				int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				int i = this.items == null ? 0 : this.items.length;
				Slot[] newArray = new Slot[i + repeatedFieldArrayLength];
				if (i != 0)
				{
					System.arraycopy(this.items, 0, newArray, 0, i);
				}
				// Between entries the next tag is read and discarded, since it is known to be 10.
				// The last entry is read after the loop with no tag read, which leaves the
				// following tag for the outer readTag.
				for (; i < newArray.length - 1; i++)
				{
					newArray[i] = new Slot();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new Slot();
				input.readMessage(newArray[i]);
				this.items = newArray;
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
