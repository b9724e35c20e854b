package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 处罚结果
 */
public final class PunishmentResult extends MessageNano
{
	/** 处罚记录条数 */
	public int count;
	/** 处罚记录列表 */
	public PunishmentInfo[] entries;
	/** 统计时间戳 */
	public long timestamp;
	/** 查询size */
	public int size;
	/** 查询偏移 */
	public int offset;

	public PunishmentResult()
	{
		clear();
	}

	/**
	 * cachedSize of -1 marks the serialized size as not yet computed.
	 */
	public PunishmentResult clear()
	{
		this.count = 0;
		this.entries = PunishmentInfo.emptyArray();
		this.timestamp = 0L;
		this.size = 0;
		this.offset = 0;
		this.cachedSize = -1;
		return this;
	}

	/**
	 * Default-valued fields are not written, so writeTo and computeSerializedSize must test the
	 * same conditions or the cached size disagrees with the bytes written.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.count != 0)
		{
			// Zigzag encoding keeps small negatives short: -1 becomes 1 and takes one byte.
			output.writeSInt32(1, this.count);
		}
		if (this.entries != null && this.entries.length > 0)
		{
			for (int i = 0; i < this.entries.length; i++)
			{
				PunishmentInfo element = this.entries[i];
				if (element != null)
				{
					output.writeMessage(2, element);
				}
			}
		}
		if (this.timestamp != 0L)
		{
			output.writeInt64(3, this.timestamp);
		}
		if (this.size != 0)
		{
			output.writeUInt32(4, this.size);
		}
		if (this.offset != 0)
		{
			output.writeSInt32(5, this.offset);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (this.count != 0)
		{
			size += CodedOutputByteBufferNano.computeSInt32Size(1, this.count);
		}
		if (this.entries != null && this.entries.length > 0)
		{
			for (int i = 0; i < this.entries.length; i++)
			{
				PunishmentInfo element = this.entries[i];
				if (element != null)
				{
					size += CodedOutputByteBufferNano.computeMessageSize(2, element);
				}
			}
		}
		if (this.timestamp != 0L)
		{
			size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
		}
		if (this.size != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(4, this.size);
		}
		if (this.offset != 0)
		{
			size += CodedOutputByteBufferNano.computeSInt32Size(5, this.offset);
		}
		return size;
	}

	@Override
	public PunishmentResult mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			case 8:
				this.count = input.readSInt32();
				break;
			case 18:
			{
				// Counts how many field-2 entries follow back to back, so the array is grown once
				// per run; entries already held are kept and the new ones appended.
				int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
				int i = this.entries == null ? 0 : this.entries.length;
				PunishmentInfo[] newArray = new PunishmentInfo[i + repeatedFieldArrayLength];
				if (i != 0)
				{
					System.arraycopy(this.entries, 0, newArray, 0, i);
				}
				// Each pass consumes the next field-2 tag; the last entry leaves the following tag
				// for readTag at the top of the outer loop.
				for (; i < newArray.length - 1; i++)
				{
					newArray[i] = new PunishmentInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new PunishmentInfo();
				input.readMessage(newArray[i]);
				this.entries = newArray;
				break;
			}
			case 24:
				this.timestamp = input.readInt64();
				break;
			case 32:
				this.size = input.readUInt32();
				break;
			case 40:
				this.offset = input.readSInt32();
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
